package com.milario.component.ui.common;

/**
 * The in-app browser: shows the "content" extra, a page address or HTML, under the "title" extra,
 * as CommonWebBActivity does.
 */
public class CommonWebViewActivity extends CommonWebBActivity {
}

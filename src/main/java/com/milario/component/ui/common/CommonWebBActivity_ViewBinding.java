/*
 * Attaches CommonWebBActivity's WebView, found in the window's decor view by default, and clears
 * the field on unbind.
 */
package com.milario.component.ui.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the web view that shows the content.
 */
public class CommonWebBActivity_ViewBinding implements Unbinder {
    private CommonWebBActivity target;

    public CommonWebBActivity_ViewBinding(CommonWebBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebBActivity_ViewBinding(CommonWebBActivity target, View source) {
        this.target = target;

        // Binding throws if common_web_view is missing or is a view of another type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonWebBActivity target = this.target;
        // A second unbind() throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}

/*
 * Attaches CommonWebActivity's WebView from the activity layout and detaches it on unbind; the
 * single-argument constructor searches the whole window.
 */
package com.milario.component.ui.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the web view that shows the page.
 */
public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    public CommonWebActivity_ViewBinding(CommonWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
        this.target = target;

        // Binding throws if common_web_view is missing or is not a WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        CommonWebActivity target = this.target;
        // Calling unbind() twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}

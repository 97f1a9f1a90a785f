/*
 * Connects the contract preview screen's views to the activity's fields and sends taps on the two
 * tabs and the back logo to the activity's handlers, and `unbind` undoes this. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs. Each required lookup throws if its id is missing, and the quoted description goes into
 * the error message. The three click views are kept only so that `unbind` can detach their
 * listeners.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * 服务合同试图绑定
 */
public class FactoriePreviewContractActivity_ViewBinding implements Unbinder {
    /**
     * Held until `unbind`; null means the bindings were already cleared, and a second `unbind`
     * throws.
     */
    private FactoriePreviewContractActivity target;

    /**
     * Kept only so `unbind` can remove the listeners set in the constructor.
     */
    private View managerClickView;
    private View cooClickView;
    private View backClickView;

    public FactoriePreviewContractActivity_ViewBinding(FactoriePreviewContractActivity target) {
        // The decor view is the root of the whole window, so any view in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public FactoriePreviewContractActivity_ViewBinding(final FactoriePreviewContractActivity target, View source) {
        this.target = target;

        target.tvTitleTxt = Utils.findRequiredViewAsType(source, R.id.preview_title_tv, "field 'tvTitleTxt'", TextView.class);

        // One lookup serves both the field and the click listener, so `tvManager` is the same view
        // that receives taps.
        View managerView = Utils.findRequiredView(source, R.id.broker_register_manager_tv, "field 'tvManager' and method 'onClick'");
        target.tvManager = Utils.castView(managerView, R.id.broker_register_manager_tv, "field 'tvManager'", TextView.class);
        this.managerClickView = managerView;
        // A debouncing listener, so a burst of rapid taps reaches the handler once; both tabs
        // forward to the same `target.onClick`.
        managerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.vLineManager = Utils.findRequiredView(source, R.id.broker_register_manager_line, "field 'vLineManager'");

        View cooView = Utils.findRequiredView(source, R.id.broker_register_coo_tv, "field 'tvCoo' and method 'onClick'");
        target.tvCoo = Utils.castView(cooView, R.id.broker_register_coo_tv, "field 'tvCoo'", TextView.class);
        this.cooClickView = cooView;
        cooView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.vLineCoo = Utils.findRequiredView(source, R.id.broker_register_coo_line, "field 'vLineCoo'");

        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);

        target.pageContent = Utils.findRequiredViewAsType(source, R.id.pager_contract, "field 'pageContent'", LinearLayout.class);

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);

        target.subtitle = Utils.findRequiredView(source, R.id.sub_title, "field 'subtitle'");

        target.subtitleLine = Utils.findRequiredView(source, R.id.sub_title_line, "field 'subtitleLine'");

        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");

        // The back logo is bound only to a method and never stored on the target, so `unbind`
        // clears its listener but has no field to null.
        View backView = Utils.findRequiredView(source, R.id.broker_reigster_back_logo, "method 'back'");
        this.backClickView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first, so the guard above fires on any later
        // call.
        FactoriePreviewContractActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views when the activity is torn down.
        target.tvTitleTxt = null;
        target.tvManager = null;
        target.vLineManager = null;
        target.tvCoo = null;
        target.vLineCoo = null;
        target.tvRegister = null;
        target.pageContent = null;
        target.mWebView = null;
        target.subtitle = null;
        target.subtitleLine = null;
        target.titleLine = null;

        // Detaching the listeners drops the anonymous classes, which each hold a reference to the
        // target activity.
        managerClickView.setOnClickListener(null);
        managerClickView = null;
        cooClickView.setOnClickListener(null);
        cooClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}

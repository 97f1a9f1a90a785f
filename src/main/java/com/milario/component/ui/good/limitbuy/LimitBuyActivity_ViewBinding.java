/*
 * Connects LimitBuyActivity's four annotated view fields to views in a layout and releases them
 * again: the constructor fills the fields from the given root view, and unbind sets them back to
 * null.
 */
package com.milario.component.ui.good.limitbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitBuyActivity_ViewBinding implements Unbinder {
    private LimitBuyActivity activity;

    @UiThread
    public LimitBuyActivity_ViewBinding(LimitBuyActivity activity, View view) {
        this.activity = activity;

        // Each lookup checks both the id and the expected class; the quoted field name labels the
        // error when a view is missing.
        activity.rvLimitBuyList = Utils.findRequiredViewAsType(view, R.id.rv_limit_buy_list,"field 'rvLimitBuyList'", RecyclerView.class);
        activity.limitBuyBanner = Utils.findRequiredViewAsType(view, R.id.limit_buy_banner, "field 'limitBuyBanner'", MZBannerView.class);
        activity.limitBuyRefreshLayout = Utils.findRequiredViewAsType(view, R.id.limit_buy_refresh_layout, "field 'limitBuyRefreshLayout'",  SmartRefreshLayout.class);
        activity.llanner = Utils.findRequiredViewAsType(view, R.id.ll_banner, "field 'llanner'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitBuyActivity target = activity;
        // A second unbind call throws, because activity is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.rvLimitBuyList = null;
        target.limitBuyBanner = null;
        target.limitBuyRefreshLayout = null;
        target.llanner = null;
    }
}

/*
 * Binds SeckillActivity's seven annotated view fields to views in a layout and releases them: the
 * constructor looks each one up under the given root view, and unbind nulls every field so the
 * activity no longer refers to those views.
 */
package com.milario.component.ui.good.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.adsorbent.NestedScrollLayout;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillActivity_ViewBinding implements Unbinder {
    private SeckillActivity activity;

    @UiThread
    public SeckillActivity_ViewBinding(SeckillActivity activity, View view) {
        // The activity is stored so unbind knows which instance to clear.
        this.activity = activity;

        // Each lookup checks both the id and the expected class; the quoted field name labels the
        // error if a view is absent or of another type.
        activity.seckillRefreshLayout = Utils.findRequiredViewAsType(view, R.id.seckill_refresh_layout, "field 'seckillRefreshLayout'", SmartRefreshLayout.class);
        activity.seckillIndicator = Utils.findRequiredViewAsType(view, R.id.seckill_indicator, "field 'seckillIndicator'", MagicIndicator.class);
        activity.dataViewPager = Utils.findRequiredViewAsType(view, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
        activity.seckillScrollView = Utils.findRequiredViewAsType(view, R.id.seckill_scrollView, "field 'seckillScrollView'", NestedScrollLayout.class);
        activity.seckillBanner = Utils.findRequiredViewAsType(view, R.id.seckill_banner, "field 'seckillBanner'", MZBannerView.class);
        activity.llBanner = Utils.findRequiredViewAsType(view, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        activity.countDownTextView = Utils.findRequiredViewAsType(view, R.id.count_down_text_view, "field 'countDownTextView'", CountDownTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeckillActivity target = activity;
        // A binding cannot be unbound twice: the second call throws IllegalStateException because
        // activity was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.seckillRefreshLayout = null;
        target.seckillIndicator = null;
        target.dataViewPager = null;
        target.seckillScrollView = null;
        target.seckillBanner = null;
        target.llBanner = null;
        target.countDownTextView = null;
    }
}

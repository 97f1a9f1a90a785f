/*
 * Assigns the coupon screen's six view fields from a view tree and nulls them on unbind. Lookups
 * are by resource id with a type check, and each view is required. unbind can run only once per
 * binding.
 */
package com.milario.component.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetCouponActivity_ViewBinding implements Unbinder {
  private GetCouponActivity target;

  public GetCouponActivity_ViewBinding(GetCouponActivity target) {
    // The decor view is used as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GetCouponActivity_ViewBinding(GetCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the tree, with the quoted field
    // name in the message. A missing layout view therefore fails binding immediately rather than
    // leaving a null field.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.get_coupon_banner, "field 'mMZBanner'", MZBannerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.get_coupon_smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.get_coupon_scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mTodayRecyclerView = Utils.findRequiredViewAsType(source, R.id.get_coupons_today_rv, "field 'mTodayRecyclerView'", RecyclerView.class);
    target.mIntroRecyclerView = Utils.findRequiredViewAsType(source, R.id.get_coupons_introduce_rv, "field 'mIntroRecyclerView'", RecyclerView.class);
    target.getCouponsTop = Utils.findRequiredViewAsType(source, R.id.get_coupons_top, "field 'getCouponsTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetCouponActivity target = this.target;
    // Clearing target before nulling fields makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBanner = null;
    target.refreshLayout = null;
    target.mScrollView = null;
    target.mTodayRecyclerView = null;
    target.mIntroRecyclerView = null;
    target.getCouponsTop = null;
  }
}

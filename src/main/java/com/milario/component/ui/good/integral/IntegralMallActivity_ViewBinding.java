/*
 * Binds the points-mall screen's views into an IntegralMallActivity's fields and releases them
 * again. The constructor looks up each required view, assigns it to the activity and attaches a
 * debouncing click listener to the back and clear buttons. Both listeners call the activity's
 * onClick with the clicked view. The two clickable views are also held here, so unbind can clear
 * their listeners after nulling the activity's fields; a second unbind throws.
 */
package com.milario.component.ui.good.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  /**
   * Kept apart from the activity's ivBack field so the listener can be removed in unbind;
   * ivIntegralDelView serves the same purpose.
   */
  private View ivBackView;

  private View ivIntegralDelView;

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names both the field and the onClick binding,
    // since one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Rapid repeated taps are debounced, and both buttons reach the same onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handlers are fetched and type-checked in one step; a view of the wrong
    // class throws with this description.
    target.editSearchIntegral = Utils.findRequiredViewAsType(source, R.id.edit_search_integral, "field 'editSearchIntegral'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_integral_del, "field 'ivIntegralDel' and method 'onClick'");
    target.ivIntegralDel = Utils.castView(view, R.id.iv_integral_del, "field 'ivIntegralDel'", ImageView.class);
    ivIntegralDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.integralMallBanner = Utils.findRequiredViewAsType(source, R.id.integral_mall_banner, "field 'integralMallBanner'", MZBannerView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.llMallBanner = Utils.findRequiredViewAsType(source, R.id.ll_mall_banner, "field 'llMallBanner'", LinearLayout.class);
    target.rlIntegralList = Utils.findRequiredViewAsType(source, R.id.rl_integral_list, "field 'rlIntegralList'", RecyclerView.class);
    target.integralMallRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_mall_refresh_layout, "field 'integralMallRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.editSearchIntegral = null;
    target.ivIntegralDel = null;
    target.integralMallBanner = null;
    target.tvMyIntegral = null;
    target.llMallBanner = null;
    target.rlIntegralList = null;
    target.integralMallRefreshLayout = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivIntegralDelView.setOnClickListener(null);
    ivIntegralDelView = null;
  }
}

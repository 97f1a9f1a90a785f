/*
 * Attaches RegionalHomeFragment's four view fields and its back-button click to views in the
 * inflated layout, and undoes both in unbind. Every lookup is required, so a missing id or a view
 * of the wrong type throws while the binding is being constructed.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class RegionalHomeFragment_ViewBinding implements Unbinder {
  private RegionalHomeFragment target;

  /**
   * Kept so unbind can detach the back-button listener.
   */
  private View view7f09087b;

  public RegionalHomeFragment_ViewBinding(final RegionalHomeFragment target, View source) {
    this.target = target;

    View view;
    target.brokerStatusBarHeight = Utils.findRequiredView(source, R.id.broker_status_bar_height, "field 'brokerStatusBarHeight'");
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.broker_ll_item, "field 'brokerLlItem'", LinearLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_regional_base_back, "method 'clickBack'");
    view7f09087b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalHomeFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokerStatusBarHeight = null;
    target.goodIndicator = null;
    target.brokerLlItem = null;
    target.orderViewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer points at the
    // fragment.
    view7f09087b.setOnClickListener(null);
    view7f09087b = null;
  }
}

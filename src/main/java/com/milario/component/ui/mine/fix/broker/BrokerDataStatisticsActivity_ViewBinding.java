/*
 * Assigns BrokerDataStatisticsActivity's indicator and pager fields from its layout and sets them
 * back to null on unbind.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class BrokerDataStatisticsActivity_ViewBinding implements Unbinder {
  private BrokerDataStatisticsActivity target;

  public BrokerDataStatisticsActivity_ViewBinding(BrokerDataStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerDataStatisticsActivity_ViewBinding(BrokerDataStatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BrokerDataStatisticsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.orderViewPager = null;
  }
}

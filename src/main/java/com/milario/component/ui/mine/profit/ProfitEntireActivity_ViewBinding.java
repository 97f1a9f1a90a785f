/*
 * Wires ProfitEntireActivity to its layout. The constructor looks up three required views (the
 * total text, the tab indicator and the pager) from the given root, or from the window's decor
 * view in the one-argument form. unbind nulls them and can run only once. No click listeners are
 * attached here.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.WrapContentHeightViewPager;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class ProfitEntireActivity_ViewBinding implements Unbinder {
  private ProfitEntireActivity target;

  public ProfitEntireActivity_ViewBinding(ProfitEntireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitEntireActivity_ViewBinding(ProfitEntireActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so a layout without these
    // views fails at bind time.
    target.mTxtAllMoney = Utils.findRequiredViewAsType(source, R.id.entire_all_money, "field 'mTxtAllMoney'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.profit_entire_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.profit_entire_viewpager, "field 'mViewPager'", WrapContentHeightViewPager.class);
  }

  @Override
  public void unbind() {
    ProfitEntireActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAllMoney = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}

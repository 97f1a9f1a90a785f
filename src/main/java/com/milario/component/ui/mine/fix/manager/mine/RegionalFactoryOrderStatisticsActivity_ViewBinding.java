/*
 * Binds the indicator and view pager of RegionalFactoryOrderStatisticsActivity's layout into its
 * fields and clears them on unbind; each lookup throws if its id is missing or the view has the
 * wrong type.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class RegionalFactoryOrderStatisticsActivity_ViewBinding implements Unbinder {
  private RegionalFactoryOrderStatisticsActivity target;

  @UiThread
  public RegionalFactoryOrderStatisticsActivity_ViewBinding(RegionalFactoryOrderStatisticsActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegionalFactoryOrderStatisticsActivity_ViewBinding(RegionalFactoryOrderStatisticsActivity target,
      View source) {
    this.target = target;

    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionalFactoryOrderStatisticsActivity target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.orderViewPager = null;
  }
}

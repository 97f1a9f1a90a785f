/*
 * Binds RegionalOrderStatisticsActivity's tab strip and view pager by id and clears them again on
 * unbind. Neither view gets a listener here, because the activity wires tab clicks and page
 * syncing itself. A second unbind throws because target is already null.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class RegionalOrderStatisticsActivity_ViewBinding implements Unbinder {
  private RegionalOrderStatisticsActivity target;

  public RegionalOrderStatisticsActivity_ViewBinding(RegionalOrderStatisticsActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalOrderStatisticsActivity_ViewBinding(RegionalOrderStatisticsActivity target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view cannot be cast to the requested class.
    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RegionalOrderStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.orderViewPager = null;
  }
}

/*
 * Assigns the activity's rv_data and refreshLayout fields by view id and clears them again on
 * unbind.
 */
package com.milario.component.ui.mine.fix.factorie.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieWonderfulActivitiesActivity_ViewBinding implements Unbinder {
  private FactorieWonderfulActivitiesActivity target;

  /**
   * Looks up views under the window's decor view, which requires the content layout to be set
   * first.
   */
  public FactorieWonderfulActivitiesActivity_ViewBinding(
      FactorieWonderfulActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieWonderfulActivitiesActivity_ViewBinding(
      FactorieWonderfulActivitiesActivity target, View source) {
    this.target = target;

    // Throws if a view id is missing or the view is not of the requested type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactorieWonderfulActivitiesActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}

/*
 * Finds the total, list and refresh views of the inventory-check details activity in a root view
 * and assigns them to its fields. unbind clears those fields again.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieInventoryCheckDetailsActivity_ViewBinding implements Unbinder {
  private FactorieInventoryCheckDetailsActivity target;

  public FactorieInventoryCheckDetailsActivity_ViewBinding(
      FactorieInventoryCheckDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInventoryCheckDetailsActivity_ViewBinding(
      FactorieInventoryCheckDetailsActivity target, View source) {
    this.target = target;

    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactorieInventoryCheckDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllNum = null;
    target.rvData = null;
    target.refreshLayout = null;
  }
}

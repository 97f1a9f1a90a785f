/*
 * Finds the list and refresh views of the inventory-checking activity in a root view and assigns
 * them to its fields. unbind sets those fields back to null.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieInventoryCheckingActivity_ViewBinding implements Unbinder {
  private FactorieInventoryCheckingActivity target;

  public FactorieInventoryCheckingActivity_ViewBinding(
      FactorieInventoryCheckingActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInventoryCheckingActivity_ViewBinding(
      FactorieInventoryCheckingActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactorieInventoryCheckingActivity target = this.target;
    // Throws if unbind is called again after the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}

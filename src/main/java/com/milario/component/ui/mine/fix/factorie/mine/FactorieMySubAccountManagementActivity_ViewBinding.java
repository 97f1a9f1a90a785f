/*
 * Looks up the sub-account screen's list and refresh layout and stores them in its fields, failing
 * if either id is missing or has another type; unbind clears them.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMySubAccountManagementActivity_ViewBinding implements Unbinder {
  private FactorieMySubAccountManagementActivity target;

  public FactorieMySubAccountManagementActivity_ViewBinding(
      FactorieMySubAccountManagementActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMySubAccountManagementActivity_ViewBinding(
      FactorieMySubAccountManagementActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactorieMySubAccountManagementActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}

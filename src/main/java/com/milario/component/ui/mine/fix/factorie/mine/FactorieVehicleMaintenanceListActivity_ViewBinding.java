/*
 * Connects FactorieVehicleMaintenanceListActivity's rvData field to the rv_data view and clears it
 * again on unbind.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieVehicleMaintenanceListActivity_ViewBinding implements Unbinder {
  private FactorieVehicleMaintenanceListActivity target;

  public FactorieVehicleMaintenanceListActivity_ViewBinding(
      FactorieVehicleMaintenanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieVehicleMaintenanceListActivity_ViewBinding(
      FactorieVehicleMaintenanceListActivity target, View source) {
    this.target = target;

    // Throws if rv_data is missing from the source view or is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FactorieVehicleMaintenanceListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}

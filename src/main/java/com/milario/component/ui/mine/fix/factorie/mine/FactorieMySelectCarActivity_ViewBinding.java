/*
 * Binds the brand picker's list and side letter bar by id, throwing if either is absent or of
 * another type, and nulls both on unbind.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SideBar;

public class FactorieMySelectCarActivity_ViewBinding implements Unbinder {
  private FactorieMySelectCarActivity target;

  /**
   * This form searches the activity's whole decor view.
   */
  public FactorieMySelectCarActivity_ViewBinding(FactorieMySelectCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMySelectCarActivity_ViewBinding(FactorieMySelectCarActivity target, View source) {
    this.target = target;

    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    FactorieMySelectCarActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrands = null;
    target.sideBar = null;
  }
}

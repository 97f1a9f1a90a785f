/*
 * Looks up the four views the car-series screen declares and stores them in its fields, failing
 * when an id is missing or has the wrong type; unbind clears them.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieMySelectCarSeriesActivity_ViewBinding implements Unbinder {
  private FactorieMySelectCarSeriesActivity target;

  public FactorieMySelectCarSeriesActivity_ViewBinding(
      FactorieMySelectCarSeriesActivity target) {
    // With only the activity given, views are searched in its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMySelectCarSeriesActivity_ViewBinding(
      FactorieMySelectCarSeriesActivity target, View source) {
    this.target = target;

    target.rvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.rv_select_vehicle, "field 'rvSelectVehicle'", RecyclerView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.ivCarTitle = Utils.findRequiredViewAsType(source, R.id.iv_car_title, "field 'ivCarTitle'", TextView.class);
    target.tvSubmitSelect = Utils.findRequiredViewAsType(source, R.id.tv_submit_select, "field 'tvSubmitSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieMySelectCarSeriesActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectVehicle = null;
    target.ivCarImg = null;
    target.ivCarTitle = null;
    target.tvSubmitSelect = null;
  }
}

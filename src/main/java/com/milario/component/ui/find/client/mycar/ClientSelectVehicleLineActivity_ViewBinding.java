/*
 * Binds and releases the car-line screen's three views. The constructor finds each view by id
 * under the source view, which is the window's decor view by default. It assigns each view to the
 * matching activity field. findRequiredViewAsType fails when a view is missing or has the wrong
 * type, and unbind sets the fields back to null.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientSelectVehicleLineActivity_ViewBinding implements Unbinder {
  private ClientSelectVehicleLineActivity target;

  @UiThread
  public ClientSelectVehicleLineActivity_ViewBinding(ClientSelectVehicleLineActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientSelectVehicleLineActivity_ViewBinding(ClientSelectVehicleLineActivity target,
      View source) {
    this.target = target;

    target.rvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.rv_select_vehicle, "field 'rvSelectVehicle'", RecyclerView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.ivCarTitle = Utils.findRequiredViewAsType(source, R.id.iv_car_title, "field 'ivCarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSelectVehicleLineActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.target = null;

    target.rvSelectVehicle = null;
    target.ivCarImg = null;
    target.ivCarTitle = null;
  }
}

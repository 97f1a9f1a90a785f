/*
 * Wires ClientCarCarfirmActivity's six view fields to views found by id, and nulls them again on
 * unbind. The one-argument constructor searches from the window's decor view, so it only works
 * after the content view has been set. Each lookup throws if the id is missing from the layout or
 * the view has the wrong type.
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

public class ClientCarCarfirmActivity_ViewBinding implements Unbinder {
  private ClientCarCarfirmActivity target;

  @UiThread
  public ClientCarCarfirmActivity_ViewBinding(ClientCarCarfirmActivity target) {
    // Uses the whole window as the search root, so views from any part of the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCarCarfirmActivity_ViewBinding(ClientCarCarfirmActivity target, View source) {
    this.target = target;

    // The field description text is used only in the exception message raised when the view is
    // missing or of a different class.
    target.rvSelectYear = Utils.findRequiredViewAsType(source, R.id.rv_select_year, "field 'rvSelectYear'", RecyclerView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.ivCarTitle = Utils.findRequiredViewAsType(source, R.id.iv_car_title, "field 'ivCarTitle'", TextView.class);
    target.tvCarTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_car_title1, "field 'tvCarTitle1'", TextView.class);
    target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'tvDisplacement'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCarCarfirmActivity target = this.target;
    // A second unbind is rejected, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectYear = null;
    target.ivCarImg = null;
    target.ivCarTitle = null;
    target.tvCarTitle1 = null;
    target.tvDisplacement = null;
    target.tvYear = null;
  }
}

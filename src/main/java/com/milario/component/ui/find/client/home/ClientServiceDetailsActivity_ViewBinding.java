/*
 * Binds the details activity's single list field to its view by id and sets it back to null on
 * unbind.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientServiceDetailsActivity_ViewBinding implements Unbinder {
  private ClientServiceDetailsActivity target;

  @UiThread
  public ClientServiceDetailsActivity_ViewBinding(ClientServiceDetailsActivity target) {
    // The decor view is the search root, so rv_service_data must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceDetailsActivity_ViewBinding(ClientServiceDetailsActivity target, View source) {
    this.target = target;

    target.rvServiceData = Utils.findRequiredViewAsType(source, R.id.rv_service_data, "field 'rvServiceData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientServiceDetailsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceData = null;
  }
}

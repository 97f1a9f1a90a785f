/*
 * Binds rvData and refreshLayout of a ClientMaintenanceTimeActivity from a root view, which
 * defaults to the window's decor view, and sets both fields back to null in unbind.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientMaintenanceTimeActivity_ViewBinding implements Unbinder {
  private ClientMaintenanceTimeActivity target;

  public ClientMaintenanceTimeActivity_ViewBinding(ClientMaintenanceTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientMaintenanceTimeActivity_ViewBinding(ClientMaintenanceTimeActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the error that is raised when the view is not
    // found.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClientMaintenanceTimeActivity target = this.target;
    // A second call to unbind fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}

/*
 * Connects ClientTransactionInformationActivity's rvData and refreshLayout fields to the views
 * with ids rv_data and refreshLayout, and sets them back to null when unbound.
 */
package com.milario.component.ui.find.client.home.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientTransactionInformationActivity_ViewBinding implements Unbinder {
  private ClientTransactionInformationActivity target;

  public ClientTransactionInformationActivity_ViewBinding(ClientTransactionInformationActivity target) {
    // Searches both views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClientTransactionInformationActivity_ViewBinding(ClientTransactionInformationActivity target,
      View source) {
    this.target = target;

    // Finds the view by id and casts it to the field's type. The quoted field name is used in the
    // error raised when the view is missing or of the wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClientTransactionInformationActivity target = this.target;
    // Unbinding twice is rejected, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}

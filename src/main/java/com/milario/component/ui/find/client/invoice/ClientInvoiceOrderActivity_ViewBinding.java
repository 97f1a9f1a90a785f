/*
 * Butter Knife binding for ClientInvoiceOrderActivity: finds the required RecyclerView
 * rv_finish_data in the source view, which is the decor view by default, and assigns it to
 * rvClientService. unbind clears the field and throws if called a second time.
 */
package com.milario.component.ui.find.client.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientInvoiceOrderActivity_ViewBinding implements Unbinder {
  private ClientInvoiceOrderActivity target;

  public ClientInvoiceOrderActivity_ViewBinding(ClientInvoiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientInvoiceOrderActivity_ViewBinding(ClientInvoiceOrderActivity target, View source) {
    this.target = target;

    target.rvClientService = Utils.findRequiredViewAsType(source, R.id.rv_finish_data, "field 'rvClientService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientInvoiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClientService = null;
  }
}

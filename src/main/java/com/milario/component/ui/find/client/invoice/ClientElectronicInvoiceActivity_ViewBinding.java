/*
 * Binds the one image view of ClientElectronicInvoiceActivity by id, throwing if it is absent or
 * not an ImageView, and clears it on unbind.
 */
package com.milario.component.ui.find.client.invoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientElectronicInvoiceActivity_ViewBinding implements Unbinder {
  private ClientElectronicInvoiceActivity target;

  public ClientElectronicInvoiceActivity_ViewBinding(ClientElectronicInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientElectronicInvoiceActivity_ViewBinding(ClientElectronicInvoiceActivity target, View source) {
    this.target = target;

    target.ivInvoiceImg = Utils.findRequiredViewAsType(source, R.id.iv_invoice_img, "field 'ivInvoiceImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws; the local copy keeps the activity for
    // the nulling below.
    ClientElectronicInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInvoiceImg = null;
  }
}

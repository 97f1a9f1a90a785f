/*
 * Looks up the RecyclerView with id rv_data under the activity's window and stores it in rvData.
 * unbind clears it again.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieNewInvoiceDetailsOrderActivity_ViewBinding implements Unbinder {
  private FactorieNewInvoiceDetailsOrderActivity target;

  @UiThread
  public FactorieNewInvoiceDetailsOrderActivity_ViewBinding(
      FactorieNewInvoiceDetailsOrderActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieNewInvoiceDetailsOrderActivity_ViewBinding(
      FactorieNewInvoiceDetailsOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView. The
    // quoted field text is used in that error message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FactorieNewInvoiceDetailsOrderActivity target = this.target;
    // unbind may run only once, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}

/*
 * Finds the tab indicator and view pager of the invoice center activity in a root view and assigns
 * them to its fields. unbind sets those fields back to null.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class FactorieInvoiceCenterActivity_ViewBinding implements Unbinder {
  private FactorieInvoiceCenterActivity target;

  public FactorieInvoiceCenterActivity_ViewBinding(
      FactorieInvoiceCenterActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInvoiceCenterActivity_ViewBinding(
      FactorieInvoiceCenterActivity target, View source) {
    this.target = target;

    target.invoiceIndicator = Utils.findRequiredViewAsType(source, R.id.invoice_indicator, "field 'invoiceIndicator'", MagicIndicator.class);
    target.invoiceViewPager = Utils.findRequiredViewAsType(source, R.id.invoice_view_pager, "field 'invoiceViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FactorieInvoiceCenterActivity target = this.target;
    // A repeated unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceIndicator = null;
    target.invoiceViewPager = null;
  }
}

/*
 * Connects the activity's indicator and pager fields to their views and routes taps on the
 * add-manage button to onClick. It keeps a reference to the button so that unbind can detach the
 * listener.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;

public class FactorieInvoiceCenterActivity_ViewBinding implements Unbinder {
  private FactorieInvoiceCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the button has no field in the
   * activity.
   */
  private View viewFbInvoiceAddManage;

  public FactorieInvoiceCenterActivity_ViewBinding(FactorieInvoiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInvoiceCenterActivity_ViewBinding(final FactorieInvoiceCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.invoiceIndicator = Utils.findRequiredViewAsType(source, R.id.invoice_indicator, "field 'invoiceIndicator'", MagicIndicator.class);
    target.invoiceViewPager = Utils.findRequiredViewAsType(source, R.id.invoice_view_pager, "field 'invoiceViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fb_invoice_add_manage, "method 'onClick'");
    viewFbInvoiceAddManage = view;
    // The debouncing listener drops rapid repeat taps before forwarding the tapped view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieInvoiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceIndicator = null;
    target.invoiceViewPager = null;

    // Removing the listener stops late clicks from reaching an activity that has already been
    // unbound.
    viewFbInvoiceAddManage.setOnClickListener(null);
    viewFbInvoiceAddManage = null;
  }
}

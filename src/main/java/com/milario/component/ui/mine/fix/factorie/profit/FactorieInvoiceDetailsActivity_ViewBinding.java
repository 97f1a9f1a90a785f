/*
 * Binds the invoice details screen's views to the activity's fields by resource id, and routes
 * taps on the apply-invoice button to the activity's onClick through a debounced listener. The
 * one-argument constructor searches the window's decor view; the two-argument constructor does
 * every lookup and fails with an exception if an id is missing or its view has another type.
 * unbind releases the fields and the click listener and may run only once per binding.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieInvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private FactorieInvoiceDetailsActivity target;

  /**
   * The raw button view is held apart from the activity field so unbind can still detach its
   * listener after the field is nulled.
   */
  private View tvApplyInvoiceView;

  public FactorieInvoiceDetailsActivity_ViewBinding(FactorieInvoiceDetailsActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInvoiceDetailsActivity_ViewBinding(final FactorieInvoiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.rvFinishData = Utils.findRequiredViewAsType(source, R.id.rv_finish_data, "field 'rvFinishData'", RecyclerView.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rv_invoice_info, "field 'rvInvoiceInfo'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // findRequiredView is used instead of the typed lookup because the untyped view is also needed
    // for the listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "field 'tvApplyInvoice' and method 'onClick'");
    target.tvApplyInvoice = Utils.castView(view, R.id.tv_apply_invoice, "field 'tvApplyInvoice'", TextView.class);
    tvApplyInvoiceView = view;
    // The debouncing listener drops repeated taps until it re-enables itself on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieInvoiceDetailsActivity target = this.target;
    // A second unbind on the same binding fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceStatus = null;
    target.tvInvoiceTitle = null;
    target.rvFinishData = null;
    target.rvGoodList = null;
    target.tvGoodNum = null;
    target.tvActualPayment = null;
    target.tvOrderStatus = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.rvInvoiceInfo = null;
    target.scrollView = null;
    target.tvApplyInvoice = null;
    target.llBottom = null;

    // Detaching the listener drops the anonymous class, which captures target, so the button no
    // longer keeps the activity reachable.
    tvApplyInvoiceView.setOnClickListener(null);
    tvApplyInvoiceView = null;
  }
}

/*
 * Binds the activity's views by id and sends clicks on the two invoice text views to the
 * activity's onClick, following the ButterKnife Unbinder contract. The one-argument constructor
 * searches the window's decor view. Each required lookup throws at once if its id is absent or has
 * the wrong type. unbind undoes every assignment, detaches both listeners, and may succeed only
 * once.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieNewInvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that has already been released.
   */
  private FactorieNewInvoiceDetailsActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View rlectronicInvoiceView;

  private View applyInvoiceView;

  @UiThread
  public FactorieNewInvoiceDetailsActivity_ViewBinding(
      FactorieNewInvoiceDetailsActivity target) {
    // The activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieNewInvoiceDetailsActivity_ViewBinding(
      final FactorieNewInvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or has the
    // wrong type.
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.rvInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.rv_invoice_information, "field 'rvInvoiceInformation'", RecyclerView.class);
    target.rvRecipientInformation = Utils.findRequiredViewAsType(source, R.id.rv_recipient_information, "field 'rvRecipientInformation'", RecyclerView.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.rvOrderInformation = Utils.findRequiredViewAsType(source, R.id.rv_order_information, "field 'rvOrderInformation'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.llInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.ll_invoice_information, "field 'llInvoiceInformation'", LinearLayout.class);
    target.llRecipientInformation = Utils.findRequiredViewAsType(source, R.id.ll_recipient_information, "field 'llRecipientInformation'", LinearLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // The view is fetched untyped and then cast, so the same view serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_rlectronic_invoice, "field 'tvRlectronicInvoice' and method 'onClick'");
    target.tvRlectronicInvoice = Utils.castView(view, R.id.tv_rlectronic_invoice, "field 'tvRlectronicInvoice'", TextView.class);
    rlectronicInvoiceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding a click to the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "field 'tvApplyInvoice' and method 'onClick'");
    target.tvApplyInvoice = Utils.castView(view, R.id.tv_apply_invoice, "field 'tvApplyInvoice'", TextView.class);
    applyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieNewInvoiceDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to views that are no longer in use.
    target.tvInvoiceStatus = null;
    target.tvInvoicePrice = null;
    target.rvInvoiceInformation = null;
    target.rvRecipientInformation = null;
    target.rvGoodList = null;
    target.rvOrderInformation = null;
    target.nestedScroll = null;
    target.llInvoiceInformation = null;
    target.llRecipientInformation = null;
    target.tvBusinessLicense = null;
    target.ivBusinessLicense = null;
    target.tvRlectronicInvoice = null;
    target.tvApplyInvoice = null;
    target.llBottom = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    rlectronicInvoiceView.setOnClickListener(null);
    rlectronicInvoiceView = null;
    applyInvoiceView.setOnClickListener(null);
    applyInvoiceView = null;
  }
}

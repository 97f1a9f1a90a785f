/*
 * Connects FactorieNewInvoiceDetailsActivity's annotated fields to views found by ID under a root
 * view, and sends clicks on three text views to the activity's onClick. The constructor does all
 * lookups and listener wiring in one pass. unbind undoes it by nulling the fields and detaching
 * the listeners, and it may be called only once.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieNewInvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value here means the bindings are already cleared.
   */
  private FactorieNewInvoiceDetailsActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener later.
   */
  private View view2131300329;

  private View view2131299928;

  private View view2131299975;

  public FactorieNewInvoiceDetailsActivity_ViewBinding(FactorieNewInvoiceDetailsActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieNewInvoiceDetailsActivity_ViewBinding(
      final FactorieNewInvoiceDetailsActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each of the three clickable views in turn.
    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not a TextView; the quoted
    // string names the field in that error.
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
    // Lookup and cast are split so the raw view can be kept in a field for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_rlectronic_invoice, "field 'tvRlectronicInvoice' and method 'onClick'");
    target.tvRlectronicInvoice = Utils.castView(view, R.id.tv_rlectronic_invoice, "field 'tvRlectronicInvoice'", TextView.class);
    view2131300329 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onClick does not fire twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "field 'tvApplyInvoice' and method 'onClick'");
    target.tvApplyInvoice = Utils.castView(view, R.id.tv_apply_invoice, "field 'tvApplyInvoice'", TextView.class);
    view2131299928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view2131299975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckOrder = Utils.findRequiredViewAsType(source, R.id.ll_check_order, "field 'llCheckOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieNewInvoiceDetailsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding references to its views after unbinding.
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
    target.tvOrderInfo = null;
    target.tvCheck = null;
    target.llCheckOrder = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // captures target.
    view2131300329.setOnClickListener(null);
    view2131300329 = null;
    view2131299928.setOnClickListener(null);
    view2131299928 = null;
    view2131299975.setOnClickListener(null);
    view2131299975 = null;
  }
}

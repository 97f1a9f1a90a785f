/*
 * Connects each view field of TicketDetailActivity to the view with the matching id in its layout,
 * and clears those fields again on unbind. The constructor that takes only the activity uses the
 * window's decor view as the search root. Each lookup goes through findRequiredViewAsType, which
 * fails at once if the id is missing or the view has a different type. It does not wait for the
 * field to be used.
 */
package com.milario.component.ui.mine.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // The decor view holds the content only after the layout is set, so this constructor must run
    // after setAbContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View source) {
    this.target = target;

    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceTips = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tips, "field 'tvInvoiceTips'", TextView.class);
    target.rvInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.rv_invoice_information, "field 'rvInvoiceInformation'", RecyclerView.class);
    target.rvRecipientInformation = Utils.findRequiredViewAsType(source, R.id.rv_recipient_information, "field 'rvRecipientInformation'", RecyclerView.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.rvOrderInformation = Utils.findRequiredViewAsType(source, R.id.rv_order_information, "field 'rvOrderInformation'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    target.llInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.ll_invoice_information, "field 'llInvoiceInformation'", LinearLayout.class);
    target.llRecipientInformation = Utils.findRequiredViewAsType(source, R.id.ll_recipient_information, "field 'llRecipientInformation'", LinearLayout.class);
    target.tvApplyInvoice = Utils.findRequiredViewAsType(source, R.id.tv_apply_invoice, "field 'tvApplyInvoice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.llCheckOrder = Utils.findRequiredViewAsType(source, R.id.ll_check_order, "field 'llCheckOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    // Nulling the fields releases the views after unbind, and any use of a field after that point
    // fails with a null reference.
    target.tvInvoiceStatus = null;
    target.tvInvoiceTips = null;
    target.rvInvoiceInformation = null;
    target.rvRecipientInformation = null;
    target.rvGoodList = null;
    target.rvOrderInformation = null;
    target.nestedScroll = null;
    target.llInvoiceInformation = null;
    target.llRecipientInformation = null;
    target.tvApplyInvoice = null;
    target.llBottom = null;
    target.tvOrderInfo = null;
    target.tvCheck = null;
    target.llCheckOrder = null;
  }
}

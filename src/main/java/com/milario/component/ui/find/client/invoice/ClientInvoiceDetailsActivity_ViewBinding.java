/*
 * Butter Knife binding for ClientInvoiceDetailsActivity: the constructor finds each required view
 * by id inside the source view and assigns it to the activity's field, then attaches debounced
 * click listeners that call back() and onClick(View). unbind nulls those fields, detaches both
 * listeners and can run only once per binding.
 */
package com.milario.component.ui.find.client.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientInvoiceDetailsActivity_ViewBinding implements Unbinder {
  private ClientInvoiceDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from this view later.
   */
  private View view7f090ace;

  private View view7f090e58;

  public ClientInvoiceDetailsActivity_ViewBinding(ClientInvoiceDetailsActivity target) {
    // With no source given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClientInvoiceDetailsActivity_ViewBinding(final ClientInvoiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error Butter Knife raises when the id is
    // missing or the view has the wrong type.
    target.tvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'", TextView.class);
    target.tvInvoiceStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status_tips, "field 'tvInvoiceStatusTips'", TextView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_client_invoice_info, "field 'llInvoice'", LinearLayout.class);
    target.rvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.rv_invoice_info, "field 'rvInvoiceInfo'", RecyclerView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_client_person_info, "field 'llPerson'", LinearLayout.class);
    target.rvFinishData = Utils.findRequiredViewAsType(source, R.id.rv_finish_data, "field 'rvFinishData'", RecyclerView.class);
    target.tvOrders = Utils.findRequiredViewAsType(source, R.id.tv_client_invoice_all_order, "field 'tvOrders'", TextView.class);
    target.llToOrders = Utils.findRequiredViewAsType(source, R.id.client_invoice_all_order, "field 'llToOrders'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_detail_base_back, "method 'back'");
    view7f090ace = view;
    // DebouncingOnClickListener ignores further taps until its reset is posted on the main thread,
    // so a double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_invoice, "method 'onClick'");
    view7f090e58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through to onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientInvoiceDetailsActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceStatus = null;
    target.tvInvoiceStatusTips = null;
    target.llInvoice = null;
    target.rvInvoiceInfo = null;
    target.llPerson = null;
    target.rvFinishData = null;
    target.tvOrders = null;
    target.llToOrders = null;
    target.llBottom = null;

    // Removing the listeners drops their references to the activity along with the fields.
    view7f090ace.setOnClickListener(null);
    view7f090ace = null;
    view7f090e58.setOnClickListener(null);
    view7f090e58 = null;
  }
}

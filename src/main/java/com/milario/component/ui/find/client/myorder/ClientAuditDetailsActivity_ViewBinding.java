/*
 * Wires each view field of ClientAuditDetailsActivity to its layout view and later clears them.
 * ButterKnife.bind(activity) reaches the one-argument constructor by this class's name; that
 * constructor searches the window's decor view. The two-argument constructor looks up every id in
 * the given root and assigns the typed view. unbind may run only once after a successful bind: it
 * drops the target reference and nulls every field that was set.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientAuditDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private ClientAuditDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or each required lookup fails.
   */
  public ClientAuditDetailsActivity_ViewBinding(ClientAuditDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is missing from source or its view has another type,
   * ButterKnife's Utils throws an exception whose message carries the quoted field description. A
   * layout change that drops or retypes any of these ids therefore fails here at bind time, not
   * later as a null field.
   */
  public ClientAuditDetailsActivity_ViewBinding(ClientAuditDetailsActivity target, View source) {
    this.target = target;

    target.tvAppointmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tvAppointmentTitle'", TextView.class);
    target.tvAppointmentContent = Utils.findRequiredViewAsType(source, R.id.tv_appointment_content, "field 'tvAppointmentContent'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'tvRefundContent'", TextView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_good_label, "field 'tvGoodLabel'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_good_line_price, "field 'tvGoodLinePrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvTimeAppointment = Utils.findRequiredViewAsType(source, R.id.tv_time_appointment, "field 'tvTimeAppointment'", TextView.class);
    target.tvRefundAppointment = Utils.findRequiredViewAsType(source, R.id.tv_refund_appointment, "field 'tvRefundAppointment'", TextView.class);
    target.tvReasonsRefund = Utils.findRequiredViewAsType(source, R.id.tv_reasons_refund, "field 'tvReasonsRefund'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // The v_line fields are declared as plain View, so findRequiredView is used with no type check
    // and any view class in the layout fits.
    target.vLine01 = Utils.findRequiredView(source, R.id.v_line_01, "field 'vLine01'");
    target.ivProgess01 = Utils.findRequiredViewAsType(source, R.id.iv_progess_01, "field 'ivProgess01'", ImageView.class);
    target.vLine02 = Utils.findRequiredView(source, R.id.v_line_02, "field 'vLine02'");
    target.tvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tvProgressTitle'", TextView.class);
    target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tvProgressTime'", TextView.class);
    target.vLine03 = Utils.findRequiredView(source, R.id.v_line_03, "field 'vLine03'");
    target.ivProgess02 = Utils.findRequiredViewAsType(source, R.id.iv_progess_02, "field 'ivProgess02'", ImageView.class);
    target.vLine04 = Utils.findRequiredView(source, R.id.v_line_04, "field 'vLine04'");
    target.tvProgressTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_progress_title_02, "field 'tvProgressTitle02'", TextView.class);
    target.tvProgressTime02 = Utils.findRequiredViewAsType(source, R.id.tv_progress_time_02, "field 'tvProgressTime02'", TextView.class);
    target.vLine05 = Utils.findRequiredView(source, R.id.v_line_05, "field 'vLine05'");
    target.ivProgess03 = Utils.findRequiredViewAsType(source, R.id.iv_progess_03, "field 'ivProgess03'", ImageView.class);
    target.vLine06 = Utils.findRequiredView(source, R.id.v_line_06, "field 'vLine06'");
    target.tvProgessTitle03 = Utils.findRequiredViewAsType(source, R.id.tv_progess_title_03, "field 'tvProgessTitle03'", TextView.class);
    target.tvProgessTime03 = Utils.findRequiredViewAsType(source, R.id.tv_progess_time_03, "field 'tvProgessTime03'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientAuditDetailsActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references. After this, any later access to
    // them, such as a lawsuitDataSuccess call that arrives after unbind, would throw
    // NullPointerException.
    target.tvAppointmentTitle = null;
    target.tvAppointmentContent = null;
    target.tvRefundPrice = null;
    target.tvRefundContent = null;
    target.tvGoodTitle = null;
    target.ivGoodImg = null;
    target.tvGoodLabel = null;
    target.tvGoodPrice = null;
    target.tvGoodLinePrice = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvPayAmount = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvTimeAppointment = null;
    target.tvRefundAppointment = null;
    target.tvReasonsRefund = null;
    target.tvServiceTime = null;
    target.vLine01 = null;
    target.ivProgess01 = null;
    target.vLine02 = null;
    target.tvProgressTitle = null;
    target.tvProgressTime = null;
    target.vLine03 = null;
    target.ivProgess02 = null;
    target.vLine04 = null;
    target.tvProgressTitle02 = null;
    target.tvProgressTime02 = null;
    target.vLine05 = null;
    target.ivProgess03 = null;
    target.vLine06 = null;
    target.tvProgessTitle03 = null;
    target.tvProgessTime03 = null;
  }
}

/*
 * Looks up each bound view of ClientFillOrderActivity by id and assigns it to the matching field,
 * then clears those fields again on unbind. The single-argument constructor searches the
 * activity's whole window.
 */
package com.milario.component.ui.find.client.maintain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SwitchButton;

public class ClientFillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks that the bindings have been cleared.
   */
  private ClientFillOrderActivity target;

  public ClientFillOrderActivity_ViewBinding(ClientFillOrderActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ClientFillOrderActivity_ViewBinding(ClientFillOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field description goes into that message.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'etAddress'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'etMobile'", EditText.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_good_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvActivePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_active_price, "field 'tvActivePrice'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_order_price, "field 'tvOrderPrice'", TextView.class);
    // vHuoBi and mViewLine are plain View fields, so findRequiredView returns them without a cast.
    target.vHuoBi = Utils.findRequiredView(source, R.id.client_fill_order_dikou, "field 'vHuoBi'");
    target.tvHuoBiLast = Utils.findRequiredViewAsType(source, R.id.huobi_last, "field 'tvHuoBiLast'", TextView.class);
    target.tvDiKouHuoBi = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'tvDiKouHuoBi'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_msg_notification, "field 'mSwitchButton'", SwitchButton.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.client_fill_order_price, "field 'orderPrice'", TextView.class);
    target.huoBi = Utils.findRequiredViewAsType(source, R.id.client_fill_order_huobi, "field 'huoBi'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.client_fill_order_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.client_fill_filter_line, "field 'mViewLine'");
    target.mRecyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.client_fill_filter, "field 'mRecyclerViewFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientFillOrderActivity target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views after unbinding.
    target.tvLocation = null;
    target.etAddress = null;
    target.etName = null;
    target.etMobile = null;
    target.tvGoodsPrice = null;
    target.tvActivePrice = null;
    target.tvOrderPrice = null;
    target.vHuoBi = null;
    target.tvHuoBiLast = null;
    target.tvDiKouHuoBi = null;
    target.mSwitchButton = null;
    target.orderPrice = null;
    target.huoBi = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;
    target.mViewLine = null;
    target.mRecyclerViewFilter = null;
  }
}

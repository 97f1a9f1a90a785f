/*
 * Connects the checkout layout to IntegralMallOrderActivity. The constructor finds each required
 * view under source, casts it and stores it in the activity's field. The six address views also
 * get a listener that forwards to the activity's click method. Those six views are kept here as
 * well, so unbind can detach their listeners after nulling the activity's fields. unbind may be
 * called once; a second call throws because target is cleared first.
 */
package com.milario.component.ui.good.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class IntegralMallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already unbound.
   */
  private IntegralMallOrderActivity target;

  /**
   * The clickable views are held here as well as in the activity, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View viewOrderProvince;

  private View viewOrderAddressDetail;

  private View viewOrderAddressName;

  private View viewOrderAddressMobile;

  private View viewOrderAddress;

  private View viewOrderNoAddress;

  /**
   * Must run on the UI thread with a fully inflated source. A missing id or a wrong view type
   * throws IllegalStateException, whose message carries the quoted field description.
   */
  @UiThread
  public IntegralMallOrderActivity_ViewBinding(IntegralMallOrderActivity target, View source) {
    this.target = target;

    View view;
    // orderDef is display-only: it is found and cast in one call, and gets no listener.
    target.orderDef = Utils.findRequiredViewAsType(source, R.id.order_def, "field 'orderDef'", TextView.class);
    // Clickable lookups fetch a plain View first, so the same object can be cast for the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_province, "field 'orderProvince' and method 'click'");
    target.orderProvince = Utils.castView(view, R.id.order_province, "field 'orderProvince'", TextView.class);
    viewOrderProvince = view;
    // All six listeners call the same click method, which switches on the view id.
    // DebouncingOnClickListener drops rapid repeat clicks before that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_detail, "field 'orderAddressDetail' and method 'click'");
    target.orderAddressDetail = Utils.castView(view, R.id.order_address_detail, "field 'orderAddressDetail'", TextView.class);
    viewOrderAddressDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_name, "field 'orderAddressName' and method 'click'");
    target.orderAddressName = Utils.castView(view, R.id.order_address_name, "field 'orderAddressName'", TextView.class);
    viewOrderAddressName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_mobile, "field 'orderAddressMobile' and method 'click'");
    target.orderAddressMobile = Utils.castView(view, R.id.order_address_mobile, "field 'orderAddressMobile'", TextView.class);
    viewOrderAddressMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'click'");
    target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", LinearLayout.class);
    viewOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These views get no listener here. fillButton's clicks are handled by the activity's
    // bindSubmitButton instead.
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_current_points, "field 'tvCurrentPoints'", TextView.class);
    target.tvConsumptionPoints = Utils.findRequiredViewAsType(source, R.id.tv_consumption_points, "field 'tvConsumptionPoints'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.orderAllMoney = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'orderAllMoney'", TextView.class);
    target.fillButton = Utils.findRequiredViewAsType(source, R.id.fill_button, "field 'fillButton'", TextView.class);
    // orderNoAddress is bound last but takes the same click path as the other address views.
    view = Utils.findRequiredView(source, R.id.order_no_address, "field 'orderNoAddress' and method 'click'");
    target.orderNoAddress = Utils.castView(view, R.id.order_no_address, "field 'orderNoAddress'", LinearLayout.class);
    viewOrderNoAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no views after unbind.
    target.orderDef = null;
    target.orderProvince = null;
    target.orderAddressDetail = null;
    target.orderAddressName = null;
    target.orderAddressMobile = null;
    target.orderAddress = null;
    target.ivGoodImg = null;
    target.tvGoodNum = null;
    target.tvCurrentPoints = null;
    target.tvConsumptionPoints = null;
    target.tvFreight = null;
    target.tvContent = null;
    target.tvContentNum = null;
    target.orderAllMoney = null;
    target.fillButton = null;
    target.orderNoAddress = null;

    // Clearing the listeners releases the anonymous listeners that capture target, which would
    // otherwise keep the activity reachable from its views.
    viewOrderProvince.setOnClickListener(null);
    viewOrderProvince = null;
    viewOrderAddressDetail.setOnClickListener(null);
    viewOrderAddressDetail = null;
    viewOrderAddressName.setOnClickListener(null);
    viewOrderAddressName = null;
    viewOrderAddressMobile.setOnClickListener(null);
    viewOrderAddressMobile = null;
    viewOrderAddress.setOnClickListener(null);
    viewOrderAddress = null;
    viewOrderNoAddress.setOnClickListener(null);
    viewOrderNoAddress = null;
  }
}

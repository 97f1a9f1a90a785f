/*
 * Binds the order-details screen's views to its fields and attaches a click handler to the phone
 * view. The constructor resolves each field from the layout, and also wires
 * client_order_detail_phone to the activity's click(View) through a debouncing listener. It keeps
 * that view in a field so unbind can detach the listener. unbind nulls every field, removes the
 * listener and can run only once. Adding or renaming a bound field or id means editing both the
 * lookups and unbind.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientMyOrderDetailsActivity_ViewBinding implements Unbinder {
  private ClientMyOrderDetailsActivity target;

  /**
   * Held only so unbind can clear the listener attached in the constructor.
   */
  private View clientOrderDetailPhoneView;

  @UiThread
  public ClientMyOrderDetailsActivity_ViewBinding(ClientMyOrderDetailsActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientMyOrderDetailsActivity_ViewBinding(final ClientMyOrderDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws and stops the
    // activity from binding.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBtn01 = Utils.findRequiredViewAsType(source, R.id.tv_btn_01, "field 'tvBtn01'", TextView.class);
    target.tvBtn02 = Utils.findRequiredViewAsType(source, R.id.tv_btn_02, "field 'tvBtn02'", TextView.class);
    target.tvBtn03 = Utils.findRequiredViewAsType(source, R.id.tv_btn_03, "field 'tvBtn03'", TextView.class);
    // Field names do not always follow their ids; for example the status icon and text come from
    // the iv_appointment_title and tv_appointment_title ids.
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_appointment_title, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_appointment_content, "field 'tvOrderTips'", TextView.class);
    target.llCarProject = Utils.findRequiredViewAsType(source, R.id.ll_car_project, "field 'llCarProject'", LinearLayout.class);
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // The service section container and its goods list are separate views: mViewService holds the
    // section and mRecyclerView holds the list.
    target.mViewService = Utils.findRequiredViewAsType(source, R.id.ll_service_project, "field 'mViewService'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.client_my_order_detail_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.llBookStore = Utils.findRequiredViewAsType(source, R.id.book_store, "field 'llBookStore'", LinearLayout.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.client_order_detail_shop, "field 'rlShop'", RelativeLayout.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvAppoTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppoTime'", TextView.class);
    target.tvAlterTxt = Utils.findRequiredViewAsType(source, R.id.tv_modify_appointment, "field 'tvAlterTxt'", TextView.class);
    target.tvAlterTips = Utils.findRequiredViewAsType(source, R.id.tv_modify_appointment_tips, "field 'tvAlterTips'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationDistance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'tvLocationDistance'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually_paid, "field 'tvActuallyPaid'", TextView.class);
    // The second paid-amount text is a different view, order_detail_real_pre, not a copy of
    // tvActuallyPaid.
    target.tvActuallyPaid1 = Utils.findRequiredViewAsType(source, R.id.order_detail_real_pre, "field 'tvActuallyPaid1'", TextView.class);

    target.tvHuobi = Utils.findRequiredViewAsType(source, R.id.tv_amount_huobi, "field 'tvHuobi'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    // The second list is bound to the client_fill_filter id.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.client_fill_filter, "field 'mRecyclerView1'", RecyclerView.class);
    View view;
    // The phone view has no field in the activity; the description string names the handler method
    // for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.client_order_detail_phone, "method 'click'");
    clientOrderDetailPhoneView = view;
    // The debouncing listener ignores further clicks that arrive before the pending click has been
    // handled, so a quick double tap fires click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler receives the view that was tapped, so click can tell which view triggered
        // it.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because this.target is cleared before the fields are reset.
    ClientMyOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds view references after unbind.
    target.llBottom = null;
    target.tvBtn01 = null;
    target.tvBtn02 = null;
    target.tvBtn03 = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderTips = null;
    target.llCarProject = null;
    target.ivCarLogo = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.mViewService = null;
    target.mRecyclerView = null;
    target.llBookStore = null;
    target.rlShop = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvAppoTime = null;
    target.tvAlterTxt = null;
    target.tvAlterTips = null;
    target.tvLocation = null;
    target.tvLocationDistance = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderAddress = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvActuallyPaid = null;
    target.tvActuallyPaid1 = null;
    target.tvHuobi = null;
    target.tvServiceTime = null;
    target.mRecyclerView1 = null;

    // The listener captures the activity, so it is removed to break the link from the view back to
    // the activity.
    clientOrderDetailPhoneView.setOnClickListener(null);
    clientOrderDetailPhoneView = null;
  }
}

/*
 * Finds the confirm activity's fourteen view fields by id when created and sets each one back to
 * null on unbind.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientServiceConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClientServiceConfirmActivity target;

  @UiThread
  public ClientServiceConfirmActivity_ViewBinding(ClientServiceConfirmActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceConfirmActivity_ViewBinding(ClientServiceConfirmActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.mRecyclerPackage = Utils.findRequiredViewAsType(source, R.id.client_service_make_list, "field 'mRecyclerPackage'", RecyclerView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.client_service_time, "field 'tvSelectTime'", TextView.class);
    target.orderLastPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'orderLastPrice'", TextView.class);
    target.orderAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_all_price, "field 'orderAllPrice'", TextView.class);
    target.orderAlreadyPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_already_price, "field 'orderAlreadyPrice'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.client_fill_order_price, "field 'orderPrice'", TextView.class);
    target.huoBi = Utils.findRequiredViewAsType(source, R.id.client_fill_order_huobi, "field 'huoBi'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientServiceConfirmActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held by
    // this binding.
    this.target = null;

    target.ivCarLogo = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.mRecyclerPackage = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvSelectTime = null;
    target.orderLastPrice = null;
    target.orderAllPrice = null;
    target.orderAlreadyPrice = null;
    target.orderPrice = null;
    target.huoBi = null;
    target.mTvSubmit = null;
  }
}

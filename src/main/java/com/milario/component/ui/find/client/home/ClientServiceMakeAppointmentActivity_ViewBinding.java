/*
 * Connects the appointment activity to its layout. It fills twenty-one view fields by id and
 * attaches click listeners to six views, and each of those listeners forwards to the activity's
 * single onClick(View). The constructor does all finding and wiring. unbind clears every field,
 * removes the six listeners, and drops the activity reference. The views that have listeners are
 * also held here, so the listeners can still be removed after the activity's own fields are set to
 * null.
 */
package com.milario.component.ui.find.client.home;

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

public class ClientServiceMakeAppointmentActivity_ViewBinding implements Unbinder {
  private ClientServiceMakeAppointmentActivity target;

  /**
   * These six views are the ones with listeners; unbind uses them to detach each listener.
   */
  private View tvReplaceView;
  private View rlReplaceView;
  private View tvSelectShopView;
  private View rlSelectShopView;
  private View tvSelectServiceView;
  private View ivSelectDateView;

  @UiThread
  public ClientServiceMakeAppointmentActivity_ViewBinding(ClientServiceMakeAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceMakeAppointmentActivity_ViewBinding(final ClientServiceMakeAppointmentActivity target,
      View source) {
    this.target = target;

    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    View view;
    // Clickable views are first found as plain Views so a listener can be attached. castView then
    // checks the type for the field and throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onClick'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    tvReplaceView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across all views that use it, so
    // only one click is delivered at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the activity must tell the views apart by
        // their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_replace, "field 'rlReplace' and method 'onClick'");
    target.rlReplace = Utils.castView(view, R.id.rl_replace, "field 'rlReplace'", RelativeLayout.class);
    rlReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    target.mRecyclerPackage = Utils.findRequiredViewAsType(source, R.id.client_service_make_list, "field 'mRecyclerPackage'", RecyclerView.class);
    // Kept as a plain View, with no cast, because only View methods are needed.
    target.mFilterLine = Utils.findRequiredView(source, R.id.client_fill_filter_line, "field 'mFilterLine'");
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.client_fill_filter, "field 'mRecyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_shop, "field 'tvSelectShop' and method 'onClick'");
    target.tvSelectShop = Utils.castView(view, R.id.tv_select_shop, "field 'tvSelectShop'", TextView.class);
    tvSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_shop, "field 'rlSelectShop' and method 'onClick'");
    // castView throws unless rl_select_shop is a LinearLayout in the layout.
    target.rlSelectShop = Utils.castView(view, R.id.rl_select_shop, "field 'rlSelectShop'", LinearLayout.class);
    rlSelectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopLoc = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvShopLoc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_service, "field 'tvSelectService' and method 'onClick'");
    target.tvSelectService = Utils.castView(view, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
    tvSelectServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a cast, like the filter line.
    target.llServiceItem = Utils.findRequiredView(source, R.id.ll_service_item, "field 'llServiceItem'");
    target.mShopIvArrow = Utils.findRequiredViewAsType(source, R.id.client_service_make_shop_arrow, "field 'mShopIvArrow'", ImageView.class);
    target.rvDate = Utils.findRequiredViewAsType(source, R.id.client_service_choose_date, "field 'rvDate'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.client_service_choose_time, "field 'rvTime'", RecyclerView.class);
    // iv_select_date has no field on the activity; only its click is wired, and its view is kept
    // here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_select_date, "method 'onClick'");
    ivSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientServiceMakeAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCarLogo = null;
    target.tvReplace = null;
    target.rlReplace = null;
    target.tvCarName = null;
    target.tvCarType = null;
    target.llCarInfo = null;
    target.mRecyclerPackage = null;
    target.mFilterLine = null;
    target.mRecyclerView1 = null;
    target.tvSelectShop = null;
    target.rlSelectShop = null;
    target.tvSubmit = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopLoc = null;
    target.tvSelectService = null;
    target.llServiceItem = null;
    target.mShopIvArrow = null;
    target.rvDate = null;
    target.rvTime = null;

    // Listeners are removed through the views held here, because the activity's fields were
    // already set to null above.
    tvReplaceView.setOnClickListener(null);
    tvReplaceView = null;
    rlReplaceView.setOnClickListener(null);
    rlReplaceView = null;
    tvSelectShopView.setOnClickListener(null);
    tvSelectShopView = null;
    rlSelectShopView.setOnClickListener(null);
    rlSelectShopView = null;
    tvSelectServiceView.setOnClickListener(null);
    tvSelectServiceView = null;
    ivSelectDateView.setOnClickListener(null);
    ivSelectDateView = null;
  }
}

/*
 * Looks up the confirm-order screen's views by resource id, casts each one to the type its
 * activity field declares, and stores it in that field. Six views also get click listeners that
 * all call the activity's single onClick method. Binding happens once, in the constructor; unbind
 * later clears the fields and removes the listeners, and a second call throws. Every view must
 * already exist under the source view when the constructor runs, or the lookup fails.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SwitchButton;

public class FactorieConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards, which is how unbind detects that it was
   * called twice.
   */
  private FactorieConfirmOrderActivity target;

  /**
   * The six view fields keep references to the clickable views only so that unbind can remove
   * their listeners later.
   */
  private View view7f090e4c;

  private View view7f0907f7;

  private View view7f090c9d;

  private View view7f0907f6;

  private View view7f090c9c;

  private View view7f09094b;

  public FactorieConfirmOrderActivity_ViewBinding(FactorieConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the window is found,
    // but only after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieConfirmOrderActivity_ViewBinding(final FactorieConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the same view needs both a field and a
    // listener; the quoted description is used in the failure message.
    view = Utils.findRequiredView(source, R.id.tv_address_2, "field 'tvAddress2' and method 'onClick'");
    target.tvAddress2 = Utils.castView(view, R.id.tv_address_2, "field 'tvAddress2'", TextView.class);
    view7f090e4c = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends the clicked view to the same onClick, so the activity has to
        // tell them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_right_2, "field 'ivAddressRight2' and method 'onClick'");
    target.ivAddressRight2 = Utils.castView(view, R.id.iv_address_right_2, "field 'ivAddressRight2'", ImageView.class);
    view7f0907f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_address_2, "field 'rlSelectAddress2' and method 'onClick'");
    target.rlSelectAddress2 = Utils.castView(view, R.id.rl_select_address_2, "field 'rlSelectAddress2'", RelativeLayout.class);
    view7f090c9d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and cast in one call, and no reference is kept here.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_address_right, "field 'ivAddressRight' and method 'onClick'");
    target.ivAddressRight = Utils.castView(view, R.id.iv_address_right, "field 'ivAddressRight'", ImageView.class);
    view7f0907f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onClick'");
    // Bound as a LinearLayout, so the layout must use that type for this id or the cast fails.
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", LinearLayout.class);
    view7f090c9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSubmitLogin = Utils.findRequiredViewAsType(source, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
    target.tvHokDeduction = Utils.findRequiredViewAsType(source, R.id.tv_hok_deduction, "field 'tvHokDeduction'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.tvSurplusHokDeduction = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hok_deduction, "field 'tvSurplusHokDeduction'", TextView.class);
    target.tvEventOffers = Utils.findRequiredViewAsType(source, R.id.tv_event_offers, "field 'tvEventOffers'", TextView.class);
    target.llEventOffers = Utils.findRequiredViewAsType(source, R.id.ll_event_offers, "field 'llEventOffers'", LinearLayout.class);
    target.llHokDeduction = Utils.findRequiredViewAsType(source, R.id.ll_hok_deduction, "field 'llHokDeduction'", LinearLayout.class);
    // The field is filled from the tv_presenter id, not from an id that matches its own name.
    target.tvBackHuoBi = Utils.findRequiredViewAsType(source, R.id.tv_presenter, "field 'tvBackHuoBi'", TextView.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.fac_coupon_count, "field 'tvCouponCount'", TextView.class);
    // This view has only a click handler and no activity field, so view7f09094b is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "method 'onClick'");
    view7f09094b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieConfirmOrderActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call sees null and throws, even if the clearing below
    // fails partway.
    this.target = null;

    target.tvAddress2 = null;
    target.ivAddressRight2 = null;
    target.rlSelectAddress2 = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivAddressRight = null;
    target.rlSelectAddress = null;
    target.rvData = null;
    target.tvGoodPrice = null;
    target.tvFreight = null;
    target.tvOrderRemarks = null;
    target.scrollView = null;
    target.tvGoodNum = null;
    target.tvAllPrice = null;
    target.tvSubmitLogin = null;
    target.tvHokDeduction = null;
    target.switchButton = null;
    target.tvSurplusHokDeduction = null;
    target.tvEventOffers = null;
    target.llEventOffers = null;
    target.llHokDeduction = null;
    target.tvBackHuoBi = null;
    target.tvCouponCount = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable.
    view7f090e4c.setOnClickListener(null);
    view7f090e4c = null;
    view7f0907f7.setOnClickListener(null);
    view7f0907f7 = null;
    view7f090c9d.setOnClickListener(null);
    view7f090c9d = null;
    view7f0907f6.setOnClickListener(null);
    view7f0907f6 = null;
    view7f090c9c.setOnClickListener(null);
    view7f090c9c = null;
    view7f09094b.setOnClickListener(null);
    view7f09094b = null;
  }
}

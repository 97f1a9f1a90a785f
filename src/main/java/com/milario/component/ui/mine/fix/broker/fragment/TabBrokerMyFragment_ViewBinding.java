/*
 * Connects TabBrokerMyFragment to its layout. The constructor finds each required view in source,
 * stores it in the matching fragment field, and attaches a DebouncingOnClickListener that forwards
 * to onClick or onClickOrder. The eleven clickable views are also kept in this object's own
 * fields, because unbind needs them after the fragment's fields are cleared. unbind nulls every
 * bound fragment field and detaches every listener. It can run only once; a second call throws
 * IllegalStateException.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class TabBrokerMyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TabBrokerMyFragment target;

  /**
   * This field and the ten after it hold the clickable views, so that unbind can later remove
   * their listeners even for views that have no fragment field.
   */
  private View view2131300065;

  private View view2131298587;

  private View view2131298622;

  private View view2131298674;

  private View view2131298663;

  private View view2131296521;

  private View view2131300223;

  private View view2131300062;

  private View view2131300213;

  private View view2131300204;

  private View view2131300201;

  /**
   * Lookups run in order and stop at the first failure. findRequiredView and
   * findRequiredViewAsType throw when an id is missing from source, and the typed form also throws
   * when the view has another class. The string argument names the field or method for that error
   * message.
   */
  public TabBrokerMyFragment_ViewBinding(TabBrokerMyFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup and its storage in a field.
    View view;
    target.brokerStatusBarHeight = Utils.findRequiredView(source, R.id.broker_status_bar_height, "field 'brokerStatusBarHeight'");
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.broker_ll_item, "field 'brokerLlItem'", LinearLayout.class);
    target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tvExitLogin is looked up untyped first, so the same view can be both cast into the fragment
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onClick'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    view2131300065 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vCoo stays a plain View, so no cast is needed before it becomes both the fragment field and
    // a click source.
    view = Utils.findRequiredView(source, R.id.ll_coo, "field 'vCoo' and method 'onClick'");
    target.vCoo = view;
    view2131298587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.tvMerchantPre = Utils.findRequiredViewAsType(source, R.id.tv_merchant_pre, "field 'tvMerchantPre'", TextView.class);
    target.tvCooPre = Utils.findRequiredViewAsType(source, R.id.tv_coo_pre, "field 'tvCooPre'", TextView.class);
    target.tvCoo = Utils.findRequiredViewAsType(source, R.id.tv_coo, "field 'tvCoo'", TextView.class);
    target.tvSalesMonth = Utils.findRequiredViewAsType(source, R.id.tv_sales_month, "field 'tvSalesMonth'", TextView.class);
    target.tvSalesMonthPre = Utils.findRequiredViewAsType(source, R.id.tv_sales_month_pre, "field 'tvSalesMonthPre'", TextView.class);
    target.tvPurchaseMonth = Utils.findRequiredViewAsType(source, R.id.tv_purchase_month, "field 'tvPurchaseMonth'", TextView.class);
    target.tvPurchaseMonthPre = Utils.findRequiredViewAsType(source, R.id.tv_purchase_month_pre, "field 'tvPurchaseMonthPre'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", TextView.class);
    target.five = Utils.findRequiredViewAsType(source, R.id.five, "field 'five'", TextView.class);
    // ll_merchant and the clickable views after it have no fragment field, so the reference kept
    // here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_merchant, "method 'onClick'");
    view2131298622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onClick'");
    view2131298674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onClick'");
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broker_my_contract, "method 'onClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five order entries forward to onClickOrder instead of onClick, matching the fragment's
    // second click handler.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onClickOrder'");
    view2131300223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluated, "method 'onClickOrder'");
    view2131300062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_evaluated, "method 'onClickOrder'");
    view2131300213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_used, "method 'onClickOrder'");
    view2131300204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_not_used, "method 'onClickOrder'");
    view2131300201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment reference is cleared before any other step, so even if a later step throws, the
    // bindings count as cleared.
    TabBrokerMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the fragment holds no views after its layout is gone.
    target.brokerStatusBarHeight = null;
    target.brokerLlItem = null;
    target.tvTabMy = null;
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.tvExitLogin = null;
    target.vCoo = null;
    target.tvMerchant = null;
    target.tvMerchantPre = null;
    target.tvCooPre = null;
    target.tvCoo = null;
    target.tvSalesMonth = null;
    target.tvSalesMonthPre = null;
    target.tvPurchaseMonth = null;
    target.tvPurchaseMonthPre = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;

    // Each stored view loses its listener, which also drops that listener's captured reference to
    // the fragment.
    view2131300065.setOnClickListener(null);
    view2131300065 = null;
    view2131298587.setOnClickListener(null);
    view2131298587 = null;
    view2131298622.setOnClickListener(null);
    view2131298622 = null;
    view2131298674.setOnClickListener(null);
    view2131298674 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131300223.setOnClickListener(null);
    view2131300223 = null;
    view2131300062.setOnClickListener(null);
    view2131300062 = null;
    view2131300213.setOnClickListener(null);
    view2131300213 = null;
    view2131300204.setOnClickListener(null);
    view2131300204 = null;
    view2131300201.setOnClickListener(null);
    view2131300201 = null;
  }
}

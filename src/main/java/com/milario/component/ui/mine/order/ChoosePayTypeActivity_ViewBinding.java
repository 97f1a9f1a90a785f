/*
 * Assigns the activity's checkbox, button, countdown and price views from the layout and attaches
 * click handlers to the two payment rows, which call choosePayType. The one-argument constructor
 * uses the window's decor view as the search root. Required lookups throw when a view id is
 * missing. unbind clears the assigned fields and detaches both listeners.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;

public class ChoosePayTypeActivity_ViewBinding implements Unbinder {
  private ChoosePayTypeActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View chargeAlipayView;

  private View chargeWxView;

  public ChoosePayTypeActivity_ViewBinding(ChoosePayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayTypeActivity_ViewBinding(final ChoosePayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.charge_wx_cb, "field 'mCbWx'", CheckBox.class);
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.charge_alipay_cb, "field 'mCbAlipay'", CheckBox.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.choose_to_pay, "field 'mSubmit'", TextView.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mCountDownTextView'", CountDownTextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    // The description string identifies the binding in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.charge_alipay, "method 'choosePayType'");
    chargeAlipayView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_wx, "method 'choosePayType'");
    chargeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePayTypeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbWx = null;
    target.mCbAlipay = null;
    target.mSubmit = null;
    target.mCountDownTextView = null;
    target.tvGoodPrice = null;

    chargeAlipayView.setOnClickListener(null);
    chargeAlipayView = null;
    chargeWxView.setOnClickListener(null);
    chargeWxView = null;
  }
}

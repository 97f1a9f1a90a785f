/*
 * Binds five views of IntegralMallChoosePayTypeActivity from a root view, and sends clicks on the
 * Alipay and WeChat rows to choosePayType through debouncing listeners. unbind nulls those fields,
 * detaches both listeners and throws if called twice.
 */
package com.milario.component.ui.home.good.integral;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class IntegralMallChoosePayTypeActivity_ViewBinding implements Unbinder {
  private IntegralMallChoosePayTypeActivity target;

  private View view7f090176;

  private View view7f090185;

  public IntegralMallChoosePayTypeActivity_ViewBinding(IntegralMallChoosePayTypeActivity target) {
    // The decor view is the search root, so the activity must set its layout before binding, as
    // initViews does.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallChoosePayTypeActivity_ViewBinding(
          final IntegralMallChoosePayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.charge_wx_cb, "field 'mCbWx'", CheckBox.class);
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.charge_alipay_cb, "field 'mCbAlipay'", CheckBox.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.choose_to_pay, "field 'mSubmit'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'mPriceView'", LinearLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    // The click listeners go on the rows, not on the checkboxes, and choosePayType sets the
    // checkbox states itself.
    view = Utils.findRequiredView(source, R.id.charge_alipay, "method 'choosePayType'");
    view7f090176 = view;
    // A repeat click is ignored until the debouncing listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_wx, "method 'choosePayType'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralMallChoosePayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind finds null and throws IllegalStateException.
    this.target = null;

    target.mCbWx = null;
    target.mCbAlipay = null;
    target.mSubmit = null;
    target.mPriceView = null;
    target.tvGoodPrice = null;

    // Detaching both listeners stops them from calling choosePayType on the activity after
    // unbinding.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}

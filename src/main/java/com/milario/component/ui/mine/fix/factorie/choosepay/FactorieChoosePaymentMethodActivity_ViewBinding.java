/*
 * Binds the four views of FactorieChoosePaymentMethodActivity by id and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType throws if a
 * view is missing or has another type. unbind nulls each field so the activity no longer holds the
 * views.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;

public class FactorieChoosePaymentMethodActivity_ViewBinding implements Unbinder {
  private FactorieChoosePaymentMethodActivity target;

  @UiThread
  public FactorieChoosePaymentMethodActivity_ViewBinding(
      FactorieChoosePaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieChoosePaymentMethodActivity_ViewBinding(FactorieChoosePaymentMethodActivity target,
      View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", CountDownTextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieChoosePaymentMethodActivity target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvGoodPrice = null;
    target.rvPayType = null;
    target.tvSubmit = null;
  }
}

/*
 * Looks up the four view fields of the payment screen by id and assigns them, then clears them
 * again on unbind.
 */
package com.milario.component.ui.find.client.maintain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;

public class ClientChoosePaymentMethodActivity_ViewBinding implements Unbinder {
  private ClientChoosePaymentMethodActivity target;

  @UiThread
  public ClientChoosePaymentMethodActivity_ViewBinding(ClientChoosePaymentMethodActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientChoosePaymentMethodActivity_ViewBinding(ClientChoosePaymentMethodActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout, with the quoted field name in the
    // message.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", CountDownTextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientChoosePaymentMethodActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvGoodPrice = null;
    target.rvPayType = null;
    target.tvSubmit = null;
  }
}

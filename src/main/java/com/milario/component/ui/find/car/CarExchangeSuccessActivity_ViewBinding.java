/*
 * Connects CarExchangeSuccessActivity to its views: it fills mCredit and puts a debounced click
 * listener on the result button that calls back(). The button reference is stored so unbind can
 * detach that listener after clearing the field.
 */
package com.milario.component.ui.find.car;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class CarExchangeSuccessActivity_ViewBinding implements Unbinder {
  private CarExchangeSuccessActivity target;

  private View payResultRightView;

  public CarExchangeSuccessActivity_ViewBinding(CarExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarExchangeSuccessActivity_ViewBinding(final CarExchangeSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.pay_success_txt, "field 'mCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_right, "method 'back'");
    payResultRightView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a double tap
    // does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CarExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCredit = null;

    // Detaching the listener releases the anonymous listener, which holds the final target and so
    // the activity.
    payResultRightView.setOnClickListener(null);
    payResultRightView = null;
  }
}

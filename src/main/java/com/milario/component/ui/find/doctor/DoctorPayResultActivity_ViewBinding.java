/*
 * Binds DoctorPayResultActivity's result text view and routes its left and right buttons to
 * click() through debounced listeners. unbind clears the field and removes both listeners.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorPayResultActivity_ViewBinding implements Unbinder {
  private DoctorPayResultActivity target;

  /**
   * The bound buttons are kept so that unbind can detach their listeners.
   */
  private View viewLeft;

  private View viewRight;

  public DoctorPayResultActivity_ViewBinding(DoctorPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPayResultActivity_ViewBinding(final DoctorPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.mPaySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success_txt, "field 'mPaySuccess'", TextView.class);
    // Throws if either button id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.pay_result_left, "method 'click'");
    viewLeft = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_right, "method 'click'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaySuccess = null;

    // Removing the listeners drops their references to the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}

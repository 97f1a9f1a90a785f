/*
 * Wires DoctorPaySuccessActivity's views: the constructor finds mPaySuccess and the to-order
 * button under the given root view and sends that button's clicks to click(). unbind detaches both
 * again, so the activity no longer holds those views.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorPaySuccessActivity_ViewBinding implements Unbinder {
  private DoctorPaySuccessActivity target;

  private View view2131297031;

  public DoctorPaySuccessActivity_ViewBinding(DoctorPaySuccessActivity target) {
    // Searches from the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPaySuccessActivity_ViewBinding(final DoctorPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mPaySuccess = Utils.findRequiredViewAsType(source, R.id.doctor_pay_success_txt, "field 'mPaySuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_pay_success_to_order, "method 'click'");
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPaySuccessActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaySuccess = null;

    // The button is kept in a field only so that its listener can be removed here.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}

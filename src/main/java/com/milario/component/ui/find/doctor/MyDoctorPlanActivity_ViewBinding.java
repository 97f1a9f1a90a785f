/*
 * Wires a MyDoctorPlanActivity to its layout with ButterKnife. The constructor looks up two radio
 * buttons, a SmartRefreshLayout and a RecyclerView, stores them in the activity's fields, and
 * routes both buttons' clicks to the activity's click(View). unbind reverses this by clearing the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDoctorPlanActivity_ViewBinding implements Unbinder {
  private MyDoctorPlanActivity target;

  /**
   * Held only so unbind can detach the first radio button's click listener; the field below does
   * the same for the second button.
   */
  private View view7f090a43;

  private View view7f090a44;

  @UiThread
  public MyDoctorPlanActivity_ViewBinding(MyDoctorPlanActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDoctorPlanActivity_ViewBinding(final MyDoctorPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_doctor1, "field 'mTxtPublish' and method 'click'");
    target.mTxtPublish = Utils.castView(view, R.id.my_doctor1, "field 'mTxtPublish'", RadioButton.class);
    view7f090a43 = view;
    // Both buttons call the same click(View) with the clicked view, so the activity can tell them
    // apart; the debouncing listener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_doctor2, "field 'mTxtLike' and method 'click'");
    target.mTxtLike = Utils.castView(view, R.id.my_doctor2, "field 'mTxtLike'", RadioButton.class);
    view7f090a44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_doctor_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_doctor_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoctorPlanActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPublish = null;
    target.mTxtLike = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f090a43.setOnClickListener(null);
    view7f090a43 = null;
    view7f090a44.setOnClickListener(null);
    view7f090a44 = null;
  }
}

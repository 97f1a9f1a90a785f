/*
 * Wires HealthPaySuccessActivity's fields and click handler to its layout views. The constructor
 * looks up the three display views and the four clickable views under a root view, stores each
 * clickable view, and gives it a debouncing listener that forwards to the activity's click method.
 * unbind reverses this one time only: it nulls the activity's view fields and detaches and drops
 * the listeners.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthPaySuccessActivity_ViewBinding implements Unbinder {
  private HealthPaySuccessActivity target;

  private View view7f090b61;

  private View view7f090b5d;

  private View view7f090b4a;

  private View view7f090b55;

  @UiThread
  public HealthPaySuccessActivity_ViewBinding(HealthPaySuccessActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPaySuccessActivity_ViewBinding(final HealthPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change fails fast here.
    target.mTxtScore = Utils.findRequiredViewAsType(source, R.id.pay_success_score_count, "field 'mTxtScore'", TextView.class);
    target.mHuobiView = Utils.findRequiredView(source, R.id.pay_success_huobi, "field 'mHuobiView'");
    target.mTxtHuobi = Utils.findRequiredViewAsType(source, R.id.pay_success_huobi_count, "field 'mTxtHuobi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_success_score_rule, "method 'click'");
    // Each clickable view is kept in its own field so that unbind can detach its listener later.
    view7f090b61 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap cannot, for example,
    // start the same route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_huobi_rule, "method 'click'");
    view7f090b5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_left, "method 'click'");
    view7f090b4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_right, "method 'click'");
    view7f090b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPaySuccessActivity target = this.target;
    // A second call fails, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtScore = null;
    target.mHuobiView = null;
    target.mTxtHuobi = null;

    // Removing the listeners drops the anonymous classes that hold target, so the activity is no
    // longer reachable through its views.
    view7f090b61.setOnClickListener(null);
    view7f090b61 = null;
    view7f090b5d.setOnClickListener(null);
    view7f090b5d = null;
    view7f090b4a.setOnClickListener(null);
    view7f090b4a = null;
    view7f090b55.setOnClickListener(null);
    view7f090b55 = null;
  }
}

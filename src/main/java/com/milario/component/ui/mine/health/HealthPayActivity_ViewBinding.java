/*
 * Connects HealthPayActivity's four text fields and its click method to views in the given source
 * view, and clears them again in unbind.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthPayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind so a repeated call can be rejected.
   */
  private HealthPayActivity target;

  private View submitView;

  @UiThread
  public HealthPayActivity_ViewBinding(final HealthPayActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or mismatched view type fails here with an exception naming the field.
    target.mTxtView = Utils.findRequiredViewAsType(source, R.id.health_money, "field 'mTxtView'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_health_name, "field 'mTxtName'", TextView.class);
    target.mTxtScore = Utils.findRequiredViewAsType(source, R.id.health_pay_score, "field 'mTxtScore'", TextView.class);
    target.mTxtHuob = Utils.findRequiredViewAsType(source, R.id.health_pay_huob, "field 'mTxtHuob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_web_submit, "method 'click'");
    submitView = view;
    // Debounced so that rapid taps on the submit button open the channel picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPayActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtView = null;
    target.mTxtName = null;
    target.mTxtScore = null;
    target.mTxtHuob = null;

    // Removing the listener releases the view's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Connects HealthPaySuccessActivity's three fields and four clickable views to the given source
 * view, and undoes all of it in unbind.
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

public class HealthPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind is then rejected.
   */
  private HealthPaySuccessActivity target;

  /**
   * Each clickable view is stored so that unbind can detach its listener.
   */
  private View scoreRuleView;

  private View huobiRuleView;

  private View resultLeftView;

  private View resultRightView;

  @UiThread
  public HealthPaySuccessActivity_ViewBinding(final HealthPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field.
    target.mTxtScore = Utils.findRequiredViewAsType(source, R.id.pay_success_score_count, "field 'mTxtScore'", TextView.class);
    target.mHuobiView = Utils.findRequiredView(source, R.id.pay_success_huobi, "field 'mHuobiView'");
    target.mTxtHuobi = Utils.findRequiredViewAsType(source, R.id.pay_success_huobi_count, "field 'mTxtHuobi'", TextView.class);
    // All four buttons forward to the same click(View), which switches on the view's id, so each
    // listener passes v along. Each listener is debounced against rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.pay_success_score_rule, "method 'click'");
    scoreRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_success_huobi_rule, "method 'click'");
    huobiRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_left, "method 'click'");
    resultLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_right, "method 'click'");
    resultRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPaySuccessActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtScore = null;
    target.mHuobiView = null;
    target.mTxtHuobi = null;

    // Every listener is detached and its view reference dropped, so no view keeps the activity
    // reachable.
    scoreRuleView.setOnClickListener(null);
    scoreRuleView = null;
    huobiRuleView.setOnClickListener(null);
    huobiRuleView = null;
    resultLeftView.setOnClickListener(null);
    resultLeftView = null;
    resultRightView.setOnClickListener(null);
    resultRightView = null;
  }
}

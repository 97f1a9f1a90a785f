/*
 * Finds the four result-screen views under a root view and assigns them to the activity's fields.
 * No listeners are set, so unbind only nulls those fields. It throws if unbind is called a second
 * time.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieRegisterSuccessActivity_ViewBinding implements Unbinder {
  private FactorieRegisterSuccessActivity target;

  public FactorieRegisterSuccessActivity_ViewBinding(FactorieRegisterSuccessActivity target) {
    // Uses the window's decor view as root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieRegisterSuccessActivity_ViewBinding(FactorieRegisterSuccessActivity target,
      View source) {
    this.target = target;

    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.tv_submit_success, "field 'tvSubmitSuccess'", TextView.class);
    target.tvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tvSuccessTips'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieRegisterSuccessActivity target = this.target;
    // The target reference doubles as the "already cleared" flag checked here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccess = null;
    target.tvSubmitSuccess = null;
    target.tvSuccessTips = null;
    target.tvSubmit = null;
  }
}

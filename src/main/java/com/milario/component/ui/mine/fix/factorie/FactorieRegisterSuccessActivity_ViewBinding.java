/*
 * Looks up the four views of the registration result screen from a root view and stores them in
 * FactorieRegisterSuccessActivity's fields. A missing id or wrong type throws
 * IllegalStateException naming the field. No listeners are attached here, since the activity wires
 * its clicks through RxView.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieRegisterSuccessActivity_ViewBinding implements Unbinder {
  private FactorieRegisterSuccessActivity target;

  /**
   * Takes the decor view as the root, so the layout has to be set first.
   */
  public FactorieRegisterSuccessActivity_ViewBinding(FactorieRegisterSuccessActivity target) {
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

  /**
   * Nulls the four fields; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    FactorieRegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccess = null;
    target.tvSubmitSuccess = null;
    target.tvSuccessTips = null;
    target.tvSubmit = null;
  }
}

/*
 * Binds the four views of BrokerRegisterSuccessActivity by id, and unbind releases them. Each
 * lookup throws a descriptive error if the id is missing or the view has the wrong type. No click
 * listeners are attached here: the activity wires its submit button itself through RxView.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerRegisterSuccessActivity_ViewBinding implements Unbinder {
  private BrokerRegisterSuccessActivity target;

  public BrokerRegisterSuccessActivity_ViewBinding(BrokerRegisterSuccessActivity target) {
    // With only an activity, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerRegisterSuccessActivity_ViewBinding(BrokerRegisterSuccessActivity target,
      View source) {
    this.target = target;

    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvSubmitSuccess = Utils.findRequiredViewAsType(source, R.id.tv_submit_success, "field 'tvSubmitSuccess'", TextView.class);
    target.tvSuccessTips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tvSuccessTips'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    BrokerRegisterSuccessActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.ivSuccess = null;
    target.tvSubmitSuccess = null;
    target.tvSuccessTips = null;
    target.tvSubmit = null;
  }
}

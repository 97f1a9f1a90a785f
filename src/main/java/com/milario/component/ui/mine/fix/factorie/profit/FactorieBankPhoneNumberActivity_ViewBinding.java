/*
 * Looks up the four input and action views of the bank phone-number screen inside a root view and
 * assigns them to the activity's fields, then clears those fields on unbind. The one-argument
 * constructor takes the window's decor view as the root, so it must run after the activity's
 * content view is set.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieBankPhoneNumberActivity_ViewBinding implements Unbinder {
  private FactorieBankPhoneNumberActivity target;

  @UiThread
  public FactorieBankPhoneNumberActivity_ViewBinding(FactorieBankPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieBankPhoneNumberActivity_ViewBinding(FactorieBankPhoneNumberActivity target,
      View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvSubmitLogin = Utils.findRequiredViewAsType(source, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieBankPhoneNumberActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvSubmitLogin = null;
  }
}

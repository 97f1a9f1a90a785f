/*
 * Wires the five annotated views of FactorieBindMobilePhoneNumberActivity from its layout; no
 * click listeners are set here, since that activity attaches its handlers itself through RxView.
 * The one-argument constructor searches the activity's decor view. Each lookup throws when the id
 * is missing or has the wrong type.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieBindMobilePhoneNumberActivity_ViewBinding implements Unbinder {
  private FactorieBindMobilePhoneNumberActivity target;

  public FactorieBindMobilePhoneNumberActivity_ViewBinding(FactorieBindMobilePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieBindMobilePhoneNumberActivity_ViewBinding(FactorieBindMobilePhoneNumberActivity target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvSubmitLogin = Utils.findRequiredViewAsType(source, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieBindMobilePhoneNumberActivity target = this.target;
    // unbind works once: it clears target first, so a repeat call throws, then nulls every bound
    // field so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etUserName = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvSubmitLogin = null;
  }
}

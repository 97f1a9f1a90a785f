/*
 * Binds the four views of the dealer login layout onto BrokerLoginActivity fields; unbind nulls
 * them and may run only once.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerLoginActivity_ViewBinding implements Unbinder {
  private BrokerLoginActivity target;

  public BrokerLoginActivity_ViewBinding(BrokerLoginActivity target) {
    // The single-argument form searches the whole window decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerLoginActivity_ViewBinding(BrokerLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is absent or of another
    // type, rather than leaving a null field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    target.tvSubmitLogin = Utils.findRequiredViewAsType(source, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    BrokerLoginActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvSubmitLogin = null;
  }
}

/*
 * Assigns VerifyToBindActivity's phone prompt, code input, resend label and next button by id from
 * the source view, casting each to its type. No click listeners are set here, because the activity
 * attaches its own through RxView. unbind may run once, and it then nulls the four fields.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyToBindActivity_ViewBinding implements Unbinder {
  private VerifyToBindActivity target;

  public VerifyToBindActivity_ViewBinding(VerifyToBindActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyToBindActivity_ViewBinding(VerifyToBindActivity target, View source) {
    this.target = target;

    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'mTxtPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.verify_sms, "field 'mEtCode'", EditText.class);
    target.mTxtGetCode = Utils.findRequiredViewAsType(source, R.id.verify_get_sms, "field 'mTxtGetCode'", TextView.class);
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.verify_next, "field 'mTxtNext'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyToBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPhone = null;
    target.mEtCode = null;
    target.mTxtGetCode = null;
    target.mTxtNext = null;
  }
}

/*
 * Binds the views of the verify-and-set-password screen onto VerifyToSetPwActivity fields and
 * routes taps on the get-code view to the activity's click method. The one-argument constructor
 * searches the window decor view, and unbind clears fields and listener and may run only once.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyToSetPwActivity_ViewBinding implements Unbinder {
  private VerifyToSetPwActivity target;

  private View mGetCodeView;

  public VerifyToSetPwActivity_ViewBinding(VerifyToSetPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyToSetPwActivity_ViewBinding(final VerifyToSetPwActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verify_sms, "field 'mEtCode'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.verify_get_sms, "field 'mTxtGetCode' and method 'click'");
    target.mTxtGetCode = Utils.castView(view, R.id.verify_get_sms, "field 'mTxtGetCode'", TextView.class);
    // The view is kept here because unbind must remove the listener installed below, while the
    // activity field is only nulled.
    mGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before click(v) receives the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.verify_next, "field 'mTxtNext'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyToSetPwActivity target = this.target;
    // The first unbind sets target to null, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTxtGetCode = null;
    target.mTxtNext = null;

    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
  }
}

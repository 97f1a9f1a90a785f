/*
 * Links the activity's view fields to views in the given layout and routes clicks on the get-code
 * view to the activity's click method. The constructor looks up each required id and sets the
 * fields. unbind clears the fields and the listener, and it may run only once.
 */
package com.milario.component.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyToSetPwActivity_ViewBinding implements Unbinder {
  private VerifyToSetPwActivity target;

  /**
   * Kept so that unbind can detach the click listener set in the constructor.
   */
  private View verifyGetSmsView;

  @UiThread
  public VerifyToSetPwActivity_ViewBinding(final VerifyToSetPwActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verify_sms, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_get_sms, "field 'mTxtGetCode' and method 'click'");
    target.mTxtGetCode = Utils.castView(view, R.id.verify_get_sms, "field 'mTxtGetCode'", TextView.class);
    verifyGetSmsView = view;
    // The debouncing listener passes each accepted click to target.click with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.verify_next, "field 'mTxtNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyToSetPwActivity target = this.target;
    // target is set to null after the first unbind, so a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTxtGetCode = null;
    target.mTxtNext = null;

    // Removing the listener drops the reference it holds to the activity.
    verifyGetSmsView.setOnClickListener(null);
    verifyGetSmsView = null;
  }
}

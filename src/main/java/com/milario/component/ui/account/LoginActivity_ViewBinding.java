/*
 * Connects LoginActivity's bound fields and click method to the inflated layout. The constructor
 * looks up each id with the required-view helpers, which throw if the id is missing. It casts each
 * view, stores it on the activity, and gives the agreement, test and back views debouncing
 * listeners that forward to click(View). unbind clears the fields and listeners and works only
 * once, because the second call finds target null and throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View agreementView;

  private View testView;

  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'mTxtAgreement' and method 'click'");
    target.mTxtAgreement = Utils.castView(view, R.id.login_agreement, "field 'mTxtAgreement'", TextView.class);
    agreementView = view;
    // The debouncing listener suppresses rapid repeat clicks before click(View) is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_login_sms, "field 'mEtSms'", EditText.class);
    target.mTxtGetCode = Utils.findRequiredViewAsType(source, R.id.login_get_sms, "field 'mTxtGetCode'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'mTxtSubmit'", TextView.class);
    target.mTxtWx = Utils.findRequiredView(source, R.id.login_by_wx, "field 'mTxtWx'");
    target.mTxtQQ = Utils.findRequiredView(source, R.id.login_by_qq, "field 'mTxtQQ'");
    view = Utils.findRequiredView(source, R.id.login_test, "field 'mTxtTest' and method 'click'");
    target.mTxtTest = Utils.castView(view, R.id.login_test, "field 'mTxtTest'", TextView.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back view has no field on the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.login_back, "method 'click'");
    backView = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAgreement = null;
    target.mEtPhone = null;
    target.mEtSms = null;
    target.mTxtGetCode = null;
    target.mTxtSubmit = null;
    target.mTxtWx = null;
    target.mTxtQQ = null;
    target.mTxtTest = null;

    agreementView.setOnClickListener(null);
    agreementView = null;
    testView.setOnClickListener(null);
    testView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the four status TextViews of an AccountSafeActivity and routes clicks on three rows to its
 * click method. The constructor stores each clickable row so that unbind() can remove its
 * listener. unbind() then nulls both the activity fields and these references. A second unbind()
 * throws.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * These rows are kept only so unbind() can detach their listeners. They are not fields of the
   * activity.
   */
  private View changePhoneView;
  private View changePwView;
  private View bindWxView;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call target.click.
   */
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.account_safe_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtPhonePre = Utils.findRequiredViewAsType(source, R.id.account_safe_phone_pre, "field 'mTxtPhonePre'", TextView.class);
    target.mTxtWx = Utils.findRequiredViewAsType(source, R.id.account_safe_wx, "field 'mTxtWx'", TextView.class);
    target.mTxtPayPass = Utils.findRequiredViewAsType(source, R.id.account_safe_pay_pass, "field 'mTxtPayPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_safe_change_phone, "method 'click'");
    changePhoneView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the pending one is handled.
    // All three rows share the same click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_change_pw, "method 'click'");
    changePwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_bind_wx, "method 'click'");
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPhone = null;
    target.mTxtPhonePre = null;
    target.mTxtWx = null;
    target.mTxtPayPass = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    changePwView.setOnClickListener(null);
    changePwView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
  }
}

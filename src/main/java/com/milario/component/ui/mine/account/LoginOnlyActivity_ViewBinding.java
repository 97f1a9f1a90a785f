/*
 * Connects LoginOnlyActivity's views to its fields and to its click handler. The constructor looks
 * up each view by id under the source view and assigns it to the activity. Clicks on the agreement
 * text and the back control go to target.click through a debouncing listener. Those two clickable
 * views are also kept here so unbind can detach their listeners; unbind may run once, and it
 * leaves the activity's view fields null.
 */
package com.milario.component.ui.mine.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class LoginOnlyActivity_ViewBinding implements Unbinder {
  private LoginOnlyActivity target;

  private View view7f0909a9;

  private View view7f0909aa;

  public LoginOnlyActivity_ViewBinding(LoginOnlyActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginOnlyActivity_ViewBinding(final LoginOnlyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws and this description names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.login_agreement, "field 'mTxtAgreement' and method 'click'");
    target.mTxtAgreement = Utils.castView(view, R.id.login_agreement, "field 'mTxtAgreement'", TextView.class);
    view7f0909a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLoginByWx = Utils.findRequiredView(source, R.id.to_login, "field 'mLoginByWx'");
    target.mLogoLogin = Utils.findRequiredView(source, R.id.to_login_t, "field 'mLogoLogin'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_back, "method 'click'");
    view7f0909aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginOnlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAgreement = null;
    target.mLoginByWx = null;
    target.mLogoLogin = null;
    target.mCheckBox = null;

    view7f0909a9.setOnClickListener(null);
    view7f0909a9 = null;
    view7f0909aa.setOnClickListener(null);
    view7f0909aa = null;
  }
}

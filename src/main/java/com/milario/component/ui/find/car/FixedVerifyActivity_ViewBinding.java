/*
 * Looks up the seven form views of FixedVerifyActivity by id and stores them in its fields, and
 * clears those fields again on unbind. A constructor must run before the activity touches any of
 * those fields, and unbind may run only once per binding.
 */
package com.milario.component.ui.find.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FixedVerifyActivity_ViewBinding implements Unbinder {
  private FixedVerifyActivity target;

  @UiThread
  public FixedVerifyActivity_ViewBinding(FixedVerifyActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixedVerifyActivity_ViewBinding(FixedVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // stated class; the quoted field name appears in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.fixed_verify_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.fixed_verify_address, "field 'mEtAddress'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.fixed_verify_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.fixed_verify_username, "field 'mEtUserName'", EditText.class);
    target.mEtDistributor = Utils.findRequiredViewAsType(source, R.id.fixed_verify_distributor, "field 'mEtDistributor'", EditText.class);
    target.mTxtReason = Utils.findRequiredViewAsType(source, R.id.fixed_verify_reason, "field 'mTxtReason'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.fixed_verify_submit, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixedVerifyActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.mEtName = null;
    target.mEtAddress = null;
    target.mEtMobile = null;
    target.mEtUserName = null;
    target.mEtDistributor = null;
    target.mTxtReason = null;
    target.mTxtSubmit = null;
  }
}

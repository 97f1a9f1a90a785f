/*
 * Connects the views in the apply-form layout to the matching fields of ApplyCreditActivity and
 * later disconnects them. The constructor looks up each id in the source view and assigns the
 * result, and any missing or mistyped view fails at that point. unbind clears every field and its
 * own target reference. A second unbind call therefore throws instead of running twice.
 */
package com.milario.component.ui.mine.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ApplyCreditActivity_ViewBinding implements Unbinder {
  private ApplyCreditActivity target;

  @UiThread
  public ApplyCreditActivity_ViewBinding(ApplyCreditActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message if the id is absent or the view has
    // another type.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.apply_credit_submit, "field 'mSubmit'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.apply_credit_img, "field 'mIvCard'", ImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.apply_credit_name, "field 'mCardName'", TextView.class);
    target.mGetCode = Utils.findRequiredViewAsType(source, R.id.apply_get_sms, "field 'mGetCode'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.apply_credit_et_name, "field 'mEtName'", EditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.apply_credit_et_id, "field 'mEtId'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.apply_credit_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.apply_credit_et_code, "field 'mEtCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCreditActivity target = this.target;
    // target is cleared before the fields, so any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mSubmit = null;
    target.mIvCard = null;
    target.mCardName = null;
    target.mGetCode = null;
    target.mEtName = null;
    target.mEtId = null;
    target.mEtPhone = null;
    target.mEtCode = null;
  }
}

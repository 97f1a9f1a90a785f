/*
 * Attaches ChargeOffActivity's submit text view and code input by id under the given root, which
 * is the decor view when only the activity is passed, and clears both fields on unbind.
 */
package com.milario.component.ui.find.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ChargeOffActivity_ViewBinding implements Unbinder {
  private ChargeOffActivity target;

  public ChargeOffActivity_ViewBinding(ChargeOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeOffActivity_ViewBinding(ChargeOffActivity target, View source) {
    this.target = target;

    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.charge_off_submit, "field 'mTxtSubmit'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.doctor_convert_et, "field 'mEtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    ChargeOffActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSubmit = null;
    target.mEtInput = null;
  }
}

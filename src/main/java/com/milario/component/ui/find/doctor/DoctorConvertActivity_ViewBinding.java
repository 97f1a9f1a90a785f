/*
 * Binds DoctorConvertActivity's three view fields for ButterKnife and clears them again. The
 * one-argument constructor searches the window's decor view. Each id must exist with the stated
 * type or lookup fails. unbind nulls the fields and can run only once.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorConvertActivity_ViewBinding implements Unbinder {
  private DoctorConvertActivity target;

  public DoctorConvertActivity_ViewBinding(DoctorConvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorConvertActivity_ViewBinding(DoctorConvertActivity target, View source) {
    this.target = target;

    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.doctor_convert_et, "field 'mEtInput'", EditText.class);
    target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.doctor_convert_tips, "field 'mTxtTips'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_convert_submit, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorConvertActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTxtTips = null;
    target.mTxtSubmit = null;
  }
}

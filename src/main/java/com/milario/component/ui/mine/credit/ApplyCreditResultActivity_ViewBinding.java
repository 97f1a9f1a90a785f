/*
 * Connects the result layout's button to ApplyCreditResultActivity.mSubmit, failing if the id is
 * missing or has the wrong type. unbind clears the field and the target, and a second unbind
 * throws.
 */
package com.milario.component.ui.mine.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ApplyCreditResultActivity_ViewBinding implements Unbinder {
  private ApplyCreditResultActivity target;

  @UiThread
  public ApplyCreditResultActivity_ViewBinding(ApplyCreditResultActivity target, View source) {
    this.target = target;

    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.apply_credit_success_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCreditResultActivity target = this.target;
    // The target is cleared first, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
  }
}

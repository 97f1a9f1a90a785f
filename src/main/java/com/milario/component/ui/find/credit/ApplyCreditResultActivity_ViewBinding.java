/*
 * Binds ApplyCreditResultActivity's mSubmit to its button by ID and nulls it on unbind. A missing
 * or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.milario.component.ui.find.credit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ApplyCreditResultActivity_ViewBinding implements Unbinder {
  private ApplyCreditResultActivity target;

  public ApplyCreditResultActivity_ViewBinding(ApplyCreditResultActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCreditResultActivity_ViewBinding(ApplyCreditResultActivity target, View source) {
    this.target = target;

    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.apply_credit_success_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyCreditResultActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
  }
}

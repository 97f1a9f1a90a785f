/*
 * Binds HouseholdPassWordActivity's one SpacingTextView field on construction and clears it on
 * unbind, failing at bind time if the view is missing or of another type.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SpacingTextView;

public class HouseholdPassWordActivity_ViewBinding implements Unbinder {
  private HouseholdPassWordActivity target;

  @UiThread
  public HouseholdPassWordActivity_ViewBinding(HouseholdPassWordActivity target, View source) {
    this.target = target;

    target.stvCode = Utils.findRequiredViewAsType(source, R.id.stv_code, "field 'stvCode'", SpacingTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdPassWordActivity target = this.target;
    // Clearing target before the field makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvCode = null;
  }
}

/*
 * Looks up the submit button as a required TextView in the activity's decor view, or in a given
 * source view, and stores it in tvSubmit. unbind nulls that field and throws if the binding was
 * already cleared.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieSignContractActivity_ViewBinding implements Unbinder {
  private FactorieSignContractActivity target;

  public FactorieSignContractActivity_ViewBinding(FactorieSignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieSignContractActivity_ViewBinding(FactorieSignContractActivity target,
      View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieSignContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
  }
}

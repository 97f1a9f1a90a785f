/*
 * Looks up the email field and submit button of the invoice mailing screen in a root view and
 * assigns them to the activity. unbind clears both fields and may run only once.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieInvoiceSendByPostActivity_ViewBinding implements Unbinder {
  private FactorieInvoiceSendByPostActivity target;

  public FactorieInvoiceSendByPostActivity_ViewBinding(FactorieInvoiceSendByPostActivity target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieInvoiceSendByPostActivity_ViewBinding(FactorieInvoiceSendByPostActivity target,
      View source) {
    this.target = target;

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieInvoiceSendByPostActivity target = this.target;
    // Calling unbind again after the first call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tvSubmit = null;
  }
}

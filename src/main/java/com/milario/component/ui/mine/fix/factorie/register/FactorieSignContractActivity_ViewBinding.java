/*
 * Connects FactorieSignContractActivity's fields to views found by id under a source view, and
 * sends text edits in the money and limit inputs back to the activity. The constructor does all
 * the binding. unbind clears those fields and detaches both listeners, and it can succeed only
 * once per binding.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieSignContractActivity_ViewBinding implements Unbinder {
  private FactorieSignContractActivity target;

  private View etMoneyView;

  private TextWatcher etMoneyTextWatcher;

  private View etLimitView;

  private TextWatcher etLimitTextWatcher;

  public FactorieSignContractActivity_ViewBinding(FactorieSignContractActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieSignContractActivity_ViewBinding(final FactorieSignContractActivity target,
      View source) {
    this.target = target;

    target.vStart = Utils.findRequiredView(source, R.id.sign_contract_start, "field 'vStart'");
    target.vEnd = Utils.findRequiredView(source, R.id.sign_contract_end, "field 'vEnd'");
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.sign_contract_start_tv, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.sign_contract_end_tv, "field 'tvEnd'", TextView.class);
    // The quoted description is only a label used when reporting a failed lookup; the same view is
    // both the bound field and the source of text-change callbacks.
    View view = Utils.findRequiredView(source, R.id.sign_contract_money_et, "field 'etMoney' and method 'afterMoneyTextChanged'");
    target.etMoney = Utils.castView(view, R.id.sign_contract_money_et, "field 'etMoney'", EditText.class);
    // Kept with the watcher below so that unbind can remove this exact listener instance from this
    // exact view.
    etMoneyView = view;
    etMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback does any work, and it passes no text, so the activity
        // must read the field itself.
        target.afterMoneyTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etMoneyTextWatcher);
    view = Utils.findRequiredView(source, R.id.sign_contract_limit_et, "field 'etLimit' and method 'afterTimeTextChanged'");
    target.etLimit = Utils.castView(view, R.id.sign_contract_limit_et, "field 'etLimit'", EditText.class);
    etLimitView = view;
    etLimitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTimeTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etLimitTextWatcher);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieSignContractActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStart = null;
    target.vEnd = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.etMoney = null;
    target.etLimit = null;
    // With the fields cleared, each watcher is then detached from the view it was added to before
    // both saved references are dropped.
    target.tvSubmit = null;

    ((TextView) etMoneyView).removeTextChangedListener(etMoneyTextWatcher);
    etMoneyTextWatcher = null;
    etMoneyView = null;
    ((TextView) etLimitView).removeTextChangedListener(etLimitTextWatcher);
    etLimitTextWatcher = null;
    etLimitView = null;
  }
}

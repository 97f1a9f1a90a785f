/*
 * Connects the activity's view fields to its layout and forwards text changes in the input field
 * to afterAmountTextChanged. The one-argument constructor uses the window's decor view as the
 * search root, and every lookup is a required one, cast to the field's type. unbind clears each
 * bound field and removes the TextWatcher it added; a second call throws IllegalStateException
 * because target is already null.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;

public class FactorieEvaluateActivity_ViewBinding implements Unbinder {
  private FactorieEvaluateActivity target;

  /**
   * Kept with the watcher below so unbind can detach exactly the listener that was attached.
   */
  private View etInputView;

  private TextWatcher etInputTextWatcher;

  public FactorieEvaluateActivity_ViewBinding(FactorieEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieEvaluateActivity_ViewBinding(final FactorieEvaluateActivity target,
      View source) {
    this.target = target;

    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.add_eva_rating, "field 'mRatingBar'", AndRatingBar.class);
    target.TxtRating = Utils.findRequiredViewAsType(source, R.id.add_evaluation_tv, "field 'TxtRating'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_eva_et, "field 'mEtInput' and method 'afterAmountTextChanged'");
    target.mEtInput = Utils.castView(view, R.id.add_eva_et, "field 'mEtInput'", EditText.class);
    etInputView = view;
    // Forwards only after each completed edit, matching the AFTER_TEXT_CHANGED callback declared
    // on the activity method.
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.add_eva_tv_count, "field 'mTxtCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_nine, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FactorieEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodList = null;
    target.mRatingBar = null;
    target.TxtRating = null;
    target.mEtInput = null;
    target.mTxtCount = null;
    target.mRecyclerView = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    etInputTextWatcher = null;
    etInputView = null;
  }
}

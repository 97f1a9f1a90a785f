/*
 * Binds WriteOpinionActivity's input field, count label and image grid, and attaches a text
 * watcher so that every edit of the input calls afterAmountTextChanged once the change has been
 * applied. The view and the watcher are kept so that unbind can detach that exact watcher after
 * clearing the fields.
 */
package com.milario.component.ui.home.huo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class WriteOpinionActivity_ViewBinding implements Unbinder {
  private WriteOpinionActivity target;

  private View etInputView;
  private TextWatcher etInputTextWatcher;

  public WriteOpinionActivity_ViewBinding(WriteOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteOpinionActivity_ViewBinding(final WriteOpinionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.write_opinion_et, "field 'mEtInput' and method 'afterAmountTextChanged'");
    // castView fails when the view at this id is not an EditText.
    target.mEtInput = Utils.castView(view, R.id.write_opinion_et, "field 'mEtInput'", EditText.class);
    etInputView = view;
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the after-change callback is forwarded, so the count updates once the new text is
        // in place.
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.write_opinion_tv_count, "field 'mTxtCount'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.write_opinion_grid, "field 'mGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteOpinionActivity target = this.target;
    // Calling unbind twice throws instead of trying to remove the watcher again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mTxtCount = null;
    target.mGridView = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    etInputTextWatcher = null;
    etInputView = null;
  }
}

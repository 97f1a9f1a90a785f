/*
 * Connects the intro activity's three view fields to their layout views and makes every finished
 * edit in the text field call afterAmountTextChanged. unbind clears those fields and removes the
 * watcher.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieIntroActivity_ViewBinding implements Unbinder {
    private FactorieIntroActivity target;

    private View etInputView;
    private TextWatcher etInputTextWatcher;

    public FactorieIntroActivity_ViewBinding(FactorieIntroActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieIntroActivity_ViewBinding(FactorieIntroActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, for the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.add_eva_et, "field 'mEtInput' and method 'afterAmountTextChanged'");
        target.mEtInput = Utils.castView(view, R.id.add_eva_et, "field 'mEtInput'", EditText.class);
        // The view and watcher are kept so that unbind can remove this exact watcher instance.
        etInputView = view;
        etInputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the after-change callback is forwarded; the other two are empty.
                target.afterAmountTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(etInputTextWatcher);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.add_eva_tv_count, "field 'mTxtCount'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_nine, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FactorieIntroActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInput = null;
        target.mTxtCount = null;
        target.mRecyclerView = null;

        ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
        etInputTextWatcher = null;
        etInputView = null;
    }
}

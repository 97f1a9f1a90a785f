/*
 * Connects FeedBackActivity's annotated fields and handlers to its layout by looking up each view
 * by id. It forwards the content box's after-text-changed event to afterAmountTextChanged and
 * routes type-row clicks to click. unbind undoes every step and works only once.
 */
package com.milario.component.ui.mine.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View contentEditView;
  private TextWatcher contentEditViewTextWatcher;
  private View feedBackTypeView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity sets its content
   * view, as initViews does before ButterKnife.bind.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has the wrong type, instead of
    // leaving a field null.
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.feed_back_type_tv, "field 'mTxtType'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.add_content_tv_count, "field 'mTxtCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_content_et, "field 'mEtContent' and method 'afterAmountTextChanged'");
    target.mEtContent = Utils.castView(view, R.id.add_content_et, "field 'mEtContent'", EditText.class);
    // Kept so unbind can remove exactly this watcher from the same view.
    contentEditView = view;
    contentEditViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only the after-change callback is forwarded; the other two do nothing.
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(contentEditViewTextWatcher);
    target.mEtFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feed_phone, "field 'mEtFeedBack'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_feed_nine, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.feed_back_submit, "field 'mTxtSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feed_back_type, "method 'click'");
    feedBackTypeView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mTxtType = null;
    target.mTxtCount = null;
    target.mEtContent = null;
    target.mEtFeedBack = null;
    target.mRecyclerView = null;
    target.mTxtSubmit = null;

    ((TextView) contentEditView).removeTextChangedListener(contentEditViewTextWatcher);
    contentEditViewTextWatcher = null;
    contentEditView = null;

    // Removing the listener breaks the view's reference to this binding and, through it, to the
    // activity.
    feedBackTypeView.setOnClickListener(null);
    feedBackTypeView = null;
  }
}

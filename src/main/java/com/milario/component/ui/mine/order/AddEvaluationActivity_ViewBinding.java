/*
 * Fills AddEvaluationActivity's view fields with views found by id under the decor view or a given
 * root, and forwards each after-text change of the review input to afterAmountTextChanged. The
 * input view and its TextWatcher are kept so unbind can clear the fields and detach the watcher.
 */
package com.milario.component.ui.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;

public class AddEvaluationActivity_ViewBinding implements Unbinder {
  private AddEvaluationActivity target;

  private View view7f090075;

  private TextWatcher view7f090075TextWatcher;

  @UiThread
  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEvaluationActivity_ViewBinding(final AddEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.add_evaluation_image, "field 'mIvLogo'", ImageView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.add_evaluation_title, "field 'mIvTitle'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.add_evaluation_type, "field 'mIvType'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.add_eva_rating, "field 'mRatingBar'", AndRatingBar.class);
    target.TxtRating = Utils.findRequiredViewAsType(source, R.id.add_evaluation_tv, "field 'TxtRating'", TextView.class);
    // Found once as a plain View so it serves both the field cast and the listener registration.
    view = Utils.findRequiredView(source, R.id.add_eva_et, "field 'mEtInput' and method 'afterAmountTextChanged'");
    target.mEtInput = Utils.castView(view, R.id.add_eva_et, "field 'mEtInput'", EditText.class);
    view7f090075 = view;
    view7f090075TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view7f090075TextWatcher);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.add_eva_tv_count, "field 'mTxtCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_nine, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEvaluationActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mIvTitle = null;
    target.mIvType = null;
    target.mRatingBar = null;
    target.TxtRating = null;
    target.mEtInput = null;
    target.mTxtCount = null;
    target.mRecyclerView = null;

    ((TextView) view7f090075).removeTextChangedListener(view7f090075TextWatcher);
    view7f090075TextWatcher = null;
    view7f090075 = null;
  }
}

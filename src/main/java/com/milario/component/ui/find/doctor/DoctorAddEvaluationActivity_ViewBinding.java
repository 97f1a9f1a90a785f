/*
 * Binds DoctorAddEvaluationActivity's view fields by resource id under a source root and sends
 * text changes of the comment box to afterAmountTextChanged; unbind reverses both. The edit view
 * and its TextWatcher are kept in fields because removing a watcher needs the same instance that
 * was added. A second unbind throws, since target has already been cleared.
 */
package com.milario.component.ui.find.doctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SimpleRatingBar;

public class DoctorAddEvaluationActivity_ViewBinding implements Unbinder {
  private DoctorAddEvaluationActivity target;

  private View view2131296931;

  private TextWatcher view2131296931TextWatcher;

  /**
   * Uses the activity's window decor view as the root, so the lookups search the whole window.
   */
  public DoctorAddEvaluationActivity_ViewBinding(DoctorAddEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorAddEvaluationActivity_ViewBinding(final DoctorAddEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // mView and mCollection are plain View fields, so they need no type check.
    target.mView = Utils.findRequiredView(source, R.id.doctor_add_evaluation_rating, "field 'mView'");
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_label, "field 'layoutView'", LabelLayoutView.class);
    // One lookup serves both the mEt field and the text callback.
    view = Utils.findRequiredView(source, R.id.doctor_add_evaluation_edit, "field 'mEt' and method 'afterAmountTextChanged'");
    target.mEt = Utils.castView(view, R.id.doctor_add_evaluation_edit, "field 'mEt'", EditText.class);
    view2131296931 = view;
    // Only afterTextChanged is forwarded, matching the AFTER_TEXT_CHANGED callback declared on the
    // activity, so each edit updates the counter once.
    view2131296931TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296931TextWatcher);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_count, "field 'mTvCount'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_btn, "field 'mTvSubmit'", TextView.class);
    target.mSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.item_doctor_add_rating_srb, "field 'mSimpleRatingBar'", SimpleRatingBar.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_name, "field 'name'", TextView.class);
    target.mCollection = Utils.findRequiredView(source, R.id.doctor_add_evaluation_collect, "field 'mCollection'");
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_coll_im, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.doctor_add_evaluation_coll_tx, "field 'tvCollection'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing it lets the null check catch a repeated unbind
    // before any field is touched.
    DoctorAddEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.layoutView = null;
    target.mEt = null;
    target.mTvCount = null;
    target.mTvSubmit = null;
    target.mSimpleRatingBar = null;
    target.head = null;
    target.name = null;
    target.mCollection = null;
    target.ivCollection = null;
    target.tvCollection = null;

    ((TextView) view2131296931).removeTextChangedListener(view2131296931TextWatcher);
    // The watcher has just been removed from the edit view, so the activity gets no more text
    // callbacks and both references can be dropped.
    view2131296931TextWatcher = null;
    view2131296931 = null;
  }
}

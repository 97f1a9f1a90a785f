/*
 * Finds each view of AddInquiryActivity under a given root, assigns it to the matching field, and
 * routes clicks on the relation field to the activity's click method. unbind clears all of these
 * fields and removes the listener again.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class AddInquiryActivity_ViewBinding implements Unbinder {
  private AddInquiryActivity target;

  private View view2131296391;

  public AddInquiryActivity_ViewBinding(AddInquiryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // initViews does by calling setAbContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddInquiryActivity_ViewBinding(final AddInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change surfaces here at bind time.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.add_inquiry_name, "field 'mEtName'", EditText.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.add_inquiry_gender, "field 'mRgGender'", RadioGroup.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.add_inquiry_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFeMale = Utils.findRequiredViewAsType(source, R.id.add_inquiry_female, "field 'mRbFeMale'", RadioButton.class);
    target.mRgMarital = Utils.findRequiredViewAsType(source, R.id.add_inquiry_marital, "field 'mRgMarital'", RadioGroup.class);
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.add_inquiry_y, "field 'mRbYes'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.add_inquiry_n, "field 'mRbNo'", RadioButton.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.add_inquiry_weight, "field 'mEtWeight'", EditText.class);
    target.mEtCardId = Utils.findRequiredViewAsType(source, R.id.add_inquiry_id, "field 'mEtCardId'", EditText.class);
    target.mTxtBirth = Utils.findRequiredViewAsType(source, R.id.add_inquiry_birth, "field 'mTxtBirth'", TextView.class);
    // The relation view is looked up once and used both as the field and as the click source. It
    // is kept in view2131296391 so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_inquiry_relation, "field 'mTxtRelation' and method 'click'");
    target.mTxtRelation = Utils.castView(view, R.id.add_inquiry_relation, "field 'mTxtRelation'", EditText.class);
    view2131296391 = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread and run, so a double tap in one frame calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_btn, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddInquiryActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mRgGender = null;
    target.mRbMale = null;
    target.mRbFeMale = null;
    target.mRgMarital = null;
    target.mRbYes = null;
    target.mRbNo = null;
    target.mEtWeight = null;
    target.mEtCardId = null;
    target.mTxtBirth = null;
    target.mTxtRelation = null;
    target.mTxtSubmit = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}

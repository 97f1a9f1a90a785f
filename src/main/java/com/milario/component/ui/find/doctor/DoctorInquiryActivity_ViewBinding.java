/*
 * Looks up the inquiry activity's views by id under a source view and assigns them to the
 * activity's fields. It routes nine clickable views to the activity's click(View) method, and
 * calls afterAmountTextChanged() after each edit of the text field. Every lookup is required, so
 * binding fails as soon as an id is missing or a view has the wrong type. unbind() reverses all of
 * this: it nulls the fields, detaches every listener and the text watcher, and can succeed only
 * once.
 */
package com.milario.component.ui.find.doctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class DoctorInquiryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is kept so unbind() can clear its fields. The value becomes null once
     * unbind() has run, which is how a second unbind is detected.
     */
    private DoctorInquiryActivity target;

    /**
     * Each view that gets a listener is kept here so unbind() can remove that listener without
     * looking the view up again.
     */
    private View view7f09024a;
    private View view7f09027a;
    private View view7f0900ca;
    private View view7f0900d3;
    private View view7f09026f;
    private View view7f09007a;
    /**
     * The watcher is stored because removeTextChangedListener must receive the same instance that
     * was added.
     */
    private TextWatcher view7f09016eTextWatcher;
    private View view7f09016e;
    private View view7f090244;
    private View view7f090245;
    private View view7f0900b5;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this runs; otherwise the required lookups throw.
     */
    public DoctorInquiryActivity_ViewBinding(DoctorInquiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id inside source. findRequiredView throws with the quoted field or method
     * description when an id is absent, and findRequiredViewAsType also checks the view's class.
     */
    public DoctorInquiryActivity_ViewBinding(DoctorInquiryActivity target, View source) {
        this.target = target;

        // One local is reused for every view that needs both a field and a listener.
        View view;
        target.mRecyclerViewSymptom = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_symptom, "field 'mRecyclerViewSymptom'", RecyclerView.class);
        target.mTxtInquiryName = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_name, "field 'mTxtInquiryName'", TextView.class);
        target.mTxtInquiryGender = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_age_gender, "field 'mTxtInquiryGender'", TextView.class);
        // The same view instance fills the field and receives the listener, so click(View) gets
        // the clicked view and can tell the nine sources apart by id.
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_add_person, "field 'mAddPersonView' and method 'click'");
        target.mAddPersonView = view;
        view7f09024a = view;
        // DebouncingOnClickListener suppresses repeated rapid clicks, so a quick double tap
        // reaches click(View) once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_person, "field 'mPersonView' and method 'click'");
        target.mPersonView = view;
        view7f09027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_to_collection, "field 'mAddDoctorView' and method 'click'");
        target.mAddDoctorView = view;
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_doctor, "field 'mDoctorView' and method 'click'");
        target.mDoctorView = view;
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These views get fields only and no listener; the activity just reads or fills them.
        target.mDoctorHead = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_doctor_head, "field 'mDoctorHead'", CircleImageView.class);
        target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_doctor_name, "field 'mDoctorName'", TextView.class);
        target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_doctor_type, "field 'mDoctorType'", TextView.class);
        target.mDoctorPosition = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_doctor_position, "field 'mDoctorPosition'", TextView.class);
        target.mDoctorPlace = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_doctor_place, "field 'mDoctorPlace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_to_address, "field 'mAddAddressView' and method 'click'");
        target.mAddAddressView = view;
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_address, "field 'mAddressView' and method 'click'");
        target.mAddressView = view;
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mAddressPlace = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_address_place, "field 'mAddressPlace'", TextView.class);
        target.mAddressNameMobile = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_address_name_mobile, "field 'mAddressNameMobile'", TextView.class);
        // The edit view is fetched untyped first, so the same reference can be cast to EditText
        // for the field and to TextView for attaching the watcher.
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_edit, "field 'mEtView' and method 'afterAmountTextChanged'");
        target.mEtView = Utils.castView(view, R.id.doctor_inquiry_edit, "field 'mEtView'", EditText.class);
        view7f09016e = view;
        // Only afterTextChanged forwards to the activity, so it gets one call per change, after
        // the text is updated, with no range or text passed.
        view7f09016eTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view7f09016eTextWatcher);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_edit_count, "field 'mTvCount'", TextView.class);
        target.mTxtState = Utils.findRequiredViewAsType(source, R.id.doctor_inquiry_state, "field 'mTxtState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_to_file, "field 'mUploadView' and method 'click'");
        target.mUploadView = view;
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_to_file_done, "field 'mUploadViewDone' and method 'click'");
        target.mUploadViewDone = view;
        view7f090245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The radio group gets only a field here; any change listener has to be set by the
        // activity itself.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.inquiry_language, "field 'mRadioGroup'", RadioGroup.class);
        // The start button is cast to TextView for its field and shares the same click(View)
        // handler as the other clickable views.
        view = Utils.findRequiredView(source, R.id.doctor_inquiry_btn, "field 'mTxtStartChat' and method 'click'");
        target.mTxtStartChat = Utils.castView(view, R.id.doctor_inquiry_btn, "field 'mTxtStartChat'", TextView.class);
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing it, so the activity's fields can still be
        // nulled after the binding is marked cleared; a second call sees null and throws.
        DoctorInquiryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views; any activity code that
        // reads these fields afterward gets null.
        target.mRecyclerViewSymptom = null;
        target.mTxtInquiryName = null;
        target.mTxtInquiryGender = null;
        target.mAddPersonView = null;
        target.mPersonView = null;
        target.mAddDoctorView = null;
        target.mDoctorView = null;
        target.mDoctorHead = null;
        target.mDoctorName = null;
        target.mDoctorType = null;
        target.mDoctorPosition = null;
        target.mDoctorPlace = null;
        target.mAddAddressView = null;
        target.mAddressView = null;
        target.mAddressPlace = null;
        target.mAddressNameMobile = null;
        target.mEtView = null;
        target.mTvCount = null;
        target.mTxtState = null;
        target.mUploadView = null;
        target.mUploadViewDone = null;
        target.mRadioGroup = null;
        target.mTxtStartChat = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture target and would keep the activity reachable from a view that is still
        // alive.
        view7f09024a.setOnClickListener(null);
        view7f09024a = null;
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        ((TextView) view7f09016e).removeTextChangedListener(view7f09016eTextWatcher);
        view7f09016eTextWatcher = null;
        view7f09016e = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090245.setOnClickListener(null);
        view7f090245 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
    }
}

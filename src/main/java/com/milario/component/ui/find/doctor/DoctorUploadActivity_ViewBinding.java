/*
 * Connects DoctorUploadActivity's view fields to widgets in a layout and sends taps on its two add
 * buttons to the activity's click method, then undoes all of it in unbind. The constructor looks
 * up each view by id in the source tree, and Utils fails if a view is absent or has the wrong
 * type. It also keeps its own references to the two clickable views, so unbind can detach their
 * listeners after the activity's fields are already nulled. unbind may run only once per instance.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorUploadActivity_ViewBinding implements Unbinder {
    private DoctorUploadActivity target;

    /**
     * Held apart from the target's fields because unbind clears the target first and still needs
     * these views to remove their listeners.
     */
    private View imgAddView;
    private View pdfAddView;

    public DoctorUploadActivity_ViewBinding(DoctorUploadActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorUploadActivity_ViewBinding(final DoctorUploadActivity target, View source) {
        this.target = target;

        target.mDoctorSubmit = Utils.findRequiredViewAsType(source, R.id.doctor_upload_submit, "field 'mDoctorSubmit'", TextView.class);
        target.mImgAdd = Utils.findRequiredView(source, R.id.doctor_upload_img_add, "field 'mImgAdd' and method 'click'");
        imgAddView = target.mImgAdd;
        // Both add buttons share target.click, which has to tell them apart by the id of the view
        // passed in; the wrapper is ButterKnife's DebouncingOnClickListener.
        target.mImgAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.doctor_upload_img_list, "field 'mRecyclerViewImg'", RecyclerView.class);
        target.mPdfAdd = Utils.findRequiredView(source, R.id.doctor_upload_file_add, "field 'mPdfAdd' and method 'click'");
        pdfAddView = target.mPdfAdd;
        target.mPdfAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRecyclerViewPdf = Utils.findRequiredViewAsType(source, R.id.doctor_upload_file_list, "field 'mRecyclerViewPdf'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorUploadActivity target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDoctorSubmit = null;
        target.mImgAdd = null;
        target.mRecyclerViewImg = null;
        target.mPdfAdd = null;
        target.mRecyclerViewPdf = null;

        imgAddView.setOnClickListener(null);
        imgAddView = null;
        pdfAddView.setOnClickListener(null);
        pdfAddView = null;
    }
}

/*
 * Looks up the logistics activity's list and two labels under a source view and sends clicks on
 * the copy view to the activity's no-argument click(). unbind() clears those fields and removes
 * the listener, and throws if it is called a second time.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class DoctorLogisticsActivity_ViewBinding implements Unbinder {
    private DoctorLogisticsActivity target;

    /**
     * Only the copy view is kept, because it is the only view with a listener that unbind() must
     * remove.
     */
    private View view7f090251;

    public DoctorLogisticsActivity_ViewBinding(DoctorLogisticsActivity target) {
        // Roots the lookups at the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorLogisticsActivity_ViewBinding(DoctorLogisticsActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_logistics_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mTxtNo = Utils.findRequiredViewAsType(source, R.id.doctor_logistics_no, "field 'mTxtNo'", TextView.class);
        target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.doctor_logistics_company, "field 'mTxtCompany'", TextView.class);
        // The copy view has no activity field. The description "method 'click'" is the text that
        // appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.doctor_logistics_copy, "method 'click'");
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // click() takes no arguments, so the clicked view is not passed on.
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        // The binding is marked cleared before the fields are nulled; a repeat call finds target
        // null and throws.
        DoctorLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTxtNo = null;
        target.mTxtCompany = null;

        view7f090251.setOnClickListener(null);
        view7f090251 = null;
    }
}

/*
 * Connects the business-hours activity's two time labels and routes clicks on either to its
 * onClick. unbind clears both fields and listeners.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieMyBusinessHoursManagementActivity_ViewBinding implements Unbinder {
    private FactorieMyBusinessHoursManagementActivity target;

    private View tvStartTimeView;
    private View tvEnTimeView;

    public FactorieMyBusinessHoursManagementActivity_ViewBinding(FactorieMyBusinessHoursManagementActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieMyBusinessHoursManagementActivity_ViewBinding(FactorieMyBusinessHoursManagementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // The debounced listener passes the clicked view on, so onClick can tell the labels apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_en_time, "field 'tvEnTime' and method 'onClick'");
        target.tvEnTime = Utils.castView(view, R.id.tv_en_time, "field 'tvEnTime'", TextView.class);
        tvEnTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FactorieMyBusinessHoursManagementActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEnTime = null;

        // Each listener is removed before the stored view reference is dropped.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEnTimeView.setOnClickListener(null);
        tvEnTimeView = null;
    }
}

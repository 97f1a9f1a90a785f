/*
 * Attaches the finish button's click to FactorieAddBandCardSuccessActivity.onClick through a
 * debouncing listener, and removes it in unbind; no fields of the activity are assigned.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieAddBandCardSuccessActivity_ViewBinding implements Unbinder {

    private FactorieAddBandCardSuccessActivity target;
    /**
     * Holds the finish button so unbind can clear its listener.
     */
    private View view;

    public FactorieAddBandCardSuccessActivity_ViewBinding(FactorieAddBandCardSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieAddBandCardSuccessActivity_ViewBinding(final FactorieAddBandCardSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        // The local variable shadows the field, so this.view is needed to store it.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view.setOnClickListener(null);
        view = null;
    }
}

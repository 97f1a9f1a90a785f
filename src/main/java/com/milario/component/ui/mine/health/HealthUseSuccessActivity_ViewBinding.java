/*
 * Binds HealthUseSuccessActivity's two text fields and its submit button by ID. A click on the
 * button is routed to the activity's click method. unbind nulls the fields, removes the click
 * listener, and throws IllegalStateException if called a second time.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthUseSuccessActivity_ViewBinding implements Unbinder {
    private HealthUseSuccessActivity target;

    /**
     * Kept so unbind can detach the listener it installed.
     */
    private View submitView;

    @UiThread
    public HealthUseSuccessActivity_ViewBinding(final HealthUseSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTxtCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_credit_submit, "method 'click'");
        submitView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one already being
        // handled, so finish is not triggered repeatedly by rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthUseSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtCount = null;

        // Clearing the listener drops its reference to the activity, since the anonymous listener
        // captures the final target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

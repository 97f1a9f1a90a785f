/*
 * Binds VisitorCodeActivity's stvCode and btShareCode from a source view and sends share-button
 * taps to the activity's onClick; unbind releases them. The constructor finds each required view
 * by id and casts it to its field type. unbind may run only once after construction, because a
 * second call throws.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SpacingTextView;

public class VisitorCodeActivity_ViewBinding implements Unbinder {
    private VisitorCodeActivity activity;
    private View shareView;

    @UiThread
    public VisitorCodeActivity_ViewBinding(final VisitorCodeActivity activity, View source) {
        this.activity = activity;

        View view;
        activity.stvCode = Utils.findRequiredViewAsType(
                source, R.id.stv_code, "field 'stvCode'", SpacingTextView.class);
        view = Utils.findRequiredView(source, R.id.bt_share_code, "field 'btShareCode' and method 'onClick'");
        activity.btShareCode = Utils.castView(view, R.id.bt_share_code, "field 'btShareCode'", Button.class);
        // shareView keeps the button so unbind can detach its listener after the activity's fields
        // are nulled.
        shareView = view;
        // DebouncingOnClickListener forwards taps through doClick, so rapid repeated taps collapse
        // into one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitorCodeActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing activity first makes any later unbind fail the null check and throw.
        this.activity = null;

        activity.stvCode = null;
        activity.btShareCode = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

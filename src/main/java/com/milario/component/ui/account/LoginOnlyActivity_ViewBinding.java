/*
 * Wires the login screen's views into a LoginOnlyActivity and sends taps back to it. The
 * constructor looks up the agreement text, the two login entry views and the back button in the
 * source view. It assigns three of them to the activity's fields and gives the agreement text and
 * the back button debouncing listeners that both call target.click. unbind later reverses this,
 * once.
 */
package com.milario.component.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class LoginOnlyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private LoginOnlyActivity target;

    /**
     * Kept only so unbind can remove the listeners from these two views after the activity's
     * fields are cleared.
     */
    private View viewAgreement;
    private View viewBack;

    @UiThread
    public LoginOnlyActivity_ViewBinding(final LoginOnlyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so a layout without login_agreement breaks binding at once.
        view = Utils.findRequiredView(source, R.id.login_agreement, "field 'mTxtAgreement' and method 'click'");
        target.mTxtAgreement = Utils.castView(view, R.id.login_agreement, "field 'mTxtAgreement'", TextView.class);
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mLoginByWx = Utils.findRequiredView(source, R.id.to_login, "field 'mLoginByWx'");

        target.mLogoLogin = Utils.findRequiredView(source,
                R.id.to_login_t, "field 'mLogoLogin'");

        view = Utils.findRequiredView(source, R.id.login_back, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        LoginOnlyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtAgreement = null;

        target.mLoginByWx = null;
        target.mLogoLogin = null;



        viewAgreement.setOnClickListener(null);
        viewAgreement = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}

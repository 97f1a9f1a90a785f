/*
 * Binds the password screen's three views into a SetPassWordActivity's fields and sends taps on
 * the back button to its back method, which finishes the activity. unbind clears the fields and
 * the back listener, and throws if it is called a second time.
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
import com.milario.component.widget.PasswordEditText;

public class SetPassWordActivity_ViewBinding implements Unbinder {
    private SetPassWordActivity target;

    /**
     * Held so unbind can detach the back listener; the other views get no listeners here, because
     * SetPassWordActivity attaches its own.
     */
    private View viewBack;

    @UiThread
    public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a layout whose passwordEdt is
        // not a PasswordEditText fails here.
        target.mPasswordEditText = Utils.
                findRequiredViewAsType(source, R.id.passwordEdt, "field 'mPasswordEditText'", PasswordEditText.class);
        target.mTxtNext = Utils.findRequiredViewAsType(source, R.id.set_pw_next, "field 'mTxtNext'", TextView.class);
        target.mHidePw = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'mHidePw'", TextView.class);

        view = Utils.findRequiredView(source, R.id.set_password_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SetPassWordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordEditText = null;
        target.mTxtNext = null;
        target.mHidePw = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

    }
}

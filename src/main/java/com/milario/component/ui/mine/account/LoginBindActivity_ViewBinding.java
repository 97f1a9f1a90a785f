/*
 * Binds the phone, code, get-code and submit views of the login binding screen into a
 * LoginBindActivity's fields, with no listeners attached. unbind nulls the same four fields and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.milario.component.ui.mine.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class LoginBindActivity_ViewBinding implements Unbinder {
    private LoginBindActivity target;

    @UiThread
    public LoginBindActivity_ViewBinding(LoginBindActivity target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verify_sms, "field 'mEtCode'", EditText.class);
        target.mTxtGetCode = Utils.findRequiredViewAsType(source, R.id.verify_get_sms, "field 'mTxtGetCode'", TextView.class);
        target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.verify_submit, "field 'mTxtSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so the guard above catches any repeat call even
        // though the fields themselves are already null.
        this.target = null;

        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTxtGetCode = null;
        target.mTxtSubmit = null;
    }
}

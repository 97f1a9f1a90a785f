/*
 * Binds the four views of the SMS verification screen into a VerifyToBindActivity's fields. No
 * listeners are set here, because the activity subscribes to its views itself. unbind nulls the
 * fields and throws IllegalStateException on a second call.
 */
package com.milario.component.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyToBindActivity_ViewBinding implements Unbinder {
    private VerifyToBindActivity target;

    @UiThread
    public VerifyToBindActivity_ViewBinding(VerifyToBindActivity target, View view) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view is not of
        // the requested class.
        target.mTxtPhone = Utils.findRequiredViewAsType(view, R.id.verify_phone, "field 'mTxtPhone'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(view, R.id.verify_sms, "field 'mEtCode'", EditText.class);
        target.mTxtGetCode = Utils.findRequiredViewAsType(view, R.id.verify_get_sms, "field 'mTxtGetCode'", TextView.class);
        target.mTxtNext = Utils.findRequiredViewAsType(view, R.id.verify_next, "field 'mTxtNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyToBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtPhone = null;
        target.mEtCode = null;
        target.mTxtGetCode = null;
        target.mTxtNext = null;
    }
}

/*
 * Fills the activity's five view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. findRequiredViewAsType
 * fails if an id is missing or the view is not of the expected type.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieAddMySubAccountActivity_ViewBinding implements Unbinder {
    private FactorieAddMySubAccountActivity target;

    public FactorieAddMySubAccountActivity_ViewBinding(FactorieAddMySubAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieAddMySubAccountActivity_ViewBinding(FactorieAddMySubAccountActivity target, View source) {
        this.target = target;

        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.tvSubmitLogin = Utils.findRequiredViewAsType(source, R.id.tv_submit_login, "field 'tvSubmitLogin'", TextView.class);
    }

    @Override
    public void unbind() {
        FactorieAddMySubAccountActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind finds null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPhone = null;
        target.tvGetVerificationCode = null;
        target.etVerificationCode = null;
        target.tvSubmitLogin = null;
    }
}

/*
 * Binds FactorieRegisterActivity's nine view fields from the layout. Taps on the contact number
 * and the location text go to its onClick through debounced listeners. The submit and verification
 * code views are only assigned here, because the activity handles their taps with its own
 * subscriptions. unbind clears the fields and detaches both listeners, and throws if called a
 * second time.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieRegisterActivity_ViewBinding implements Unbinder {
    private FactorieRegisterActivity target;

    /**
     * These are held so unbind can detach the listeners after the activity's own fields are
     * nulled.
     */
    private View tvContactView;
    private View tvLocationTextView;

    public FactorieRegisterActivity_ViewBinding(FactorieRegisterActivity target) {
        // The decor view is the search root, so the layout must already be set. initViews does
        // this before binding.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieRegisterActivity_ViewBinding(final FactorieRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
        target.tvTipPhone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'tvTipPhone'", TextView.class);
        // tvContact is both a field and a click source. The looked-up view is cast for the field
        // and also kept here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
        target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_location_text, "field 'tvLocationText' and method 'onClick'");
        target.tvLocationText = Utils.castView(view, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
        tvLocationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as EditText, the type the activity reads the manager text from. A different widget
        // type at this id makes the cast fail.
        target.tvRegionalManager = Utils.findRequiredViewAsType(source, R.id.tv_regional_manager, "field 'tvRegionalManager'", EditText.class);
    }

    @Override
    public void unbind() {
        FactorieRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etVerificationCode = null;
        target.tvVerificationCode = null;
        target.tvTipInfo = null;
        target.tvTipPhone = null;
        target.tvContact = null;
        target.tvSubmit = null;
        target.tvLocationText = null;
        target.tvRegionalManager = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        tvContactView.setOnClickListener(null);
        tvContactView = null;
        tvLocationTextView.setOnClickListener(null);
        tvLocationTextView = null;
    }
}

/*
 * Connects FactorieAddBandCardActivity's view fields and its onClick handler to views under a root
 * view. The one-argument constructor uses the window's decor view as that root. Each view is
 * looked up by id and cast to its field type. The cancel, bank and take-photo views get debouncing
 * listeners that forward to target.onClick. unbind reverses all of this, and a second unbind call
 * throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieAddBandCardActivity_ViewBinding implements Unbinder {

    private FactorieAddBandCardActivity target;
    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View cancelView;
    private View bankDepositView;
    private View takePhotoView;

    public FactorieAddBandCardActivity_ViewBinding(FactorieAddBandCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieAddBandCardActivity_ViewBinding(final FactorieAddBandCardActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the exception ButterKnife throws
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops further clicks until the current click has been
        // dispatched, so rapid taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank_deposit, "field 'tvBankDeposit' and method 'onClick'");
        target.tvBankDeposit = Utils.castView(view, R.id.tv_bank_deposit, "field 'tvBankDeposit'", TextView.class);
        bankDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvBankTips = Utils.findRequiredViewAsType(source, R.id.tv_bank_tips, "field 'tvBankTips'", TextView.class);
        // The take-photo view has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
        takePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FactorieAddBandCardActivity target = this.target;
        // Clearing target first turns a repeated unbind into an exception instead of a second
        // round of nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.etUserName = null;
        target.etBankNum = null;
        target.tvBankDeposit = null;
        target.tvSubmit = null;
        target.tvBankTips = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        bankDepositView.setOnClickListener(null);
        bankDepositView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
    }
}

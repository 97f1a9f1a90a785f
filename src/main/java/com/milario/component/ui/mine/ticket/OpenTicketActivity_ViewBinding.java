/*
 * Wires an OpenTicketActivity to the views of its layout with the ButterKnife Unbinder contract.
 * The constructor looks up each required view by resource id, casts it to the type of the matching
 * activity field, and stores it on the activity. For ten clickable views it also installs a
 * debouncing click listener that forwards to the activity's single onClick method. unbind()
 * reverses this once: it clears the activity's view fields, detaches the ten listeners and drops
 * this object's own references.
 */
package com.milario.component.ui.mine.ticket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Holds the bound activity plus a second reference to every view that got a click listener,
 * because the activity fields alone are cleared before the listeners are removed.
 */
public class OpenTicketActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value here to detect a
     * repeated call.
     */
    private OpenTicketActivity target;

    /**
     * Kept only so unbind() can call setOnClickListener(null) on the exact view objects that
     * received listeners here.
     */
    private View ivIndividualView;
    private View tvIndividualView;
    private View ivBusinessUnitView;
    private View tvBusinessUnitView;
    private View tvOrdinaryInvoiceView;
    private View tvSpecialInvoiceView;
    private View tvLocationView;
    private View llSelectBusinessLicenseView;
    private View ivDeleteImgView;
    private View rlSelectBusinessLicenseView;

    /**
     * Searches the whole window's decor view, so the activity's content view must already be set;
     * otherwise each required lookup fails with an exception naming the missing field.
     */
    public OpenTicketActivity_ViewBinding(OpenTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an arbitrary root view; every id below must exist under source, and a missing
     * id or wrong view type aborts binding with an IllegalStateException that quotes the
     * description string.
     */
    public OpenTicketActivity_ViewBinding(final OpenTicketActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views take two steps: a plain findRequiredView, whose View is kept for
        // listener removal, then castView to the field's concrete type.
        view = Utils.findRequiredView(source, R.id.iv_individual, "field 'ivIndividual' and method 'onClick'");
        target.ivIndividual = Utils.castView(view, R.id.iv_individual, "field 'ivIndividual'", ImageView.class);
        ivIndividualView = view;
        // The debouncing listener ignores clicks that arrive before the current one has been
        // handled, so a fast double tap reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same target.onClick(v), so the activity must
                // tell the sources apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_individual, "field 'tvIndividual' and method 'onClick'");
        target.tvIndividual = Utils.castView(view, R.id.tv_individual, "field 'tvIndividual'", TextView.class);
        tvIndividualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_unit, "field 'ivBusinessUnit' and method 'onClick'");
        target.ivBusinessUnit = Utils.castView(view, R.id.iv_business_unit, "field 'ivBusinessUnit'", ImageView.class);
        ivBusinessUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_unit, "field 'tvBusinessUnit' and method 'onClick'");
        target.tvBusinessUnit = Utils.castView(view, R.id.tv_business_unit, "field 'tvBusinessUnit'", TextView.class);
        tvBusinessUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no listener use findRequiredViewAsType, which does lookup and cast in one
        // call and keeps no extra reference here.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
        target.llTaxNumber = Utils.findRequiredViewAsType(source, R.id.ll_tax_number, "field 'llTaxNumber'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view class in the layout satisfies this
        // field.
        target.viewTaxNumber = Utils.findRequiredView(source, R.id.view_tax_number, "field 'viewTaxNumber'");
        view = Utils.findRequiredView(source, R.id.tv_ordinary_invoice, "field 'tvOrdinaryInvoice' and method 'onClick'");
        target.tvOrdinaryInvoice = Utils.castView(view, R.id.tv_ordinary_invoice, "field 'tvOrdinaryInvoice'", TextView.class);
        tvOrdinaryInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_special_invoice, "field 'tvSpecialInvoice' and method 'onClick'");
        target.tvSpecialInvoice = Utils.castView(view, R.id.tv_special_invoice, "field 'tvSpecialInvoice'", TextView.class);
        tvSpecialInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text fields from here through the email address hold no listener, so unbind() only
        // nulls them on the activity.
        target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
        target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
        target.etTicketCollector = Utils.findRequiredViewAsType(source, R.id.et_ticket_collector, "field 'etTicketCollector'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
        // The location row is clickable while the address field below it is bound as an EditText
        // with no listener.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
        target.tvBankDeposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_deposit, "field 'tvBankDeposit'", EditText.class);
        target.llBankDeposit = Utils.findRequiredViewAsType(source, R.id.ll_bank_deposit, "field 'llBankDeposit'", LinearLayout.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", EditText.class);
        target.llBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_num, "field 'llBankNum'", LinearLayout.class);
        // Bound with the androidx NestedScrollView type, so the layout must declare that class or
        // a subclass, or the cast fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.viewBankDeposit = Utils.findRequiredView(source, R.id.view_bank_deposit, "field 'viewBankDeposit'");
        target.viewBankNum = Utils.findRequiredView(source, R.id.view_bank_num, "field 'viewBankNum'");
        target.viewInvoiceRemarks = Utils.findRequiredView(source, R.id.view_invoice_remarks, "field 'viewInvoiceRemarks'");
        target.etInvoiceRemarks = Utils.findRequiredViewAsType(source, R.id.et_invoice_remarks, "field 'etInvoiceRemarks'", EditText.class);
        target.llInvoiceRemarks = Utils.findRequiredViewAsType(source, R.id.ll_invoice_remarks, "field 'llInvoiceRemarks'", LinearLayout.class);
        // Fields from here to the end belong to the business-license area, which has three
        // separate click targets: the select row, the delete control and the relative layout.
        target.viewBusinessLicense = Utils.findRequiredView(source, R.id.view_business_license, "field 'viewBusinessLicense'");
        view = Utils.findRequiredView(source, R.id.ll_select_business_license, "field 'llSelectBusinessLicense' and method 'onClick'");
        target.llSelectBusinessLicense = Utils.castView(view, R.id.ll_select_business_license, "field 'llSelectBusinessLicense'", LinearLayout.class);
        llSelectBusinessLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivSelectBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_select_business_license, "field 'ivSelectBusinessLicense'", ImageView.class);
        // Forwarded to the same onClick as the select controls, so the activity's id check decides
        // whether a tap deletes or selects the image.
        view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onClick'");
        target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", TextView.class);
        ivDeleteImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_business_license, "field 'rlSelectBusinessLicense' and method 'onClick'");
        target.rlSelectBusinessLicense = Utils.castView(view, R.id.rl_select_business_license, "field 'rlSelectBusinessLicense'", RelativeLayout.class);
        rlSelectBusinessLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last lookup; if any earlier lookup throws, construction stops there and no Unbinder
        // is returned to the caller.
        target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OpenTicketActivity target = this.target;
        // A second call finds target already null and throws instead of failing partway through
        // clearing fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a later call always hits the guard above.
        this.target = null;

        // Nulls every field the constructor assigned, including the ones with listeners, so the
        // activity keeps no reference to the view hierarchy.
        target.ivIndividual = null;
        target.tvIndividual = null;
        target.ivBusinessUnit = null;
        target.tvBusinessUnit = null;
        target.etTitle = null;
        target.etTaxNumber = null;
        target.llTaxNumber = null;
        target.viewTaxNumber = null;
        target.tvOrdinaryInvoice = null;
        target.tvSpecialInvoice = null;
        target.etInvoiceContent = null;
        target.tvInvoiceAmount = null;
        target.etTicketCollector = null;
        target.etPhone = null;
        target.etEmailAddress = null;
        target.tvLocation = null;
        target.tvAddress = null;
        target.tvBankDeposit = null;
        target.llBankDeposit = null;
        target.tvBankNum = null;
        target.llBankNum = null;
        target.scrollView = null;
        target.tvSubmit = null;
        target.viewBankDeposit = null;
        target.viewBankNum = null;
        target.viewInvoiceRemarks = null;
        target.etInvoiceRemarks = null;
        target.llInvoiceRemarks = null;
        target.viewBusinessLicense = null;
        target.llSelectBusinessLicense = null;
        target.ivSelectBusinessLicense = null;
        target.ivDeleteImg = null;
        target.rlSelectBusinessLicense = null;
        target.llBusinessLicense = null;

        // Each listener is an anonymous class that captures target, so removing it breaks the link
        // from the view back to the activity; the stored view is then dropped as well.
        ivIndividualView.setOnClickListener(null);
        ivIndividualView = null;
        tvIndividualView.setOnClickListener(null);
        tvIndividualView = null;
        ivBusinessUnitView.setOnClickListener(null);
        ivBusinessUnitView = null;
        tvBusinessUnitView.setOnClickListener(null);
        tvBusinessUnitView = null;
        tvOrdinaryInvoiceView.setOnClickListener(null);
        tvOrdinaryInvoiceView = null;
        tvSpecialInvoiceView.setOnClickListener(null);
        tvSpecialInvoiceView = null;
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;
        llSelectBusinessLicenseView.setOnClickListener(null);
        llSelectBusinessLicenseView = null;
        ivDeleteImgView.setOnClickListener(null);
        ivDeleteImgView = null;
        // The last of the ten listener views; a new clickable binding needs its own pair of lines
        // here and in the constructor.
        rlSelectBusinessLicenseView.setOnClickListener(null);
        rlSelectBusinessLicenseView = null;
    }
}

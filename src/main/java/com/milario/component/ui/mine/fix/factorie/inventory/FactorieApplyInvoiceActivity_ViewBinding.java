/*
 * Connects an invoice-application screen's layout to its activity using the ButterKnife library:
 * the binding constructor looks up each required view by resource ID, stores it in a field of the
 * activity, and for thirteen of those views installs a click listener that forwards to the
 * activity's single onClick method. The binding keeps its own references to those thirteen
 * clickable views so that unbind can later detach their listeners. The order of calls must be:
 * construct once after the layout exists, then call unbind exactly once, typically when the
 * activity is torn down.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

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
 * Implements Unbinder so the owning activity can hold this object and release every view reference
 * and click listener through a single unbind call.
 */
public class FactorieApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: it is non-null from construction until the first unbind,
   * and unbind checks it to reject a second call.
   */
  private FactorieApplyInvoiceActivity target;

  /**
   * Each of these fields holds a clickable view that received a listener. Unbind nulls the
   * activity's fields before it detaches the listeners, so these fields are its only way back to
   * the views.
   */
  private View ivIndividualView;
  private View tvIndividualView;
  private View ivBusinessUnitView;
  private View tvBusinessUnitView;
  private View tvOrdinaryInvoiceView;
  private View tvSpecialInvoiceView;
  private View tvLocationView;
  private View tvElectronicView;
  private View tvPaperView;
  private View tvSubmitView;
  private View llSelectBusinessLicenseView;
  private View ivDeleteImgView;
  private View rlSelectBusinessLicenseView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise the first lookup for iv_individual throws and no field is
   * bound.
   */
  public FactorieApplyInvoiceActivity_ViewBinding(FactorieApplyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is "required", so a layout that lacks any
   * one ID, or holds that ID on a view of the wrong class, aborts binding with an
   * IllegalStateException whose message includes the quoted field description.
   */
  public FactorieApplyInvoiceActivity_ViewBinding(final FactorieApplyInvoiceActivity target,
      View source) {
    this.target = target;

    // A scratch variable that is reused for each clickable view, so that the same found instance
    // is both cast into the activity field and given the listener.
    View view;
    // Clickable views follow a fixed four-step pattern: find the view, cast it into the activity's
    // field, remember it locally for unbind, then attach the listener. Dropping the "remember"
    // step would leave unbind unable to clear that listener.
    view = Utils.findRequiredView(source, R.id.iv_individual, "field 'ivIndividual' and method 'onClick'");
    target.ivIndividual = Utils.castView(view, R.id.iv_individual, "field 'ivIndividual'", ImageView.class);
    ivIndividualView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view to
    // target.onClick. Because the anonymous class captures the final target, each listener keeps
    // the activity reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_individual, "field 'tvIndividual' and method 'onClick'");
    target.tvIndividual = Utils.castView(view, R.id.tv_individual, "field 'tvIndividual'", TextView.class);
    tvIndividualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_unit, "field 'ivBusinessUnit' and method 'onClick'");
    target.ivBusinessUnit = Utils.castView(view, R.id.iv_business_unit, "field 'ivBusinessUnit'", ImageView.class);
    ivBusinessUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_unit, "field 'tvBusinessUnit' and method 'onClick'");
    target.tvBusinessUnit = Utils.castView(view, R.id.tv_business_unit, "field 'tvBusinessUnit'", TextView.class);
    tvBusinessUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are bound with findRequiredViewAsType, which combines the
    // lookup and the cast. No local reference is kept for them, because unbind only needs to null
    // the activity's field.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.llTaxNumber = Utils.findRequiredViewAsType(source, R.id.ll_tax_number, "field 'llTaxNumber'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class with this ID is accepted.
    target.viewTaxNumber = Utils.findRequiredView(source, R.id.view_tax_number, "field 'viewTaxNumber'");
    // The two invoice-kind options send their clicks to the same onClick as every other clickable
    // view. The activity therefore has to tell them apart by the view it receives, for example by
    // its ID.
    view = Utils.findRequiredView(source, R.id.tv_ordinary_invoice, "field 'tvOrdinaryInvoice' and method 'onClick'");
    target.tvOrdinaryInvoice = Utils.castView(view, R.id.tv_ordinary_invoice, "field 'tvOrdinaryInvoice'", TextView.class);
    tvOrdinaryInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_invoice, "field 'tvSpecialInvoice' and method 'onClick'");
    target.tvSpecialInvoice = Utils.castView(view, R.id.tv_special_invoice, "field 'tvSpecialInvoice'", TextView.class);
    tvSpecialInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'etInvoiceContent'", EditText.class);
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
    target.etTicketCollector = Utils.findRequiredViewAsType(source, R.id.et_ticket_collector, "field 'etTicketCollector'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
    // tvLocation is clickable, while tvAddress, bound just below it, is only a field, so location
    // clicks reach onClick but address edits do not.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    // The electronic and paper options follow the same pattern, each bound and wired
    // independently, so both listeners stay live at once.
    view = Utils.findRequiredView(source, R.id.tv_electronic, "field 'tvElectronic' and method 'onClick'");
    target.tvElectronic = Utils.castView(view, R.id.tv_electronic, "field 'tvElectronic'", TextView.class);
    tvElectronicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paper, "field 'tvPaper' and method 'onClick'");
    target.tvPaper = Utils.castView(view, R.id.tv_paper, "field 'tvPaper'", TextView.class);
    tvPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registered_address, "field 'tvRegisteredAddress'", EditText.class);
    target.llRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.ll_registered_address, "field 'llRegisteredAddress'", LinearLayout.class);
    target.tvRegisteredPhone = Utils.findRequiredViewAsType(source, R.id.tv_registered_phone, "field 'tvRegisteredPhone'", EditText.class);
    target.llRegisteredPhone = Utils.findRequiredViewAsType(source, R.id.ll_registered_phone, "field 'llRegisteredPhone'", LinearLayout.class);
    target.tvBankDeposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_deposit, "field 'tvBankDeposit'", EditText.class);
    target.llBankDeposit = Utils.findRequiredViewAsType(source, R.id.ll_bank_deposit, "field 'llBankDeposit'", LinearLayout.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", EditText.class);
    target.llBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_num, "field 'llBankNum'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The submit view uses the same onClick entry point, so a click here reaches the activity
    // exactly as a click on any option would, apart from the view argument.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBankDeposit = Utils.findRequiredView(source, R.id.view_bank_deposit, "field 'viewBankDeposit'");
    target.viewBankNum = Utils.findRequiredView(source, R.id.view_bank_num, "field 'viewBankNum'");
    target.viewInvoiceRemarks = Utils.findRequiredView(source, R.id.view_invoice_remarks, "field 'viewInvoiceRemarks'");
    target.etInvoiceRemarks = Utils.findRequiredViewAsType(source, R.id.et_invoice_remarks, "field 'etInvoiceRemarks'", EditText.class);
    target.llInvoiceRemarks = Utils.findRequiredViewAsType(source, R.id.ll_invoice_remarks, "field 'llInvoiceRemarks'", LinearLayout.class);
    target.viewBusinessLicense = Utils.findRequiredView(source, R.id.view_business_license, "field 'viewBusinessLicense'");
    // Both license containers, ll_select_business_license and rl_select_business_license, are
    // wired to onClick, as is iv_delete_img between them. This gives three separate click sources
    // in the business-license area.
    view = Utils.findRequiredView(source, R.id.ll_select_business_license, "field 'llSelectBusinessLicense' and method 'onClick'");
    target.llSelectBusinessLicense = Utils.castView(view, R.id.ll_select_business_license, "field 'llSelectBusinessLicense'", LinearLayout.class);
    llSelectBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_select_business_license, "field 'ivSelectBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onClick'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", TextView.class);
    ivDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_business_license, "field 'rlSelectBusinessLicense' and method 'onClick'");
    target.rlSelectBusinessLicense = Utils.castView(view, R.id.rl_select_business_license, "field 'rlSelectBusinessLicense'", RelativeLayout.class);
    rlSelectBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; if it fails, all earlier fields and listeners have already been set
    // on the activity, and no unbind object is returned to clear them.
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
  }

  /**
   * Releases the binding in three steps: mark it cleared, null every view field on the activity,
   * then detach and forget each stored clickable view.
   */
  @Override
  public void unbind() {
    FactorieApplyInvoiceActivity target = this.target;
    // A second call finds target already null and throws. For example, calling unbind twice from
    // two lifecycle callbacks fails on the second call rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the flag before the nulling means that if a later step throws, a retry still
    // reports "already cleared" instead of repeating the work.
    this.target = null;

    // After these assignments, any activity code that reads these fields, such as a late network
    // callback updating etTitle, sees null, so such code must check for null or run only while
    // bound.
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
    target.tvElectronic = null;
    target.tvPaper = null;
    target.tvRegisteredAddress = null;
    target.llRegisteredAddress = null;
    target.tvRegisteredPhone = null;
    target.llRegisteredPhone = null;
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

    // Removing each listener breaks the chain from the view to the listener to the activity. Each
    // field is then nulled so this binding no longer holds the views either.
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
    tvElectronicView.setOnClickListener(null);
    tvElectronicView = null;
    tvPaperView.setOnClickListener(null);
    tvPaperView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llSelectBusinessLicenseView.setOnClickListener(null);
    llSelectBusinessLicenseView = null;
    ivDeleteImgView.setOnClickListener(null);
    ivDeleteImgView = null;
    // This is the last of the thirteen detachments. Its count must match the clickable fields
    // bound in the constructor, or a listener would survive unbind.
    rlSelectBusinessLicenseView.setOnClickListener(null);
    rlSelectBusinessLicenseView = null;
  }
}

/*
 * Binds the invoice-application screen's views to fields of ClientApplyInvoiceActivity and sends
 * clicks on five of them to its onClick. The constructor finds each view by id in a source view,
 * casts it to the field's declared type and stores it on the activity. The five clickable views
 * are also kept here so that unbind can detach their listeners. The activity's layout must exist
 * before construction. Unbind may run only once, and afterwards every bound field on the activity
 * is null.
 */
package com.milario.component.ui.find.client.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * 开具发票
 */
public class ClientApplyInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private ClientApplyInvoiceActivity target;

  /**
   * These clickable views are kept only so unbind can clear their click listeners, because unbind
   * nulls the activity's fields first.
   */
  private View llPersonView;
  private View llCompanyView;
  private View tvOrdinaryInvoiceView;
  private View tvSpecialInvoiceView;
  private View tvLocationView;

  /**
   * Binds against the activity window's decor view, so the content layout must already be set or
   * the required lookups fail.
   */
  public ClientApplyInvoiceActivity_ViewBinding(ClientApplyInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id throws, and castView or findRequiredViewAsType
   * throws if the found view is not of the given class. The description strings appear only in
   * those exception messages.
   */
  public ClientApplyInvoiceActivity_ViewBinding(final ClientApplyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView, rather than one call, because the raw View is also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_invoice_person, "field 'llPerson' and method 'onClick'");
    target.llPerson = Utils.castView(view, R.id.ll_invoice_person, "field 'llPerson'", LinearLayout.class);
    llPersonView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to one onClick, which can tell the views apart only through
        // v.
        target.onClick(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_invoice_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_invoice_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_invoice_company, "field 'tvCompany'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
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
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.apply_invoice_price, "field 'tvPrice'", TextView.class);
    target.llTaxNumber = Utils.findRequiredViewAsType(source, R.id.ll_tax_number, "field 'llTaxNumber'", LinearLayout.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    // Bound as a plain View with no cast, so any widget type may sit at this id.
    target.llTaxNumberLine = Utils.findRequiredView(source, R.id.ll_tax_number_line, "field 'llTaxNumberLine'");
    target.llBankDeposit = Utils.findRequiredViewAsType(source, R.id.ll_bank_deposit, "field 'llBankDeposit'", LinearLayout.class);
    // Named like a TextView but cast to EditText, so the layout must hold an EditText at this id
    // or the cast throws; tvBankNum and tvAddress work the same way.
    target.tvBankDeposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_deposit, "field 'tvBankDeposit'", EditText.class);
    target.llBankDepositLine = Utils.findRequiredView(source, R.id.ll_bank_deposit_line, "field 'llBankDepositLine'");
    target.llBankNum = Utils.findRequiredViewAsType(source, R.id.ll_bank_num, "field 'llBankNum'", LinearLayout.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", EditText.class);
    target.llBankNumLine = Utils.findRequiredView(source, R.id.ll_bank_num_line, "field 'llBankNumLine'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llRemarkLine = Utils.findRequiredView(source, R.id.ll_remark_line, "field 'llRemarkLine'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llLicense = Utils.findRequiredViewAsType(source, R.id.ll_license, "field 'llLicense'", LinearLayout.class);
    target.llLicenseLine = Utils.findRequiredView(source, R.id.ll_license_line, "field 'llLicenseLine'");
    target.etTicketCollector = Utils.findRequiredViewAsType(source, R.id.et_ticket_collector, "field 'etTicketCollector'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etMail'", EditText.class);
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
    target.imageView = Utils.findRequiredViewAsType(source, R.id.add_route_image, "field 'imageView'", ImageView.class);
    // The field receives a plain View, with no cast.
    target.mToAddImg = Utils.findRequiredView(source, R.id.add_route_to_img, "field 'mToAddImg'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.add_route_delete, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the clearing below still reaches the
    // activity while a second unbind sees null and throws.
    ClientApplyInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity drops its references to the bound
    // views.
    target.llPerson = null;
    target.tvPerson = null;
    target.llCompany = null;
    target.tvCompany = null;
    target.etTitle = null;
    target.tvOrdinaryInvoice = null;
    target.tvSpecialInvoice = null;
    target.tvPrice = null;
    target.llTaxNumber = null;
    target.etTaxNumber = null;
    target.llTaxNumberLine = null;
    target.llBankDeposit = null;
    target.tvBankDeposit = null;
    target.llBankDepositLine = null;
    target.llBankNum = null;
    target.tvBankNum = null;
    target.llBankNumLine = null;
    target.llRemark = null;
    target.llRemarkLine = null;
    target.tvSubmit = null;
    target.etRemark = null;
    target.llLicense = null;
    target.llLicenseLine = null;
    target.etTicketCollector = null;
    target.etPhone = null;
    target.etMail = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.imageView = null;
    target.mToAddImg = null;
    target.delete = null;

    // Removes each listener and then drops the view reference; each anonymous listener captures
    // target, so a listener left attached would keep the activity reachable through its view.
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    tvOrdinaryInvoiceView.setOnClickListener(null);
    tvOrdinaryInvoiceView = null;
    tvSpecialInvoiceView.setOnClickListener(null);
    tvSpecialInvoiceView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}

/*
 * Connects a shop details screen to its layout by looking up each required view under a root view,
 * storing it in a field of the activity, and attaching click listeners that call the activity's
 * onClick or back. The constructor must run once before the fields are used, and unbind undoes
 * both the field assignments and the listeners. Unbinding works only once: `target` becomes null,
 * and a second call throws.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class MaintenanceShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind reads null as meaning the bindings are
   * already cleared.
   */
  private MaintenanceShopDetailsActivity target;

  /**
   * This field and the three below keep the views that got listeners, so unbind can detach those
   * listeners after the activity's own fields are nulled.
   */
  private View view7f09081d;

  private View view7f090074;

  private View view7f090fda;

  private View view7f09023d;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the activity must already have a window.
   */
  public MaintenanceShopDetailsActivity_ViewBinding(MaintenanceShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails, quoting its description string, if the id is absent under
   * `source`; the AsType variants also fail if the view is not of the given class.
   */
  public MaintenanceShopDetailsActivity_ViewBinding(final MaintenanceShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvReasonsRejection = Utils.findRequiredViewAsType(source, R.id.tv_reasons_rejection, "field 'tvReasonsRejection'", TextView.class);
    target.tvLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopkeeper = Utils.findRequiredViewAsType(source, R.id.tv_shopkeeper, "field 'tvShopkeeper'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.llIdCard = Utils.findRequiredView(source, R.id.ll_id_card, "field 'llIdCard'");
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvBankDeposit = Utils.findRequiredViewAsType(source, R.id.tv_bank_deposit, "field 'tvBankDeposit'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.rlBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    target.rvShopFrontDoor = Utils.findRequiredViewAsType(source, R.id.rv_shop_front_door, "field 'rvShopFrontDoor'", RecyclerView.class);
    target.tvPartnership = Utils.findRequiredViewAsType(source, R.id.tv_partnership, "field 'tvPartnership'", TextView.class);
    // The view is looked up once, cast into the field, kept for unbinding, then given a listener;
    // the description names both the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.iv_contract_photo, "field 'ivContractPhoto' and method 'onClick'");
    target.ivContractPhoto = Utils.castView(view, R.id.iv_contract_photo, "field 'ivContractPhoto'", ImageView.class);
    view7f09081d = view;
    // The debouncing listener drops a repeated click that arrives before an earlier debounced
    // click has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one onClick method can tell which of the bound
        // views fired.
        target.onClick(p0);
      }
    });
    // Routed to the same onClick as the contract photo above, told apart only by the view
    // argument.
    view = Utils.findRequiredView(source, R.id.add_contract_photo, "field 'addContractPhoto' and method 'onClick'");
    target.addContractPhoto = Utils.castView(view, R.id.add_contract_photo, "field 'addContractPhoto'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContractPhoto = Utils.findRequiredViewAsType(source, R.id.rl_contract_photo, "field 'rlContractPhoto'", RelativeLayout.class);
    // The refuse text is the third view sharing onClick.
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view7f090fda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is only bound as a field here; no listener is attached to it in this class.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // These six views are bound as plain Views with no cast.
    target.vInvoiceTypeCode = Utils.findRequiredView(source, R.id.v_invoice_type, "field 'vInvoiceTypeCode'");
    target.vCompanyCode = Utils.findRequiredView(source, R.id.view_company_code, "field 'vCompanyCode'");
    target.vBank = Utils.findRequiredView(source, R.id.view_bank_name, "field 'vBank'");
    target.vBankAccount = Utils.findRequiredView(source, R.id.view_bank_account, "field 'vBankAccount'");
    target.viewEleContract = Utils.findRequiredView(source, R.id.regional_ele, "field 'viewEleContract'");
    target.viewNormalContract = Utils.findRequiredView(source, R.id.regional_normal, "field 'viewNormalContract'");
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mTopBg'", LinearLayout.class);
    // Only the listener is bound for this view, so unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.details_base_back, "method 'back'");
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back takes no argument, so the clicked view is discarded.
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets `this.target` be cleared first while the activity's fields are still
    // reachable.
    MaintenanceShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from keeping references to the views after unbind.
    target.tvReasonsRejection = null;
    target.tvLocationText = null;
    target.tvDetailedAddress = null;
    target.tvShopName = null;
    target.tvShopkeeper = null;
    target.tvPhoneNumber = null;
    target.llIdCard = null;
    target.tvIdCard = null;
    target.tvBankDeposit = null;
    target.tvBankAccount = null;
    target.tvCompanyCode = null;
    target.tvInvoiceType = null;
    target.ivBusinessLicense = null;
    target.rlBusinessLicense = null;
    target.rvShopFrontDoor = null;
    target.tvPartnership = null;
    target.ivContractPhoto = null;
    target.addContractPhoto = null;
    target.rlContractPhoto = null;
    target.tvRefuse = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.vInvoiceTypeCode = null;
    target.vCompanyCode = null;
    target.vBank = null;
    target.vBankAccount = null;
    target.viewEleContract = null;
    target.viewNormalContract = null;
    target.mTopBg = null;

    // Each anonymous listener holds the activity through `target`, so clearing it breaks the
    // view-to-activity reference before the stored view itself is released.
    view7f09081d.setOnClickListener(null);
    view7f09081d = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090fda.setOnClickListener(null);
    view7f090fda = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
  }
}

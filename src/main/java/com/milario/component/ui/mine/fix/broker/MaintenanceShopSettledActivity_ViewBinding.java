/*
 * Connects the views of a layout made of text fields, images, a RecyclerView and plain views to
 * the fields of a MaintenanceShopSettledActivity. It also sends clicks on ten of those views to
 * the activity's single onClick method. The two-argument constructor looks up every view by id
 * inside source, casts it to the field's type and stores it on the target. Each clickable view is
 * also kept in a private field here so that unbind can later detach its listener. A binding is
 * made once, after the layout is in place. unbind may be called only once, and it clears both the
 * target's fields and the listeners.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this instance ends the binding by calling
 * unbind.
 */
public class MaintenanceShopSettledActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value here is how a second unbind call
   * is detected.
   */
  private MaintenanceShopSettledActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners. Each listener
   * holds the final target parameter, so a view left with its listener would keep the activity
   * reachable.
   */
  private View tvLocationTextClick;
  private View tvSelect01Click;
  private View tvSelect02Click;
  private View tvSelect03Click;
  private View addBusinessLicenseClick;
  private View rlBusinessLicenseClick;
  private View tvPartnership02Click;
  private View addContractPhotoClick;
  private View rlContractPhotoClick;
  private View tvVerificationCodeClick;

  public MaintenanceShopSettledActivity_ViewBinding(MaintenanceShopSettledActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceShopSettledActivity_ViewBinding(final MaintenanceShopSettledActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names both the field and the method so the error says which binding failed. castView then
    // checks that the view is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_location_text, "field 'tvLocationText' and method 'onClick'");
    target.tvLocationText = Utils.castView(view, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    tvLocationTextClick = view;
    // Each clickable view gets its own DebouncingOnClickListener that passes the clicked view to
    // target.onClick, so the activity tells the sources apart by the view's id. ButterKnife's
    // debouncing ignores another click that arrives before its re-enable post has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopkeeper = Utils.findRequiredViewAsType(source, R.id.et_shopkeeper, "field 'etShopkeeper'", EditText.class);
    // tvPhoneNumber is bound as an EditText, so the target's field must be EditText or one of its
    // supertypes.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankDeposit = Utils.findRequiredViewAsType(source, R.id.et_bank_deposit, "field 'etBankDeposit'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_01, "field 'tvSelect01' and method 'onClick'");
    target.tvSelect01 = Utils.castView(view, R.id.tv_select_01, "field 'tvSelect01'", TextView.class);
    tvSelect01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_02, "field 'tvSelect02' and method 'onClick'");
    target.tvSelect02 = Utils.castView(view, R.id.tv_select_02, "field 'tvSelect02'", TextView.class);
    tvSelect02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_03, "field 'tvSelect03' and method 'onClick'");
    target.tvSelect03 = Utils.castView(view, R.id.tv_select_03, "field 'tvSelect03'", TextView.class);
    tvSelect03Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_business_license, "field 'addBusinessLicense' and method 'onClick'");
    target.addBusinessLicense = Utils.castView(view, R.id.add_business_license, "field 'addBusinessLicense'", ImageView.class);
    addBusinessLicenseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'rlBusinessLicense' and method 'onClick'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    rlBusinessLicenseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvShopFrontDoor = Utils.findRequiredViewAsType(source, R.id.rv_shop_front_door, "field 'rvShopFrontDoor'", RecyclerView.class);
    target.tvPartnership01 = Utils.findRequiredViewAsType(source, R.id.tv_partnership_01, "field 'tvPartnership01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_partnership_02, "field 'tvPartnership02' and method 'onClick'");
    target.tvPartnership02 = Utils.castView(view, R.id.tv_partnership_02, "field 'tvPartnership02'", TextView.class);
    tvPartnership02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivContractPhoto = Utils.findRequiredViewAsType(source, R.id.iv_contract_photo, "field 'ivContractPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_contract_photo, "field 'addContractPhoto' and method 'onClick'");
    target.addContractPhoto = Utils.castView(view, R.id.add_contract_photo, "field 'addContractPhoto'", ImageView.class);
    addContractPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_photo, "field 'rlContractPhoto' and method 'onClick'");
    target.rlContractPhoto = Utils.castView(view, R.id.rl_contract_photo, "field 'rlContractPhoto'", RelativeLayout.class);
    rlContractPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClick'");
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    // These six ids are bound as plain View with no type check. Any view type in the layout is
    // accepted, and only View members are reachable through these fields.
    target.vCompanyCode = Utils.findRequiredView(source, R.id.view_company_code, "field 'vCompanyCode'");
    target.vCompanyCodeLine = Utils.findRequiredView(source, R.id.view_company_code_line, "field 'vCompanyCodeLine'");
    target.vBank = Utils.findRequiredView(source, R.id.view_bank_name, "field 'vBank'");
    target.vBankLine = Utils.findRequiredView(source, R.id.view_bank_line, "field 'vBankLine'");
    target.vBankAccount = Utils.findRequiredView(source, R.id.view_bank_account, "field 'vBankAccount'");
    target.vBankAccountLine = Utils.findRequiredView(source, R.id.view_bank_account_line, "field 'vBankAccountLine'");
  }

  @Override
  public void unbind() {
    MaintenanceShopSettledActivity target = this.target;
    // Guards against a second unbind: after the first call target is null, so repeating the call
    // throws instead of touching views of a finished binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set, so the activity no longer references the
    // layout after unbinding. This list must match the constructor's assignments whenever views
    // are added or removed.
    target.tvLocationText = null;
    target.etDetailedAddress = null;
    target.etShopName = null;
    target.etShopkeeper = null;
    target.tvPhoneNumber = null;
    target.etIdCard = null;
    target.etBankDeposit = null;
    target.etBankAccount = null;
    target.tvSelect01 = null;
    target.tvSelect02 = null;
    target.tvSelect03 = null;
    target.ivBusinessLicense = null;
    target.addBusinessLicense = null;
    target.rlBusinessLicense = null;
    target.rvShopFrontDoor = null;
    target.tvPartnership01 = null;
    target.tvPartnership02 = null;
    target.ivContractPhoto = null;
    target.addContractPhoto = null;
    target.rlContractPhoto = null;
    target.tvSubmit = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.etCompanyCode = null;
    target.vCompanyCode = null;
    target.vCompanyCodeLine = null;
    target.vBank = null;
    target.vBankLine = null;
    target.vBankAccount = null;
    target.vBankAccountLine = null;

    // Each listener is removed before its holder field is cleared, because after the null
    // assignment this class has no way left to reach that view.
    tvLocationTextClick.setOnClickListener(null);
    tvLocationTextClick = null;
    tvSelect01Click.setOnClickListener(null);
    tvSelect01Click = null;
    tvSelect02Click.setOnClickListener(null);
    tvSelect02Click = null;
    tvSelect03Click.setOnClickListener(null);
    tvSelect03Click = null;
    addBusinessLicenseClick.setOnClickListener(null);
    addBusinessLicenseClick = null;
    rlBusinessLicenseClick.setOnClickListener(null);
    rlBusinessLicenseClick = null;
    tvPartnership02Click.setOnClickListener(null);
    tvPartnership02Click = null;
    addContractPhotoClick.setOnClickListener(null);
    addContractPhotoClick = null;
    rlContractPhotoClick.setOnClickListener(null);
    rlContractPhotoClick = null;
    tvVerificationCodeClick.setOnClickListener(null);
    tvVerificationCodeClick = null;
  }
}

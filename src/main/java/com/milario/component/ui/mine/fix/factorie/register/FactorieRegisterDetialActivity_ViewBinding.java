/*
 * Looks up every input, selector, photo and section view of the detailed registration form under a
 * root view and assigns them to FactorieRegisterDetialActivity's fields. Each clickable view gets
 * a debounced listener that forwards to the activity's single onClick, which must dispatch by view
 * id. The clickable views are also held in private fields so unbind can detach their listeners.
 * Two of them, the address-to-location view and its icon, exist only here because the activity has
 * no field for them. unbind nulls the activity's view fields and these references, and throws if
 * called twice.
 */
package com.milario.component.ui.mine.fix.factorie.register;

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
 * One instance serves one bind of the activity; it is not reusable after unbind.
 */
public class FactorieRegisterDetialActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses null to detect a repeated call.
   */
  private FactorieRegisterDetialActivity target;

  /**
   * Twelve references follow, one for each view given a listener, kept so unbind can set each
   * listener back to null.
   */
  private View locationTextClickView;
  private View select01ClickView;
  private View select02ClickView;
  private View select03ClickView;
  private View businessLicenseAddClickView;
  private View businessLicenseLayoutClickView;
  private View shopPhotoAddClickView;
  private View shopPhotoLayoutClickView;
  private View partnership01ClickView;
  private View partnership02ClickView;
  /**
   * These two views are bound only for their click, so this class holds the sole reference to
   * them.
   */
  private View addressToLocationClickView;
  private View addressToLocationIvClickView;

  public FactorieRegisterDetialActivity_ViewBinding(FactorieRegisterDetialActivity target) {
    // Searches the whole window hierarchy, so the activity's layout must be in place first or a
    // required view is reported missing.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieRegisterDetialActivity_ViewBinding(final FactorieRegisterDetialActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched uncast first because the same view is stored as a field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_location_text, "field 'tvLocationText' and method 'onClick'");
    target.tvLocationText = Utils.castView(view, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    locationTextClickView = view;
    // The debounced listener ignores rapid repeat clicks, so one tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text inputs are bound without listeners; the activity reads them directly.
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopkeeper = Utils.findRequiredViewAsType(source, R.id.et_shopkeeper, "field 'etShopkeeper'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankDeposit = Utils.findRequiredViewAsType(source, R.id.et_bank_deposit, "field 'etBankDeposit'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    // The three select views share onClick with everything else, so the handler must branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_select_01, "field 'tvSelect01' and method 'onClick'");
    target.tvSelect01 = Utils.castView(view, R.id.tv_select_01, "field 'tvSelect01'", TextView.class);
    select01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_02, "field 'tvSelect02' and method 'onClick'");
    target.tvSelect02 = Utils.castView(view, R.id.tv_select_02, "field 'tvSelect02'", TextView.class);
    select02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_03, "field 'tvSelect03' and method 'onClick'");
    target.tvSelect03 = Utils.castView(view, R.id.tv_select_03, "field 'tvSelect03'", TextView.class);
    select03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBusinessLicense is only displayed; clicks are taken by the add icon and by the surrounding
    // layout below.
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // Both the add icon and its layout call onClick, so a tap on either region reaches the same
    // handler with a different view.
    view = Utils.findRequiredView(source, R.id.add_business_license, "field 'addBusinessLicense' and method 'onClick'");
    target.addBusinessLicense = Utils.castView(view, R.id.add_business_license, "field 'addBusinessLicense'", ImageView.class);
    businessLicenseAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'rlBusinessLicense' and method 'onClick'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    businessLicenseLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the photo image get no listener here; only the add icon and its layout below
    // are clickable.
    target.rvShopFrontDoor = Utils.findRequiredViewAsType(source, R.id.rv_shop_front_door, "field 'rvShopFrontDoor'", RecyclerView.class);
    target.ivShopFrontDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_door_photo, "field 'ivShopFrontDoorPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto' and method 'onClick'");
    target.addShopFrontDoorPhoto = Utils.castView(view, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto'", ImageView.class);
    shopPhotoAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto' and method 'onClick'");
    target.rlShopFrontDoorPhoto = Utils.castView(view, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto'", RelativeLayout.class);
    shopPhotoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the two partnership options is a separate clickable view with its own listener.
    view = Utils.findRequiredView(source, R.id.tv_partnership_01, "field 'tvPartnership01' and method 'onClick'");
    target.tvPartnership01 = Utils.castView(view, R.id.tv_partnership_01, "field 'tvPartnership01'", TextView.class);
    partnership01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partnership_02, "field 'tvPartnership02' and method 'onClick'");
    target.tvPartnership02 = Utils.castView(view, R.id.tv_partnership_02, "field 'tvPartnership02'", TextView.class);
    partnership02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    // These section and divider views are bound as plain Views, so the activity can toggle them
    // without caring about their concrete type.
    target.vCompanyCode = Utils.findRequiredView(source, R.id.view_company_code, "field 'vCompanyCode'");
    target.vCompanyCodeLine = Utils.findRequiredView(source, R.id.view_company_code_line, "field 'vCompanyCodeLine'");
    target.vBank = Utils.findRequiredView(source, R.id.view_bank_name, "field 'vBank'");
    target.vBankLine = Utils.findRequiredView(source, R.id.view_bank_line, "field 'vBankLine'");
    target.vBankAccount = Utils.findRequiredView(source, R.id.view_bank_account, "field 'vBankAccount'");
    target.vBankAccountLine = Utils.findRequiredView(source, R.id.view_bank_account_line, "field 'vBankAccountLine'");
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.address_to_location, "method 'onClick'");
    addressToLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_to_location_iv, "method 'onClick'");
    addressToLocationIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches every listener.
   */
  @Override
  public void unbind() {
    FactorieRegisterDetialActivity target = this.target;
    // A second call throws rather than silently clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above trips on any later call.
    this.target = null;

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
    target.ivShopFrontDoorPhoto = null;
    target.addShopFrontDoorPhoto = null;
    target.rlShopFrontDoorPhoto = null;
    target.tvPartnership01 = null;
    target.tvPartnership02 = null;
    target.tvSubmit = null;
    target.etCompanyCode = null;
    target.vCompanyCode = null;
    target.vCompanyCodeLine = null;
    target.vBank = null;
    target.vBankLine = null;
    target.vBankAccount = null;
    target.vBankAccountLine = null;

    // Each listener captures the activity, so setting it to null stops the views from keeping the
    // activity reachable.
    locationTextClickView.setOnClickListener(null);
    locationTextClickView = null;
    select01ClickView.setOnClickListener(null);
    select01ClickView = null;
    select02ClickView.setOnClickListener(null);
    select02ClickView = null;
    select03ClickView.setOnClickListener(null);
    select03ClickView = null;
    businessLicenseAddClickView.setOnClickListener(null);
    businessLicenseAddClickView = null;
    businessLicenseLayoutClickView.setOnClickListener(null);
    businessLicenseLayoutClickView = null;
    shopPhotoAddClickView.setOnClickListener(null);
    shopPhotoAddClickView = null;
    shopPhotoLayoutClickView.setOnClickListener(null);
    shopPhotoLayoutClickView = null;
    partnership01ClickView.setOnClickListener(null);
    partnership01ClickView = null;
    partnership02ClickView.setOnClickListener(null);
    partnership02ClickView = null;
    // The two address views are reachable only through these fields, so this is the only place
    // their listeners can be removed.
    addressToLocationClickView.setOnClickListener(null);
    addressToLocationClickView = null;
    addressToLocationIvClickView.setOnClickListener(null);
    addressToLocationIvClickView = null;
  }
}

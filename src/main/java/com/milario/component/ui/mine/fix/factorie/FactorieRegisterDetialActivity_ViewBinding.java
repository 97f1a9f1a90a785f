/*
 * Looks up every view of the factory registration detail form under a root view and stores each
 * one in the matching field of FactorieRegisterDetialActivity. Any missing id or wrong view type
 * throws an IllegalStateException whose message names the field. Eight of the views also get a
 * debouncing click listener that forwards to the activity's single onClick(View). The one-argument
 * constructor takes the window's decor view as the root, so it has to run after the activity has
 * set its content view. unbind clears the activity's fields and detaches the eight listeners; a
 * second call throws.
 */
package com.milario.component.ui.mine.fix.factorie;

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
 * Holds the bound activity until unbind, plus one reference per clickable view so its listener can
 * be removed later.
 */
public class FactorieRegisterDetialActivity_ViewBinding implements Unbinder {
  private FactorieRegisterDetialActivity target;

  /**
   * Each ...ClickView field keeps the same instance that received a listener, so unbind can detach
   * it even after the activity's own field has been set to null.
   */
  private View tvSelect01ClickView;

  private View tvSelect02ClickView;

  private View tvSelect03ClickView;

  private View addBusinessLicenseClickView;

  private View rlBusinessLicenseClickView;

  private View addShopFrontDoorPhotoClickView;

  private View rlShopFrontDoorPhotoClickView;

  private View tvPartnership02ClickView;

  /**
   * Uses the whole decor view as the lookup root. If the activity's layout is not inflated yet,
   * the first required lookup fails.
   */
  public FactorieRegisterDetialActivity_ViewBinding(FactorieRegisterDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and stop at the first failure. A layout missing, for example,
   * et_shop_name fails before any listener is attached.
   */
  public FactorieRegisterDetialActivity_ViewBinding(final FactorieRegisterDetialActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found once, then cast for the field, so the
    // field and the stored click view are the same object.
    View view;
    target.tvLocationText = Utils.findRequiredViewAsType(source, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etShopkeeper = Utils.findRequiredViewAsType(source, R.id.et_shopkeeper, "field 'etShopkeeper'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankDeposit = Utils.findRequiredViewAsType(source, R.id.et_bank_deposit, "field 'etBankDeposit'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    // The lookup and the cast are separate steps because the listener goes on the raw View, while
    // the field needs the TextView type.
    view = Utils.findRequiredView(source, R.id.tv_select_01, "field 'tvSelect01' and method 'onClick'");
    target.tvSelect01 = Utils.castView(view, R.id.tv_select_01, "field 'tvSelect01'", TextView.class);
    tvSelect01ClickView = view;
    // The debouncing listener drops a tap that arrives too soon after an earlier handled tap, so a
    // double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick, so the activity has to tell the views
        // apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_02, "field 'tvSelect02' and method 'onClick'");
    target.tvSelect02 = Utils.castView(view, R.id.tv_select_02, "field 'tvSelect02'", TextView.class);
    tvSelect02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_03, "field 'tvSelect03' and method 'onClick'");
    target.tvSelect03 = Utils.castView(view, R.id.tv_select_03, "field 'tvSelect03'", TextView.class);
    tvSelect03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The business licence image itself is only bound. Taps reach onClick only through
    // addBusinessLicense or rlBusinessLicense.
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_business_license, "field 'addBusinessLicense' and method 'onClick'");
    target.addBusinessLicense = Utils.castView(view, R.id.add_business_license, "field 'addBusinessLicense'", ImageView.class);
    addBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'rlBusinessLicense' and method 'onClick'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    rlBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop-front list and its photo view are bound without listeners; item clicks have to be
    // wired on the RecyclerView's adapter.
    target.rvShopFrontDoor = Utils.findRequiredViewAsType(source, R.id.rv_shop_front_door, "field 'rvShopFrontDoor'", RecyclerView.class);
    target.ivShopFrontDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_door_photo, "field 'ivShopFrontDoorPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto' and method 'onClick'");
    target.addShopFrontDoorPhoto = Utils.castView(view, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto'", ImageView.class);
    addShopFrontDoorPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto' and method 'onClick'");
    target.rlShopFrontDoorPhoto = Utils.castView(view, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto'", RelativeLayout.class);
    rlShopFrontDoorPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the second partnership option gets a listener here. Taps on tvPartnership01 are not
    // routed to onClick by this binding.
    target.tvPartnership01 = Utils.findRequiredViewAsType(source, R.id.tv_partnership_01, "field 'tvPartnership01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_partnership_02, "field 'tvPartnership02' and method 'onClick'");
    target.tvPartnership02 = Utils.castView(view, R.id.tv_partnership_02, "field 'tvPartnership02'", TextView.class);
    tvPartnership02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is bound as a field only, so its click handling must be set up by the activity
    // itself.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    // These six company-code and bank rows are bound as plain View with no cast, so any view type
    // at those ids is accepted.
    target.vCompanyCode = Utils.findRequiredView(source, R.id.view_company_code, "field 'vCompanyCode'");
    target.vCompanyCodeLine = Utils.findRequiredView(source, R.id.view_company_code_line, "field 'vCompanyCodeLine'");
    target.vBank = Utils.findRequiredView(source, R.id.view_bank_name, "field 'vBank'");
    target.vBankLine = Utils.findRequiredView(source, R.id.view_bank_line, "field 'vBankLine'");
    target.vBankAccount = Utils.findRequiredView(source, R.id.view_bank_account, "field 'vBankAccount'");
    target.vBankAccountLine = Utils.findRequiredView(source, R.id.view_bank_account_line, "field 'vBankAccountLine'");
  }

  /**
   * Releases the activity's views and listeners; it may run only once per binding.
   */
  @Override
  public void unbind() {
    FactorieRegisterDetialActivity target = this.target;
    // A null target means unbind already ran. A second call fails here, before any field or
    // listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the fail-fast check above catches any later call even though
    // the remaining steps still use the local copy.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Code that still reads
    // these fields after unbind will hit a NullPointerException.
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

    // The click views are always non-null once the constructor has finished. Detaching the
    // listeners removes the anonymous classes that hold the activity.
    tvSelect01ClickView.setOnClickListener(null);
    tvSelect01ClickView = null;
    tvSelect02ClickView.setOnClickListener(null);
    tvSelect02ClickView = null;
    tvSelect03ClickView.setOnClickListener(null);
    tvSelect03ClickView = null;
    addBusinessLicenseClickView.setOnClickListener(null);
    addBusinessLicenseClickView = null;
    rlBusinessLicenseClickView.setOnClickListener(null);
    rlBusinessLicenseClickView = null;
    addShopFrontDoorPhotoClickView.setOnClickListener(null);
    addShopFrontDoorPhotoClickView = null;
    rlShopFrontDoorPhotoClickView.setOnClickListener(null);
    rlShopFrontDoorPhotoClickView = null;
    tvPartnership02ClickView.setOnClickListener(null);
    tvPartnership02ClickView = null;
  }
}

/*
 * Connects a sign-up screen's layout to its fragment: the constructor looks up each view by
 * resource id in the given root view, stores it in the matching field of the fragment, and
 * attaches click listeners to fourteen views. Nine of those clicks go to the fragment's onClick
 * method and the four photo views go to onClickImg. The clickable views are also kept in this
 * object so that unbind can later detach their listeners. The constructor must run once the layout
 * exists, and unbind must run at most once afterwards, while the same fragment instance is still
 * held.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Holds the only link from the layout back to the fragment, so dropping this object's target in
 * unbind is what ends the binding's hold on it.
 */
public class TabBrokerSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how unbind detects that it
   * was already called.
   */
  private TabBrokerSignUpFragment target;

  /**
   * Each listener-carrying view is kept separately from the fragment's fields, because unbind
   * clears those fields before it removes the listeners.
   */
  private View tvVerificationCodeClickView;
  private View tvProvinceClickView;
  private View tvCityClickView;
  private View tvCountyClickView;
  private View addBusinessLicenseClickView;
  private View rlBusinessLicenseClickView;
  private View addShopFrontDoorPhotoClickView;
  private View rlShopFrontDoorPhotoClickView;
  private View tvSubmitClickView;
  private View tvSelect01ClickView;
  private View tvSelect02ClickView;
  private View tvSelect03ClickView;
  private View tvPartnership01ClickView;
  private View tvPartnership02ClickView;

  /**
   * Every lookup is required, so a layout without one of these ids makes the constructor throw
   * instead of leaving a field null; the quoted text in each call only names the field and method
   * for that error message.
   */
  public TabBrokerSignUpFragment_ViewBinding(final TabBrokerSignUpFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can be both cast into the fragment field and saved for
    // unbind without a second lookup.
    View view;
    // Stored as a plain View with no type check, unlike the other lookups, which also verify the
    // view's class.
    target.brokerStatusBarHeight = Utils.findRequiredView(source, R.id.broker_status_bar_height, "field 'brokerStatusBarHeight'");
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.broker_ll_item, "field 'brokerLlItem'", LinearLayout.class);
    target.etShopkeeper = Utils.findRequiredViewAsType(source, R.id.et_shopkeeper, "field 'etShopkeeper'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onClick'");
    // Checks that the found view really is a TextView and fails with the given description
    // otherwise, so a layout change of widget type shows up here rather than as a later cast
    // error.
    target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeClickView = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-loop pass, so a second tap on any bound view in the same pass
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the fragment directly, so it keeps the fragment reachable until
        // unbind sets the listener to null.
        target.onClick(v);
      }
    });
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onClick'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    tvCountyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // Both the add icon and the surrounding layout for each photo go to onClickImg rather than
    // onClick, so tapping either part of a photo area starts the same handling.
    view = Utils.findRequiredView(source, R.id.add_business_license, "field 'addBusinessLicense' and method 'onClickImg'");
    target.addBusinessLicense = Utils.castView(view, R.id.add_business_license, "field 'addBusinessLicense'", ImageView.class);
    addBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on unchanged, which is the only way onClickImg can tell the
        // business-licence area from the shop-front area.
        target.onClickImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'rlBusinessLicense' and method 'onClickImg'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    rlBusinessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImg(v);
      }
    });
    target.ivShopFrontDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_door_photo, "field 'ivShopFrontDoorPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto' and method 'onClickImg'");
    target.addShopFrontDoorPhoto = Utils.castView(view, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto'", ImageView.class);
    addShopFrontDoorPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto' and method 'onClickImg'");
    target.rlShopFrontDoorPhoto = Utils.castView(view, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto'", RelativeLayout.class);
    rlShopFrontDoorPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImg(v);
      }
    });
    // Submit goes through the same shared debouncing, which stops a fast double tap from calling
    // onClick twice in one main-loop pass.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three select views and the two partnership views all call the same onClick, which has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_select_01, "field 'tvSelect01' and method 'onClick'");
    target.tvSelect01 = Utils.castView(view, R.id.tv_select_01, "field 'tvSelect01'", TextView.class);
    tvSelect01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_02, "field 'tvSelect02' and method 'onClick'");
    target.tvSelect02 = Utils.castView(view, R.id.tv_select_02, "field 'tvSelect02'", TextView.class);
    tvSelect02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_03, "field 'tvSelect03' and method 'onClick'");
    target.tvSelect03 = Utils.castView(view, R.id.tv_select_03, "field 'tvSelect03'", TextView.class);
    tvSelect03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partnership_01, "field 'tvPartnership01' and method 'onClick'");
    target.tvPartnership01 = Utils.castView(view, R.id.tv_partnership_01, "field 'tvPartnership01'", TextView.class);
    tvPartnership01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partnership_02, "field 'tvPartnership02' and method 'onClick'");
    target.tvPartnership02 = Utils.castView(view, R.id.tv_partnership_02, "field 'tvPartnership02'", TextView.class);
    tvPartnership02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared after the stored
    // reference is dropped.
    TabBrokerSignUpFragment target = this.target;
    // A second call finds the target already null and throws, so callers must pair each binding
    // with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call fails at the check above.
    this.target = null;

    // Clearing every view field lets the views be collected while the fragment itself may live on,
    // and any later use of these fields inside the fragment will hit null.
    target.brokerStatusBarHeight = null;
    target.brokerLlItem = null;
    target.etShopkeeper = null;
    target.etIdCard = null;
    target.etUserPhone = null;
    target.etVerificationCode = null;
    target.tvVerificationCode = null;
    target.tvTipInfo = null;
    target.etShopName = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.etDetailedAddress = null;
    target.tvPhoneNumber = null;
    target.ivBusinessLicense = null;
    target.addBusinessLicense = null;
    target.rlBusinessLicense = null;
    target.ivShopFrontDoorPhoto = null;
    target.addShopFrontDoorPhoto = null;
    target.rlShopFrontDoorPhoto = null;
    target.tvSubmit = null;
    target.tvSelect01 = null;
    target.tvSelect02 = null;
    target.tvSelect03 = null;
    target.tvPartnership01 = null;
    target.tvPartnership02 = null;

    // Removing each listener breaks the view-to-fragment link held by the captured target; each
    // saved view is then dropped so this object holds no views either.
    tvVerificationCodeClickView.setOnClickListener(null);
    tvVerificationCodeClickView = null;
    tvProvinceClickView.setOnClickListener(null);
    tvProvinceClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvCountyClickView.setOnClickListener(null);
    tvCountyClickView = null;
    addBusinessLicenseClickView.setOnClickListener(null);
    addBusinessLicenseClickView = null;
    rlBusinessLicenseClickView.setOnClickListener(null);
    rlBusinessLicenseClickView = null;
    addShopFrontDoorPhotoClickView.setOnClickListener(null);
    addShopFrontDoorPhotoClickView = null;
    rlShopFrontDoorPhotoClickView.setOnClickListener(null);
    rlShopFrontDoorPhotoClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    tvSelect01ClickView.setOnClickListener(null);
    tvSelect01ClickView = null;
    tvSelect02ClickView.setOnClickListener(null);
    tvSelect02ClickView = null;
    tvSelect03ClickView.setOnClickListener(null);
    tvSelect03ClickView = null;
    tvPartnership01ClickView.setOnClickListener(null);
    tvPartnership01ClickView = null;
    tvPartnership02ClickView.setOnClickListener(null);
    tvPartnership02ClickView = null;
  }
}

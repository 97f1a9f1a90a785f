/*
 * Connects the broker modification form's views to the activity's fields and routes their clicks
 * back to the activity, then undoes all of it in unbind. The constructor looks up each view by
 * resource id in source, casts it to the widget type of the matching activity field, and stores it
 * there. Views that take clicks are also kept in private fields here, so unbind can detach their
 * listeners later. The province, city and county pickers, submit, select and partnership views
 * call target.onClick, while the four photo views call target.onClickImg. A binding can be unbound
 * once; a second unbind throws.
 */
package com.milario.component.ui.mine.fix.broker;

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

public class BrokerNewModificationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private BrokerNewModificationInformationActivity target;

  /**
   * This and the other View fields are set once in the constructor and kept only so unbind can
   * remove their click listeners.
   */
  private View provinceClickView;

  private View cityClickView;

  private View countyClickView;

  private View addBusinessLicenseView;

  private View rlBusinessLicenseView;

  private View addShopFrontDoorPhotoView;

  private View rlShopFrontDoorPhotoView;

  private View submitView;

  private View select01View;

  private View select02View;

  private View select03View;

  private View partnership01View;

  private View partnership02View;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups below fail.
   */
  public BrokerNewModificationInformationActivity_ViewBinding(
      BrokerNewModificationInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerNewModificationInformationActivity_ViewBinding(
      final BrokerNewModificationInformationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; it only holds a view between its lookup, its cast
    // and its listener registration.
    View view;
    // Finds and casts in one step; a missing id or a different widget type throws, and the quoted
    // text names the field in the error message.
    target.etShopkeeper = Utils.findRequiredViewAsType(source, R.id.et_shopkeeper, "field 'etShopkeeper'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    // For views that take clicks, lookup and cast are separate steps so the same found View can be
    // stored both in the activity and in provinceClickView.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    provinceClickView = view;
    // The debouncing listener drops clicks that come too quickly after an accepted one; accepted
    // clicks go to onClick with the clicked view, and the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_county, "field 'tvCounty' and method 'onClick'");
    target.tvCounty = Utils.castView(view, R.id.tv_county, "field 'tvCounty'", TextView.class);
    countyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no listener: these views are only read or updated by the activity.
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    // Photo controls go to onClickImg rather than onClick, so that method must handle this id and
    // the three other photo ids below.
    view = Utils.findRequiredView(source, R.id.add_business_license, "field 'addBusinessLicense' and method 'onClickImg'");
    target.addBusinessLicense = Utils.castView(view, R.id.add_business_license, "field 'addBusinessLicense'", ImageView.class);
    addBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg(p0);
      }
    });
    // The surrounding layout is bound to onClickImg as well as the add icon, so a tap on either
    // one reaches the same handler with a different view id.
    view = Utils.findRequiredView(source, R.id.rl_business_license, "field 'rlBusinessLicense' and method 'onClickImg'");
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_business_license, "field 'rlBusinessLicense'", RelativeLayout.class);
    rlBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg(p0);
      }
    });
    target.ivShopFrontDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_front_door_photo, "field 'ivShopFrontDoorPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto' and method 'onClickImg'");
    target.addShopFrontDoorPhoto = Utils.castView(view, R.id.add_shop_front_door_photo, "field 'addShopFrontDoorPhoto'", ImageView.class);
    addShopFrontDoorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto' and method 'onClickImg'");
    target.rlShopFrontDoorPhoto = Utils.castView(view, R.id.rl_shop_front_door_photo, "field 'rlShopFrontDoorPhoto'", RelativeLayout.class);
    rlShopFrontDoorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg(p0);
      }
    });
    // Submit shares onClick with the address pickers, so onClick must tell it apart from them by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener; the activity only gets the reference.
    target.brokerLlItem = Utils.findRequiredViewAsType(source, R.id.broker_ll_item, "field 'brokerLlItem'", LinearLayout.class);
    // Each of the three select options and the two partnership options below shares onClick, with
    // the id telling them apart.
    view = Utils.findRequiredView(source, R.id.tv_select_01, "field 'tvSelect01' and method 'onClick'");
    target.tvSelect01 = Utils.castView(view, R.id.tv_select_01, "field 'tvSelect01'", TextView.class);
    select01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_02, "field 'tvSelect02' and method 'onClick'");
    target.tvSelect02 = Utils.castView(view, R.id.tv_select_02, "field 'tvSelect02'", TextView.class);
    select02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_03, "field 'tvSelect03' and method 'onClick'");
    target.tvSelect03 = Utils.castView(view, R.id.tv_select_03, "field 'tvSelect03'", TextView.class);
    select03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partnership_01, "field 'tvPartnership01' and method 'onClick'");
    target.tvPartnership01 = Utils.castView(view, R.id.tv_partnership_01, "field 'tvPartnership01'", TextView.class);
    partnership01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partnership_02, "field 'tvPartnership02' and method 'onClick'");
    target.tvPartnership02 = Utils.castView(view, R.id.tv_partnership_02, "field 'tvPartnership02'", TextView.class);
    partnership02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a second call finds
    // null and throws instead of clearing twice.
    BrokerNewModificationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor stored in the activity, so the activity no longer
    // holds its views after unbind.
    target.etShopkeeper = null;
    target.etIdCard = null;
    target.etUserPhone = null;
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
    target.brokerLlItem = null;
    target.tvSelect01 = null;
    target.tvSelect02 = null;
    target.tvSelect03 = null;
    target.tvPartnership01 = null;
    target.tvPartnership02 = null;

    // Each listener is removed before its reference is nulled, because the reference is needed to
    // reach the view; removing it also stops later clicks from calling into the activity.
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    countyClickView.setOnClickListener(null);
    countyClickView = null;
    addBusinessLicenseView.setOnClickListener(null);
    addBusinessLicenseView = null;
    rlBusinessLicenseView.setOnClickListener(null);
    rlBusinessLicenseView = null;
    addShopFrontDoorPhotoView.setOnClickListener(null);
    addShopFrontDoorPhotoView = null;
    rlShopFrontDoorPhotoView.setOnClickListener(null);
    rlShopFrontDoorPhotoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    select01View.setOnClickListener(null);
    select01View = null;
    select02View.setOnClickListener(null);
    select02View = null;
    select03View.setOnClickListener(null);
    select03View = null;
    partnership01View.setOnClickListener(null);
    partnership01View = null;
    partnership02View.setOnClickListener(null);
    partnership02View = null;
  }
}

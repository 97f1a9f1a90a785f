/*
 * Connects BrokerRegisterActivity to its layout by looking up each required view by id, storing it
 * in the activity's fields and routing clicks to the activity's onClick or back methods. The
 * constructor does all lookups and listener wiring in one pass, and unbind undoes it. Views that
 * receive a click listener are also kept in this object's own fields so unbind can detach those
 * listeners later. The target reference is shared by both phases: it is set on construction and
 * cleared on unbind, and that is what makes a second unbind fail.
 */
package com.milario.component.ui.mine.fix.broker;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class BrokerRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which unbind uses to detect a repeated
   * call.
   */
  private BrokerRegisterActivity target;

  /**
   * These keep each clickable view so unbind can remove its listener. The anonymous listeners
   * capture the activity, so a listener left in place would keep the activity reachable from the
   * view.
   */
  private View managerTvClick;
  private View cooTvClick;
  private View esponsibleAreaTvClick;
  private View cooManagerTvClick;
  private View cooRegionalTvClick;
  private View cooChooseCityTvClick;
  private View saleAreaTvClick;
  private View backLogoClick;

  public BrokerRegisterActivity_ViewBinding(BrokerRegisterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public BrokerRegisterActivity_ViewBinding(final BrokerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // absent, so a layout missing any of these ids fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.broker_register_manager_tv, "field 'tvManager' and method 'onClick'");
    // castView fails with the same kind of descriptive error if the found view is not a TextView.
    target.tvManager = Utils.castView(view, R.id.broker_register_manager_tv, "field 'tvManager'", TextView.class);
    managerTvClick = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first has
    // been handled, so a double tap reaches onClick once. Every listener below uses it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLineManager = Utils.findRequiredView(source, R.id.broker_register_manager_line, "field 'vLineManager'");
    view = Utils.findRequiredView(source, R.id.broker_register_coo_tv, "field 'tvCoo' and method 'onClick'");
    target.tvCoo = Utils.castView(view, R.id.broker_register_coo_tv, "field 'tvCoo'", TextView.class);
    cooTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLineCoo = Utils.findRequiredView(source, R.id.broker_register_coo_line, "field 'vLineCoo'");
    target.vManagerParent = Utils.findRequiredView(source, R.id.view_manager_content, "field 'vManagerParent'");
    // findRequiredViewAsType does the lookup and the type check in one step, for views that get a
    // field but no click handler.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // The same onClick receives clicks from all seven clickable text views, so the activity must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_esponsible_area, "field 'tvEsponsibleArea' and method 'onClick'");
    target.tvEsponsibleArea = Utils.castView(view, R.id.tv_esponsible_area, "field 'tvEsponsibleArea'", TextView.class);
    esponsibleAreaTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegionalManager = Utils.findRequiredViewAsType(source, R.id.tv_regional_manager, "field 'tvRegionalManager'", EditText.class);
    target.vCooParent = Utils.findRequiredView(source, R.id.view_coo_content, "field 'vCooParent'");
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.broker_register_coo_rg, "field 'mRadioGroup'", RadioGroup.class);
    target.mBrokerView = Utils.findRequiredView(source, R.id.broker_register_coo_manager_view, "field 'mBrokerView'");
    view = Utils.findRequiredView(source, R.id.broker_register_coo_manager_choose_city, "field 'tvCooChooseCity' and method 'onClick'");
    target.tvCooChooseCity = Utils.castView(view, R.id.broker_register_coo_manager_choose_city, "field 'tvCooChooseCity'", TextView.class);
    cooChooseCityTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broker_register_coo_manager_top, "field 'tvCooManager' and method 'onClick'");
    target.tvCooManager = Utils.castView(view, R.id.broker_register_coo_manager_top, "field 'tvCooManager'", TextView.class);
    cooManagerTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broker_register_coo_regional_tv, "field 'tvCooRegional' and method 'onClick'");
    target.tvCooRegional = Utils.castView(view, R.id.broker_register_coo_regional_tv, "field 'tvCooRegional'", TextView.class);
    cooRegionalTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCooUserName = Utils.findRequiredViewAsType(source, R.id.coo_username, "field 'tvCooUserName'", TextView.class);
    target.mRadioSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mRadioSex'", RadioGroup.class);
    target.tvCooIdNum = Utils.findRequiredViewAsType(source, R.id.coo_id_num, "field 'tvCooIdNum'", TextView.class);
    target.etCooPhoneNum = Utils.findRequiredViewAsType(source, R.id.coo_phone_num, "field 'etCooPhoneNum'", EditText.class);
    target.mRegionalView = Utils.findRequiredView(source, R.id.broker_register_coo_regional_view, "field 'mRegionalView'");
    view = Utils.findRequiredView(source, R.id.et_coo_sale_area, "field 'tvSaleArea' and method 'onClick'");
    target.tvSaleArea = Utils.castView(view, R.id.et_coo_sale_area, "field 'tvSaleArea'", TextView.class);
    saleAreaTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_coo_sign_date, "field 'tvSignDate'", TextView.class);
    // The back logo is wired to the back method only and gets no field in the activity; its view
    // is kept here solely so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.broker_reigster_back_logo, "method 'back'");
    backLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokerRegisterActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind hits the guard
    // above.
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views that may outlive it.
    target.tvManager = null;
    target.vLineManager = null;
    target.tvCoo = null;
    target.vLineCoo = null;
    target.vManagerParent = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.tvRegister = null;
    target.tvEsponsibleArea = null;
    target.tvRegionalManager = null;
    target.vCooParent = null;
    target.mRadioGroup = null;
    target.mBrokerView = null;
    target.tvCooChooseCity = null;
    target.tvCooManager = null;
    target.tvCooRegional = null;
    target.tvCooUserName = null;
    target.mRadioSex = null;
    target.tvCooIdNum = null;
    target.etCooPhoneNum = null;
    target.mRegionalView = null;
    target.tvSaleArea = null;
    target.tvSignDate = null;

    // Each listener is removed before its reference is dropped; all eight clickable views are
    // cleared, including the back logo.
    managerTvClick.setOnClickListener(null);
    managerTvClick = null;
    cooTvClick.setOnClickListener(null);
    cooTvClick = null;
    esponsibleAreaTvClick.setOnClickListener(null);
    esponsibleAreaTvClick = null;
    cooChooseCityTvClick.setOnClickListener(null);
    cooChooseCityTvClick = null;
    cooManagerTvClick.setOnClickListener(null);
    cooManagerTvClick = null;
    cooRegionalTvClick.setOnClickListener(null);
    cooRegionalTvClick = null;
    saleAreaTvClick.setOnClickListener(null);
    saleAreaTvClick = null;
    backLogoClick.setOnClickListener(null);
    backLogoClick = null;
  }
}

/*
 * Finds the views of the register screen under a root view and stores them in
 * FactorieRegisterActivity's fields, then wires click listeners that call back into the activity.
 * Views that need both a field and a listener are fetched once, cast, and also kept in a private
 * field here. That is what lets unbind detach each listener later. Text, icon and contact views
 * route to onClick, while the four manager and regional views route to clickType. unbind clears
 * all of this and may run only once per binding.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Implements ButterKnife's Unbinder, so whoever binds the activity keeps this object and calls
 * unbind when the views go away.
 */
public class FactorieRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private FactorieRegisterActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener, since the activity
   * field alone would not be reachable after it is nulled.
   */
  private View contactClickView;
  private View locationTextClickView;
  private View regionalManagerClickView;
  private View factoryManagerIconClickView;
  private View factoryManagerClickView;
  private View regionalIconClickView;
  private View regionalClickView;

  public FactorieRegisterActivity_ViewBinding(FactorieRegisterActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public FactorieRegisterActivity_ViewBinding(final FactorieRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tvTipInfo'", TextView.class);
    target.tvTipPhone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'tvTipPhone'", TextView.class);
    // The description names both the field and the handler, and Utils puts it in the error raised
    // when the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    contactClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the shared onClick can tell the sources apart by id.
        target.onClick(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_location_text, "field 'tvLocationText' and method 'onClick'");
    target.tvLocationText = Utils.castView(view, R.id.tv_location_text, "field 'tvLocationText'", TextView.class);
    locationTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regional_manager, "field 'tvRegionalManager' and method 'onClick'");
    target.tvRegionalManager = Utils.castView(view, R.id.tv_regional_manager, "field 'tvRegionalManager'", TextView.class);
    regionalManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegionalManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_regional_manager_title, "field 'tvRegionalManagerTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.vChooseAreaLine = Utils.findRequiredView(source, R.id.factories_choose_area_line, "field 'vChooseAreaLine'");
    target.vChooseArea = Utils.findRequiredView(source, R.id.factories_choose_area, "field 'vChooseArea'");
    // The icon and the text of each option both go to clickType, so tapping either one has the
    // same effect.
    view = Utils.findRequiredView(source, R.id.iv_factory_manager, "field 'ivManager' and method 'clickType'");
    target.ivManager = Utils.castView(view, R.id.iv_factory_manager, "field 'ivManager'", ImageView.class);
    factoryManagerIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_manager, "field 'tvManager' and method 'clickType'");
    target.tvManager = Utils.castView(view, R.id.tv_factory_manager, "field 'tvManager'", TextView.class);
    factoryManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_factory_regional, "field 'ivRegional' and method 'clickType'");
    target.ivRegional = Utils.castView(view, R.id.iv_factory_regional, "field 'ivRegional'", ImageView.class);
    regionalIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_regional, "field 'tvRegional' and method 'clickType'");
    target.tvRegional = Utils.castView(view, R.id.tv_factory_regional, "field 'tvRegional'", TextView.class);
    regionalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickType(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieRegisterActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that may belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.tvTipInfo = null;
    target.tvTipPhone = null;
    target.tvContact = null;
    target.tvSubmit = null;
    target.tvLocationText = null;
    target.tvRegionalManager = null;
    target.tvRegionalManagerTitle = null;
    target.vChooseAreaLine = null;
    target.vChooseArea = null;
    target.ivManager = null;
    target.tvManager = null;
    target.ivRegional = null;
    target.tvRegional = null;

    // Removing the listeners drops their captured reference to the activity; without this the
    // views would keep the cleared activity reachable.
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    locationTextClickView.setOnClickListener(null);
    locationTextClickView = null;
    regionalManagerClickView.setOnClickListener(null);
    regionalManagerClickView = null;
    factoryManagerIconClickView.setOnClickListener(null);
    factoryManagerIconClickView = null;
    factoryManagerClickView.setOnClickListener(null);
    factoryManagerClickView = null;
    regionalIconClickView.setOnClickListener(null);
    regionalIconClickView = null;
    regionalClickView.setOnClickListener(null);
    regionalClickView = null;
  }
}

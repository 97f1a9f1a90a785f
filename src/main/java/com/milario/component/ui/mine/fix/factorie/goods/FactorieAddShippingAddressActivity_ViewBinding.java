/*
 * Binds the add-address screen's views to their fields by id and wires the region label's click to
 * onClick; unbind reverses all of it. findRequiredViewAsType fails when a view is missing or of
 * the wrong type, so the layout must contain all six ids.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SwitchButton;

public class FactorieAddShippingAddressActivity_ViewBinding implements Unbinder {
  private FactorieAddShippingAddressActivity target;

  private View view2131300296;

  public FactorieAddShippingAddressActivity_ViewBinding(
      FactorieAddShippingAddressActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieAddShippingAddressActivity_ViewBinding(
      final FactorieAddShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
    target.tvProvinceCity = Utils.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    view2131300296 = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat clicks before calling the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.addressNotification = Utils.findRequiredViewAsType(source, R.id.address_notification, "field 'addressNotification'", SwitchButton.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieAddShippingAddressActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.tvProvinceCity = null;
    target.etDetailedAddress = null;
    target.addressNotification = null;
    target.llAddAddress = null;

    // Removing the listener from the kept view means it no longer holds a reference to the
    // activity.
    view2131300296.setOnClickListener(null);
    view2131300296 = null;
  }
}

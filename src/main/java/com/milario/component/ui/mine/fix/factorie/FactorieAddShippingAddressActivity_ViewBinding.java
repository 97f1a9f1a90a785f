/*
 * Wires FactorieAddShippingAddressActivity's annotated fields to views in its layout and routes
 * clicks on the region field to its onClick. The one-argument constructor uses the activity's
 * decor view as the search root. Each lookup throws if the id is missing or has the wrong type,
 * and the quoted field names appear in that error. unbind clears every field and the listener, and
 * may be called only once.
 */
package com.milario.component.ui.mine.fix.factorie;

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

  /**
   * Holds the region view so unbind can remove the click listener set on it.
   */
  private View view2131299975;

  public FactorieAddShippingAddressActivity_ViewBinding(FactorieAddShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieAddShippingAddressActivity_ViewBinding(final FactorieAddShippingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The region view is looked up once and serves both the field and the click listener, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity' and method 'onClick'");
    target.tvProvinceCity = Utils.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'", TextView.class);
    view2131299975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.addressNotification = Utils.findRequiredViewAsType(source, R.id.address_notification, "field 'addressNotification'", SwitchButton.class);
    target.llAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieAddShippingAddressActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPhone = null;
    target.tvProvinceCity = null;
    target.etDetailedAddress = null;
    target.addressNotification = null;
    target.llAddAddress = null;

    view2131299975.setOnClickListener(null);
    view2131299975 = null;
  }
}

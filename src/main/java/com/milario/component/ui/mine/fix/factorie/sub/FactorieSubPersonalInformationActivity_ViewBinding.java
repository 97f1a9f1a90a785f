/*
 * Binds the four text fields of FactorieSubPersonalInformationActivity from its layout. It also
 * attaches a click listener to the logout view that forwards to the activity's onClick. unbind
 * reverses both and may run only once.
 */
package com.milario.component.ui.mine.fix.factorie.sub;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieSubPersonalInformationActivity_ViewBinding implements Unbinder {
  private FactorieSubPersonalInformationActivity target;

  /**
   * The logout view has no field in the activity, so it is held only here, where unbind can remove
   * its listener.
   */
  private View submitLoginView;

  public FactorieSubPersonalInformationActivity_ViewBinding(
      FactorieSubPersonalInformationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieSubPersonalInformationActivity_ViewBinding(
      final FactorieSubPersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_login, "method 'onClick'");
    submitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieSubPersonalInformationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvUserName = null;
    target.tvShopName = null;
    target.tvShopAddress = null;

    submitLoginView.setOnClickListener(null);
    submitLoginView = null;
  }
}

/*
 * Binds the shipping-address screen's list, refresh layout, empty view and add button into
 * FactorieShippingAddressActivity's fields. Any missing id or wrong type throws
 * IllegalStateException naming the field. The add button gets a debouncing listener that forwards
 * to the activity's onClick(View). unbind nulls the fields and removes that listener, and throws
 * if it is called twice.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.slide.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieShippingAddressActivity_ViewBinding implements Unbinder {
  private FactorieShippingAddressActivity target;

  /**
   * Keeps the exact view that got the listener, so unbind can detach it after the activity's field
   * is cleared.
   */
  private View llAddAddressClickView;

  /**
   * Takes the window's decor view as the lookup root, so the content view must already be set.
   */
  public FactorieShippingAddressActivity_ViewBinding(FactorieShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieShippingAddressActivity_ViewBinding(final FactorieShippingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as plain View with no cast, so any view type at tv_empty fits.
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    llAddAddressClickView = view;
    // Debounced: a rapid second tap is dropped, so the add screen opens only once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields, then detaches the add-button listener so it no longer holds the activity.
   */
  @Override
  public void unbind() {
    FactorieShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.llAddAddress = null;

    llAddAddressClickView.setOnClickListener(null);
    llAddAddressClickView = null;
  }
}

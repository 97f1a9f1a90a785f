/*
 * Binds the address list screen's list, refresh layout, empty view and add button by id, and
 * routes the add button's clicks to onClick; unbind clears all of them. A missing or mistyped view
 * makes binding fail.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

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

  private View view2131298555;

  public FactorieShippingAddressActivity_ViewBinding(
      FactorieShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieShippingAddressActivity_ViewBinding(
      final FactorieShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvEmpty is bound as a plain View, so the layout may use any view type for it.
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    view2131298555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieShippingAddressActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.tvEmpty = null;
    target.llAddAddress = null;

    // Detaching the listener drops its reference to the activity.
    view2131298555.setOnClickListener(null);
    view2131298555 = null;
  }
}

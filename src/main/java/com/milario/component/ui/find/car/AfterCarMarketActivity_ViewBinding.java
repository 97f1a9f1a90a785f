/*
 * Fills the refresh layout and list fields of AfterCarMarketActivity from the view tree and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and each
 * lookup fails if the id is missing or the view has another type.
 */
package com.milario.component.ui.find.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterCarMarketActivity_ViewBinding implements Unbinder {
  private AfterCarMarketActivity target;

  public AfterCarMarketActivity_ViewBinding(AfterCarMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterCarMarketActivity_ViewBinding(AfterCarMarketActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.after_car_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.after_car_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterCarMarketActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

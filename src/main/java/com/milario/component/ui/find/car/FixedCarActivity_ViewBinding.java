/*
 * Finds FixedCarActivity's refresh layout and recycler view by id in a source view and assigns
 * them to its fields. The one-argument constructor searches the window's decor view, and a missing
 * or mistyped view throws. unbind nulls both fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.milario.component.ui.find.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FixedCarActivity_ViewBinding implements Unbinder {
  private FixedCarActivity target;

  public FixedCarActivity_ViewBinding(FixedCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixedCarActivity_ViewBinding(FixedCarActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fixed_car_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fixed_car_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FixedCarActivity target = this.target;
    // The target is cleared before the fields, so only the first unbind call takes effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

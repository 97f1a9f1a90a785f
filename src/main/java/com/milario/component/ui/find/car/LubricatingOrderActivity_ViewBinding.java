/*
 * Binds LubricatingOrderActivity's refresh layout and recycler view fields to views found by id,
 * either under the window's decor view or under a given root, and nulls both fields on unbind. A
 * missing view or one of the wrong type makes the lookup fail with an exception naming the field,
 * and unbind may run only once, since a second call throws IllegalStateException.
 */
package com.milario.component.ui.find.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LubricatingOrderActivity_ViewBinding implements Unbinder {
  private LubricatingOrderActivity target;

  public LubricatingOrderActivity_ViewBinding(LubricatingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LubricatingOrderActivity_ViewBinding(LubricatingOrderActivity target, View source) {
    this.target = target;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lubricate_order_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lubricate_order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LubricatingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

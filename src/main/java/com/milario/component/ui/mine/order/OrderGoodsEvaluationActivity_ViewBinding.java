/*
 * Assigns OrderGoodsEvaluationActivity's refresh layout and recycler view from a view tree and
 * clears them on unbind; a missing id or a wrong view type makes construction fail.
 */
package com.milario.component.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderGoodsEvaluationActivity_ViewBinding implements Unbinder {
  private OrderGoodsEvaluationActivity target;

  public OrderGoodsEvaluationActivity_ViewBinding(OrderGoodsEvaluationActivity target) {
    // Roots the lookup at the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsEvaluationActivity_ViewBinding(OrderGoodsEvaluationActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsEvaluationActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds HealthPlanActivity's refresh layout and recycler view from the layout by id and type when
 * constructed. unbind clears both fields and may run only once; a second call throws.
 */
package com.milario.component.ui.find.health;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthPlanActivity_ViewBinding implements Unbinder {
  private HealthPlanActivity target;

  @UiThread
  public HealthPlanActivity_ViewBinding(HealthPlanActivity target) {
    // Searches the decor view, so setAbContentView must have placed the layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPlanActivity_ViewBinding(HealthPlanActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.healthy_plan_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.healthy_plan_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

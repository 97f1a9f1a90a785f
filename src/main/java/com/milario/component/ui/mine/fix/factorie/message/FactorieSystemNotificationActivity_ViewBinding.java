/*
 * Binds FactorieSystemNotificationActivity's list and refresh layout to their views by id and
 * clears them on unbind; no click listeners are attached. The one-argument constructor searches
 * the activity's decor view. unbind can run only once per instance, because it clears target and
 * throws if called again.
 */
package com.milario.component.ui.mine.fix.factorie.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieSystemNotificationActivity_ViewBinding implements Unbinder {
  private FactorieSystemNotificationActivity target;

  @UiThread
  public FactorieSystemNotificationActivity_ViewBinding(FactorieSystemNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieSystemNotificationActivity_ViewBinding(FactorieSystemNotificationActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with a message naming the field.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieSystemNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}

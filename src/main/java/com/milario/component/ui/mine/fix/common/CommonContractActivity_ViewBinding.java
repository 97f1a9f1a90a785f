/*
 * Connects CommonContractActivity's annotated fields and its back-button click to views found in
 * the window, and clears them again in unbind. The one-argument constructor searches the whole
 * decor view. unbind may be called only once.
 */
package com.milario.component.ui.mine.fix.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonContractActivity_ViewBinding implements Unbinder {
  private CommonContractActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View view113d;

  @UiThread
  public CommonContractActivity_ViewBinding(CommonContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonContractActivity_ViewBinding(final CommonContractActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contract_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.contract_recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
    // Throws if the layout has no view with this id, the same as the required field lookups above.
    view = Utils.findRequiredView(source, R.id.broker_reigster_back_logo, "method 'back'");
    view113d = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, then calls
    // back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonContractActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;

    view113d.setOnClickListener(null);
    view113d = null;
  }
}

/*
 * Binds the two views of WithdrawRecordActivity by id and clears them again on unbind.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdraw_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Finds the refresh layout and the recycler view of CanAddGroupActivity by id, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.milario.component.ui.home.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CanAddGroupActivity_ViewBinding implements Unbinder {
  private CanAddGroupActivity target;

  public CanAddGroupActivity_ViewBinding(CanAddGroupActivity target) {
    // With no explicit root, lookups start at the activity window's decor view, so the content
    // view must already be set, as initViews does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CanAddGroupActivity_ViewBinding(CanAddGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent or the view is of
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.can_group_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.can_group_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanAddGroupActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Connects CollectionsActivity's two @BindView fields to views in its layout for ButterKnife.bind.
 * The constructor looks up each id under the window's decor view and fails if a view is missing or
 * has the wrong type. unbind sets the fields back to null, and a second call throws because target
 * is already cleared.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionsActivity_ViewBinding implements Unbinder {
  private CollectionsActivity target;

  public CollectionsActivity_ViewBinding(CollectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionsActivity_ViewBinding(CollectionsActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collection_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collection_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds SystemMessageActivity's refresh layout and recycler view to the views with matching ids,
 * for the ButterKnife.bind call in initViews. Without a source view it searches the window's decor
 * view, so the content view must be set first. unbind nulls both fields and the target, so calling
 * it twice throws IllegalStateException.
 */
package com.milario.component.ui.mine.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.system_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.system_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

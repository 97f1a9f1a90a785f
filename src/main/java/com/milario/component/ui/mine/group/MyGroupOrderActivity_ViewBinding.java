/*
 * Links MyGroupOrderActivity's three view fields to views found by id under a root view, and sets
 * them to null again on unbind.
 */
package com.milario.component.ui.mine.group;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupOrderActivity_ViewBinding implements Unbinder {
  private MyGroupOrderActivity target;

  @UiThread
  public MyGroupOrderActivity_ViewBinding(MyGroupOrderActivity target) {
    // With no root given, the window's decor view is searched, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupOrderActivity_ViewBinding(MyGroupOrderActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type, and names the
    // field in its message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.group_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_group_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_group_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupOrderActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

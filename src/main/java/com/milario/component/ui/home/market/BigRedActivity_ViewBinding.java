/*
 * Binds BigRedActivity's four @BindView fields to views found by id, searching either a given root
 * view or the activity's window decor view, and sets them back to null on unbind.
 * Utils.findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.milario.component.ui.home.market;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BigRedActivity_ViewBinding implements Unbinder {
  private BigRedActivity target;

  public BigRedActivity_ViewBinding(BigRedActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set.
    // BigRedActivity.initViews meets this by calling setAbContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BigRedActivity_ViewBinding(BigRedActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.big_red_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.big_red_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.big_red_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.big_red_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigRedActivity target = this.target;
    // Because the first unbind clears target, a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.imageView = null;
  }
}

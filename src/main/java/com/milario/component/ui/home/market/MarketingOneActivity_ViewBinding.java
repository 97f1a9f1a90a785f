/*
 * Binds the refresh layout, scroll view, list and header image of a MarketingOneActivity to its
 * fields, and unbind releases them. The one-argument constructor searches the window's decor view
 * through the two-argument one. unbind can succeed only once per binding.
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

public class MarketingOneActivity_ViewBinding implements Unbinder {
  private MarketingOneActivity target;

  public MarketingOneActivity_ViewBinding(MarketingOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingOneActivity_ViewBinding(MarketingOneActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so layout and fields
    // must stay in step.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.market_one_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.market_one_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_one_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.market_one_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketingOneActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
    target.imageView = null;
  }
}

/*
 * Binds the three @BindView fields of MarketingTwoActivity to their views by id and clears them on
 * unbind. findRequiredViewAsType throws if a view id is absent or has the wrong type, and the
 * error names the field.
 */
package com.milario.component.ui.home.market;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketingTwoActivity_ViewBinding implements Unbinder {
  private MarketingTwoActivity target;

  @UiThread
  public MarketingTwoActivity_ViewBinding(MarketingTwoActivity target) {
    // Searches from the window's decor view, so the layout must already be set, as initViews does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingTwoActivity_ViewBinding(MarketingTwoActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.market_two_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.market_two_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.market_two_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketingTwoActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
  }
}

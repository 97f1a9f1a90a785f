/*
 * Looks up GoodsTypeListActivity's indicator, pager and refresh layout by id under a given root
 * and assigns them to the activity's fields; unbind clears them again. A missing id, or a view of
 * another class, makes the constructor fail with the quoted field description.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTypeListActivity_ViewBinding implements Unbinder {
  private GoodsTypeListActivity target;

  @UiThread
  public GoodsTypeListActivity_ViewBinding(GoodsTypeListActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeListActivity target = this.target;
    // Bindings can be cleared only once: a second unbind throws, because the first nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.dataViewPager = null;
    target.refreshLayout = null;
  }
}

/*
 * Assigns FindGoodsFragment's refresh layout, list, title and item container from the inflated
 * layout by id, checking each against its expected class. unbind nulls those four fields.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindGoodsFragment_ViewBinding implements Unbinder {
  private FindGoodsFragment target;

  @UiThread
  public FindGoodsFragment_ViewBinding(FindGoodsFragment target, View source) {
    this.target = target;

    // A view missing from source, or of another class, fails here with the quoted field name in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsFragment target = this.target;
    // A second unbind throws IllegalStateException. Because target is cleared first, a repeated
    // call fails before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvData = null;
    target.tvTitle = null;
    target.llItem = null;
  }
}

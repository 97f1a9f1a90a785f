/*
 * Binds the invoice-center fragment's list, refresh layout and status container to views found by
 * id in the inflated layout. Each lookup is required, so a missing or wrongly typed view fails
 * during binding. unbind nulls those fields and drops the target; a second call throws
 * IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieInvoiceCenterFragment_ViewBinding implements Unbinder {
  private FactorieInvoiceCenterFragment target;

  public FactorieInvoiceCenterFragment_ViewBinding(FactorieInvoiceCenterFragment target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieInvoiceCenterFragment target = this.target;
    // Guards against unbinding twice, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.llItem = null;
  }
}

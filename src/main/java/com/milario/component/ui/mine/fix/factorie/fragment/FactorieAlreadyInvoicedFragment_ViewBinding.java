/*
 * Links FactorieAlreadyInvoicedFragment's three view fields to views found by id in a root view,
 * and clears them again on unbind. The constructor looks up each id and casts it to the field's
 * type. unbind refuses a second call with an IllegalStateException and otherwise sets every field
 * to null, so the fragment no longer holds its views.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieAlreadyInvoicedFragment_ViewBinding implements Unbinder {
  private FactorieAlreadyInvoicedFragment target;

  public FactorieAlreadyInvoicedFragment_ViewBinding(FactorieAlreadyInvoicedFragment target,
      View source) {
    this.target = target;

    // The description string names the field for the error raised when the id is missing or of the
    // wrong type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieAlreadyInvoicedFragment target = this.target;
    // The target is nulled right after this check, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.llItem = null;
  }
}

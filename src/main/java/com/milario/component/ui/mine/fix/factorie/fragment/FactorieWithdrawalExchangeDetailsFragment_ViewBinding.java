/*
 * Binds the withdrawal/exchange details fragment's three views into its fields by id; each must
 * exist in source, or construction throws. unbind clears them and marks the binding as cleared, so
 * a second call throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieWithdrawalExchangeDetailsFragment_ViewBinding implements Unbinder {
  private FactorieWithdrawalExchangeDetailsFragment target;

  public FactorieWithdrawalExchangeDetailsFragment_ViewBinding(
      FactorieWithdrawalExchangeDetailsFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieWithdrawalExchangeDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are attached, so unbind only has fields to clear.
    target.rvData = null;
    target.refreshLayout = null;
    target.llItem = null;
  }
}

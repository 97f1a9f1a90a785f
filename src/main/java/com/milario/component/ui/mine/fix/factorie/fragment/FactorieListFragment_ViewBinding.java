/*
 * Binds the goods-list fragment's grid and status container to views found by id, failing during
 * binding if either is missing or of the wrong type. unbind clears both fields and the target, and
 * calling it a second time throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieListFragment_ViewBinding implements Unbinder {
  private FactorieListFragment target;

  public FactorieListFragment_ViewBinding(FactorieListFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvData'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.rvData = null;
    target.llItem = null;
  }
}

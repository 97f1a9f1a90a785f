/*
 * Connects the fragment's three annotated view fields to views found in the inflated root, and on
 * unbind clears them so the fragment no longer holds those views.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieTabInventoryFragment_ViewBinding implements Unbinder {
  private FactorieTabInventoryFragment target;

  public FactorieTabInventoryFragment_ViewBinding(FactorieTabInventoryFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or has the wrong type; the quoted field
    // name appears in that error message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.mStatusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'mStatusBarHeight'");
  }

  @Override
  public void unbind() {
    FactorieTabInventoryFragment target = this.target;
    // Unbinding works once; target is nulled at once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.llItem = null;
    target.mStatusBarHeight = null;
  }
}

/*
 * Finds the three views of ClientAddCarByModelFragment by id, stores them in its package-private
 * fields, and nulls them again on unbind.
 */
package com.milario.component.ui.find.client.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SideBar;

public class ClientAddCarByModelFragment_ViewBinding implements Unbinder {
  private ClientAddCarByModelFragment target;

  public ClientAddCarByModelFragment_ViewBinding(ClientAddCarByModelFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view
    // has another type.
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.rlGrapheme = Utils.findRequiredViewAsType(source, R.id.rl_grapheme, "field 'rlGrapheme'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClientAddCarByModelFragment target = this.target;
    // Unbind works once; the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrands = null;
    target.sideBar = null;
    target.rlGrapheme = null;
  }
}

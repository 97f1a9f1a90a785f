/*
 * Finds the bank list's RecyclerView and the letter side bar in the given root view, assigns them
 * to the bank-choice activity, and nulls both fields on unbind. The one-argument constructor takes
 * the window's decor view as the root, so the content view must already be set.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SideBarOne;

public class FactorieChooseBankTypeActivity_ViewBinding implements Unbinder {
  private FactorieChooseBankTypeActivity target;

  @UiThread
  public FactorieChooseBankTypeActivity_ViewBinding(FactorieChooseBankTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieChooseBankTypeActivity_ViewBinding(FactorieChooseBankTypeActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_city_name_list, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBarOne.class);
  }

  @Override
  public void unbind() {
    FactorieChooseBankTypeActivity target = this.target;
    // Unbinding twice throws, because the nulled target marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sideBar = null;
  }
}

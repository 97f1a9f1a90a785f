/*
 * Binds the common-problem screen's three view fields to views looked up by id, and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup throws if
 * its id is absent or the view has another type, and the message names the field.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMyCommonProblemActivity_ViewBinding implements Unbinder {
  private FactorieMyCommonProblemActivity target;

  public FactorieMyCommonProblemActivity_ViewBinding(FactorieMyCommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMyCommonProblemActivity_ViewBinding(FactorieMyCommonProblemActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.centerScrollview = Utils.findRequiredViewAsType(source, R.id.center_scrollview, "field 'centerScrollview'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactorieMyCommonProblemActivity target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.centerScrollview = null;
    target.refreshLayout = null;
  }
}

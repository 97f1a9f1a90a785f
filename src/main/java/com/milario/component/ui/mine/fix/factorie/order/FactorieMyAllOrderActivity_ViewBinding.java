/*
 * Assigns the activity's indicator, RecyclerView and refresh layout fields by looking up their ids
 * in a source view, which defaults to the window's decor view. findRequiredViewAsType is used, so
 * a missing or wrongly typed view fails binding at once. unbind nulls the three fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMyAllOrderActivity_ViewBinding implements Unbinder {
  private FactorieMyAllOrderActivity target;

  public FactorieMyAllOrderActivity_ViewBinding(FactorieMyAllOrderActivity target) {
    // The decor view holds the whole window, so ids set through setAbContentView can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMyAllOrderActivity_ViewBinding(FactorieMyAllOrderActivity target, View source) {
    this.target = target;

    target.goodIndicator = Utils.findRequiredViewAsType(source, R.id.good_indicator, "field 'goodIndicator'", MagicIndicator.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FactorieMyAllOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIndicator = null;
    target.rvData = null;
    target.refreshLayout = null;
  }
}

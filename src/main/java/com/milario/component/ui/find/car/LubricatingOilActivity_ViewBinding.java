/*
 * Looks up the indicator, refresh layout and list views of LubricatingOilActivity by id and stores
 * them in its fields, and nulls them again on unbind. The fields are usable only between
 * construction and unbind, and unbind works once.
 */
package com.milario.component.ui.find.car;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LubricatingOilActivity_ViewBinding implements Unbinder {
  private LubricatingOilActivity target;

  @UiThread
  public LubricatingOilActivity_ViewBinding(LubricatingOilActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LubricatingOilActivity_ViewBinding(LubricatingOilActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, naming the field
    // in the error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.lubricate_oil_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lubricate_oil_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lubricate_oil_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LubricatingOilActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

/*
 * Binds the two views of the income details screen into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieIncomeDetailsActivity_ViewBinding implements Unbinder {
    private FactorieIncomeDetailsActivity target;

    public FactorieIncomeDetailsActivity_ViewBinding(FactorieIncomeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieIncomeDetailsActivity_ViewBinding(FactorieIncomeDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FactorieIncomeDetailsActivity target = this.target;
        // A second unbind call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refreshLayout = null;
    }
}

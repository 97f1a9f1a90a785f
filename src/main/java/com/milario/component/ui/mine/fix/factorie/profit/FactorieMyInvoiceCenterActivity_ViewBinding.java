/*
 * Assigns the invoice list's RecyclerView and refresh layout to the activity's fields and nulls
 * them on unbind. The single-argument constructor searches from the activity window's decor view.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMyInvoiceCenterActivity_ViewBinding implements Unbinder {
    private FactorieMyInvoiceCenterActivity target;

    public FactorieMyInvoiceCenterActivity_ViewBinding(FactorieMyInvoiceCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieMyInvoiceCenterActivity_ViewBinding(FactorieMyInvoiceCenterActivity target, View source) {
        this.target = target;

        // Throws if either id is absent from the layout or belongs to a view of another type.
        target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FactorieMyInvoiceCenterActivity target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDataList = null;
        target.refreshLayout = null;
    }
}

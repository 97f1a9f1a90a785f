/*
 * Binds the order-goods screen's refresh layout and recycler view into its fields by id, and nulls
 * them again in unbind. unbind may be called only once.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieOrderGoodsActivity_ViewBinding implements Unbinder {
    private FactorieOrderGoodsActivity target;

    public FactorieOrderGoodsActivity_ViewBinding(FactorieOrderGoodsActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieOrderGoodsActivity_ViewBinding(FactorieOrderGoodsActivity target, View source) {
        this.target = target;
        // Fails at bind time if the id is missing or the view has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FactorieOrderGoodsActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}

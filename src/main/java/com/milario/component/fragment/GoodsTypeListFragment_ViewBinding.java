/*
 * Looks up the refresh layout, the list and the item container of a GoodsTypeListFragment by
 * resource id and stores them in its fields. unbind clears those fields, and it can be called only
 * once per binding.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTypeListFragment_ViewBinding implements Unbinder {
    private GoodsTypeListFragment target;

    public GoodsTypeListFragment_ViewBinding(GoodsTypeListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. The quoted text only names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsTypeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvData = null;
        target.llItem = null;
    }
}

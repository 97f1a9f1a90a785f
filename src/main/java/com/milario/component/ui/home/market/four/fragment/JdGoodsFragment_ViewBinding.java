/*
 * Binds the fragment's three view fields to views found by id under the given root view and clears
 * them on unbind. Each lookup is required and typed, so a missing id or a wrong view class fails
 * while the binding is built. unbind works once; a second call throws.
 */
package com.milario.component.ui.home.market.four.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JdGoodsFragment_ViewBinding implements Unbinder {
    private JdGoodsFragment target;

    public JdGoodsFragment_ViewBinding(JdGoodsFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JdGoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind fails the null check
        // above.
        this.target = null;

        target.refreshLayout = null;
        target.rvData = null;
        target.llItem = null;
    }
}

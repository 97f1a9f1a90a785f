/*
 * Wires three views of a RegionalListFragment's inflated layout into its fields and clears them
 * again: the constructor looks them up by id, and unbind nulls them, so unbind must follow
 * construction and may run only once.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegionalListFragment_ViewBinding implements Unbinder {
    private RegionalListFragment target;

    public RegionalListFragment_ViewBinding(RegionalListFragment target, View source) {
        this.target = target;

        // Each ButterKnife lookup fails at once if the id is missing or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.brokerRvData = Utils.findRequiredViewAsType(source, R.id.regional_rv_data, "field 'brokerRvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.regional_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegionalListFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brokerRvData = null;
        target.refreshLayout = null;
        target.llItem = null;
    }
}

/*
 * Binds the list, refresh layout and container views of a BrokerShopFragmentList by id through
 * ButterKnife, and unbind clears them again. The constructor throws if an id is missing from
 * source or has the wrong type, and unbind throws when called a second time.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrokerShopFragmentList_ViewBinding implements Unbinder {
    private BrokerShopFragmentList target;

    public BrokerShopFragmentList_ViewBinding(BrokerShopFragmentList target, View source) {
        this.target = target;

        target.brokerRvData = Utils.findRequiredViewAsType(source, R.id.broker_rv_data, "field 'brokerRvData'", RecyclerView.class);
        target.brokerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'brokerRefreshLayout'", SmartRefreshLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BrokerShopFragmentList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw.
        this.target = null;

        target.brokerRvData = null;
        target.brokerRefreshLayout = null;
        target.llItem = null;
    }
}

/*
 * Binds the activity's annotated view fields and routes taps on the header row and the filter
 * panel to clickSubTitle. The constructor fills every field or fails at once if a view is missing
 * or of the wrong type. unbind reverses this and may be called only once.
 */
package com.milario.component.ui.mine.fix.broker.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrokerMyCooActivity_ViewBinding implements Unbinder {
	private BrokerMyCooActivity target;
	
	private View llCooAddressView;
	private View rlCooAddressView;
	
	/**
	 * Uses the window's decor view as the root, so the activity's content must already be set, as
	 * initViews does before ButterKnife.bind.
	 */
	public BrokerMyCooActivity_ViewBinding(BrokerMyCooActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	public BrokerMyCooActivity_ViewBinding(final BrokerMyCooActivity target, View source) {
		this.target = target;
		
		target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.count_count, "field 'tvCount'", TextView.class);
		View view;
		// Both clickable views are kept in fields, so unbind can detach their listeners after the
		// activity's fields are cleared.
		view = Utils.findRequiredView(source, R.id.child_coo_address, "field 'llCooAddress' and method 'clickSubTitle'");
		target.llCooAddress = Utils.castView(view, R.id.child_coo_address, "field 'llCooAddress'", LinearLayout.class);
		llCooAddressView = view;
		// The debouncing listener drops rapid repeat taps before they reach clickSubTitle, which
		// receives the view and switches on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSubTitle(v);
			}
		});
		target.tvCooAddress = Utils.findRequiredViewAsType(source, R.id.tv_child_coo_address, "field 'tvCooAddress'", TextView.class);
		target.ivCooAddress = Utils.findRequiredViewAsType(source, R.id.iv_child_coo_address, "field 'ivCooAddress'", ImageView.class);
		target.rvCooAddress = Utils.findRequiredViewAsType(source, R.id.rv_coo_address, "field 'rvCooAddress'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.rl_coo_address, "field 'rlCooAddress' and method 'clickSubTitle'");
		target.rlCooAddress = Utils.castView(view, R.id.rl_coo_address, "field 'rlCooAddress'", RelativeLayout.class);
		rlCooAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSubTitle(v);
			}
		});
	}
	
	@Override
	public void unbind() {
		BrokerMyCooActivity target = this.target;
		// Clearing target marks the binding as used up, so a second unbind throws instead of
		// nulling fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.rlItem = null;
		target.refreshLayout = null;
		target.rvOrderList = null;
		target.tvCount = null;
		target.llCooAddress = null;
		target.tvCooAddress = null;
		target.ivCooAddress = null;
		target.rvCooAddress = null;
		target.rlCooAddress = null;
		
		// The listeners are detached so the views no longer hold the anonymous listeners, which
		// capture target.
		llCooAddressView.setOnClickListener(null);
		llCooAddressView = null;
		rlCooAddressView.setOnClickListener(null);
		rlCooAddressView = null;
	}
}

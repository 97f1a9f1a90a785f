/*
 * Connects BrokerMyMerchantFragment to its views. The constructor looks up each required view by
 * id and assigns it to the matching fragment field, and unbind clears them again. Only the filter
 * text view gets a click listener, and that listener forwards to the fragment's onClick. The
 * constructor must run on the inflated root before the fragment uses its fields, and unbind may
 * run only once.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrokerMyMerchantFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where null marks the binding as released.
   */
  private BrokerMyMerchantFragment target;

  /**
   * Kept so that unbind can detach the click listener installed on this view.
   */
  private View view2131300017;

  public BrokerMyMerchantFragment_ViewBinding(final BrokerMyMerchantFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source. The description names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_screen_out, "field 'tvScreenOut' and method 'onClick'");
    target.tvScreenOut = Utils.castView(view, R.id.tv_screen_out, "field 'tvScreenOut'", TextView.class);
    view2131300017 = view;
    // The debouncing listener turns rapid repeat taps into a single call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScreenOut = Utils.findRequiredViewAsType(source, R.id.ll_screen_out, "field 'llScreenOut'", LinearLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.rvScreenOut = Utils.findRequiredViewAsType(source, R.id.rv_screen_out, "field 'rvScreenOut'", RecyclerView.class);
    target.rlScreenOut = Utils.findRequiredViewAsType(source, R.id.rl_screen_out, "field 'rlScreenOut'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.brokerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'brokerRefreshLayout'", SmartRefreshLayout.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BrokerMyMerchantFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScreenOut = null;
    target.llScreenOut = null;
    target.rvOrderList = null;
    target.rvScreenOut = null;
    target.rlScreenOut = null;
    target.rlItem = null;
    target.brokerRefreshLayout = null;
    target.tvOrderTitle = null;
    target.tvOrderNum = null;

    // Removing the listener means the view no longer holds a reference to the fragment.
    view2131300017.setOnClickListener(null);
    view2131300017 = null;
  }
}

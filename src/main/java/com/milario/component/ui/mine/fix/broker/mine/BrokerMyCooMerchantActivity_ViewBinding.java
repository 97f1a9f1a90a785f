/*
 * Connects the activity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up every required view, stores it on the activity, and attaches a click
 * listener that forwards to clickSubTitle on the four header and panel views. Those four views are
 * also kept in fields so that unbind can detach their listeners. unbind then clears every bound
 * field on the activity and may run only once.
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

public class BrokerMyCooMerchantActivity_ViewBinding implements Unbinder {
  private BrokerMyCooMerchantActivity target;

  private View llMerchantTypeView;
  private View rlFactoryTypeView;
  private View llBuyTypeView;
  private View rlBuyTypeView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, as initViews does before ButterKnife.bind.
   */
  public BrokerMyCooMerchantActivity_ViewBinding(BrokerMyCooMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerMyCooMerchantActivity_ViewBinding(final BrokerMyCooMerchantActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // A required lookup fails with an exception naming the field if the id is missing from the
    // layout, rather than leaving the field null.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.brokerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'brokerRefreshLayout'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count_order, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.child_factory_type, "field 'llMerchantType' and method 'clickSubTitle'");
    target.llMerchantType = Utils.castView(view, R.id.child_factory_type, "field 'llMerchantType'", LinearLayout.class);
    llMerchantTypeView = view;
    // The debouncing listener drops clicks that arrive straight after one it has just handled, so
    // a double tap cannot toggle a panel open and closed again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_child_factory_type, "field 'tvMerchantType'", TextView.class);
    target.ivMerchantType = Utils.findRequiredViewAsType(source, R.id.iv_child_factory_type, "field 'ivMerchantType'", ImageView.class);
    target.rvFactoryType = Utils.findRequiredViewAsType(source, R.id.rv_factory_type, "field 'rvFactoryType'", RecyclerView.class);
    // The panel's outer layout gets the same handler, which clickSubTitle turns into closing that
    // panel.
    view = Utils.findRequiredView(source, R.id.rl_factory_type, "field 'rlFactoryType' and method 'clickSubTitle'");
    target.rlFactoryType = Utils.castView(view, R.id.rl_factory_type, "field 'rlFactoryType'", RelativeLayout.class);
    rlFactoryTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_buy_type, "field 'llBuyType' and method 'clickSubTitle'");
    target.llBuyType = Utils.castView(view, R.id.child_buy_type, "field 'llBuyType'", LinearLayout.class);
    llBuyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_child_buy_type, "field 'tvBuyType'", TextView.class);
    target.ivBuyType = Utils.findRequiredViewAsType(source, R.id.iv_child_buy_type, "field 'ivBuyType'", ImageView.class);
    target.rvBuyType = Utils.findRequiredViewAsType(source, R.id.rv_buy_type, "field 'rvBuyType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_type, "field 'rlBuyType' and method 'clickSubTitle'");
    target.rlBuyType = Utils.castView(view, R.id.rl_buy_type, "field 'rlBuyType'", RelativeLayout.class);
    rlBuyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    BrokerMyCooMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its hide methods check for null
    // first.
    target.rvOrderList = null;
    target.rlItem = null;
    target.brokerRefreshLayout = null;
    target.tvCount = null;
    target.llMerchantType = null;
    target.tvMerchantType = null;
    target.ivMerchantType = null;
    target.rvFactoryType = null;
    target.rlFactoryType = null;
    target.llBuyType = null;
    target.tvBuyType = null;
    target.ivBuyType = null;
    target.rvBuyType = null;
    target.rlBuyType = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    llMerchantTypeView.setOnClickListener(null);
    llMerchantTypeView = null;
    rlFactoryTypeView.setOnClickListener(null);
    rlFactoryTypeView = null;
    llBuyTypeView.setOnClickListener(null);
    llBuyTypeView = null;
    rlBuyTypeView.setOnClickListener(null);
    rlBuyTypeView = null;
  }
}

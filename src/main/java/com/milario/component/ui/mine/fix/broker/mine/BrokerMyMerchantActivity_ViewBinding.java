/*
 * Connects `BrokerMyMerchantActivity`'s annotated fields and its click handler to the views under
 * a root view, and undoes that in `unbind`. Each field is found by resource id and cast to its
 * declared type. Six of the views also get a debouncing click listener that forwards to
 * `clickSubTitle`; those six are kept in fields so `unbind` can detach them. `unbind` may run
 * once: it nulls each view field in the activity, removes the listeners, and throws on a second
 * call.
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

public class BrokerMyMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in `unbind`; a null value means the binding has already been released.
   */
  private BrokerMyMerchantActivity target;

  /**
   * The six clickable views are stored only so their listeners can be removed later.
   */
  private View viewChildFactoryType;

  private View viewRlFactoryType;

  private View viewChildCooName;

  private View viewRlCooName;

  private View viewChildBuyType;

  private View viewRlBuyType;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public BrokerMyMerchantActivity_ViewBinding(BrokerMyMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokerMyMerchantActivity_ViewBinding(final BrokerMyMerchantActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.brokerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.broker_refresh_layout, "field 'brokerRefreshLayout'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.count_order, "field 'tvCount'", TextView.class);
    // The lookup is split into `findRequiredView` and `castView` so the same view can be stored in
    // the activity and given a listener. The description names both the field and the method for
    // errors.
    view = Utils.findRequiredView(source, R.id.child_factory_type, "field 'llMerchantType' and method 'clickSubTitle'");
    target.llMerchantType = Utils.castView(view, R.id.child_factory_type, "field 'llMerchantType'", LinearLayout.class);
    viewChildFactoryType = view;
    // `DebouncingOnClickListener` drops a click that arrives before the previous click's posted
    // reset. A fast double tap therefore calls `clickSubTitle` once instead of opening and closing
    // a panel in one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_child_factory_type, "field 'tvMerchantType'", TextView.class);
    target.ivMerchantType = Utils.findRequiredViewAsType(source, R.id.iv_child_factory_type, "field 'ivMerchantType'", ImageView.class);
    target.rvFactoryType = Utils.findRequiredViewAsType(source, R.id.rv_factory_type, "field 'rvFactoryType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_factory_type, "field 'rlFactoryType' and method 'clickSubTitle'");
    target.rlFactoryType = Utils.castView(view, R.id.rl_factory_type, "field 'rlFactoryType'", RelativeLayout.class);
    viewRlFactoryType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_coo_name, "field 'llCooName' and method 'clickSubTitle'");
    target.llCooName = Utils.castView(view, R.id.child_coo_name, "field 'llCooName'", LinearLayout.class);
    viewChildCooName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    target.tvCooName = Utils.findRequiredViewAsType(source, R.id.tv_child_coo_name, "field 'tvCooName'", TextView.class);
    target.ivCooName = Utils.findRequiredViewAsType(source, R.id.iv_child_coo_name, "field 'ivCooName'", ImageView.class);
    target.rvCooName = Utils.findRequiredViewAsType(source, R.id.rv_coo_name, "field 'rvCooName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_coo_name, "field 'rlCooName' and method 'clickSubTitle'");
    target.rlCooName = Utils.castView(view, R.id.rl_coo_name, "field 'rlCooName'", RelativeLayout.class);
    viewRlCooName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_buy_type, "field 'llBuyType' and method 'clickSubTitle'");
    target.llBuyType = Utils.castView(view, R.id.child_buy_type, "field 'llBuyType'", LinearLayout.class);
    viewChildBuyType = view;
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
    viewRlBuyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokerMyMerchantActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Nulling the view fields removes the activity's references to the view tree.
    target.rvOrderList = null;
    target.rlItem = null;
    target.brokerRefreshLayout = null;
    target.tvCount = null;
    target.llMerchantType = null;
    target.tvMerchantType = null;
    target.ivMerchantType = null;
    target.rvFactoryType = null;
    target.rlFactoryType = null;
    target.llCooName = null;
    target.tvCooName = null;
    target.ivCooName = null;
    target.rvCooName = null;
    target.rlCooName = null;
    target.llBuyType = null;
    target.tvBuyType = null;
    target.ivBuyType = null;
    target.rvBuyType = null;
    target.rlBuyType = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks into the activity.
    viewChildFactoryType.setOnClickListener(null);
    viewChildFactoryType = null;
    viewRlFactoryType.setOnClickListener(null);
    viewRlFactoryType = null;
    viewChildCooName.setOnClickListener(null);
    viewChildCooName = null;
    viewRlCooName.setOnClickListener(null);
    viewRlCooName = null;
    viewChildBuyType.setOnClickListener(null);
    viewChildBuyType = null;
    viewRlBuyType.setOnClickListener(null);
    viewRlBuyType = null;
  }
}

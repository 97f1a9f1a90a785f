/*
 * Binds views from the activity's layout to fields of RegionalChildFactoryActivity and routes
 * clicks on five of them to its onClickCon method. The constructor looks up each view by id under
 * a root view and stores it on the target. It also keeps its own references to the clickable
 * views, so unbind can later remove their listeners. unbind nulls every bound field and detaches
 * those listeners; it works once per instance.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegionalChildFactoryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private RegionalChildFactoryActivity target;

  /**
   * The five View fields keep the clickable views so unbind can detach their listeners; three of
   * them exist only here, with no matching field on the target.
   */
  private View vManagerTime;

  private View viewChoose;

  private View viewOrder;

  private View viewMoney;

  private View viewScreen;

  public RegionalChildFactoryActivity_ViewBinding(RegionalChildFactoryActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content is
    // reachable; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalChildFactoryActivity_ViewBinding(final RegionalChildFactoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.factory_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.child_factory_list, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both stored on the target and given a click handler, so its description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.child_factory_time, "field 'vManagerTime' and method 'onClickCon'");
    target.vManagerTime = view;
    vManagerTime = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a quick double tap calls onClickCon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCon(p0);
      }
    });
    target.tvManagerTime = Utils.findRequiredViewAsType(source, R.id.tv_child_factory_time, "field 'tvManagerTime'", TextView.class);
    target.ivManagerTime = Utils.findRequiredViewAsType(source, R.id.iv_child_factory_time, "field 'ivManagerTime'", ImageView.class);
    target.tvCountOrder = Utils.findRequiredViewAsType(source, R.id.count_order, "field 'tvCountOrder'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_child_factory_order, "field 'tvOrder'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_child_factory_money, "field 'tvPrice'", TextView.class);
    target.ivArrowManager = Utils.findRequiredViewAsType(source, R.id.iv_child_factory_screen, "field 'ivArrowManager'", ImageView.class);
    target.tvChooseManager = Utils.findRequiredViewAsType(source, R.id.tv_child_factory_screen, "field 'tvChooseManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_screen_out, "field 'mViewChoose' and method 'onClickCon'");
    target.mViewChoose = view;
    viewChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCon(p0);
      }
    });
    target.mRecyclerMerchantType = Utils.findRequiredViewAsType(source, R.id.rv_child_merchant_type, "field 'mRecyclerMerchantType'", RecyclerView.class);
    target.mRecyclerBuyType = Utils.findRequiredViewAsType(source, R.id.rv_child_buy_type, "field 'mRecyclerBuyType'", RecyclerView.class);
    target.mRecyclerPartner = Utils.findRequiredViewAsType(source, R.id.rv_child_manager, "field 'mRecyclerPartner'", RecyclerView.class);
    // Click only: nothing is assigned on the target, so onClickCon must tell these views apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.child_factory_order, "method 'onClickCon'");
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_factory_money, "method 'onClickCon'");
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_factory_screen, "method 'onClickCon'");
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCon(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalChildFactoryActivity target = this.target;
    // A second call fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the nulling steps means any later unbind call hits the check
    // above.
    this.target = null;

    target.llItem = null;
    target.mMagicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.vManagerTime = null;
    target.tvManagerTime = null;
    target.ivManagerTime = null;
    target.tvCountOrder = null;
    target.tvOrder = null;
    target.tvPrice = null;
    target.ivArrowManager = null;
    target.tvChooseManager = null;
    target.mViewChoose = null;
    target.mRecyclerMerchantType = null;
    target.mRecyclerBuyType = null;
    target.mRecyclerPartner = null;

    // The target's fields are already null here, so listeners are removed through this binding's
    // own copies.
    vManagerTime.setOnClickListener(null);
    vManagerTime = null;
    viewChoose.setOnClickListener(null);
    viewChoose = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
  }
}

/*
 * Binds FactorieHomeFragment's view fields and click handlers from a root view and later tears
 * them down. The constructor looks up each id, casts it to the field's type and writes it into the
 * target. For each clickable id it keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. Some ids get only a
 * listener and no target field. unbind nulls every target field, then removes each listener and
 * drops the kept views; calling it twice throws.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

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
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private FactorieHomeFragment target;

  /**
   * The eleven private View fields exist only so unbind can detach the listeners attached in the
   * constructor.
   */
  private View keywordSearchView;

  private View homeScanView;

  private View shareView;

  private View messageCenterView;

  private View carView;

  private View goToSettlementView;

  private View serviceMoreView;

  private View distributionManufacturersView;

  private View tvDistributionManufacturersView;

  private View factoryBaseBackView;

  private View cooMoreView;

  public FactorieHomeFragment_ViewBinding(final FactorieHomeFragment target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field and a listener, so the same view gets cast
    // and keeps its listener.
    View view;
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    // findRequiredView does no cast, so this target field and the others bound this way are typed
    // as plain View.
    target.mStatusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'mStatusBarHeight'");
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both the field and the onClick method for the error raised if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_keyword_search, "field 'tvKeywordSearch' and method 'onClick'");
    // castView checks the found view against TextView before storing it in the field.
    target.tvKeywordSearch = Utils.castView(view, R.id.tv_keyword_search, "field 'tvKeywordSearch'", TextView.class);
    keywordSearchView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding; target.onClick receives
    // the clicked view as p0 to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "field 'ivHomeScan' and method 'onClick'");
    // Cast to TextView, so the view under this id must be a TextView or binding fails.
    target.ivHomeScan = Utils.castView(view, R.id.iv_home_scan, "field 'ivHomeScan'", TextView.class);
    homeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeNews = Utils.findRequiredViewAsType(source, R.id.iv_home_news, "field 'ivHomeNews'", TextView.class);
    target.tvClientPoint = Utils.findRequiredViewAsType(source, R.id.tv_client_point, "field 'tvClientPoint'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_order_num1, "field 'tvOrderNum1'", TextView.class);
    target.tvOrderNumName = Utils.findRequiredViewAsType(source, R.id.tv_order_num_name, "field 'tvOrderNumName'", TextView.class);
    target.tvOrderNum2 = Utils.findRequiredViewAsType(source, R.id.tv_order_num2, "field 'tvOrderNum2'", TextView.class);
    target.viewNum1 = Utils.findRequiredView(source, R.id.v_order_num, "field 'viewNum1'");
    // Share view: bound to a field and to the shared onClick handler, like the search and scan
    // views above.
    view = Utils.findRequiredView(source, R.id.fragment_factory_home_share, "field 'ivShareImg' and method 'onClick'");
    target.ivShareImg = Utils.castView(view, R.id.fragment_factory_home_share, "field 'ivShareImg'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderNum = Utils.findRequiredView(source, R.id.ll_order_num, "field 'llOrderNum'");
    target.rvServiceOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvServiceOrderList'", RecyclerView.class);
    // Kept as a RelativeLayout field and also wired to onClick.
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rlMessageCenter' and method 'onClick'");
    target.rlMessageCenter = Utils.castView(view, R.id.rl_message_center, "field 'rlMessageCenter'", RelativeLayout.class);
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoServiceOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_service_order, "field 'tvNoServiceOrder'", TextView.class);
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class);
    target.tvRedNumber = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tvRedNumber'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // rl_car and tv_go_to_settlement below both feed the same onClick handler.
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onClick'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_settlement, "field 'tvGoToSettlement' and method 'onClick'");
    target.tvGoToSettlement = Utils.castView(view, R.id.tv_go_to_settlement, "field 'tvGoToSettlement'", TextView.class);
    goToSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomCar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_car, "field 'llBottomCar'", LinearLayout.class);
    // The three MagicIndicator fields come from three different ids, each bound separately.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.title_cooperation_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.cooperationData = Utils.findRequiredViewAsType(source, R.id.rv_coo_order_list, "field 'cooperationData'", RecyclerView.class);
    target.cooperationNoData = Utils.findRequiredViewAsType(source, R.id.tv_coo_no_order, "field 'cooperationNoData'", TextView.class);
    target.mServiceMagicIndicator = Utils.findRequiredViewAsType(source, R.id.title_service_indicator, "field 'mServiceMagicIndicator'", MagicIndicator.class);
    target.serviceView = Utils.findRequiredView(source, R.id.service_data, "field 'serviceView'");
    target.cooperationView = Utils.findRequiredView(source, R.id.cooperation_data, "field 'cooperationView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_home_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvData'", RecyclerView.class);
    target.bottomContentViewChild = Utils.findRequiredView(source, R.id.home_content_child, "field 'bottomContentViewChild'");
    target.bottomContentView = Utils.findRequiredView(source, R.id.home_content, "field 'bottomContentView'");
    target.goodsTitleView = Utils.findRequiredView(source, R.id.fragment_factory_goods_title, "field 'goodsTitleView'");
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    // The ids from here on are bound only for clicks; the target gets no field, just the listener.
    view = Utils.findRequiredView(source, R.id.tv_service_more, "method 'onClick'");
    serviceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout and the text under the distribution ids each get their own listener, both
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.rl_distribution_manufacturers, "method 'onClick'");
    distributionManufacturersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distribution_manufacturers, "method 'onClick'");
    tvDistributionManufacturersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is click-only; its reference survives only in factoryBaseBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_factory_base_back, "method 'onClick'");
    factoryBaseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coo_more, "method 'onClick'");
    cooMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target first so the fields can still be cleared after this.target is nulled.
    FactorieHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once unbound.
    target.llItem = null;
    target.mStatusBarHeight = null;
    target.homeBanner = null;
    target.llBanner = null;
    target.refreshLayout = null;
    target.tvKeywordSearch = null;
    target.ivHomeScan = null;
    target.ivHomeNews = null;
    target.tvClientPoint = null;
    target.tvOrderNum = null;
    target.tvOrderNum1 = null;
    target.tvOrderNumName = null;
    target.tvOrderNum2 = null;
    target.viewNum1 = null;
    target.ivShareImg = null;
    target.llOrderNum = null;
    target.rvServiceOrderList = null;
    target.rlMessageCenter = null;
    target.tvNoServiceOrder = null;
    target.ivCarImg = null;
    target.tvRedNumber = null;
    target.tvAllPrice = null;
    target.rlCar = null;
    target.tvGoToSettlement = null;
    target.llBottomCar = null;
    target.mMagicIndicator = null;
    target.cooperationData = null;
    target.cooperationNoData = null;
    target.mServiceMagicIndicator = null;
    target.serviceView = null;
    target.cooperationView = null;
    target.magicIndicator = null;
    target.rvData = null;
    target.bottomContentViewChild = null;
    target.bottomContentView = null;
    target.goodsTitleView = null;
    target.tvStoreNum = null;

    // Each listener is removed before the view reference is dropped, because the listeners hold
    // the target; kept, they would keep it reachable through the views.
    keywordSearchView.setOnClickListener(null);
    keywordSearchView = null;
    homeScanView.setOnClickListener(null);
    homeScanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    carView.setOnClickListener(null);
    carView = null;
    goToSettlementView.setOnClickListener(null);
    goToSettlementView = null;
    serviceMoreView.setOnClickListener(null);
    serviceMoreView = null;
    distributionManufacturersView.setOnClickListener(null);
    distributionManufacturersView = null;
    tvDistributionManufacturersView.setOnClickListener(null);
    tvDistributionManufacturersView = null;
    factoryBaseBackView.setOnClickListener(null);
    factoryBaseBackView = null;
    cooMoreView.setOnClickListener(null);
    cooMoreView = null;
  }
}

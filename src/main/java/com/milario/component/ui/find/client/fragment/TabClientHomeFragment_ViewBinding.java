/*
 * Connects TabClientHomeFragment's thirty-one view fields and six click handlers to views under
 * its root view, and unbind() undoes all of it. The constructor looks up every field first and
 * then wires the clicks. Any id missing from the layout throws during binding, so a layout change
 * must keep all of these ids or this class must change with it. Five of the click targets share
 * onClick(View), which receives the tapped view and can tell them apart by id, while tab_base_back
 * calls onBack().
 */
package com.milario.component.ui.find.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the views of TabClientHomeFragment in fragment_client_home_new and wires its clicks (written in the style of the
 * generated bindings).
 */
public class TabClientHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on the first unbind(); once it is null, the binding is
   * spent.
   */
  private TabClientHomeFragment target;

  /**
   * Each click view is held only so that unbind() can remove its listener. These are kept
   * separately even where the same view is also stored in a target field.
   */
  private View tabBaseBackView;
  private View tvLocationView;
  private View reTvLocationView;
  private View tvMoreView;
  private View clientHomeChangeView;
  private View itemClientMoreOrderView;

  /**
   * Takes the fragment's root view as source; only views inside it can be found.
   */
  @UiThread
  public TabClientHomeFragment_ViewBinding(final TabClientHomeFragment target, View source) {
    this.target = target;

    // Typed lookups also check the view's class, so a view of another type under the id throws
    // here instead of causing a later ClassCastException.
    target.rvMainData = Utils.findRequiredViewAsType(source, R.id.rv_main_data, "field 'rvMainData'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.client_home_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mContentViewP = Utils.findRequiredViewAsType(source, R.id.client_content, "field 'mContentViewP'", LinearLayout.class);
    target.ivClientTopImg = Utils.findRequiredViewAsType(source, R.id.client_title_top_img, "field 'ivClientTopImg'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.client_home_banner, "field 'bannerView'", MZBannerView.class);
    target.llBannerP = Utils.findRequiredViewAsType(source, R.id.client_ll_banner, "field 'llBannerP'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNum'", TextView.class);
    // Untyped lookups such as this one assign a plain View, so the field offers only View methods.
    target.ll_my_order = Utils.findRequiredView(source, R.id.ll_my_order, "field 'll_my_order'");
    target.tvOrderNumDay = Utils.findRequiredViewAsType(source, R.id.tv_order_number_day, "field 'tvOrderNumDay'", TextView.class);
    // item_client_more_order is both this TextView field and, further down, an onClick target.
    target.tvMoreOrder = Utils.findRequiredViewAsType(source, R.id.item_client_more_order, "field 'tvMoreOrder'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.client_title_tv, "field 'tvClientTitle'", TextView.class);
    // ivClientTitle is the tab_base_back image, which is also wired to onBack() below.
    target.ivClientTitle = Utils.findRequiredViewAsType(source, R.id.tab_base_back, "field 'ivClientTitle'", ImageView.class);
    target.clientStatusBarHeight = Utils.findRequiredView(source, R.id.client_status_bar_height, "field 'clientStatusBarHeight'");
    target.clientTitleParent = Utils.findRequiredView(source, R.id.title_p, "field 'clientTitleParent'");
    // tv_location is both a field and one of the onClick targets.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    target.tv_car_info = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tv_car_info'", TextView.class);
    target.rl_my_car = Utils.findRequiredView(source, R.id.rl_my_car, "field 'rl_my_car'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_car_logo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'iv_car_logo'", ImageView.class);
    target.mFactoryContent = Utils.findRequiredView(source, R.id.rv_main_data_p, "field 'mFactoryContent'");
    target.mFactoryTitle = Utils.findRequiredView(source, R.id.fragment_client_goods_title, "field 'mFactoryTitle'");
    target.ll_order_info = Utils.findRequiredView(source, R.id.ll_order_info, "field 'll_order_info'");
    target.iv_good_img = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'iv_good_img'", ImageView.class);
    target.tv_good_title = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tv_good_title'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_make_appointment_now = Utils.findRequiredViewAsType(source, R.id.tv_make_appointment_now, "field 'tv_make_appointment_now'", TextView.class);
    target.tv_good_line_price = Utils.findRequiredViewAsType(source, R.id.tv_good_line_price, "field 'tv_good_line_price'", TextView.class);
    target.llTopGoods = Utils.findRequiredViewAsType(source, R.id.ll_item_recommend, "field 'llTopGoods'", LinearLayout.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.client_recommend_goods, "field 'mRecommendRecyclerView'", RecyclerView.class);
    target.specRv = Utils.findRequiredViewAsType(source, R.id.fragment_client_home_order_goods, "field 'specRv'", RecyclerView.class);
    // One local is reused for each click view, and each view is also saved in its own field before
    // its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.tab_base_back, "method 'onBack'");
    tabBaseBackView = view;
    // Every listener is debounced, so a quick double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // tv_location and the four views after it go to the same onClick, with p0 the tapped view so
    // that the handler can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // re_tv_location has a click handler but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.re_tv_location, "method 'onClick'");
    reTvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more likewise has only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // client_home_change also has only a click handler.
    view = Utils.findRequiredView(source, R.id.client_home_change, "method 'onClick'");
    clientHomeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is also the tvMoreOrder field set above; the lookup finds the same view a second
    // time.
    view = Utils.findRequiredView(source, R.id.item_client_more_order, "method 'onClick'");
    itemClientMoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabClientHomeFragment target = this.target;
    // A second unbind() throws, so the fragment has to unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its views after unbinding; from here on, the
    // fields read null.
    target.rvMainData = null;
    target.mIndicator = null;
    target.mContentViewP = null;
    target.ivClientTopImg = null;
    target.bannerView = null;
    target.llBannerP = null;
    target.tvOrderNum = null;
    target.ll_my_order = null;
    target.tvOrderNumDay = null;
    target.tvMoreOrder = null;
    target.tvClientTitle = null;
    target.ivClientTitle = null;
    target.clientStatusBarHeight = null;
    target.clientTitleParent = null;
    target.tvLocation = null;
    target.tv_car_name = null;
    target.tv_car_info = null;
    target.rl_my_car = null;
    target.refreshLayout = null;
    target.iv_car_logo = null;
    target.mFactoryContent = null;
    target.mFactoryTitle = null;
    target.ll_order_info = null;
    target.iv_good_img = null;
    target.tv_good_title = null;
    target.tv_good_price = null;
    target.tv_make_appointment_now = null;
    target.tv_good_line_price = null;
    target.llTopGoods = null;
    target.mRecommendRecyclerView = null;
    target.specRv = null;

    // Listeners are removed before the held views are dropped, so the views stop calling into the
    // fragment even if they stay alive.
    tabBaseBackView.setOnClickListener(null);
    tabBaseBackView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    reTvLocationView.setOnClickListener(null);
    reTvLocationView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    clientHomeChangeView.setOnClickListener(null);
    clientHomeChangeView = null;
    itemClientMoreOrderView.setOnClickListener(null);
    itemClientMoreOrderView = null;
  }
}

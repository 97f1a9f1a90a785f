/*
 * Looks up the views of a GoodsNewListActivity layout by resource id, stores them in the
 * activity's fields and attaches click listeners, then undoes all of this in unbind. The
 * constructor does the lookups and wiring in one pass, and each click listener holds the activity
 * and passes the clicked view to either onClick or onClickTitle. The eight private View fields
 * keep the clickable views so unbind can detach their listeners after it clears the activity's
 * fields. unbind may run only once per instance, because it checks target and then sets it to
 * null.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsNewListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, and unbind uses its
   * null value to detect a second call.
   */
  private GoodsNewListActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other seven View fields
   * below serve the same purpose.
   */
  private View ivBackView;

  private View editSearchGoodsView;

  private View tvGoodsSubscribeView;

  private View llComprehensiveView;

  private View llSaleNumberView;

  private View llNewGoodsView;

  private View llPriceView;

  private View llStyleView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set, or the first required lookup fails.
   */
  public GoodsNewListActivity_ViewBinding(GoodsNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsNewListActivity_ViewBinding(final GoodsNewListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it into the
    // activity field, remember it in a private field and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not a TextView, so the layout's view type for this id
    // must match the field's type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while the library's shared flag from an
    // earlier click has not yet been reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, not this.target, so it keeps reaching
        // the activity until unbind removes it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search_goods, "field 'editSearchGoods' and method 'onClick'");
    target.editSearchGoods = Utils.castView(view, R.id.edit_search_goods, "field 'editSearchGoods'", TextView.class);
    editSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept privately,
    // since unbind only has to clear the activity field.
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_subscribe, "field 'tvGoodsSubscribe' and method 'onClick'");
    target.tvGoodsSubscribe = Utils.castView(view, R.id.tv_goods_subscribe, "field 'tvGoodsSubscribe'", TextView.class);
    tvGoodsSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shopBannerType = Utils.findRequiredViewAsType(source, R.id.shop_banner_type, "field 'shopBannerType'", MZBannerView.class);
    target.llShopBanner = Utils.findRequiredViewAsType(source, R.id.ll_shop_banner, "field 'llShopBanner'", LinearLayout.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    // The five sort-bar containers from here on all call onClickTitle, sharing one handler that
    // receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onClickTitle'");
    target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", LinearLayout.class);
    llComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.ivSaleNumber = Utils.findRequiredViewAsType(source, R.id.iv_sale_number, "field 'ivSaleNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_number, "field 'llSaleNumber' and method 'onClickTitle'");
    target.llSaleNumber = Utils.castView(view, R.id.ll_sale_number, "field 'llSaleNumber'", LinearLayout.class);
    llSaleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    target.tvNewGoods = Utils.findRequiredViewAsType(source, R.id.tv_new_goods, "field 'tvNewGoods'", TextView.class);
    target.ivNewGoods = Utils.findRequiredViewAsType(source, R.id.iv_new_goods, "field 'ivNewGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_goods, "field 'llNewGoods' and method 'onClickTitle'");
    target.llNewGoods = Utils.castView(view, R.id.ll_new_goods, "field 'llNewGoods'", LinearLayout.class);
    llNewGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClickTitle'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    // Unlike the three containers above, llStyle has no companion text view bound next to it.
    view = Utils.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onClickTitle'");
    target.llStyle = Utils.castView(view, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    llStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTitle(v);
      }
    });
    // The field searchImgOrder is filled from the ll_style_img id; the field name and the id
    // differ, so renaming either one needs care.
    target.searchImgOrder = Utils.findRequiredViewAsType(source, R.id.ll_style_img, "field 'searchImgOrder'", ImageView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsNewListActivity target = this.target;
    // A second unbind on the same instance fails here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later unbind call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.editSearchGoods = null;
    target.ivBrandLogo = null;
    target.tvShopName = null;
    target.tvGoodsSubscribe = null;
    target.refreshLayout = null;
    target.shopBannerType = null;
    target.llShopBanner = null;
    target.tvComprehensive = null;
    target.llComprehensive = null;
    target.tvSaleNumber = null;
    target.ivSaleNumber = null;
    target.llSaleNumber = null;
    target.tvNewGoods = null;
    target.ivNewGoods = null;
    target.llNewGoods = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.llStyle = null;
    target.searchImgOrder = null;
    target.rvGoodsList = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable; the private references are then nulled too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    editSearchGoodsView.setOnClickListener(null);
    editSearchGoodsView = null;
    tvGoodsSubscribeView.setOnClickListener(null);
    tvGoodsSubscribeView = null;
    llComprehensiveView.setOnClickListener(null);
    llComprehensiveView = null;
    llSaleNumberView.setOnClickListener(null);
    llSaleNumberView = null;
    llNewGoodsView.setOnClickListener(null);
    llNewGoodsView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llStyleView.setOnClickListener(null);
    llStyleView = null;
  }
}

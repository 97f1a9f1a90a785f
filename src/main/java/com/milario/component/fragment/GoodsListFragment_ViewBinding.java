/*
 * Connects GoodsListFragment's annotated fields to views in its root layout and routes clicks on
 * the five sort and style containers to its onClick. The constructor looks up each view by id,
 * casts it to the field's type and assigns it, and it also keeps the clickable containers in its
 * own fields. unbind may run only once after binding; it nulls every fragment field and removes
 * the click listeners from the stored containers.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.adsorbent.NestedScrollLayout;
import com.milario.component.widget.banner.MZBannerView;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GoodsListFragment target;

  /**
   * Kept only so that unbind can detach the listener from this container; the same holds for the
   * four fields below.
   */
  private View comprehensiveView;

  private View saleNumberView;

  private View newGoodsView;

  private View priceView;

  private View styleView;

  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout that drops one of these ids fails at bind time rather than later.
    target.shopBannerType = Utils.findRequiredViewAsType(source, R.id.shop_banner_type, "field 'shopBannerType'", MZBannerView.class);
    target.llShopBanner = Utils.findRequiredViewAsType(source, R.id.ll_shop_banner, "field 'llShopBanner'", LinearLayout.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    // The container is fetched once as a plain View and then cast for the field, so the same
    // instance both gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onClick'");
    target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", LinearLayout.class);
    comprehensiveView = view;
    // DebouncingOnClickListener drops taps that repeat in quick succession, so a double tap does
    // not trigger two reloads in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_sale_number, "field 'tvSaleNumber'", TextView.class);
    target.ivSaleNumber = Utils.findRequiredViewAsType(source, R.id.iv_sale_number, "field 'ivSaleNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale_number, "field 'llSaleNumber' and method 'onClick'");
    target.llSaleNumber = Utils.castView(view, R.id.ll_sale_number, "field 'llSaleNumber'", LinearLayout.class);
    saleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewGoods = Utils.findRequiredViewAsType(source, R.id.tv_new_goods, "field 'tvNewGoods'", TextView.class);
    target.ivNewGoods = Utils.findRequiredViewAsType(source, R.id.iv_new_goods, "field 'ivNewGoods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_goods, "field 'llNewGoods' and method 'onClick'");
    target.llNewGoods = Utils.castView(view, R.id.ll_new_goods, "field 'llNewGoods'", LinearLayout.class);
    newGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The style container has a field and a click handler but no label or arrow lookup.
    view = Utils.findRequiredView(source, R.id.ll_style, "field 'llStyle' and method 'onClick'");
    target.llStyle = Utils.castView(view, R.id.ll_style, "field 'llStyle'", LinearLayout.class);
    styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.nslGoodsList = Utils.findRequiredViewAsType(source, R.id.nsl_goods_list, "field 'nslGoodsList'", NestedScrollLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the bindings as already gone.
    this.target = null;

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
    target.llItem = null;
    target.rvGoodsList = null;
    target.nslGoodsList = null;

    // Listeners are removed from the saved containers; the anonymous listeners capture the
    // fragment, so leaving them attached would keep it referenced.
    comprehensiveView.setOnClickListener(null);
    comprehensiveView = null;
    saleNumberView.setOnClickListener(null);
    saleNumberView = null;
    newGoodsView.setOnClickListener(null);
    newGoodsView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    styleView.setOnClickListener(null);
    styleView = null;
  }
}

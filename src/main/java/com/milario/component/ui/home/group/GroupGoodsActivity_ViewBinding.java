/*
 * Connects GroupGoodsActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and gives 19 views a debounced click listener that calls the
 * activity's click method with the tapped view. unbind undoes both, clearing the fields and
 * detaching the listeners, and may run only once. Binding must happen after the activity's content
 * view is set, since any id missing from the layout makes the lookup throw. All the click views
 * share one handler, so the activity's click method must tell them apart by the view it receives.
 */
package com.milario.component.ui.home.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

/**
 * Binds the views of GroupGoodsActivity and its click handler.
 */
public class GroupGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind, which uses it to detect a
   * second unbind.
   */
  private GroupGoodsActivity target;

  /**
   * Each view with a listener is kept in its own field so unbind can remove that listener; the
   * fields from here to groupGoodsBuyByGroupView serve only that purpose.
   */
  private View ivBackView;

  private View ivHelpView;

  private View ivIntegraView;

  private View ivCurrencyView;

  private View tvShareView;

  private View tvManufacturerDetailView;

  private View tvEnterShopView;

  private View ivLikePView;

  private View tvIntroduceView;

  private View tvParameterView;

  private View tvProblemView;

  private View tvTitleIntroduceView;

  private View tvTitleParameterView;

  private View tvTitleProblemView;

  private View goodsDetailGroupDetailView;

  private View tvMoreGroupView;

  private View rlEvaluateView;

  private View groupGoodsBuyBySingleView;

  private View groupGoodsBuyByGroupView;

  /**
   * Searches the whole window from its decor view, so views anywhere in the activity's window are
   * found; the content must already be set, or the lookups throw.
   */
  public GroupGoodsActivity_ViewBinding(GroupGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which each id is looked up; any view that contains the whole layout
   * works.
   */
  public GroupGoodsActivity_ViewBinding(final GroupGoodsActivity target, View source) {
    this.target = target;

    // Reused for each click view in turn; after each lookup its value is also copied into that
    // view's own field.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found under source or
    // the view has another class, and the quoted text names the field in that message. A layout
    // change that drops or retypes one of these views therefore fails here, at bind time, rather
    // than later with a null.
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.group_banner_goods, "field 'mzBannerView'", MZBannerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", LinearLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.llManufacturer = Utils.findRequiredViewAsType(source, R.id.ll_manufacturer, "field 'llManufacturer'", LinearLayout.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    // Field names and ids do not always match, as here and for tvLinePrice; to repoint a field,
    // change the id on its line, not the field name.
    target.ivManufacturerDetail = Utils.findRequiredViewAsType(source, R.id.iv_details_detail, "field 'ivManufacturerDetail'", ImageView.class);
    target.tvManufacturerDetail = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer_detail, "field 'tvManufacturerDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_subtitle, "field 'tvSubTitle'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvLinePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.goods_detail_stock, "field 'tvStock'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_inventory_and_payment, "field 'tvSaleCount'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The pager and the scroll view are bound by their exact classes, so the layout must use these
    // widget types or subclasses of them.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.dpLogo = Utils.findRequiredViewAsType(source, R.id.dp_logo, "field 'dpLogo'", ImageView.class);
    target.dpName = Utils.findRequiredViewAsType(source, R.id.dp_name, "field 'dpName'", TextView.class);
    target.dpPingjia = Utils.findRequiredViewAsType(source, R.id.dp_pingjia, "field 'dpPingjia'", TextView.class);
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", SimpleRatingBar.class);
    // tv_introduce, tv_parameter and tv_problem get fields here and listeners further down; both
    // lookups return the view that findViewById finds for that id.
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.tvTitleIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    target.tvTitleParameter = Utils.findRequiredViewAsType(source, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    target.tvTitleProblem = Utils.findRequiredViewAsType(source, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper_info, "field 'viewFlipper'", ViewFlipper.class);
    // Bound with plain findRequiredView, so there is no class check: this view, vGroupTips and
    // vGroupList may be any View.
    target.vGroupCurrent = Utils.findRequiredView(source, R.id.group_current, "field 'vGroupCurrent'");
    target.bottomHead = Utils.findRequiredViewAsType(source, R.id.group_current_head, "field 'bottomHead'", CircleImageView.class);
    target.bottomLastPerson = Utils.findRequiredViewAsType(source, R.id.group_current_last_person, "field 'bottomLastPerson'", TextView.class);
    // The two countdown parts are separate CountDownTextView views, each bound by its own id.
    target.bottomSecond = Utils.findRequiredViewAsType(source, R.id.group_goods_bottom_sec, "field 'bottomSecond'", CountDownTextView.class);
    target.bottomMSecond = Utils.findRequiredViewAsType(source, R.id.group_goods_bottom_msec, "field 'bottomMSecond'", CountDownTextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.group_goods_bottom_btn, "field 'btnAdd'", TextView.class);
    target.vGroupTips = Utils.findRequiredView(source, R.id.goods_detail_group_info, "field 'vGroupTips'");
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.goods_detail_group_list, "field 'rvGroup'", RecyclerView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.mSinglePrice = Utils.findRequiredViewAsType(source, R.id.btn_add_cart_price, "field 'mSinglePrice'", TextView.class);
    target.mOpenGroupPrice = Utils.findRequiredViewAsType(source, R.id.btn_now_group_price, "field 'mOpenGroupPrice'", TextView.class);
    target.mSingleBuy = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'mSingleBuy'", TextView.class);
    target.vGroupList = Utils.findRequiredView(source, R.id.goods_group_list, "field 'vGroupList'");
    target.group_goods_move = Utils.findRequiredViewAsType(source, R.id.group_goods_move, "field 'group_goods_move'", RelativeLayout.class);
    // From here each click view is looked up, its reference kept and a DebouncingOnClickListener
    // set. That listener ignores any click that comes before the main thread has run the re-enable
    // posted by the previous debounced click, on this view or any other, which blocks double taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // doClick receives the clicked view, which is passed on unchanged as click's argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'click'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integra, "method 'click'");
    ivIntegraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency, "method 'click'");
    ivCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_manufacturer_detail is also bound above as the field tvManufacturerDetail, and the
    // listener goes on that same view.
    view = Utils.findRequiredView(source, R.id.tv_manufacturer_detail, "method 'click'");
    tvManufacturerDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'click'");
    tvEnterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_like_p is only a click target with no field in the activity, unlike iv_like.
    view = Utils.findRequiredView(source, R.id.iv_like_p, "method 'click'");
    ivLikePView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "method 'click'");
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "method 'click'");
    tvParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "method 'click'");
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The tv_title_* views form a second set beside tv_introduce, tv_parameter and tv_problem, and
    // all six go to the same click method.
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "method 'click'");
    tvTitleIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "method 'click'");
    tvTitleParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "method 'click'");
    tvTitleProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // goods_detail_group_detail, tv_more_group and rl_evaluate are click targets with no field;
    // rl_evaluate is a different id from rl_evaluate_list, which is bound above only as a field.
    view = Utils.findRequiredView(source, R.id.goods_detail_group_detail, "method 'click'");
    goodsDetailGroupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_group, "method 'click'");
    tvMoreGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'click'");
    rlEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_add_cart_price and btn_now_group_price are bound above as fields, separate from these
    // two click targets.
    view = Utils.findRequiredView(source, R.id.group_goods_buy_by_single, "method 'click'");
    groupGoodsBuyBySingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_goods_buy_by_group, "method 'click'");
    groupGoodsBuyByGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears every binding, so the views no longer reach the activity and the activity no longer
   * holds the views; call it once, when the views are no longer needed.
   */
  @Override
  public void unbind() {
    GroupGoodsActivity target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on a later call even if a step further down throws.
    this.target = null;

    // Nulls each field the constructor set, in the same order; activity code that runs after
    // unbind sees null for all of them.
    target.llBanner = null;
    target.mzBannerView = null;
    target.tvTopTitle = null;
    target.llTopBtn = null;
    target.tvEvaluateAll = null;
    target.tvScore = null;
    target.rvEvaluateList = null;
    target.rlEvaluateList = null;
    target.rlTopTitle = null;
    target.llViewpagerTitle = null;
    target.ivLike = null;
    target.tvLike = null;
    target.llManufacturer = null;
    target.tvManufacturer = null;
    target.ivManufacturerDetail = null;
    target.tvManufacturerDetail = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvLinePrice = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvSaleCount = null;
    target.tvCurrency = null;
    target.tvIntegral = null;
    target.vpViewpager = null;
    target.scrollView = null;
    target.dpLogo = null;
    target.dpName = null;
    target.dpPingjia = null;
    target.ratingBarShop = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.tvTitleIntroduce = null;
    target.tvTitleParameter = null;
    target.tvTitleProblem = null;
    target.viewFlipper = null;
    target.vGroupCurrent = null;
    target.bottomHead = null;
    target.bottomLastPerson = null;
    target.bottomSecond = null;
    target.bottomMSecond = null;
    target.btnAdd = null;
    target.vGroupTips = null;
    target.rvGroup = null;
    target.tvGroupCount = null;
    target.mSinglePrice = null;
    target.mOpenGroupPrice = null;
    target.mSingleBuy = null;
    target.vGroupList = null;
    target.group_goods_move = null;

    // Each click view has its listener removed before its reference is dropped; otherwise the view
    // would keep the listener, and through it the activity, reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    ivHelpView.setOnClickListener(null);
    ivHelpView = null;

    ivIntegraView.setOnClickListener(null);
    ivIntegraView = null;

    ivCurrencyView.setOnClickListener(null);
    ivCurrencyView = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;

    tvManufacturerDetailView.setOnClickListener(null);
    tvManufacturerDetailView = null;

    tvEnterShopView.setOnClickListener(null);
    tvEnterShopView = null;

    ivLikePView.setOnClickListener(null);
    ivLikePView = null;

    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;

    tvParameterView.setOnClickListener(null);
    tvParameterView = null;

    tvProblemView.setOnClickListener(null);
    tvProblemView = null;

    tvTitleIntroduceView.setOnClickListener(null);
    tvTitleIntroduceView = null;

    tvTitleParameterView.setOnClickListener(null);
    tvTitleParameterView = null;

    tvTitleProblemView.setOnClickListener(null);
    tvTitleProblemView = null;

    goodsDetailGroupDetailView.setOnClickListener(null);
    goodsDetailGroupDetailView = null;

    tvMoreGroupView.setOnClickListener(null);
    tvMoreGroupView = null;

    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;

    groupGoodsBuyBySingleView.setOnClickListener(null);
    groupGoodsBuyBySingleView = null;

    // The last click view: all 19 stored in the constructor are detached and cleared here, so a
    // new click view needs a line in both places.
    groupGoodsBuyByGroupView.setOnClickListener(null);
    groupGoodsBuyByGroupView = null;
  }
}

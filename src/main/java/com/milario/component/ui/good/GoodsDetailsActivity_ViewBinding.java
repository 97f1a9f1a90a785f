/*
 * Binds a GoodsDetailsActivity to the views under a given root view. The constructor looks up each
 * view by resource id, casts it to the activity field's type and assigns it. For clickable views
 * it also installs a debouncing listener that forwards the click to the activity's single
 * onViewClicked(View) handler, so that handler must tell the sources apart, for example by
 * v.getId(). Clickable views are also kept in private fields here, so that unbind() can later
 * detach their listeners. unbind() nulls the activity's view fields and removes those listeners,
 * and it may run only once per instance.
 */
package com.milario.component.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

/**
 * Implements butterknife's Unbinder. An instance lives from construction, when every lookup and
 * listener is applied, until unbind() releases them. Reuse after unbind() is rejected.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind(), and that null is how a
   * repeated unbind() call is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Each of the 21 private View fields holds one clickable view. unbind() needs these to call
   * setOnClickListener(null), because two of them (iv_currency and iv_integra) have no field on
   * the activity at all.
   */
  private View promotionView;

  private View backView;

  private View shareView;

  private View introduceView;

  private View parameterView;

  private View problemView;

  private View helpView;

  private View likeView;

  private View addCartView;

  private View nowBuyView;

  private View detailsDetailView;

  private View specsNumberView;

  private View seeDiscountView;

  private View evaluateView;

  private View cartView;

  private View enterShopView;

  private View titleIntroduceView;

  private View titleParameterView;

  private View titleProblemView;

  /**
   * The only reference to the iv_currency view, since the constructor assigns it to no activity
   * field.
   */
  private View currencyView;

  private View integraView;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing under source, or the
   * view there is not of the expected class, the library throws, and the quoted description string
   * ends up in the error message. Binding then stops at that view, so later fields stay unset.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup. The same instance is cast into the activity field, saved
    // for unbind(), and given a listener.
    View view;
    // Find and cast are separate steps here. The untyped View must also be kept and given a
    // listener, which a single findRequiredViewAsType call would not return separately.
    view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion' and method 'onViewClicked'");
    target.rlPromotion = Utils.castView(view, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    promotionView = view;
    // The debouncing listener swallows a click that arrives before an earlier click has been
    // re-enabled by its posted callback. Two rapid taps therefore reach onViewClicked once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the constructor parameter target, captured by the anonymous class, not
        // this.target. After unbind() the listener would still reach the activity, which is why
        // unbind() must remove every listener.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call, because they need no listener and no
    // saved reference.
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    // The share control is cast to ImageView. The view with id tv_share in the layout must be an
    // ImageView or subclass, or this cast fails despite the field's name.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dp_logo, dp_name and dp_pingjia views are read-only bindings. The activity fills them;
    // no click is wired here.
    target.dpLogo = Utils.findRequiredViewAsType(source, R.id.dp_logo, "field 'dpLogo'", ImageView.class);
    target.dpName = Utils.findRequiredViewAsType(source, R.id.dp_name, "field 'dpName'", TextView.class);
    target.dpPingjia = Utils.findRequiredViewAsType(source, R.id.dp_pingjia, "field 'dpPingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'onViewClicked'");
    target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    parameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup succeeds only if the layout declares this exact custom pager class, or a subclass
    // of it, at vp_viewpager.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two purchase buttons follow the same path as the other clickable views. They go through
    // the shared handler, not dedicated methods, so any change to their behavior belongs in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_buy, "field 'btnNowBuy' and method 'onViewClicked'");
    target.btnNowBuy = Utils.castView(view, R.id.btn_now_buy, "field 'btnNowBuy'", Button.class);
    nowBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    // This view is both a stored field and a click source. Changing its type in the layout
    // requires the TextView cast here to still hold.
    view = Utils.findRequiredView(source, R.id.tv_details_detail, "field 'tvDetailsDetail' and method 'onViewClicked'");
    target.tvDetailsDetail = Utils.castView(view, R.id.tv_details_detail, "field 'tvDetailsDetail'", TextView.class);
    detailsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_subtitle, "field 'tvDetailSubtitle'", TextView.class);
    // The price, inventory, currency and integral text views are only bound here. Their contents
    // are set elsewhere by the activity.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.tvInventoryAndPayment = Utils.findRequiredViewAsType(source, R.id.tv_inventory_and_payment, "field 'tvInventoryAndPayment'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The specs area is bound as a RelativeLayout, so a click anywhere inside it that is not
    // consumed by a child reaches onViewClicked with this layout as v.
    view = Utils.findRequiredView(source, R.id.rl_specs_number, "field 'rlSpecsNumber' and method 'onViewClicked'");
    target.rlSpecsNumber = Utils.castView(view, R.id.rl_specs_number, "field 'rlSpecsNumber'", RelativeLayout.class);
    specsNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvSelectSpecsNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_specs_number, "field 'tvSelectSpecsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_discount, "field 'llSeeDiscount' and method 'onViewClicked'");
    target.llSeeDiscount = Utils.castView(view, R.id.ll_see_discount, "field 'llSeeDiscount'", LinearLayout.class);
    seeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llManufacturer = Utils.findRequiredViewAsType(source, R.id.ll_manufacturer, "field 'llManufacturer'", LinearLayout.class);
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The list, rating bar and banner below require their exact widget classes (RecyclerView,
    // RatingBar, MZBannerView). A layout using another class at these ids fails at bind time.
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", RelativeLayout.class);
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
    target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
    enterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    target.ivDiscount2 = Utils.findRequiredViewAsType(source, R.id.iv_discount_2, "field 'ivDiscount2'", ImageView.class);
    target.ivDiscount3 = Utils.findRequiredViewAsType(source, R.id.iv_discount_3, "field 'ivDiscount3'", ImageView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    // The scroll container is bound as the support-library NestedScrollView, matching the import.
    // A plain ScrollView at scroll_view would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Three more title labels route to the same handler as tv_introduce, tv_parameter and
    // tv_problem. The handler sees distinct ids for each.
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'onViewClicked'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    titleIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'onViewClicked'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    titleParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'onViewClicked'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    titleProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    // The description names only the method, because this view is stored in currencyView but never
    // assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_currency, "method 'onViewClicked'");
    currencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This follows the same pattern as iv_currency. integraView is the sole holder of this view
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_integra, "method 'onViewClicked'");
    integraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. The CallSuper annotation requires overriding
   * implementations to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work. A second call therefore
    // sees null and throws instead of touching already-cleared state.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every activity view field set by the constructor is null. Activity code
    // that reads them after unbind() gets null, not a stale view.
    target.rlPromotion = null;
    target.tvPromotion = null;
    target.ivBack = null;
    target.tvShare = null;
    target.dpLogo = null;
    target.dpName = null;
    target.dpPingjia = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.vpViewpager = null;
    target.ivHelp = null;
    target.ivLike = null;
    target.btnAddCart = null;
    target.btnNowBuy = null;
    target.tvManufacturer = null;
    target.tvDetailsDetail = null;
    target.tvDetailTitle = null;
    target.tvDetailSubtitle = null;
    target.tvPrice = null;
    target.tvHomePrice = null;
    target.tvInventoryAndPayment = null;
    target.tvCurrency = null;
    target.tvIntegral = null;
    target.rlSpecsNumber = null;
    target.tvDiscount = null;
    target.tvSelectSpecsNumber = null;
    target.llSeeDiscount = null;
    target.rlEvaluate = null;
    target.tvCartNumber = null;
    target.rlCart = null;
    target.llManufacturer = null;
    target.tvEvaluateAll = null;
    target.tvScore = null;
    target.rvEvaluateList = null;
    target.rlEvaluateList = null;
    target.ratingBarShop = null;
    target.tvEnterShop = null;
    target.tvDiscountNum = null;
    target.ivDiscount2 = null;
    target.ivDiscount3 = null;
    target.tvDiscountPrice = null;
    target.llViewpagerTitle = null;
    target.bannerGoods = null;
    target.llTopBtn = null;
    target.llBanner = null;
    target.scrollView = null;
    target.tvTitleIntroduce = null;
    target.tvTitleParameter = null;
    target.tvTitleProblem = null;
    target.tvTopTitle = null;
    target.rlTopTitle = null;

    // Each listener is removed before its reference is dropped. The listener captured the
    // activity, so leaving it attached would keep the activity reachable from the view.
    promotionView.setOnClickListener(null);
    promotionView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    parameterView.setOnClickListener(null);
    parameterView = null;
    problemView.setOnClickListener(null);
    problemView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    nowBuyView.setOnClickListener(null);
    nowBuyView = null;
    detailsDetailView.setOnClickListener(null);
    detailsDetailView = null;
    specsNumberView.setOnClickListener(null);
    specsNumberView = null;
    seeDiscountView.setOnClickListener(null);
    seeDiscountView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    enterShopView.setOnClickListener(null);
    enterShopView = null;
    titleIntroduceView.setOnClickListener(null);
    titleIntroduceView = null;
    titleParameterView.setOnClickListener(null);
    titleParameterView = null;
    titleProblemView.setOnClickListener(null);
    titleProblemView = null;
    // These two views are reachable only through the private fields, so this is the only place
    // their listeners can be detached.
    currencyView.setOnClickListener(null);
    currencyView = null;
    // This is the last release step. After it, the binding holds no views and no activity.
    integraView.setOnClickListener(null);
    integraView = null;
  }
}

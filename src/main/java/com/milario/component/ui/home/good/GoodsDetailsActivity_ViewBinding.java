/*
 * Connects a goods details activity to the views of its layout. Each constructor looks up every
 * needed view by resource id and stores it in a field of the activity. For tappable views it also
 * installs a click listener that forwards to the activity's single onViewClicked handler. Those
 * tappable views are kept in this object's own fields, so that unbind can later clear the
 * activity's view fields and detach every listener. Binding happens only in a constructor, and
 * unbind may be called once afterwards; a second call throws.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

/**
 * Holds two kinds of state: the activity being bound, and a private reference to each view that
 * received a click listener.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind sets it back to null, so it also marks
   * whether the bindings were already cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * This field and the twenty that follow each keep one view that received a click listener in the
   * constructor, so unbind can remove that listener. Five of them (tv_enter_shop, iv_help,
   * iv_like_p, iv_currency and iv_integra) have no matching field on the activity, so here these
   * fields are the only handle on those views.
   */
  private View view2131296637;

  private View view2131296939;

  private View view2131296761;

  private View view2131297552;

  private View view2131297465;

  private View view2131296439;

  private View view2131296442;

  private View view2131297455;

  private View view2131297208;

  private View view2131296975;

  private View view2131296971;

  private View view2131297037;

  private View view2131297072;

  private View view2131297475;

  private View view2131297187;

  private View view2131297499;

  private View view2131297760;

  private View view2131296632;

  private View view2131296626;

  private View view2131296617;

  private View view2131296622;

  /**
   * Binds directly from the activity, using the window's decor view as the search root. The
   * activity's content view must already be set; otherwise the required lookups below find nothing
   * and throw.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any root view, and every lookup searches only the subtree of source. target is
   * final because the anonymous listeners capture it and call back into it.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the found view while it is cast
    // into the activity field, remembered here, and given its listener.
    View view;
    // Throws if the id is not found under source. The quoted text names the field and handler that
    // need the view and serves only to build that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Checks that the found view is of the requested class and throws with the description if it
    // is not, so a layout mismatch fails here rather than at a later use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Kept so that unbind can detach this listener after the activity's ivBack field has been
    // cleared.
    view2131296637 = view;
    // The library's debouncing listener ignores a click that arrives before an earlier click has
    // been processed, so a quick double tap reaches the handler once. The guard is shared across
    // these listeners, so fast taps on two different views are also collapsed to the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tappable view in this class forwards to this same method and passes the clicked
        // view, so the activity has to tell the cases apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that the activity only reads or updates need just a typed lookup.
    // findRequiredViewAsType combines the required lookup and the class check that clickable views
    // do in two steps.
    target.dpLogo = Utils.findRequiredViewAsType(source, R.id.dp_logo, "field 'dpLogo'", ImageView.class);
    target.dpName = Utils.findRequiredViewAsType(source, R.id.dp_name, "field 'dpName'", TextView.class);
    target.dpPingjia = Utils.findRequiredViewAsType(source, R.id.dp_pingjia, "field 'dpPingjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'onViewClicked'");
    target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is checked against its own custom class, so the layout element with this id must
    // be that class or a subclass for the check to pass.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_buy, "field 'btnNowBuy' and method 'onViewClicked'");
    target.btnNowBuy = Utils.castView(view, R.id.btn_now_buy, "field 'btnNowBuy'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_detail, "field 'tvDetailsDetail' and method 'onViewClicked'");
    target.tvDetailsDetail = Utils.castView(view, R.id.tv_details_detail, "field 'tvDetailsDetail'", TextView.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDetailsDetail = Utils.findRequiredViewAsType(source, R.id.iv_details_detail, "field 'ivDetailsDetail'", ImageView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_subtitle, "field 'tvDetailSubtitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.tvInventoryAndPayment = Utils.findRequiredViewAsType(source, R.id.tv_inventory_and_payment, "field 'tvInventoryAndPayment'", TextView.class);
    // Field and id names differ here: tvStock is filled from goods_detail_stock. A search by field
    // name alone will not find the layout entry. The same holds for mGoodsRecyclerView with
    // goods_detail_discount, and for the member-info fields further down.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.goods_detail_stock, "field 'tvStock'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The field name prefix does not decide the type: this view is checked as a LinearLayout.
    // Changing the layout element to another container type makes binding throw.
    view = Utils.findRequiredView(source, R.id.rl_specs_number, "field 'rlSpecsNumber' and method 'onViewClicked'");
    target.rlSpecsNumber = Utils.castView(view, R.id.rl_specs_number, "field 'rlSpecsNumber'", LinearLayout.class);
    view2131297208 = view;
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
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", LinearLayout.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
    // Unlike the other containers, this one is checked as a RelativeLayout, so the layout element
    // for rl_cart must stay that type.
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llManufacturer = Utils.findRequiredViewAsType(source, R.id.ll_manufacturer, "field 'llManufacturer'", LinearLayout.class);
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", LinearLayout.class);
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", SimpleRatingBar.class);
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detail_discount, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    // The banner is another custom widget class, and the same subclass rule as for the pager
    // applies.
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'onViewClicked'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'onViewClicked'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'onViewClicked'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any element type with this id is accepted; only
    // the presence check applies.
    target.memberInfo = Utils.findRequiredView(source, R.id.goods_detail_member_info, "field 'memberInfo'");
    target.ivVerifyPre = Utils.findRequiredViewAsType(source, R.id.goods_detail_identify_img, "field 'ivVerifyPre'", ImageView.class);
    target.tvLastPre = Utils.findRequiredViewAsType(source, R.id.goods_detail_member_info_tips, "field 'tvLastPre'", TextView.class);
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.goods_detail_member_money, "field 'tvLastMoney'", TextView.class);
    // The activity field for this button is tvToOpen while its id is goods_detail_member_info_buy.
    // Its clicks go to the same onViewClicked handler as every other listener here.
    view = Utils.findRequiredView(source, R.id.goods_detail_member_info_buy, "field 'tvToOpen' and method 'onViewClicked'");
    target.tvToOpen = Utils.castView(view, R.id.goods_detail_member_info_buy, "field 'tvToOpen'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnTips = Utils.findRequiredViewAsType(source, R.id.goods_detail_member_info_un_tips, "field 'tvUnTips'", TextView.class);
    target.unVerifyView = Utils.findRequiredViewAsType(source, R.id.goods_detail_member_info_un, "field 'unVerifyView'", LinearLayout.class);
    // From here on, views are wired for clicks only. The description mentions just the method, no
    // activity field receives them, and the field in this class is the only stored reference used
    // later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'onViewClicked'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like_p, "method 'onViewClicked'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_currency, "method 'onViewClicked'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integra, "method 'onViewClicked'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes what the constructor set up. It clears the activity's view fields so they no longer
   * point into the view tree, then removes each listener, which would otherwise keep holding the
   * activity through the captured target.
   */
  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // Guards against a second call. The local copy taken just above keeps the activity reachable
    // for the clearing below, even though the field is nulled next.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so if any later step throws, a repeated unbind call still
    // fails fast instead of redoing part of the work.
    this.target = null;

    // Fields are cleared in the order they were bound. Any view added to the constructor needs a
    // matching line here, or the activity keeps a stale reference after unbind.
    target.ivBack = null;
    target.tvShare = null;
    target.dpLogo = null;
    target.dpName = null;
    target.dpPingjia = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.vpViewpager = null;
    target.ivLike = null;
    target.tvLike = null;
    target.btnAddCart = null;
    target.btnNowBuy = null;
    target.tvManufacturer = null;
    target.tvDetailsDetail = null;
    target.ivDetailsDetail = null;
    target.tvDetailTitle = null;
    target.tvDetailSubtitle = null;
    target.tvPrice = null;
    target.tvHomePrice = null;
    target.tvInventoryAndPayment = null;
    target.tvStock = null;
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
    target.tvDiscountNum = null;
    target.mGoodsRecyclerView = null;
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
    target.memberInfo = null;
    target.ivVerifyPre = null;
    target.tvLastPre = null;
    target.tvLastMoney = null;
    target.tvToOpen = null;
    target.tvUnTips = null;
    target.unVerifyView = null;

    // Each listener is removed before its stored field is nulled, because the field is the only
    // way this method can reach the view.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    // This view was bound after the three title tabs, and its removal keeps that position; the
    // five click-only views follow.
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    // Last of the twenty-one stored views. After this the object holds no view or activity
    // references and cannot be reused, since binding happens only in a constructor.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
  }
}

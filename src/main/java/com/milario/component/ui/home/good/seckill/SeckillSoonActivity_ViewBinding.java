/*
 * Binds the views of a SeckillSoonActivity layout into the activity's fields and routes clicks on
 * nineteen views to its single onViewClicked handler through debounced listeners. A view that is
 * both a field and a click target is found once as a plain View and cast to the field's declared
 * type. It is then stored in the activity and also kept in a private field of the binding, so its
 * listener can be removed later. Three click targets have no activity field and live only in the
 * binding. Construction must follow layout inflation, and unbind undoes the work exactly once by
 * nulling every activity field and then detaching every listener.
 */
package com.milario.component.ui.home.good.seckill;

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
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

public class SeckillSoonActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views and the clicks; unbind nulls it, and a null here is how a
   * repeated unbind is detected.
   */
  private SeckillSoonActivity target;

  /**
   * Each of these nineteen fields holds one click target so unbind can remove its listener. Their
   * declaration order differs from the order the constructor assigns them, but the constructor and
   * unbind use the same order, and each field is handled on its own, so the order has no effect.
   */
  private View view2131298677;

  private View view2131298682;

  private View view2131297774;

  private View view2131297463;

  private View view2131297256;

  private View view2131297258;

  private View view2131297257;

  private View view2131298711;

  private View view2131298671;

  private View view2131298680;

  private View view2131298681;

  private View view2131297426;

  private View view2131298743;

  private View view2131298751;

  private View view2131298752;

  private View view2131298753;

  private View view2131298728;

  private View view2131297641;

  private View view2131298670;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public SeckillSoonActivity_ViewBinding(SeckillSoonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners below capture it; they call the
   * activity through this captured reference rather than through the binding's field.
   */
  public SeckillSoonActivity_ViewBinding(final SeckillSoonActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every click target: each is found once, cast into its activity
    // field, saved in its binding field, then given a listener.
    View view;
    // The description names both the field and the method, so if the id is missing under source
    // the thrown error lists every binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView; construction then stops, the activity
    // keeps the fields set so far, and no binding object is returned.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    // Saved before the listener is attached because unbind reaches the view only through this
    // field.
    view2131298677 = view;
    // A DebouncingOnClickListener ignores a click that arrives before its re-enable step has run
    // on the main thread. In ButterKnife that flag is shared by every such listener, so two rapid
    // taps on different buttons here deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target in this class forwards to the same onViewClicked method with the
        // clicked view as the argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.tv_share, "field 'ivShare'", TextView.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the one-step typed lookup, which finds and checks the class
    // together and keeps no extra reference in the binding.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now_buy, "field 'btnNowBuy' and method 'onViewClicked'");
    target.btnNowBuy = Utils.castView(view, R.id.btn_now_buy, "field 'btnNowBuy'", TextView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onViewClicked'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", TextView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_buy, "field 'btnPriceBuy' and method 'onViewClicked'");
    target.btnPriceBuy = Utils.castView(view, R.id.btn_price_buy, "field 'btnPriceBuy'", TextView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_soon_title_price, "field 'tvPrice'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_goods_message, "field 'tvGoodsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_specs, "field 'tvSelectSpecs' and method 'onViewClicked'");
    target.tvSelectSpecs = Utils.castView(view, R.id.tv_select_specs, "field 'tvSelectSpecs'", TextView.class);
    view2131298711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_specs, "field 'rlSelectSpecs' and method 'onViewClicked'");
    // The cast class here is LinearLayout; the view under this id must be that class or a
    // subclass, or castView throws.
    target.rlSelectSpecs = Utils.castView(view, R.id.rl_select_specs, "field 'rlSelectSpecs'", LinearLayout.class);
    view2131298671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the next click target the bindings are display-only, so unbind only nulls them
    // and has no listener to remove.
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", LinearLayout.class);
    target.dpLogo = Utils.findRequiredViewAsType(source, R.id.dp_logo, "field 'dpLogo'", ImageView.class);
    target.dpName = Utils.findRequiredViewAsType(source, R.id.dp_name, "field 'dpName'", TextView.class);
    target.dpPingjia = Utils.findRequiredViewAsType(source, R.id.dp_pingjia, "field 'dpPingjia'", TextView.class);
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", SimpleRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view2131298680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'onViewClicked'");
    target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    view2131298681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    view2131298743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The class check here is against MyNoScrollViewPager, so a plain ViewPager under this id
    // would make the lookup throw.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", LinearLayout.class);
    view2131298670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The three title views below are separate click targets from the similarly named views above;
    // each pair is found under its own id and gets its own listener.
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'onViewClicked'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    view2131298751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'onViewClicked'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    view2131298752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'onViewClicked'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    view2131298753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // These three lookups store plain Views, so no class check is made and any view type under
    // these ids is accepted.
    target.timeParent = Utils.findRequiredView(source, R.id.second_time_parent, "field 'timeParent'");
    target.timeViewP = Utils.findRequiredView(source, R.id.ll_time_view, "field 'timeViewP'");
    target.mIvSecondImgBg = Utils.findRequiredView(source, R.id.second_kill_img_bg, "field 'mIvSecondImgBg'");
    target.mIvSecondImg = Utils.findRequiredViewAsType(source, R.id.second_kill_img, "field 'mIvSecondImg'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_time_view_tips, "field 'mTvTips'", TextView.class);
    target.mTvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_view, "field 'mTvTimeView'", GoodsDetailTimerView.class);
    // No activity field receives this view; after binding it is reachable only through the
    // binding's own field, which exists so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'onViewClicked'");
    view2131298728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is clickable while ivLike and tvLike above are display-only, so taps reach
    // onViewClicked only through this view.
    view = Utils.findRequiredView(source, R.id.iv_like_p, "method 'onViewClicked'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillSoonActivity target = this.target;
    // The null check relies on the next line clearing the field, so any second call fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding no longer refers to the activity even if a
    // later step throws; the local copy is still used to reach the fields.
    this.target = null;

    // Nulls every activity field the constructor assigned, including those also held in this
    // binding's view fields, so the activity no longer refers to these views.
    target.ivBack = null;
    target.ivShare = null;
    target.ivLike = null;
    target.tvLike = null;
    target.tvCartNumber = null;
    target.rlCart = null;
    target.btnAddCart = null;
    target.btnNowBuy = null;
    target.btnRemind = null;
    target.btnPriceBuy = null;
    target.llBottom = null;
    target.tvPrice = null;
    target.tvLinePrice = null;
    target.tvGoodsTitle = null;
    target.tvGoodsMessage = null;
    target.tvSelectSpecs = null;
    target.rlSelectSpecs = null;
    target.rvEvaluateList = null;
    target.rlEvaluateList = null;
    target.dpLogo = null;
    target.dpName = null;
    target.dpPingjia = null;
    target.ratingBarShop = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.vpViewpager = null;
    target.tvEvaluateAll = null;
    target.tvScore = null;
    target.rlEvaluate = null;
    target.bannerGoods = null;
    target.llBanner = null;
    target.scrollView = null;
    target.tvTitleIntroduce = null;
    target.tvTitleParameter = null;
    target.tvTitleProblem = null;
    target.rlTopTitle = null;
    target.llViewpagerTitle = null;
    target.llTopBtn = null;
    target.tvTopTitle = null;
    target.timeParent = null;
    target.timeViewP = null;
    target.mIvSecondImgBg = null;
    target.mIvSecondImg = null;
    target.mTvTips = null;
    target.mTvTimeView = null;

    // Listeners are removed after the activity fields are nulled; this works because the binding's
    // own view fields still refer to the views. Dropping the listeners releases the activity
    // reference each anonymous listener holds.
    view2131298677.setOnClickListener(null);
    view2131298677 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131298711.setOnClickListener(null);
    view2131298711 = null;
    view2131298671.setOnClickListener(null);
    view2131298671 = null;
    view2131298680.setOnClickListener(null);
    view2131298680 = null;
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
    view2131298670.setOnClickListener(null);
    view2131298670 = null;
    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131298752.setOnClickListener(null);
    view2131298752 = null;
    view2131298753.setOnClickListener(null);
    view2131298753 = null;
    view2131298728.setOnClickListener(null);
    view2131298728 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
  }
}

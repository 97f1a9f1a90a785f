/*
 * Connects the integral mall goods detail layout to its activity. The constructor looks up each
 * required view under the given root, casts it and stores it in the activity's field. For eleven
 * clickable views it also attaches a listener that forwards to the activity's single onClick
 * method. unbind reverses this by nulling the activity's fields and detaching every listener, and
 * it can run only once per binding. The constructor must run on the UI thread after the layout is
 * inflated, because each lookup throws when an id is absent or its view has another type.
 */
package com.milario.component.ui.good.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

/**
 * 积分商城商品详情页的视图绑定
 */

public class IntegralMallDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected and rejected.
   */
  private IntegralMallDetailsActivity target;

  /**
   * The clickable views below are kept apart from the activity's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View viewRlPromotion;

  private View viewRlSpecifications;

  private View viewRlEvaluate;

  private View viewTvIntroduce;

  private View viewTvParameter;

  private View viewTvProblem;

  private View viewTvNowChange;

  private View viewTvTitleProblem;

  private View viewTvTitleParameter;

  private View viewTvTitleIntroduce;

  /**
   * The back button is kept only for its listener, since the activity has no field for it.
   */
  private View viewIvBack;

  /**
   * Each required lookup throws IllegalStateException with the quoted field description when the
   * id is missing from source. A layout that drops one of these ids therefore fails here, rather
   * than later with a null field.
   */
  @UiThread
  public IntegralMallDetailsActivity_ViewBinding(IntegralMallDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found as a plain View, then cast and
    // stored in the activity, then remembered here for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_specifications, "field 'rlSpecifications' and method 'onClick'");
    target.rlSpecifications = Utils.castView(view, R.id.rl_specifications, "field 'rlSpecifications'", RelativeLayout.class);
    viewRlSpecifications = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every clickable
    // view here shares the one onClick, so the activity can tell them apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion' and method 'onClick'");
    target.rlPromotion = Utils.castView(view, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    viewRlPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onClick'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    viewRlEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onClick'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    viewTvIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'onClick'");
    target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    viewTvParameter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    viewTvProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_change, "field 'tvNowChange' and method 'onClick'");
    target.tvNowChange = Utils.castView(view, R.id.tv_now_change, "field 'tvNowChange'", TextView.class);
    viewTvNowChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here through scrollView are display-only. Each is found and cast in one call,
    // gets no listener, and has no remembered copy for unbind.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_comment_rate, "field 'tvCommentRate'", TextView.class);
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", RelativeLayout.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // These three title labels share the same onClick as tvIntroduce, tvParameter and tvProblem,
    // so the activity distinguishes them from the body labels only by id.
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'onClick'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    viewTvTitleIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'onClick'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    viewTvTitleParameter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'onClick'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    viewTvTitleProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    // iv_back only has to exist. Its type is never checked, because it is not stored in a typed
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then clearing the field first makes a second call throw,
    // instead of touching the activity again.
    IntegralMallDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the activity holds no references to the old
    // view tree. The back button has no field to clear.
    target.rlSpecifications = null;
    target.rlPromotion = null;
    target.rlEvaluate = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.tvNowChange = null;
    target.vpViewpager = null;
    target.tvIntegralNumber = null;
    target.tvFreight = null;
    target.tvTitle = null;
    target.tvOldPrice = null;
    target.tvServiceCharge = null;
    target.tvCommentNumber = null;
    target.tvSpecifications = null;
    target.tvCommentRate = null;
    target.rvEvaluateList = null;
    target.rlEvaluateList = null;
    target.llViewpagerTitle = null;
    target.bannerGoods = null;
    target.llBanner = null;
    target.scrollView = null;
    target.tvTitleIntroduce = null;
    target.tvTitleParameter = null;
    target.tvTitleProblem = null;
    target.tvTopTitle = null;
    target.rlTopTitle = null;
    target.llTopBtn = null;

    // Detaching the listeners drops the anonymous classes that capture target, which would
    // otherwise keep the activity reachable from its views.
    viewRlSpecifications.setOnClickListener(null);
    viewRlSpecifications = null;
    viewRlPromotion.setOnClickListener(null);
    viewRlPromotion = null;
    viewRlEvaluate.setOnClickListener(null);
    viewRlEvaluate = null;
    viewTvIntroduce.setOnClickListener(null);
    viewTvIntroduce = null;
    viewTvParameter.setOnClickListener(null);
    viewTvParameter = null;
    viewTvProblem.setOnClickListener(null);
    viewTvProblem = null;
    viewTvNowChange.setOnClickListener(null);
    viewTvNowChange = null;
    viewTvTitleIntroduce.setOnClickListener(null);
    viewTvTitleIntroduce = null;
    viewTvTitleParameter.setOnClickListener(null);
    viewTvTitleParameter = null;
    viewTvTitleProblem.setOnClickListener(null);
    viewTvTitleProblem = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

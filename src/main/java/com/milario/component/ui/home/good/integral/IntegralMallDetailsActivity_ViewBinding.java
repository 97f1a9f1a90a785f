/*
 * Binds the integral mall details activity's layout views to its fields and routes taps on ten of
 * them to its single onClick(View) handler. The constructor looks up each view by resource id
 * under the source view and casts it to the field's type. For clickable views it also keeps the
 * View in a private field, so unbind can detach the listener later. unbind may run only once;
 * after it, the activity's view fields are null and none of the ten views still calls back into
 * the activity.
 */
package com.milario.component.ui.home.good.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

public class IntegralMallDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private IntegralMallDetailsActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners; rlSpecificationsView and
   * ivBackView have no matching field on the activity.
   */
  private View rlEvaluateView;
  private View tvIntroduceView;
  private View tvParameterView;
  private View tvProblemView;
  private View tvNowChangeView;
  private View tvTitleIntroduceView;
  private View tvTitleParameterView;
  private View tvTitleProblemView;
  private View rlSpecificationsView;
  private View ivBackView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity
   * hierarchy; the content view must already be set or the required lookups fail.
   */
  public IntegralMallDetailsActivity_ViewBinding(IntegralMallDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed. Each required lookup throws IllegalStateException, naming the
   * field or method from its description text, when the id is missing under source. castView
   * throws likewise when the view is not of the expected class.
   */
  public IntegralMallDetailsActivity_ViewBinding(final IntegralMallDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Pattern repeated for every clickable field: find the view, cast it into the activity field,
    // remember it for unbind, then attach a listener that forwards the tapped view to onClick. The
    // activity then tells taps apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onClick'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", LinearLayout.class);
    rlEvaluateView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onClick'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'onClick'");
    target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    tvParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onClick'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    tvProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_change, "field 'tvNowChange' and method 'onClick'");
    target.tvNowChange = Utils.castView(view, R.id.tv_now_change, "field 'tvNowChange'", TextView.class);
    tvNowChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the cast in one call, and no
    // listener is attached, so these need no extra View field here.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_comment_rate, "field 'tvCommentRate'", TextView.class);
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", LinearLayout.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'onClick'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    tvTitleIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'onClick'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    tvTitleParameterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'onClick'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    tvTitleProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    // Bound for its click only; the activity has no field for this view, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.rl_specifications, "method 'onClick'");
    rlSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Detaches the activity. It throws if already unbound; otherwise it clears target first so any
   * later call fails, then nulls every bound field on the activity.
   */
  @Override
  public void unbind() {
    IntegralMallDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEvaluate = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.tvNowChange = null;
    target.vpViewpager = null;
    target.tvIntegralNumber = null;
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

    // Each anonymous listener holds the final target captured in the constructor. Leaving it
    // attached would keep the activity reachable from the view, so every one of the ten listeners
    // is removed before its reference is dropped.
    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvParameterView.setOnClickListener(null);
    tvParameterView = null;
    tvProblemView.setOnClickListener(null);
    tvProblemView = null;
    tvNowChangeView.setOnClickListener(null);
    tvNowChangeView = null;
    tvTitleIntroduceView.setOnClickListener(null);
    tvTitleIntroduceView = null;
    tvTitleParameterView.setOnClickListener(null);
    tvTitleParameterView = null;
    tvTitleProblemView.setOnClickListener(null);
    tvTitleProblemView = null;
    rlSpecificationsView.setOnClickListener(null);
    rlSpecificationsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

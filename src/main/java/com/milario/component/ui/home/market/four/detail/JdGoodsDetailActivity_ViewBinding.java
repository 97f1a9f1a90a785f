/*
 * Connects a JdGoodsDetailActivity to its layout. The constructor looks up each required view by
 * resource id, stores most of them in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's click or clickTitle methods. The fields named after
 * view ids keep the clickable views so that unbind can later detach exactly those listeners.
 * Lookup fails on a missing view, so binding must come after the activity's layout is in place.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.milario.component.ui.home.market.four.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

public class JdGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks a binding that has
   * already been cleared.
   */
  private JdGoodsDetailActivity target;

  /**
   * Each of the fourteen view fields below keeps one view that was given a click listener, so
   * unbind can clear it without a second lookup. Seven of these views are also stored on the
   * activity, and the other seven are held only here.
   */
  private View view7f0908aa;

  private View view7f09106b;

  private View view7f09106c;

  private View view7f09106d;

  private View view7f090f25;

  private View view7f090f9c;

  private View view7f090fb6;

  private View view7f0908ab;

  private View view7f0908af;

  private View view7f0908ac;

  private View view7f0908ae;

  private View view7f090820;

  private View view7f090846;

  private View view7f090ca4;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the activity's content view has to be set before this runs.
   */
  public JdGoodsDetailActivity_ViewBinding(JdGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any hierarchy containing these ids.
   * target is final because each anonymous listener below captures it and calls back into it.
   */
  public JdGoodsDetailActivity_ViewBinding(final JdGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted text names the field in that error. A layout change that drops or retypes a view
    // therefore fails here, at bind time, rather than later as a null dereference.
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
    target.mIvCount = Utils.findRequiredViewAsType(source, R.id.jd_tv_cart_number, "field 'mIvCount'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.jd_tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.tv_manufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tv_manufacturer'", TextView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
    target.tv_select_specs_number = Utils.findRequiredViewAsType(source, R.id.tv_select_specs_number, "field 'tv_select_specs_number'", TextView.class);
    target.tv_inventory_and_payment = Utils.findRequiredViewAsType(source, R.id.tv_inventory_and_payment, "field 'tv_inventory_and_payment'", TextView.class);
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.goods_detail_stock, "field 'tvStock'", TextView.class);
    // Views that are both stored and clickable are fetched untyped first, so one reference can be
    // cast for the field, kept for unbind and given a listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.jd_btn_now_buy, "field 'mTxtBtnBuy' and method 'click'");
    target.mTxtBtnBuy = Utils.castView(view, R.id.jd_btn_now_buy, "field 'mTxtBtnBuy'", TextView.class);
    view7f0908aa = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a fast double tap calls click once. click receives the tapped view and has to tell
    // the many views sharing it apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The three tab titles below and the three matching text views after them also route to click,
    // alongside the buy button.
    view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'click'");
    target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
    view7f09106b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'click'");
    target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
    view7f09106c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'click'");
    target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
    view7f09106d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'click'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view7f090f25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'click'");
    target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    view7f090f9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'click'");
    target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    view7f090fb6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The view pager is only stored and gets no listener, so it has no entry in unbind's listener
    // cleanup.
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
    // The four title bar views from here to the currency icon call clickTitle instead of click.
    // They are not stored on the activity, so it reaches them only through the view passed to
    // clickTitle.
    view = Utils.findRequiredView(source, R.id.jd_iv_back, "method 'clickTitle'");
    view7f0908ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_tv_share, "method 'clickTitle'");
    view7f0908af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_iv_help, "method 'clickTitle'");
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jd_tv_cart_number_p, "method 'clickTitle'");
    view7f0908ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    // The currency and integral icons and the specs row go back to click, which handles them
    // together with the buy button and tab views.
    view = Utils.findRequiredView(source, R.id.iv_currency, "method 'click'");
    view7f090820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integra, "method 'click'");
    view7f090846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specs_number, "method 'click'");
    view7f090ca4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the statements below can still
    // null the activity's fields while any later call sees null and throws.
    JdGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these twenty-five fields makes the activity drop its references to the layout; any
    // activity code that reads them afterwards gets null.
    target.llBanner = null;
    target.bannerGoods = null;
    target.mIvCount = null;
    target.scrollView = null;
    target.tvTopTitle = null;
    target.llViewpagerTitle = null;
    target.rlTopTitle = null;
    target.llTopBtn = null;
    target.tv_manufacturer = null;
    target.tv_detail_title = null;
    target.tv_price = null;
    target.tvHomePrice = null;
    target.tv_select_specs_number = null;
    target.tv_inventory_and_payment = null;
    target.tv_currency = null;
    target.tv_integral = null;
    target.tvStock = null;
    target.mTxtBtnBuy = null;
    target.tvTitleIntroduce = null;
    target.tvTitleParameter = null;
    target.tvTitleProblem = null;
    target.tvIntroduce = null;
    target.tvParameter = null;
    target.tvProblem = null;
    target.vpViewpager = null;

    // Each listener is an anonymous class holding the activity, so removing it breaks the
    // view-to-activity link. Nulling the field then stops this binding from keeping the view.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f09106b.setOnClickListener(null);
    view7f09106b = null;
    view7f09106c.setOnClickListener(null);
    view7f09106c = null;
    view7f09106d.setOnClickListener(null);
    view7f09106d = null;
    view7f090f25.setOnClickListener(null);
    view7f090f25 = null;
    view7f090f9c.setOnClickListener(null);
    view7f090f9c = null;
    view7f090fb6.setOnClickListener(null);
    view7f090fb6 = null;
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f0908af.setOnClickListener(null);
    view7f0908af = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f0908ae.setOnClickListener(null);
    view7f0908ae = null;
    view7f090820.setOnClickListener(null);
    view7f090820 = null;
    view7f090846.setOnClickListener(null);
    view7f090846 = null;
    view7f090ca4.setOnClickListener(null);
    view7f090ca4 = null;
  }
}

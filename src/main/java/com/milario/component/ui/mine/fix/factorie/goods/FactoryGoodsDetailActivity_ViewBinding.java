/*
 * Looks up the views of the goods detail screen under a root view, stores each in a field of the
 * activity, and routes clicks on the back button to clickIvBack; unbind later clears all of them.
 * Each lookup goes through ButterKnife's Utils, which throws with the quoted field description if
 * an id is missing or the view has the wrong type, so the layout and the activity's fields must
 * stay in step. The only state kept is the activity reference and the back button view, and unbind
 * may run once only.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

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
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.GoodsDetailsWebView;

public class FactoryGoodsDetailActivity_ViewBinding implements Unbinder {
  private FactoryGoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the name is used as it
   * stands.
   */
  private View view7f0907fd;

  public FactoryGoodsDetailActivity_ViewBinding(FactoryGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryGoodsDetailActivity_ViewBinding(final FactoryGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.tvSubmitBuy = Utils.findRequiredViewAsType(source, R.id.tv_submit_buy, "field 'tvSubmitBuy'", TextView.class);
    target.mzbGoodBanner = Utils.findRequiredViewAsType(source, R.id.mzb_good_banner, "field 'mzbGoodBanner'", MZBannerView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.tvGoodPeople = Utils.findRequiredViewAsType(source, R.id.tv_good_people, "field 'tvGoodPeople'", TextView.class);
    target.tvGoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_keywords, "field 'tvGoodLabel'", LabelLayoutView.class);
    // Found as a raw View first because the same view is needed both for the field and for
    // attaching the listener, and the description names both so an error points to either.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickIvBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0907fd = view;
    // The debouncing listener ignores repeat clicks until the first one has been handled on the
    // main thread, so a quick double tap runs clickIvBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIvBack();
      }
    });
    target.gdWebview = Utils.findRequiredViewAsType(source, R.id.gd_webview, "field 'gdWebview'", GoodsDetailsWebView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.factory_goods_num, "field 'ivNum'", TextView.class);
    target.group_goods_move = Utils.findRequiredViewAsType(source, R.id.group_goods_move, "field 'group_goods_move'", RelativeLayout.class);
    // vPerPrice, vLineCycle, vCycle and viewRatingLine are bound as plain View, so no type check
    // happens for them.
    target.vPerPrice = Utils.findRequiredView(source, R.id.goods_per_price, "field 'vPerPrice'");
    target.tvPricePerTong = Utils.findRequiredViewAsType(source, R.id.price_per_tong, "field 'tvPricePerTong'", TextView.class);
    target.tvPricePerLiter = Utils.findRequiredViewAsType(source, R.id.price_per_liter, "field 'tvPricePerLiter'", TextView.class);
    target.vLineCycle = Utils.findRequiredView(source, R.id.oil_detail_line, "field 'vLineCycle'");
    target.vCycle = Utils.findRequiredView(source, R.id.broker_goods_cycle, "field 'vCycle'");
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_broker_goods_cycle, "field 'tvCycle'", TextView.class);
    target.viewRatingLine = Utils.findRequiredView(source, R.id.oil_detail_rating_line, "field 'viewRatingLine'");
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", LinearLayout.class);
    target.llEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_title, "field 'llEvaluateTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactoryGoodsDetailActivity target = this.target;
    // A second unbind fails here instead of writing nulls into an activity whose bindings are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Dropping every view reference lets the old view tree be released; the activity must not
    // touch these fields after unbind.
    target.scrollView = null;
    target.tvTopTitle = null;
    target.rlTopTitle = null;
    target.tvSubmitBuy = null;
    target.mzbGoodBanner = null;
    target.tvGoodContent = null;
    target.tvGoodPrice = null;
    target.tvLinePrice = null;
    target.tvGoodPeople = null;
    target.tvGoodLabel = null;
    target.ivBack = null;
    target.gdWebview = null;
    target.ivNum = null;
    target.group_goods_move = null;
    target.vPerPrice = null;
    target.tvPricePerTong = null;
    target.tvPricePerLiter = null;
    target.vLineCycle = null;
    target.vCycle = null;
    target.tvCycle = null;
    target.viewRatingLine = null;
    target.tvEvaluateAll = null;
    target.tvScore = null;
    target.rvEvaluateList = null;
    target.rlEvaluateList = null;
    target.llEvaluateTitle = null;

    // Detaching the listener removes the anonymous class's reference to the activity held by the
    // view.
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
  }
}

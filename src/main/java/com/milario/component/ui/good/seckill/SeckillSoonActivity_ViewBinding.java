/*
 * Binds a layout to SeckillSoonActivity: the constructor looks up each required view under the
 * given root, stores it in a field of the activity, and wires the clickable ones to the activity's
 * single onViewClicked handler. Clickable views are also kept in private fields here, so unbind
 * can still reach them after it has nulled the activity's fields. The constructor runs on the UI
 * thread before the activity reads any bound field, and unbind may follow once; a second call
 * throws. The ButterKnife helpers throw when an id is absent from the layout or resolves to a view
 * of the wrong class, putting the quoted field description in the message.
 */
package com.milario.component.ui.good.seckill;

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
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.MyNoScrollViewPager;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view field and click listener
 * through one unbind call.
 */
public class SeckillSoonActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; set in the constructor and cleared first in unbind, which
     * treats null as proof that unbinding already happened.
     */
    private SeckillSoonActivity target;

    /**
     * Each of these nineteen fields keeps a clickable view found in the constructor, so unbind can
     * detach its listener even though the activity's own fields are nulled before that step.
     */
    private View viewIvBack;
    private View viewIvShare;
    private View viewIvHelp;
    private View viewIvLike;
    private View viewRlCart;
    private View viewBtnAddCart;
    private View viewBtnNowBuy;
    private View viewBtnRemind;
    private View viewBtnPriceBuy;
    private View viewTvSelectSpecs;
    private View viewRlSelectSpecs;
    private View viewTvEnterShop;
    private View viewTvIntroduce;
    private View viewTvParameter;
    private View viewTvProblem;
    private View viewRlEvaluate;
    private View viewTvTitleIntroduce;
    private View viewTvTitleParameter;
    private View viewTvTitleProblem;

    @UiThread
    public SeckillSoonActivity_ViewBinding(final SeckillSoonActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the lookup writes it, it is cast into the activity
        // field, copied into the matching private field, and then given its listener.
        View view;
        // Throws IllegalStateException naming ivBack and onViewClicked when iv_back is not under
        // source, so a layout missing a required id fails here instead of later through a null
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, again naming the field in the
        // message.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Each anonymous listener captures target, so while it stays attached the view holds a
        // reference to the activity; unbind removes every one for that reason.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // ButterKnife's debouncing drops a click that arrives while an earlier debounced click
            // is still pending, so a fast double tap reaches onViewClicked once.
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method with itself, so the handler can tell
                // them apart only through v.
                target.onViewClicked(v);
            }
        });
        // The share view is found under the id tv_share yet must be an ImageView to pass castView;
        // if the layout puts another view class at that id, construction throws.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.tv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        viewIvHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        viewIvLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one call and
        // attaches no listener, so no private copy is kept for them.
        target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rlCart' and method 'onViewClicked'");
        target.rlCart = Utils.castView(view, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
        viewRlCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bottom buttons get only click routing here; their text, visibility and enabled state
        // are left to the activity.
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
        viewBtnAddCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_now_buy, "field 'btnNowBuy' and method 'onViewClicked'");
        target.btnNowBuy = Utils.castView(view, R.id.btn_now_buy, "field 'btnNowBuy'", Button.class);
        viewBtnNowBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onViewClicked'");
        target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
        viewBtnRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_price_buy, "field 'btnPriceBuy' and method 'onViewClicked'");
        target.btnPriceBuy = Utils.castView(view, R.id.btn_price_buy, "field 'btnPriceBuy'", Button.class);
        viewBtnPriceBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvSoonTitle = Utils.findRequiredViewAsType(source, R.id.tv_soon_title, "field 'tvSoonTitle'", TextView.class);
        // The field tvPrice is filled from tv_soon_title_price; search by that id, not the field
        // name, when tracing this view in the layout.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_soon_title_price, "field 'tvPrice'", TextView.class);
        target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
        // Must be the project's CountDownTextView, not a plain TextView, or the cast inside
        // findRequiredViewAsType throws.
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", CountDownTextView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvGoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_goods_message, "field 'tvGoodsMessage'", TextView.class);
        // Both the specs text and the row around it are clickable and both call onViewClicked, so
        // the handler receives either view depending on which one took the tap.
        view = Utils.findRequiredView(source, R.id.tv_select_specs, "field 'tvSelectSpecs' and method 'onViewClicked'");
        target.tvSelectSpecs = Utils.castView(view, R.id.tv_select_specs, "field 'tvSelectSpecs'", TextView.class);
        viewTvSelectSpecs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_specs, "field 'rlSelectSpecs' and method 'onViewClicked'");
        target.rlSelectSpecs = Utils.castView(view, R.id.rl_select_specs, "field 'rlSelectSpecs'", RelativeLayout.class);
        viewRlSelectSpecs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The promotion row is bound with no click listener, unlike the specs row just above it.
        target.tvSelectPromotion = Utils.findRequiredViewAsType(source, R.id.tv_select_promotion, "field 'tvSelectPromotion'", TextView.class);
        target.rlSelectPromotion = Utils.findRequiredViewAsType(source, R.id.rl_select_promotion, "field 'rlSelectPromotion'", RelativeLayout.class);
        // The list is only bound; it gets no adapter or layout manager here, so it shows no items
        // until the activity sets them.
        target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
        target.rlEvaluateList = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_list, "field 'rlEvaluateList'", RelativeLayout.class);
        target.dpLogo = Utils.findRequiredViewAsType(source, R.id.dp_logo, "field 'dpLogo'", ImageView.class);
        target.dpName = Utils.findRequiredViewAsType(source, R.id.dp_name, "field 'dpName'", TextView.class);
        target.dpPingjia = Utils.findRequiredViewAsType(source, R.id.dp_pingjia, "field 'dpPingjia'", TextView.class);
        target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop' and method 'onViewClicked'");
        target.tvEnterShop = Utils.castView(view, R.id.tv_enter_shop, "field 'tvEnterShop'", TextView.class);
        viewTvEnterShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three and the three tv_title_* views further down all route to onViewClicked, so
        // the handler sees six distinct ids for them.
        view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
        target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        viewTvIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_parameter, "field 'tvParameter' and method 'onViewClicked'");
        target.tvParameter = Utils.castView(view, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
        viewTvParameter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem, "field 'tvProblem' and method 'onViewClicked'");
        target.tvProblem = Utils.castView(view, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        viewTvProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as MyNoScrollViewPager; a plain ViewPager at this id would fail the cast.
        target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", MyNoScrollViewPager.class);
        target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onViewClicked'");
        target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
        viewRlEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'bannerGoods'", MZBannerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        // The support-library NestedScrollView class is required here; a framework ScrollView at
        // this id fails the cast.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_introduce, "field 'tvTitleIntroduce' and method 'onViewClicked'");
        target.tvTitleIntroduce = Utils.castView(view, R.id.tv_title_introduce, "field 'tvTitleIntroduce'", TextView.class);
        viewTvTitleIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_parameter, "field 'tvTitleParameter' and method 'onViewClicked'");
        target.tvTitleParameter = Utils.castView(view, R.id.tv_title_parameter, "field 'tvTitleParameter'", TextView.class);
        viewTvTitleParameter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_problem, "field 'tvTitleProblem' and method 'onViewClicked'");
        target.tvTitleProblem = Utils.castView(view, R.id.tv_title_problem, "field 'tvTitleProblem'", TextView.class);
        viewTvTitleProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last four lookups attach no listener and need no private copy; like every lookup
        // above, each must succeed for the constructor to return.
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        target.llViewpagerTitle = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_title, "field 'llViewpagerTitle'", LinearLayout.class);
        target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be cleared before the work starts, so any later call sees
        // null.
        SeckillSoonActivity target = this.target;
        // A second unbind fails here with IllegalStateException instead of running the cleanup
        // again on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields keeps it from reaching views of a torn-down layout;
        // code that reads one of them after unbind gets null.
        target.ivBack = null;
        target.ivShare = null;
        target.ivHelp = null;
        target.ivLike = null;
        target.tvCartNumber = null;
        target.rlCart = null;
        target.btnAddCart = null;
        target.btnNowBuy = null;
        target.btnRemind = null;
        target.btnPriceBuy = null;
        target.llBottom = null;
        target.tvSoonTitle = null;
        target.tvPrice = null;
        target.tvLinePrice = null;
        target.tvCountDown = null;
        target.tvGoodsTitle = null;
        target.tvGoodsMessage = null;
        target.tvSelectSpecs = null;
        target.rlSelectSpecs = null;
        target.tvSelectPromotion = null;
        target.rlSelectPromotion = null;
        target.rvEvaluateList = null;
        target.rlEvaluateList = null;
        target.dpLogo = null;
        target.dpName = null;
        target.dpPingjia = null;
        target.ratingBarShop = null;
        target.tvEnterShop = null;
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

        // Listeners are detached through the private copies because the activity's fields above
        // are already null; removing them drops the captured target from each view.
        viewIvBack.setOnClickListener(null);
        // Clearing the copy also releases the view from this binding object.
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvHelp.setOnClickListener(null);
        viewIvHelp = null;
        viewIvLike.setOnClickListener(null);
        viewIvLike = null;
        viewRlCart.setOnClickListener(null);
        viewRlCart = null;
        viewBtnAddCart.setOnClickListener(null);
        viewBtnAddCart = null;
        viewBtnNowBuy.setOnClickListener(null);
        viewBtnNowBuy = null;
        viewBtnRemind.setOnClickListener(null);
        viewBtnRemind = null;
        viewBtnPriceBuy.setOnClickListener(null);
        viewBtnPriceBuy = null;
        viewTvSelectSpecs.setOnClickListener(null);
        viewTvSelectSpecs = null;
        viewRlSelectSpecs.setOnClickListener(null);
        viewRlSelectSpecs = null;
        viewTvEnterShop.setOnClickListener(null);
        viewTvEnterShop = null;
        viewTvIntroduce.setOnClickListener(null);
        viewTvIntroduce = null;
        viewTvParameter.setOnClickListener(null);
        viewTvParameter = null;
        viewTvProblem.setOnClickListener(null);
        viewTvProblem = null;
        viewRlEvaluate.setOnClickListener(null);
        viewRlEvaluate = null;
        viewTvTitleIntroduce.setOnClickListener(null);
        viewTvTitleIntroduce = null;
        viewTvTitleParameter.setOnClickListener(null);
        viewTvTitleParameter = null;
        // Last pair; any clickable view added in the constructor needs a matching
        // setOnClickListener(null) here, or its listener keeps referencing the activity.
        viewTvTitleProblem.setOnClickListener(null);
        viewTvTitleProblem = null;
    }
}

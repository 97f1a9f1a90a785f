/*
 * Wires HomeFragment to its layout: the constructor looks up each view by resource id, stores it
 * in the fragment's fields, and attaches click listeners that all forward to the fragment's single
 * onClick method. Every lookup is required, so the source view must already contain every id, and
 * a missing or mistyped view fails the whole binding. Views that receive a listener are also kept
 * in this object's own fields so unbind can detach those listeners later. unbind nulls the
 * fragment's view fields and the listeners, and the binding cannot be reused afterwards.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.component.widget.HIndicators;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private HomeFragment target;

    /**
     * Each of these holds one view that received a click listener in the constructor. unbind uses
     * them to clear the listener, including for views that have no matching field on the fragment.
     */
    private View ivMessageView;
    private View fragmentSearchView;
    private View llLimitBuyView;
    private View llSeckillView;
    private View homeVideoMoreView;
    private View ivPreferredVideoView;
    private View llPreferredVideoView;
    private View ivScanView;
    private View tvRedReceiveView;
    private View ivRedEnvelopesCloseView;
    private View tvHomeLoginBtnView;
    private View ivPlayVideoView;
    private View homeMoreClassifyView;

    /**
     * target is final because every anonymous listener below captures it. Each listener keeps the
     * fragment reachable until unbind removes it.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs a listener, with or without a field.
        // It is reassigned before each use.
        View view;
        target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        // Bound with findRequiredView and no class argument, so these fields receive the result as
        // a plain View with no type check.
        target.mTopViewBg = Utils.findRequiredView(source, R.id.fragment_top_view_bg, "field 'mTopViewBg'");
        target.mTopViewBg1 = Utils.findRequiredView(source, R.id.fragment_top_view_bg1, "field 'mTopViewBg1'");
        target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
        // The quoted text names both the field and the method, so the error for a missing id
        // points at both uses of this view.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
        // castView checks the view already found against TextView and throws if it is another
        // class. The untyped view is still needed below for the listener field and
        // setOnClickListener.
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", TextView.class);
        ivMessageView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession
        // and passes the rest on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so the fragment's onClick must tell all thirteen click
                // sources apart from the view it receives.
                target.onClick(p0);
            }
        });
        // No listener is attached here, so the ViewFlipper gets only a fragment field and no entry
        // in this object.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.fragment_search, "field 'fragmentSearch' and method 'onClick'");
        target.fragmentSearch = Utils.castView(view, R.id.fragment_search, "field 'fragmentSearch'", LinearLayout.class);
        fragmentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        // MZBannerView is a project widget. The class check only requires the view inflated at
        // home_banner to be an instance of it.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        target.rvVajraPosition = Utils.findRequiredViewAsType(source, R.id.rv_vajra_position, "field 'rvVajraPosition'", RecyclerView.class);
        target.rlVajraPosition = Utils.findRequiredViewAsType(source, R.id.rl_vajra_position, "field 'rlVajraPosition'", RelativeLayout.class);
        target.homeBottomBanner = Utils.findRequiredViewAsType(source, R.id.home_bottom_banner, "field 'homeBottomBanner'", MZBannerView.class);
        target.llBottomBanner = Utils.findRequiredViewAsType(source, R.id.ll_bottom_banner, "field 'llBottomBanner'", LinearLayout.class);
        target.ivLimitBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy_image, "field 'ivLimitBuyTitle'", ImageView.class);
        target.tvLimitBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy_title, "field 'tvLimitBuyTitle'", TextView.class);
        target.ivLimitBuyPicOne = Utils.findRequiredViewAsType(source, R.id.iv_limit_bug_goods_one, "field 'ivLimitBuyPicOne'", ImageView.class);
        target.mTvLimitGoodsOnePrice = Utils.findRequiredViewAsType(source, R.id.limit_goods_one_price, "field 'mTvLimitGoodsOnePrice'", TextView.class);
        target.mTvLimitGoodsOneDPrice = Utils.findRequiredViewAsType(source, R.id.limit_goods_one_d_price, "field 'mTvLimitGoodsOneDPrice'", TextView.class);
        target.mTvLimitGoodsTwoPrice = Utils.findRequiredViewAsType(source, R.id.limit_goods_two_price, "field 'mTvLimitGoodsTwoPrice'", TextView.class);
        target.mTvLimitGoodsTwoDPrice = Utils.findRequiredViewAsType(source, R.id.limit_goods_two_d_price, "field 'mTvLimitGoodsTwoDPrice'", TextView.class);
        target.ivLimitBuyPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_limit_bug_goods_two, "field 'ivLimitBuyPicTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_limit_buy, "field 'llLimitBuy' and method 'onClick'");
        target.llLimitBuy = Utils.castView(view, R.id.ll_limit_buy, "field 'llLimitBuy'", RelativeLayout.class);
        llLimitBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSeckillNameImg = Utils.findRequiredViewAsType(source, R.id.tv_seckill_name_image, "field 'ivSeckillNameImg'", ImageView.class);
        // The field is typed as GoodsDetailTimerView, so the layout must inflate that widget, or a
        // subclass of it, at this id.
        target.tvSeckillBtn = Utils.findRequiredViewAsType(source, R.id.tv_seckill_btn, "field 'tvSeckillBtn'", GoodsDetailTimerView.class);
        target.ivSeckillPicOne = Utils.findRequiredViewAsType(source, R.id.iv_seckill_pic_goods_one, "field 'ivSeckillPicOne'", ImageView.class);
        // These two title images are bound as plain View with no class check, unlike the typed
        // image fields around them.
        target.mTitleLimitImg = Utils.findRequiredView(source, R.id.tv_limit_buy_title_img, "field 'mTitleLimitImg'");
        target.mTitleSecondImg = Utils.findRequiredView(source, R.id.tv_second_buy_title_img, "field 'mTitleSecondImg'");
        target.mTvSecondGoodsOnePrice = Utils.findRequiredViewAsType(source, R.id.second_goods_one_price, "field 'mTvSecondGoodsOnePrice'", TextView.class);
        target.mTvSecondGoodsOneDPrice = Utils.findRequiredViewAsType(source, R.id.second_goods_one_d_price, "field 'mTvSecondGoodsOneDPrice'", TextView.class);
        target.mTvSecondGoodsTwoPrice = Utils.findRequiredViewAsType(source, R.id.second_goods_two_price, "field 'mTvSecondGoodsTwoPrice'", TextView.class);
        target.mTvSecondGoodsTwoDPrice = Utils.findRequiredViewAsType(source, R.id.second_goods_two_d_price, "field 'mTvSecondGoodsTwoDPrice'", TextView.class);
        target.ivSeckillPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_seckill_pic_goods_two, "field 'ivSeckillPicTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_seckill, "field 'llSeckill' and method 'onClick'");
        target.llSeckill = Utils.castView(view, R.id.ll_seckill, "field 'llSeckill'", RelativeLayout.class);
        llSeckillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // homeVideoMore is a TextView that also takes a click, so it follows the same find, cast,
        // store and listen sequence as ivMessage.
        view = Utils.findRequiredView(source, R.id.home_video_more, "field 'homeVideoMore' and method 'onClick'");
        target.homeVideoMore = Utils.castView(view, R.id.home_video_more, "field 'homeVideoMore'", TextView.class);
        homeVideoMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.homeGoodsTitle = Utils.findRequiredViewAsType(source, R.id.home_magic_indicator_p, "field 'homeGoodsTitle'", LinearLayout.class);
        target.homeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.home_magic_indicator, "field 'homeMagicIndicator'", MagicIndicator.class);
        target.dataViewPager = Utils.findRequiredViewAsType(source, R.id.data_view_pager, "field 'dataViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_preferred_video, "field 'ivPreferredVideo' and method 'onClick'");
        target.ivPreferredVideo = Utils.castView(view, R.id.iv_preferred_video, "field 'ivPreferredVideo'", ImageView.class);
        ivPreferredVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPreferredTitle = Utils.findRequiredViewAsType(source, R.id.tv_preferred_title, "field 'tvPreferredTitle'", TextView.class);
        target.tvFindGoodThings = Utils.findRequiredViewAsType(source, R.id.tv_find_good_things, "field 'tvFindGoodThings'", TextView.class);
        target.ivPreferredPicA = Utils.findRequiredViewAsType(source, R.id.iv_preferred_pic_a, "field 'ivPreferredPicA'", ImageView.class);
        target.ivPreferredPicB = Utils.findRequiredViewAsType(source, R.id.iv_preferred_pic_b, "field 'ivPreferredPicB'", ImageView.class);
        target.cvPreferredPic = Utils.findRequiredViewAsType(source, R.id.cv_preferred_pic_b, "field 'cvPreferredPic'", CardView.class);
        view = Utils.findRequiredView(source, R.id.ll_preferred_video, "field 'llPreferredVideo' and method 'onClick'");
        target.llPreferredVideo = Utils.castView(view, R.id.ll_preferred_video, "field 'llPreferredVideo'", LinearLayout.class);
        llPreferredVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlRedEnvelopes gets a field, but the receive and close controls below are bound only for
        // clicks. The fragment reaches them solely through onClick.
        target.rlRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.rl_red_envelopes, "field 'rlRedEnvelopes'", RelativeLayout.class);
        target.tvRedCountDown = Utils.findRequiredViewAsType(source, R.id.tv_red_count_down, "field 'tvRedCountDown'", CountDownTextView.class);
        target.rlHomeLogin = Utils.findRequiredView(source, R.id.rl_home_login, "field 'rlHomeLogin'");
        target.ivLimitBuyBg = Utils.findRequiredViewAsType(source, R.id.iv_limit_buy_bg, "field 'ivLimitBuyBg'", ImageView.class);
        target.ivSeckillBg = Utils.findRequiredViewAsType(source, R.id.iv_seckill_bg, "field 'ivSeckillBg'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mIvOverSea = Utils.findRequiredViewAsType(source, R.id.fragment_over_sea_img, "field 'mIvOverSea'", ImageView.class);
        target.mLayoutYx = Utils.findRequiredViewAsType(source, R.id.fragment_yx_recycler_parent, "field 'mLayoutYx'", RelativeLayout.class);
        target.mYxRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_yx_recycler, "field 'mYxRecyclerView'", RecyclerView.class);
        target.mHIndicators = Utils.findRequiredViewAsType(source, R.id.fragment_indicator, "field 'mHIndicators'", HIndicators.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.home_content, "field 'mContent'", LinearLayout.class);
        target.mMiddleSecondView = Utils.findRequiredViewAsType(source, R.id.fragment_home_middle_second, "field 'mMiddleSecondView'", LinearLayout.class);
        target.mTitleIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_title_indicator, "field 'mTitleIndicator'", MagicIndicator.class);
        target.mHomeTopView = Utils.findRequiredView(source, R.id.fragment_home_item, "field 'mHomeTopView'");
        target.mClassIfyTopView = Utils.findRequiredViewAsType(source, R.id.fragment_classify_item, "field 'mClassIfyTopView'", NestedScrollView.class);
        target.mClassifyView = Utils.findRequiredView(source, R.id.fragment_classify_view, "field 'mClassifyView'");
        target.mRvClassify = Utils.findRequiredViewAsType(source, R.id.fragment_home_classify_rv, "field 'mRvClassify'", RecyclerView.class);
        target.ivClassifyImg = Utils.findRequiredViewAsType(source, R.id.home_iv_advertisement, "field 'ivClassifyImg'", ImageView.class);
        target.mRvClassifyGoods = Utils.findRequiredViewAsType(source, R.id.home_classify_goods_recycler, "field 'mRvClassifyGoods'", RecyclerView.class);
        // This is the last typed field lookup. Each fragment field is assigned as soon as its own
        // lookup succeeds, so a failure anywhere in the constructor leaves the earlier fields
        // already set.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.trends_coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        // From here on, views are bound only for their click. The description names just the
        // method, no fragment field is assigned, and the view is held only in this object's field
        // until unbind.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_red_receive, "method 'onClick'");
        tvRedReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_envelopes_close, "method 'onClick'");
        ivRedEnvelopesCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_login_btn, "method 'onClick'");
        tvHomeLoginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_video, "method 'onClick'");
        ivPlayVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last of the six listener-only views. Because the fragment has no field for
        // it, homeMoreClassifyView is the only handle unbind has to clear its listener.
        view = Utils.findRequiredView(source, R.id.home_more_classify, "method 'onClick'");
        homeMoreClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called once, after the constructor, while the bound views still exist. It releases
     * the fragment's view references and the listeners that capture the fragment.
     */
    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the rest of the method can still
        // reach the fragment after this object stops referring to it.
        HomeFragment target = this.target;
        // A second call finds target null and throws, so each binding supports exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the detached views be collected while the fragment lives on.
        // Fragment code that reads these fields after unbind will get null.
        target.rlHome = null;
        target.mTopViewBg = null;
        target.mTopViewBg1 = null;
        target.fragmentStatusBar = null;
        target.ivMessage = null;
        target.viewFlipper = null;
        target.fragmentSearch = null;
        target.titleBar = null;
        target.homeBanner = null;
        target.llBanner = null;
        target.rvVajraPosition = null;
        target.rlVajraPosition = null;
        target.homeBottomBanner = null;
        target.llBottomBanner = null;
        target.ivLimitBuyTitle = null;
        target.tvLimitBuyTitle = null;
        target.ivLimitBuyPicOne = null;
        target.mTvLimitGoodsOnePrice = null;
        target.mTvLimitGoodsOneDPrice = null;
        target.mTvLimitGoodsTwoPrice = null;
        target.mTvLimitGoodsTwoDPrice = null;
        target.ivLimitBuyPicTwo = null;
        target.llLimitBuy = null;
        target.ivSeckillNameImg = null;
        target.tvSeckillBtn = null;
        target.ivSeckillPicOne = null;
        target.mTitleLimitImg = null;
        target.mTitleSecondImg = null;
        target.mTvSecondGoodsOnePrice = null;
        target.mTvSecondGoodsOneDPrice = null;
        target.mTvSecondGoodsTwoPrice = null;
        target.mTvSecondGoodsTwoDPrice = null;
        target.ivSeckillPicTwo = null;
        target.llSeckill = null;
        target.homeVideoMore = null;
        target.homeGoodsTitle = null;
        target.homeMagicIndicator = null;
        target.dataViewPager = null;
        target.ivPreferredVideo = null;
        target.tvPreferredTitle = null;
        target.tvFindGoodThings = null;
        target.ivPreferredPicA = null;
        target.ivPreferredPicB = null;
        target.cvPreferredPic = null;
        target.llPreferredVideo = null;
        target.rlRedEnvelopes = null;
        target.tvRedCountDown = null;
        target.rlHomeLogin = null;
        target.ivLimitBuyBg = null;
        target.ivSeckillBg = null;
        target.refreshLayout = null;
        target.mIvOverSea = null;
        target.mLayoutYx = null;
        target.mYxRecyclerView = null;
        target.mHIndicators = null;
        target.mContent = null;
        target.mMiddleSecondView = null;
        target.mTitleIndicator = null;
        target.mHomeTopView = null;
        target.mClassIfyTopView = null;
        target.mClassifyView = null;
        target.mRvClassify = null;
        target.ivClassifyImg = null;
        target.mRvClassifyGoods = null;
        target.mCoordinatorLayout = null;

        // Clearing a listener drops the anonymous listener and, with it, its captured reference to
        // the fragment, so the views no longer keep the fragment reachable. Each view field is
        // then nulled as well.
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        fragmentSearchView.setOnClickListener(null);
        fragmentSearchView = null;
        llLimitBuyView.setOnClickListener(null);
        llLimitBuyView = null;
        llSeckillView.setOnClickListener(null);
        llSeckillView = null;
        homeVideoMoreView.setOnClickListener(null);
        homeVideoMoreView = null;
        ivPreferredVideoView.setOnClickListener(null);
        ivPreferredVideoView = null;
        llPreferredVideoView.setOnClickListener(null);
        llPreferredVideoView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvRedReceiveView.setOnClickListener(null);
        tvRedReceiveView = null;
        ivRedEnvelopesCloseView.setOnClickListener(null);
        ivRedEnvelopesCloseView = null;
        tvHomeLoginBtnView.setOnClickListener(null);
        tvHomeLoginBtnView = null;
        ivPlayVideoView.setOnClickListener(null);
        ivPlayVideoView = null;
        // This pair clears the last of the thirteen listeners set in the constructor. Any new
        // click binding there needs a matching clear here, or its listener keeps pointing at the
        // fragment.
        homeMoreClassifyView.setOnClickListener(null);
        homeMoreClassifyView = null;
    }
}

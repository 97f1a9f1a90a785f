/*
 * Builds and runs the app's home screen: it binds the layout, sets up the banners, grids and
 * lists, and then asks HomePresenter for the banner payload, new-member info, home activities and
 * the category list. The presenter's answers come back through the IHomeFragmentView callbacks,
 * and each callback fills one section. A row of title tabs switches between two layouts. Tab 0
 * shows the home layout, with banners, a nav grid, sale cards, a video block and paged category
 * tabs. Any other tab shows a sub-category grid, an ad image and a two-column goods list that is
 * fetched ten items per page. The fields page, total and loading, together with the presenter's
 * stored tab index, tie tab clicks, scrolling and pull-to-refresh to the goods requests, and the
 * fragment stays registered on EventBus from onCreate until onDestroy.
 */
package com.milario.component.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.HomeAdapter;
import com.milario.component.adapter.HomeClassifyAdapter;
import com.milario.component.adapter.HomeYxAdapter;
import com.milario.component.adapter.VajraPositionAdapter;
import com.milario.component.adapter.ViewPagerAdapter;
import com.milario.component.adapter.holder.BannerBottomViewHolder;
import com.milario.component.adapter.holder.BannerViewHolder;
import com.milario.component.adapter.navigator.NavigatorAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.service.update.UpdateChecker;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerLoginEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.component.widget.BadgeView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.component.widget.GridSpaceItemDecoration;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.HIndicators;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.ViewPagerHelper;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.AdvertisementEntity;
import com.milario.model.entity.ClassifyEntity;
import com.milario.model.entity.FixChooseIdentityEntity;
import com.milario.model.entity.HomeActive;
import com.milario.model.entity.HomeActiveEntity;
import com.milario.model.entity.HomeBannerEntity;
import com.milario.model.entity.HomeCateEntity;
import com.milario.model.entity.HomeList;
import com.milario.model.entity.HomeTopBannerEntity;
import com.milario.model.entity.IsNewMemberEntity;
import com.milario.model.entity.PreferredVideoEntity;
import com.milario.model.entity.SeckillEntity;
import com.milario.model.entity.VajraPositionEntity;
import com.milario.model.helper.UIViewHelper;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.HomePresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.JAnalyticsUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.utils.SpannableStringUtils;
import com.milario.utils.Util;
import com.milario.view.home.IHomeFragmentView;
import com.google.android.material.appbar.AppBarLayout;
import com.milario.common.constant.ConstantValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter is created from getPresenterClass and the view contract from getViewClass. Every
 * asynchronous result arrives through one of the IHomeFragmentView overrides below, so view
 * updates stay in this class and network work stays in the presenter.
 */
public class HomeFragment extends BaseFragment<HomePresenter, IHomeFragmentView> implements IHomeFragmentView {
    //region bindView
    @BindView(R.id.home_magic_indicator)//主
            MagicIndicator homeMagicIndicator;
    /**
     * Holds the home tab indicator. clickTitle fades it in when tab 0 is chosen, and searchGoods
     * fades it out when the first page of another tab arrives.
     */
    @BindView(R.id.home_magic_indicator_p)//主
            LinearLayout homeGoodsTitle;
    @BindView(R.id.data_view_pager)//主
            ViewPager dataViewPager;
    @BindView(R.id.home_content)
    LinearLayout mContent;
    @BindView(R.id.home_banner)
    MZBannerView homeBanner;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.home_bottom_banner)
    MZBannerView homeBottomBanner;
    @BindView(R.id.ll_bottom_banner)
    LinearLayout llBottomBanner;
    @BindView(R.id.ll_limit_buy)
    RelativeLayout llLimitBuy;
    @BindView(R.id.ll_seckill)
    RelativeLayout llSeckill;
    @BindView(R.id.iv_limit_buy_bg)
    ImageView ivLimitBuyBg;
    @BindView(R.id.tv_limit_buy_image)
    ImageView ivLimitBuyTitle;
    @BindView(R.id.tv_seckill_name_image)
    ImageView ivSeckillNameImg;
    @BindView(R.id.iv_seckill_bg)
    ImageView ivSeckillBg;
    @BindView(R.id.tv_second_buy_title_img)
    View mTitleSecondImg;
    @BindView(R.id.tv_limit_buy_title_img)
    View mTitleLimitImg;
    @BindView(R.id.fragment_home_middle_second)
    LinearLayout mMiddleSecondView;
    @BindView(R.id.tv_limit_buy_title)
    TextView tvLimitBuyTitle;
    @BindView(R.id.tv_seckill_btn)
    GoodsDetailTimerView tvSeckillBtn;
    @BindView(R.id.iv_preferred_video)//主
            ImageView ivPreferredVideo;
    @BindView(R.id.iv_preferred_pic_b)//主
            ImageView ivPreferredPicB;
    @BindView(R.id.iv_preferred_pic_a)//主
            ImageView ivPreferredPicA;
    @BindView(R.id.tv_preferred_title)//主
            TextView tvPreferredTitle;
    @BindView(R.id.limit_goods_one_price)
    TextView mTvLimitGoodsOnePrice;
    @BindView(R.id.limit_goods_two_price)
    TextView mTvLimitGoodsTwoPrice;
    @BindView(R.id.limit_goods_one_d_price)
    TextView mTvLimitGoodsOneDPrice;
    @BindView(R.id.limit_goods_two_d_price)
    TextView mTvLimitGoodsTwoDPrice;
    @BindView(R.id.second_goods_one_price)
    TextView mTvSecondGoodsOnePrice;
    @BindView(R.id.second_goods_two_price)
    TextView mTvSecondGoodsTwoPrice;
    @BindView(R.id.second_goods_one_d_price)
    TextView mTvSecondGoodsOneDPrice;
    @BindView(R.id.second_goods_two_d_price)
    TextView mTvSecondGoodsTwoDPrice;
    @BindView(R.id.iv_seckill_pic_goods_one)
    ImageView ivSeckillPicOne;
    @BindView(R.id.iv_seckill_pic_goods_two)
    ImageView ivSeckillPicTwo;
    @BindView(R.id.iv_limit_bug_goods_one)
    ImageView ivLimitBuyPicOne;
    @BindView(R.id.iv_limit_bug_goods_two)
    ImageView ivLimitBuyPicTwo;
    @BindView(R.id.cv_preferred_pic_b)//主
            CardView cvPreferredPic;
    @BindView(R.id.ll_preferred_video)//主
            LinearLayout llPreferredVideo;
    @BindView(R.id.rv_vajra_position)//主
            RecyclerView rvVajraPosition;
    @BindView(R.id.rl_home_login)
    View rlHomeLogin;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_vajra_position)
    RelativeLayout rlVajraPosition;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.iv_message)
    TextView ivMessage;
    @BindView(R.id.fragment_search)
    LinearLayout fragmentSearch;
    @BindView(R.id.trends_coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.rl_red_envelopes)
    RelativeLayout rlRedEnvelopes;
    @BindView(R.id.tv_red_count_down)
    CountDownTextView tvRedCountDown;
    @BindView(R.id.home_video_more)
    TextView homeVideoMore;
    @BindView(R.id.tv_find_good_things)
    TextView tvFindGoodThings;
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;

    @BindView(R.id.fragment_top_view_bg)
    View mTopViewBg;
    @BindView(R.id.fragment_top_view_bg1)
    View mTopViewBg1;
    @BindView(R.id.fragment_home_classify_rv)
    RecyclerView mRvClassify;
    @BindView(R.id.home_classify_goods_recycler)
    RecyclerView mRvClassifyGoods;
    @BindView(R.id.fragment_over_sea_img)
    ImageView mIvOverSea;
    @BindView(R.id.fragment_yx_recycler)
    RecyclerView mYxRecyclerView;
    @BindView(R.id.fragment_yx_recycler_parent)
    RelativeLayout mLayoutYx;
    @BindView(R.id.fragment_home_item)
    View mHomeTopView;
    @BindView(R.id.fragment_title_indicator)
    MagicIndicator mTitleIndicator;
    @BindView(R.id.fragment_classify_view)
    View mClassifyView;
    @BindView(R.id.fragment_classify_item)
    NestedScrollView mClassIfyTopView;
    @BindView(R.id.home_iv_advertisement)
    ImageView ivClassifyImg;
    @BindView(R.id.fragment_indicator)
    HIndicators mHIndicators;
    //endregion

    HomeAdapter classifyGoodsAdapter;
    /**
     * Fills the five-column sub-category grid that is shown for tabs other than 0. Its data comes
     * from searchGoods and always ends with a synthetic tile whose id is "hsyx".
     */
    HomeClassifyAdapter classifyAdapter;
    HomeYxAdapter homeYxAdapter;

    /**
     * Created on first use in changeIcon and then attached to the message icon. While no message
     * has been flagged it stays null.
     */
    BadgeView badgeView;
    /**
     * Set the first time initPopwindow shows the announcement dialog. Later banner reloads in the
     * same fragment instance therefore do not show it again.
     */
    private boolean isShowAdvDialog;
    private IsNewMemberEntity mIsNewMemberEntity;
    private VajraPositionAdapter mVajraPositionAdapter;
    private HomeBannerEntity mHomeBannerEntity;
    private PreferredVideoEntity videoMessage;
    /**
     * Pixel height of the top banner, computed in initBanner. The AppBarLayout offset listener
     * compares scroll distance against it to decide whether the banner should keep auto-playing.
     */
    int bannerHeight = 0;
    private int statusHeight = 0;
    private int titleBarHeight = 0;
    private List<HomeTopBannerEntity> banner;//顶部轮播
    private ViewPagerAdapter pagerAdapter; //tab适配器
    /**
     * 1-based page number for the category goods list. Each page is assumed to hold 10 items,
     * which is why every end-of-list check compares total against page * 10.
     */
    int page = 1;
    /**
     * Total item count reported by the last goods response. It is read by the load-more callback
     * and the scroll listener to stop paging.
     */
    private int total;
    /**
     * Set while a next-page request started by loadMore is in flight. Both goods callbacks clear
     * it, which keeps repeated bottom-of-scroll events from requesting the same page twice.
     */
    boolean loading;

    /**
     * Wall-clock millisecond time at which the current viewing session started. It starts at -1,
     * onPause resets it to 0 after reporting, and any value of 0 or less tells tryToAddTimes to
     * start a new session.
     */
    private long lastTime = -1;

    /**
     * Starts the viewing timer only when no session is running. A second onResume without an
     * onPause in between therefore keeps the original start time.
     */
    public void tryToAddTimes() {
        if (lastTime <= 0)
            lastTime = System.currentTimeMillis();
    }

    public static BaseFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The status bar height is read here, while a Context is first available. initStatusHeight
     * later uses it to size the fake status bar view, or falls back to a default when the value is
     * 0.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        statusHeight = Util.getStatusBarHeight(context);
    }

    /**
     * Registration must stay paired with the unregister call in onDestroy. While registered,
     * loginStatusChange and messageChange receive login and message events even when the fragment
     * is not on screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banners are restarted only if they are visible, because a section hidden for lack of
        // data has no pages to play. The badge is then refreshed from stored values and the
        // viewing timer is started.
        if (homeBanner != null && homeBanner.getVisibility() == View.VISIBLE) {
            homeBanner.start();
        }
        if (homeBottomBanner != null && homeBottomBanner.getVisibility() == View.VISIBLE) {
            homeBottomBanner.start();
        }
        handleMessageIcon();

        tryToAddTimes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both banners are always paused here, whether or not they are visible. The time since
     * lastTime is then reported as a browse event in seconds.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (homeBanner != null) {
            homeBanner.pause();
        }

        if (homeBottomBanner != null) {
            homeBottomBanner.pause();
        }

        try {
            long stopTime = System.currentTimeMillis();
            // Example: a session that started at 10,000 ms and stops at 25,500 ms gives pauseTime
            // 15,500, which is reported as 15.5 seconds. Setting lastTime to 0 afterwards lets the
            // next onResume start a fresh session, and reporting failures are ignored.
            long pauseTime = stopTime - lastTime;
            Map<String, String> params = new HashMap<>();
            params.put("首页商品浏览", "首页商品浏览");
            JAnalyticsUtils.onBrowseEvent(getActivity(), "homelook", "首页商品浏览", "首页商品浏览", (float) pauseTime / 1000, params);
            lastTime = 0;
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        // ButterKnife.bind has to run first because every init method below dereferences bound
        // views. initStatusHeight relies on statusHeight having been read in onAttach.
        ButterKnife.bind(this, mRootView);
        initUiStatus(refreshLayout);
        initBanner();
        initStatusHeight();
        initRefreshLayout();
        initVajraPosition();
        initClassify();
        initClassifyImgParam();
        initClassifyGoods();
        initAppBar();
        initYx();
        initOverSea();
        initLimitAndSecond();

    }

    /**
     * Sizes the category ad image so that its height is 10/26 of the usable width, which is the
     * screen width minus an 18px margin on each side. Example: a usable width of 1040 px gives a
     * height of 10400 / 26 = 400 px.
     */
    private void initClassifyImgParam() {
        int screenWidthPix = (int) (ScreenUtil.getScreenWidthPix(getActivity()) - getResources().getDimension(R.dimen.mar_pad_len_18px) * 2);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidthPix * 10 / 26);
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_18px);
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_18px);
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_10px);
        ivClassifyImg.setLayoutParams(layoutParams);
    }

    /**
     * The staggered grid refuses vertical scrolling, so the goods list grows to full height inside
     * the NestedScrollView mClassIfyTopView and moves with it. For that reason the next page is
     * requested from that scroll view's listener rather than from the list. Each item is given
     * half of the screen width minus a 46px margin.
     */
    private void initClassifyGoods() {

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvClassifyGoods.setLayoutManager(staggeredGridLayoutManager);
        int screenWidthPix = ScreenUtil.getScreenWidth(getActivity()) - (int) getActivity().getResources().getDimension(R.dimen.mar_pad_len_46px);
        classifyGoodsAdapter = new HomeAdapter(getContext(), screenWidthPix / 2);
        mRvClassifyGoods.setAdapter(classifyGoodsAdapter);

        classifyGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        classifyGoodsAdapter.isFirstOnly(true);
        classifyGoodsAdapter.setEnableLoadMore(true);
        classifyGoodsAdapter.setUpFetchEnable(false);
        classifyGoodsAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getActivity()).setLoadEndText("已经到底了").build());
        classifyGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // This load-more callback never fetches anything itself. It only marks the list as
                // finished once every item has been loaded. Example: with total 25 on page 3, 25
                // <= 30, so the "end" footer is shown.
                if (total <= page * 10) {

                    classifyGoodsAdapter.loadMoreEnd();

                }
            }
        }, mRvClassifyGoods);

        classifyGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeList.ListBean item = classifyGoodsAdapter.getItem(position);
            ActivityStartUtils.startToGoodsDetail(item.getId(), item.groupstype);
        });

        // Ignored on tab 0, because the home layout has its own list. Otherwise the bottom has
        // been reached when scrollY equals the content height minus the viewport height. Example:
        // content 3000 px and viewport 1800 px trigger at scrollY 1200. At the bottom the list is
        // either marked ended or loadMore fetches the next page.
        mClassIfyTopView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mPresenter.getIndex() == 0) {
                    return;
                }

                if (scrollY == mClassIfyTopView.getChildAt(0).getMeasuredHeight() - mClassIfyTopView.getMeasuredHeight()) {
                    if (total <= page * 10) {
                        classifyGoodsAdapter.loadMoreEnd();
                        return;
                    }
                    loadMore();
                }
            }
        });
    }

    /**
     * The sub-category grid has five columns with a 1dp gap. Ordinary tiles open goods search
     * filtered by the tile's category id, while the synthetic "hsyx" tile sends the user to the
     * classify screen.
     */
    private void initClassify() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvClassify.setLayoutManager(gridLayoutManager);
        mRvClassify.addItemDecoration(new GridSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 1f), 5));
        classifyAdapter = new HomeClassifyAdapter(getActivity());
        mRvClassify.setAdapter(classifyAdapter);

        classifyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        classifyAdapter.isFirstOnly(true);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean goodsBean = classifyAdapter.getData().get(i);
                // The presenter index is reduced by 1 because getClassifySuccess puts a home tab
                // in front of the server categories, so tab k corresponds to server category k-1.
                // The sticky post lets a classify screen created after this moment still receive
                // the selected category.
                if ("hsyx".equalsIgnoreCase(goodsBean.getId())) {
                    EventBus.getDefault().post(new BaseEvent.toHomeEvent("classify_fragment_tag", mPresenter.getIndex() - 1));
                    EventBus.getDefault().postSticky(new BaseEvent.toClassifyEvent(mPresenter.getIndex() - 1));
                } else {
                    ARouter.getInstance().build("/good/GoodsSearchActivity").withString("searchKey", "").withString("cate", goodsBean.getId()).navigation();
                }
            }
        });

    }

    /**
     * When the system status bar height could not be read, 25dp is used instead. The title bar is
     * measured with unspecified specs (0, 0), which yields its natural height before any layout
     * pass, and the result is stored in titleBarHeight.
     */
    private void initStatusHeight() {
        if (statusHeight == 0) {
            statusHeight = ScreenUtil.dip2px(getContext(), 25);
        }
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight));
        titleBar.measure(0, 0);
        titleBarHeight = titleBar.getMeasuredHeight();
    }

    /**
     * The DragCallback returns true so that the AppBarLayout can be dragged by touching it
     * directly. The offset listener pauses the top banner once it has scrolled out of view and
     * resumes it when it comes back.
     */
    private void initAppBar() {
        AppBarLayout appBarLayout = (AppBarLayout) mRootView.findViewById(R.id.trends_title_bar);
        ViewGroup.LayoutParams params1 = appBarLayout.getLayoutParams();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) params1;
        AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) params.getBehavior();
        //设置 AppBarLayout的拖动回调
        appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

        //监听AppBarLayout中的滚动事件。
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, offsetY) -> {
            // An offset of 0 (fully expanded) is skipped. Example: with bannerHeight 400, an
            // offset of -450 pauses a playing banner and an offset of -120 restarts a stopped one.
            // Any exception from the banner is only logged.
            if (offsetY != 0) {
                try {
                    if (Math.abs(offsetY) > bannerHeight) {
                        if (homeBanner != null && homeBanner.isPlaying()) {
                            homeBanner.pause();
                        }
                    } else {
                        if (homeBanner != null && !homeBanner.isPlaying()) {
                            homeBanner.start();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The nav grid is five columns wide. Item clicks and child-view clicks run the same logic, so
     * tapping either part of a cell behaves the same way.
     */
    private void initVajraPosition() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvVajraPosition.setLayoutManager(gridLayoutManager);
        rvVajraPosition.addItemDecoration(new GridSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 1f), 5));
        mVajraPositionAdapter = new VajraPositionAdapter(getActivity());
        rvVajraPosition.setAdapter(mVajraPositionAdapter);

        mVajraPositionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                VajraPositionEntity vajraPositionEntity = mVajraPositionAdapter.getItem(i);
                // Type "12" needs a logged-in user and then asks the presenter for the user's
                // identity, and the answer comes back in fixChooseIdentitySuccess. Every other
                // type goes through startJump with its short form (flag 1), with the style
                // arguments left empty.
                if (FixValues.fixStr2(vajraPositionEntity.types).equalsIgnoreCase("12")) {
                    //验证登录状态
                    if (!ActivityStartUtils.isLoginActivity(getActivity())) {
                        return;
                    }
                    mPresenter.fixChooseIdentity();

                } else {
                    startJump(getActivity(), vajraPositionEntity.types, vajraPositionEntity.pid, vajraPositionEntity.navname, vajraPositionEntity.merchid, vajraPositionEntity.linkurl, "", "", "", "", "", 1);
                }
            }
        });

        mVajraPositionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                VajraPositionEntity vajraPositionEntity = mVajraPositionAdapter.getItem(i);
                if (FixValues.fixStr2(vajraPositionEntity.types).equalsIgnoreCase("12")) {
                    //验证登录状态
                    if (!ActivityStartUtils.isLoginActivity(getActivity())) {
                        return;
                    }
                    mPresenter.fixChooseIdentity();

                } else {
                    startJump(getActivity(), vajraPositionEntity.types, vajraPositionEntity.pid, vajraPositionEntity.navname, vajraPositionEntity.merchid, vajraPositionEntity.linkurl, "", "", "", "", "", 1);
                }
            }
        });
    }

    /**
     * Only pull-to-refresh is enabled here. Paging of the goods list is handled by the adapter and
     * the scroll listener, so load-more on the refresh layout is switched off, and overscroll
     * bounce and drag are disabled so the header appears only on an actual pull.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.common_color_white).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_deep_red).setAccentColorId(R.color.common_color_white));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // On tab 0 the banner payload and new-member info are reloaded, and goodsClassList
                // ends the refresh animation. On other tabs paging restarts at page 1 for the
                // current category, with false as the last argument, the same as loadMore and
                // unlike clickTitle.
                if (mPresenter.getIndex() == 0) {
                    mPresenter.getBanner();
                    mPresenter.appsIsNewMember();
                } else {
                    page = 1;
                    mPresenter.getClassifyGoods(page, mPresenter.getCateId(), mPresenter.getEntity().getCategory().get(mPresenter.getIndex()), false);
                }
            }
        });

    }

    /**
     * Both banners take their height from homeWidth, which is the screen width minus 8dp on each
     * side. The top banner uses a 394:154 ratio and the bottom one 394:113. Example: homeWidth
     * 1036 gives 1036 * 154 / 394 = 404 px and 1036 * 113 / 394 = 297 px, because integer division
     * drops the fraction.
     */
    private void initBanner() {
        int homeWidth = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getActivity(), 8 + 8);
        bannerHeight = homeWidth * 154 / 394;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        layoutParams.bottomMargin = ScreenUtil.dip2px(getActivity(), 8);
        layoutParams.topMargin = ScreenUtil.dip2px(getActivity(), 4);
        llBanner.setLayoutParams(layoutParams);
        int bottomHeight = homeWidth * 113 / 394;
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(homeWidth, bottomHeight);
        layoutParams1.leftMargin = ScreenUtil.dip2px(getActivity(), 8);
        layoutParams1.rightMargin = ScreenUtil.dip2px(getActivity(), 8);
        layoutParams1.bottomMargin = ScreenUtil.dip2px(getActivity(), 8);
        llBottomBanner.setLayoutParams(layoutParams1);
    }


    private void initLimitAndSecond() {

        // The usable width is the screen width minus three margin dimensions. Each of the two sale
        // cards gets half of it as width and two fifths of it as height, so with a usable width of
        // 1000 px each card is 500 x 400 px. The limit-buy card copies the seckill card's size so
        // the two always match.
        int screenWidthPix = ScreenUtil.getScreenWidthPix(getActivity()) - (int) getActivity().getResources().getDimension(R.dimen.mar_pad_len_54px) - (int) getActivity().getResources().getDimension(R.dimen.mar_pad_len_18px) - (int) getActivity().getResources().getDimension(R.dimen.mar_pad_len_12px);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mMiddleSecondView.getLayoutParams();
        linearLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mMiddleSecondView.setLayoutParams(linearLayoutParams);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llSeckill.getLayoutParams();
        layoutParams.width = screenWidthPix / 2;
        layoutParams.height = screenWidthPix * 2 / 5;
        llSeckill.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParamsLimit = (LinearLayout.LayoutParams) llLimitBuy.getLayoutParams();
        layoutParamsLimit.width = layoutParams.width;
        layoutParamsLimit.height = layoutParams.height;
        llLimitBuy.setLayoutParams(layoutParamsLimit);

    }

    private void initOverSea() {
        // The button does nothing until bindHomeActivities has stored an entity in the presenter
        // that has a non-empty gouthumb. A user who is not logged in is handled by isLoginActivity
        // and never reaches the overseas page. Any exception in the handler is ignored.
        mIvOverSea.setOnClickListener(view -> {
            try {
                HomeActiveEntity homeActiveEntity = mPresenter.getHomeActiveEntity();
                if (homeActiveEntity == null) {
                    return;
                }
                if (TextUtils.isEmpty(homeActiveEntity.gouthumb)) {
                    return;
                }
                //验证登录
                if (ActivityStartUtils.isLoginActivity(getActivity())) {
                    ARouter.getInstance().build("/good/OverSeaActivity")
                            .withString("title", homeActiveEntity.goutitle)
                            .withString("color", homeActiveEntity.goucolor)
                            .navigation();
                }
            } catch (Exception e) {

            }

        });
    }

    /**
     * The activity list is a horizontal row in which each item gets a quarter of the width left
     * after the two 18px margins. Example: 1080 - 36 = 1044 px gives 261 px per item, so four
     * items fit on screen. HIndicators follows the row's scroll position.
     */
    private void initYx() {
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mYxRecyclerView.setLayoutManager(linearLayoutManager);
        mYxRecyclerView.setHasFixedSize(true);
        float screenWidthPix = ScreenUtil.getScreenWidthPix(getActivity()) - getResources().getDimension(R.dimen.mar_pad_len_18px) * 2;
        homeYxAdapter = new HomeYxAdapter(getActivity(), null, (int) (screenWidthPix / 4));//每一个占四分之一宽度
        mYxRecyclerView.setAdapter(homeYxAdapter);
        homeYxAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mHIndicators.bindRecyclerView(mYxRecyclerView);
        homeYxAdapter.setOnItemClickListener((adapter, view, i) -> {
            try {
                HomeActive itemEntity = homeYxAdapter.getData().get(i);
                ActivityStartUtils.startHomeActive(getActivity(), itemEntity.type, itemEntity.title, itemEntity.id, itemEntity.turn_id, itemEntity.list_description, itemEntity.color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return HomePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHomeFragmentView.class;
    }

    /**
     * These four requests are started together and answer asynchronously in any order. Their
     * results arrive in initHomeBanner, isNewMember, bindHomeActivities or bindHomeActivitiesFail,
     * and getClassifySuccess or getClassifyFail.
     */
    @Override
    protected void initData() {
        mPresenter.getBanner();
        mPresenter.appsIsNewMember();
        mPresenter.loadHomeActivities();
        mPresenter.loadClassify();
    }

    /**
     * The cache key checked here is written only when the user accepts the privacy dialog in
     * getPrivateSuccess. Until then each call asks the presenter for the privacy text, and after
     * acceptance it checks for an app update instead. It runs on every banner load, and errors are
     * ignored.
     */
    private void showPrivate() {
        try {
            String firstTwo = ACache.get(getContext()).getAsString("hsyx_one_two");
            if (TextUtils.isEmpty(firstTwo)) {
                mPresenter.getPrivate();
            } else {
                UpdateChecker.checkForUpdate((BaseActivity) getActivity());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Expects a non-null entity, because data.banner is read without a check. With a single banner
     * page, looping and the indicator are turned off. With more pages both are turned on with the
     * home indicator drawables, and the remaining sections are then filled from the same payload.
     */
    @Override
    public void initHomeBanner(HomeBannerEntity data) {
        showPrivate();
        mHomeBannerEntity = data;
        banner = data.banner;
        if (banner == null || banner.size() == 0) {
            llBanner.setVisibility(View.GONE);
        } else {
            llBanner.setVisibility(View.VISIBLE);
            // A list of one page cannot loop, so setCanLoop(false) keeps the pager from cycling
            // through copies of that single page.
            if (banner.size() <= 1) {
                homeBanner.setCanLoop(false);
                homeBanner.setIndicatorVisible(false);
            } else {
                homeBanner.setCanLoop(true);
                homeBanner.setIndicatorRes(R.drawable.indicator_normal_home_banner_new, R.drawable.indicator_selected_home_banner_new);
                homeBanner.setIndicatorVisible(true);
            }
            homeBanner.setClickable(true);
            homeBanner.setBackgroundResource(R.color.transparent);
            //banner设置
            homeBanner.setBannerPageClickListener((view, i) -> {
                HomeTopBannerEntity itemEntity = banner.get(i);
                startJump(getActivity(), itemEntity.types, itemEntity.pid, itemEntity.advname, "", itemEntity.link, "", "", "", "", "", 1);
            });
            homeBanner.setPages(banner, () -> new BannerViewHolder());
            homeBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // The header colour follows the banner only while tab 0 is showing, because
                    // other tabs have their own layout. A vertical gradient is drawn from the
                    // page's color_value down to white. If color_value is missing or cannot be
                    // parsed, both background views fall back to the default red and the default
                    // gradient drawable.
                    if (mPresenter.getIndex() != 0) {
                        return;
                    }
                    try {
                        HomeTopBannerEntity itemEntity = banner.get(i);
                        int[] colors = {Color.parseColor(itemEntity.color_value), Color.WHITE};
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        mTopViewBg.setBackground(gradientDrawable);
                        mTopViewBg1.setBackgroundColor(Color.parseColor(itemEntity.color_value));
                    } catch (Exception e) {

                        mTopViewBg1.setBackgroundResource(R.color.common_color_deep_red);
                        mTopViewBg.setBackgroundResource(R.drawable.bg_home_top_grad);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            homeBanner.start();
        }
        // The nav grid is shown only when the payload has at least one nav entry. Otherwise the
        // whole block is collapsed with GONE, so it takes no space.
        if (mHomeBannerEntity.nav != null && mHomeBannerEntity.nav.size() > 0) {
            rlVajraPosition.setVisibility(View.VISIBLE);
            mVajraPositionAdapter.setNewData(mHomeBannerEntity.nav);
        } else {
            rlVajraPosition.setVisibility(View.GONE);
        }

        initBottomBanner(mHomeBannerEntity.adv);
        initSeckillEntity(mHomeBannerEntity.rukou);
        initSeckillEntity(mHomeBannerEntity.rukou);
        initPreferredVideo(mHomeBannerEntity.video);
        goodsClassList(mHomeBannerEntity.cate);
        initPopwindow(mHomeBannerEntity.popwindow);
    }

    //公告图
    private void initPopwindow(List<HomeBannerEntity.PopwindowBean> popwindow) {
        // Only the first popwindow entry is shown, and confirming it opens that entry's target
        // through startJump with the short form. An empty list returns early without setting the
        // flag, so a later payload that does contain a popup can still show it.
        if (popwindow == null || popwindow.size() <= 0) {
            return;
        }
        if (isShowAdvDialog) {
            return;
        }
        isShowAdvDialog = true;
        CommonDialogs.showAdNowDialog(getActivity(), popwindow.get(0).thumb, false, new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                HomeBannerEntity.PopwindowBean entity = popwindow.get(0);
                startJump(getActivity(), entity.types, entity.pid, entity.bannername, "", entity.linkurl, "", "", "", "", "", 1);
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void initPreferredVideo(PreferredVideoEntity video) {
        // The whole video block depends on videoid. Without one the block is hidden and
        // videoMessage keeps its previous value. The title row is hidden when the title is empty,
        // and the second picture and its card are hidden while its image is still loaded.
        if (video == null || TextUtils.isEmpty(video.videoid)) {
            llPreferredVideo.setVisibility(View.GONE);
            return;
        }
        videoMessage = video;
        llPreferredVideo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(video.title)) {
            tvPreferredTitle.setVisibility(View.GONE);
        } else {
            tvPreferredTitle.setVisibility(View.VISIBLE);
            tvPreferredTitle.setText(String.valueOf(video.title));
        }

        HImageLoader.loadImage(getActivity(), video.thumb, ivPreferredVideo);
        HImageLoader.loadImage(getActivity(), video.goodsthumb, ivPreferredPicA, "200");
        ivPreferredPicB.setVisibility(View.GONE);
        cvPreferredPic.setVisibility(View.GONE);
        HImageLoader.loadImage(getActivity(), video.thumb, ivPreferredPicB);

    }

    //秒杀和限购
    private void initSeckillEntity(SeckillEntity rukou) {
        // A flag value of "1" hides a card, and when both flags are "1" the whole middle row is
        // hidden. Any exception, including a null rukou, is caught and also hides the row, so bad
        // data removes the row instead of crashing.
        try {
            if ("1".equalsIgnoreCase(FixValues.fixStr2(rukou.islimitbuy)) && "1".equalsIgnoreCase(FixValues.fixStr2(rukou.isseckill))) {
                mMiddleSecondView.setVisibility(View.GONE);

            } else {


                if ("1".equalsIgnoreCase(FixValues.fixStr2(rukou.islimitbuy))) {
                    llLimitBuy.setVisibility(View.GONE);
                    llLimitBuy.setEnabled(false);
                } else {
                    llLimitBuy.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(rukou.limitbuy_thumb)) {
                        Picasso.with(getActivity()).load(rukou.limitbuy_thumb).into(ivLimitBuyTitle);
                        mTitleLimitImg.setVisibility(View.VISIBLE);
                    } else {
                        mTitleLimitImg.setVisibility(View.GONE);
                    }

                    tvLimitBuyTitle.setText(String.valueOf(rukou.limitbuy_title));
                    tvLimitBuyTitle.setVisibility(TextUtils.isEmpty(rukou.limitbuy_title) ? View.GONE : View.VISIBLE);


                    if (!TextUtils.isEmpty(rukou.limitbuy_back)) {

                        HImageLoader.loadImageWithCorner(getActivity(), rukou.limitbuy_back, ivLimitBuyBg);

                    }

                    // The layout depends on the number of goods. With none, the price views are
                    // made INVISIBLE so the card keeps its size. With one, the second slot is
                    // removed with GONE. With two or more, only the first two items are shown.
                    if (rukou.limit_goods == null || rukou.limit_goods.size() == 0) {

                        mTvLimitGoodsTwoPrice.setVisibility(View.INVISIBLE);
                        mTvLimitGoodsTwoDPrice.setVisibility(View.INVISIBLE);
                        mTvLimitGoodsOnePrice.setVisibility(View.INVISIBLE);
                        mTvLimitGoodsOneDPrice.setVisibility(View.INVISIBLE);
                    } else if (rukou.limit_goods.size() == 1) {
                        mTvLimitGoodsTwoPrice.setVisibility(View.GONE);
                        mTvLimitGoodsTwoDPrice.setVisibility(View.GONE);
                        ivLimitBuyPicTwo.setVisibility(View.GONE);


                        // The sale price is the market price put into the money_head2 string, then
                        // money_head is appended and the builder's text size is applied. The exact
                        // styling depends on SpannableStringUtils.
                        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, FixValues.fixStr2(rukou.limit_goods.get(0).marketprice)))
                                .append(getResources().getString(R.string.money_head))
                                .setTextSize((int) (getResources().getDimension(R.dimen.text_size_20px)))
                                .create();

                        mTvLimitGoodsOnePrice.setText(builder);
                        // A product price of "0" means there is no original price to show, so the
                        // struck-through line is hidden. Otherwise STRIKE_THRU_TEXT_FLAG is OR-ed
                        // into the existing paint flags, which keeps flags already set, and the
                        // price is rendered from the item_home_money HTML format.
                        if (TextUtils.equals("0", FixValues.fixStr2(rukou.limit_goods.get(0).productprice))) {
                            mTvLimitGoodsOneDPrice.setVisibility(View.GONE);
                        } else {

                            mTvLimitGoodsOneDPrice.setVisibility(View.VISIBLE);
                            mTvLimitGoodsOneDPrice.getPaint().setFlags(mTvLimitGoodsOneDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            mTvLimitGoodsOneDPrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), FixValues.fixStr2(rukou.limit_goods.get(0).productprice))));
                        }

                        if (!TextUtils.isEmpty(rukou.limit_goods.get(0).thumb)) {
                            HImageLoader.loadImageWithCorner(getActivity(), rukou.limit_goods.get(0).thumb, ivLimitBuyPicOne);
                        }

                    } else if (rukou.limit_goods.size() >= 2) {
                        mTvLimitGoodsTwoPrice.setVisibility(View.VISIBLE);
                        mTvLimitGoodsTwoDPrice.setVisibility(View.VISIBLE);
                        ivLimitBuyPicTwo.setVisibility(View.VISIBLE);


                        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, FixValues.fixStr2(rukou.limit_goods.get(0).marketprice)))
                                .append(getResources().getString(R.string.money_head))
                                .setTextSize((int) (getResources().getDimension(R.dimen.text_size_20px)))
                                .create();

                        mTvLimitGoodsOnePrice.setText(builder);
                        if (TextUtils.equals("0", FixValues.fixStr2(rukou.limit_goods.get(0).productprice))) {
                            mTvLimitGoodsOneDPrice.setVisibility(View.GONE);
                        } else {

                            mTvLimitGoodsOneDPrice.setVisibility(View.VISIBLE);
                            mTvLimitGoodsOneDPrice.getPaint().setFlags(mTvLimitGoodsOneDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            mTvLimitGoodsOneDPrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), FixValues.fixStr2(rukou.limit_goods.get(0).productprice))));
                        }
                        if (!TextUtils.isEmpty(rukou.limit_goods.get(0).thumb)) {
                            HImageLoader.loadImageWithCorner(getActivity(), rukou.limit_goods.get(0).thumb, ivLimitBuyPicOne);
                        }

                        SpannableStringBuilder builder1 = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, FixValues.fixStr2(rukou.limit_goods.get(1).marketprice)))
                                .append(getResources().getString(R.string.money_head))
                                .setTextSize((int) (getResources().getDimension(R.dimen.text_size_20px)))
                                .create();
                        mTvLimitGoodsTwoPrice.setText(builder1);
                        if (TextUtils.equals("0", FixValues.fixStr2(rukou.limit_goods.get(1).productprice))) {
                            mTvLimitGoodsTwoDPrice.setVisibility(View.GONE);
                        } else {

                            mTvLimitGoodsTwoDPrice.setVisibility(View.VISIBLE);
                            mTvLimitGoodsTwoDPrice.getPaint().setFlags(mTvLimitGoodsTwoDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            mTvLimitGoodsTwoDPrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), FixValues.fixStr2(rukou.limit_goods.get(1).productprice))));
                        }

                        if (!TextUtils.isEmpty(rukou.limit_goods.get(1).thumb)) {
                            HImageLoader.loadImageWithCorner(getActivity(), rukou.limit_goods.get(1).thumb, ivLimitBuyPicTwo);
                        }
                    }
                }


                // The seckill background image is loaded whatever the seckill flag is, and then
                // the card's visibility is decided.
                if (!TextUtils.isEmpty(rukou.seckill_back)) {
                    HImageLoader.loadImageWithCorner(getActivity(), rukou.seckill_back, ivSeckillBg);
                }

                if ("1".equalsIgnoreCase(FixValues.fixStr2(rukou.isseckill))) {
                    llSeckill.setVisibility(View.GONE);
                    llSeckill.setEnabled(false);
                } else {
                    llSeckill.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(rukou.seckill_thumb)) {
                        Picasso.with(getActivity()).load(rukou.seckill_thumb).into(ivSeckillNameImg);
                        mTitleSecondImg.setVisibility(View.VISIBLE);
                    } else {
                        mTitleSecondImg.setVisibility(View.GONE);
                    }

                    //倒计时

                    if (rukou.seckill_time != null && rukou.seckill_time != 0) {
                        tvSeckillBtn.setVisibility(View.VISIBLE);
                        BigDecimal endBig = new BigDecimal(rukou.seckill_time);
                        long endTime = endBig.longValue();
                        long currentTime = System.currentTimeMillis() / 1000;
                        // seckill_time is treated as an end time in epoch seconds, so the current
                        // time is divided by 1000 before subtracting. Example: a diff of 5025 s
                        // splits into 5025 / 3600 = 1 h, (5025 % 3600) / 60 = 23 min and 5025 % 60
                        // = 45 s, and the timer starts from 1:23:45.
                        long diff = endTime - currentTime;
                        int hour = (int) (diff / (3600));
                        int min = (int) (((diff % (3600))) / 60);
                        int second = (int) (diff % 60);
                        tvSeckillBtn.setTime(hour, min, second);
                        tvSeckillBtn.start();
                    } else {
                        tvSeckillBtn.setVisibility(View.GONE);
                    }

                    // Follows the same 0, 1 and two-or-more rule as the limit-buy goods above. In
                    // the two-or-more branch the first price view is also set VISIBLE again, so it
                    // reappears after an earlier empty payload made it invisible.
                    if (rukou.seckill_goods == null || rukou.seckill_goods.size() == 0) {
                        mTvSecondGoodsOnePrice.setVisibility(View.INVISIBLE);
                        mTvSecondGoodsOneDPrice.setVisibility(View.INVISIBLE);
                        mTvSecondGoodsTwoPrice.setVisibility(View.INVISIBLE);
                        mTvSecondGoodsTwoDPrice.setVisibility(View.INVISIBLE);
                    } else if (rukou.seckill_goods.size() == 1) {
                        mTvSecondGoodsTwoPrice.setVisibility(View.GONE);
                        mTvSecondGoodsTwoDPrice.setVisibility(View.GONE);
                        ivSeckillPicTwo.setVisibility(View.GONE);

                        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, FixValues.fixStr2(rukou.seckill_goods.get(0).marketprice)))
                                .append(getResources().getString(R.string.money_head))
                                .setTextSize((int) (getResources().getDimension(R.dimen.text_size_20px)))
                                .create();

                        mTvSecondGoodsOnePrice.setText(builder);
                        if (TextUtils.equals("0", FixValues.fixStr2(rukou.seckill_goods.get(0).productprice))) {
                            mTvSecondGoodsOneDPrice.setVisibility(View.GONE);
                        } else {

                            mTvSecondGoodsOneDPrice.setVisibility(View.VISIBLE);
                            mTvSecondGoodsOneDPrice.getPaint().setFlags(mTvSecondGoodsOneDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            mTvSecondGoodsOneDPrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), FixValues.fixStr2(rukou.seckill_goods.get(0).productprice))));
                        }


                        if (!TextUtils.isEmpty(rukou.seckill_goods.get(0).thumb)) {
                            HImageLoader.loadImageWithCorner(getActivity(), rukou.seckill_goods.get(0).thumb, ivSeckillPicOne);
                        }

                    } else if (rukou.seckill_goods.size() >= 2) {
                        mTvSecondGoodsOnePrice.setVisibility(View.VISIBLE);
                        mTvSecondGoodsTwoPrice.setVisibility(View.VISIBLE);
                        mTvSecondGoodsTwoDPrice.setVisibility(View.VISIBLE);
                        ivSeckillPicTwo.setVisibility(View.VISIBLE);

                        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, FixValues.fixStr2(rukou.seckill_goods.get(0).marketprice)))
                                .append(getResources().getString(R.string.money_head))
                                .setTextSize((int) (getResources().getDimension(R.dimen.text_size_20px)))
                                .create();

                        mTvSecondGoodsOnePrice.setText(builder);
                        if (TextUtils.equals("0", FixValues.fixStr2(rukou.seckill_goods.get(0).productprice))) {
                            mTvSecondGoodsOneDPrice.setVisibility(View.GONE);
                        } else {

                            mTvSecondGoodsOneDPrice.setVisibility(View.VISIBLE);
                            mTvSecondGoodsOneDPrice.getPaint().setFlags(mTvSecondGoodsOneDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            mTvSecondGoodsOneDPrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), FixValues.fixStr2(rukou.seckill_goods.get(0).productprice))));
                        }

                        if (!TextUtils.isEmpty(rukou.seckill_goods.get(0).thumb)) {
                            HImageLoader.loadImageWithCorner(getActivity(), rukou.seckill_goods.get(0).thumb, ivSeckillPicOne);
                        }

                        SpannableStringBuilder builder1 = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, FixValues.fixStr2(rukou.seckill_goods.get(1).marketprice)))
                                .append(getResources().getString(R.string.money_head))
                                .setTextSize((int) (getResources().getDimension(R.dimen.text_size_20px)))
                                .create();
                        mTvSecondGoodsTwoPrice.setText(builder1);
                        if (TextUtils.equals("0", FixValues.fixStr2(rukou.seckill_goods.get(1).productprice))) {
                            mTvSecondGoodsTwoDPrice.setVisibility(View.GONE);
                        } else {

                            mTvSecondGoodsTwoDPrice.setVisibility(View.VISIBLE);
                            mTvSecondGoodsTwoDPrice.getPaint().setFlags(mTvSecondGoodsTwoDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            mTvSecondGoodsTwoDPrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), FixValues.fixStr2(rukou.seckill_goods.get(1).productprice))));
                        }


                        if (!TextUtils.isEmpty(rukou.seckill_goods.get(1).thumb)) {
                            HImageLoader.loadImageWithCorner(getActivity(), rukou.seckill_goods.get(1).thumb, ivSeckillPicTwo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mMiddleSecondView.setVisibility(View.GONE);
        }

    }


    //底部广告轮播

    private void initBottomBanner(List<AdvertisementEntity> advList) {
        // The bottom banner never shows an indicator and loops only when it has more than one
        // page. Clicks use the long form of startJump (flag 2), which also passes the ad's
        // background image, colours and display type.
        if (advList == null || advList.size() == 0) {
            llBottomBanner.setVisibility(View.GONE);
            return;
        }

        llBottomBanner.setVisibility(View.VISIBLE);
        if (advList.size() <= 1) {
            homeBottomBanner.setCanLoop(false);
        } else {
            homeBottomBanner.setCanLoop(true);
        }
        homeBottomBanner.setIndicatorVisible(false);
        homeBottomBanner.setClickable(true);
        homeBottomBanner.setBackgroundResource(R.color.transparent);
        //banner设置
        homeBottomBanner.setBannerPageClickListener((view, i) -> {
            AdvertisementEntity itemEntity = advList.get(i);
            startJump(getActivity(), itemEntity.types, itemEntity.pid, itemEntity.bannername, "", itemEntity.linkurl, itemEntity.bgimg, itemEntity.bgcolor, itemEntity.start_btncolor, itemEntity.end_btncolor, itemEntity.display_type, 2);
        });
        homeBottomBanner.setPages(advList, () -> new BannerBottomViewHolder());
        homeBottomBanner.start();
    }

    @OnClick({R.id.tv_home_login_btn, R.id.iv_scan, R.id.fragment_search, R.id.ll_limit_buy, R.id.tv_red_receive,
            R.id.ll_seckill, R.id.iv_message, R.id.home_video_more, R.id.ll_preferred_video,
            R.id.iv_play_video, R.id.iv_preferred_video, R.id.home_more_classify, R.id.iv_red_envelopes_close})
    public void onClick(View view) {
        // The cases differ in what they require. The seckill card reads mHomeBannerEntity.rukou,
        // so it relies on initHomeBanner having run. The message centre needs a logged-in user.
        // Video taps do nothing until initPreferredVideo has stored a video. Scan and
        // more-categories are handled elsewhere through EventBus posts.
        switch (view.getId()) {
            case R.id.fragment_search:
                ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                break;
            case R.id.ll_limit_buy:
                ARouter.getInstance().build("/good/limitbuy/limitBuyActivity").navigation();
                break;
            case R.id.ll_seckill:
                ARouter.getInstance().build("/good/seckill/SecondKillActivity").withString("seckillId", mHomeBannerEntity.rukou.id).navigation();
                break;
            case R.id.iv_message://消息中心
                if (ActivityStartUtils.isLoginActivity(getActivity())) {
                    ARouter.getInstance().build("/mine/MessageActivity").navigation();
                }
                break;
            case R.id.iv_red_envelopes_close:
                rlRedEnvelopes.setVisibility(View.GONE);
                break;
            case R.id.ll_preferred_video:
            case R.id.iv_preferred_video:
            case R.id.iv_play_video://短片
                if (videoMessage != null) {
                    ARouter.getInstance().build("/home/VideoDetailActivity").withString("url", videoMessage.video_url).withString("id", videoMessage.videoid).navigation();
                }
                break;
            case R.id.home_video_more://视频更多
                ARouter.getInstance().build("/home/VideoListActivity").navigation();
                break;
            case R.id.home_more_classify://更多热门分类
                EventBus.getDefault().post(new BaseEvent.toHomeEvent("classify_fragment_tag"));
                break;
            case R.id.iv_scan://扫一扫
                EventBus.getDefault().post(new BaseEvent.ScanEvent("1", 0));
                break;
            case R.id.tv_home_login_btn://返回登录
                rlHomeLogin.setVisibility(View.GONE);
                ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation(getActivity());
                break;
            case R.id.tv_red_receive://立即领取 新人礼的
                // The envelope is hidden first. A dialog with the new-member image is shown only
                // if isNewMember has delivered an entity.
                rlRedEnvelopes.setVisibility(View.GONE);
                if (mIsNewMemberEntity != null)
                    CommonDialogs.showGetNowDialog(getActivity(), mIsNewMemberEntity.getImg(), true, new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            //立即领取 获取新人礼
                            String openId = "";
                            // A user with a non-empty openId is sent on with jump type "6" and an
                            // empty pid. Anyone else goes to login with is_new_login set to "1",
                            // so the login screen can tell that it was opened from the new-member
                            // gift.
                            if (UserInfoManager.getUser() != null && !TextUtils.isEmpty(UserInfoManager.getUser().openId)) {
                                startJump(getActivity(), "6", openId, "", "", "", "", "", "", "", "", 1);
                            } else {
                                ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).withString("is_new_login", "1").navigation(getActivity());
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                break;
        }
    }

    public void goodsClassList(List<HomeCateEntity> cate) {
        // The refresh animation is ended before the null check. Because this method is the last
        // step of a tab-0 refresh, the header closes even when the payload has no categories.
        refreshLayout.finishRefresh();
        if (cate == null) {
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();
        // One MainListFragment is created for each category, given its classid and position. An
        // existing pager adapter is reused by swapping in the new list, so a refresh does not
        // create a second adapter.
        for (int i = 0; i < cate.size(); i++) {
            fragments.add(MainListFragment.newInstance(cate.get(i).classid, i));
        }
        if (pagerAdapter != null) {
            pagerAdapter.setFragments(fragments);
        } else {
            pagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        }

        dataViewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With four tabs or fewer, adjust mode spreads them evenly across the width. With five or
        // more they keep their natural width and scroll, with the selected tab kept centred by
        // pivot scroll.
        if (cate.size() <= 4) {
            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setEnablePivotScroll(true);
        //自定义方法adapter
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(getContext(), cate);
        // A tapped tab switches the pager directly, with no page animation. ViewPagerHelper.bind
        // keeps the indicator in step when the user swipes instead of tapping.
        navigatorAdapter.setOnNavigatorAdapterClick((position, status) -> {
            if (homeMagicIndicator == null) {
                return;
            }
            dataViewPager.setCurrentItem(position, false);
        });
        commonNavigator.setAdapter(navigatorAdapter);
        homeMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(homeMagicIndicator, dataViewPager);
    }

    //获取热搜数据
    @Override
    public void searchHotResults(List<String> results) {
        // Each hot-search term becomes its own TextView in the flipper, and it rotates with the
        // notice animations. Tapping any term opens the search screen without passing that term.
        viewFlipper.setInAnimation(getContext(), R.anim.view_flipper_notice_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.view_flipper_notice_out);
        //添加轮播字体并点击事件
        for (int i = 0; i < results.size(); i++) {
            TextView textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.view_flipper_item, null);
            textView.setText(results.get(i));
            textView.setOnClickListener(view -> ARouter.getInstance().build("/good/GoodsSearchActivity").navigation());
            viewFlipper.addView(textView);
        }
        viewFlipper.startFlipping();//开始滚动
    }

    @Override
    public void isNewMember(IsNewMemberEntity mIsNewMemberEntity) {
        this.mIsNewMemberEntity = mIsNewMemberEntity;
        // The stored flag defaults to true and is cleared right away. The red-envelope offer is
        // therefore considered only on the first call ever, and every later call goes straight to
        // showLoginDialog.
        if (SharedPreferencesHelper.getInstance().getBoolean("isShowCoupon", true)) {
            SharedPreferencesHelper.getInstance().put("isShowCoupon", false);
            // An is_open value other than 1 means there is no gift, so only the login prompt is
            // shown. Otherwise the envelope is shown with a countdown that, when finished, hides
            // it and then shows the login prompt.
            if (mIsNewMemberEntity.getIs_open() != 1) {
                rlRedEnvelopes.setVisibility(View.GONE);
                showLoginDialog();
            } else {
                rlRedEnvelopes.setVisibility(View.VISIBLE);
                //倒计时设置
                tvRedCountDown.setBeforeIndex(ScreenUtil.dip2px(getActivity(), 24.0f))
                        .setCountDownClickable(false)
                        .setIsShowComplete(true)
                        .setShowFormatTime(true)
                        .setOnCountDownFinishListener(() -> {
                            rlRedEnvelopes.setVisibility(View.GONE);
                            showLoginDialog();
                        })
                        .setOnCountDownTickListener((millisUntilFinished, timeText, tvCountDown) -> {
                            String text = timeText;
                            // A leading "00" hours field is removed. For example "00:12:34" has
                            // "00:" at index 0, so substring(3) leaves "12:34".
                            if (timeText.startsWith("00")) {
                                text = timeText.substring(timeText.indexOf("00:") + 3);
                            }
                            tvRedCountDown.setText(text);
                        });
                // getEndtime is in epoch seconds, so the seconds left are the end time minus the
                // current time in seconds.
                tvRedCountDown.startCountDown(mIsNewMemberEntity.getEndtime() - System.currentTimeMillis() / 1000);
            }
        } else {
            showLoginDialog();
        }
    }

    /**
     * Each section is faded out only if it is currently visible. This avoids running the animation
     * again on a view that is already hidden.
     */
    @Override
    public void bindHomeActivitiesFail() {
        //海外  圆形按钮
        if (mIvOverSea.getVisibility() == View.VISIBLE) {
            UIViewHelper.fadeOut(mIvOverSea, 300, null, true);
        }
        if (mLayoutYx.getVisibility() == View.VISIBLE) {
            UIViewHelper.fadeOut(mLayoutYx, 300, null, true);
        }
    }

    @Override
    public void bindHomeActivities(HomeActiveEntity data) {

        // The entity is stored in the presenter before the null check, so the overseas button's
        // click handler always sees the latest result, including null. Each of the two sections is
        // then shown or faded out separately, according to its own field.
        mPresenter.setHomeActiveEntity(data);
        if (data == null) {
            bindHomeActivitiesFail();
            return;
        }
        if (TextUtils.isEmpty(data.gouthumb)) {
            if (mIvOverSea.getVisibility() == View.VISIBLE) {
                UIViewHelper.fadeOut(mIvOverSea, 300, null, true);
            }
        } else {
            mIvOverSea.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(data.gouthumb).into(mIvOverSea);
        }
        if (data.list == null || data.list.size() == 0) {
            if (mLayoutYx.getVisibility() == View.VISIBLE) {
                UIViewHelper.fadeOut(mLayoutYx, 300, null, true);
            }
        } else {
            mLayoutYx.setVisibility(View.VISIBLE);
            homeYxAdapter.setNewData(data.list);
        }
    }

    public void showLoginDialog() {

        // The login strip is shown when there is no user or when the user's openId is empty. This
        // is the same logged-in test used for the new-member gift.
        if (UserInfoManager.getUser() != null && !TextUtils.isEmpty(UserInfoManager.getUser().openId)) {
            rlHomeLogin.setVisibility(View.GONE);
        } else {
            rlHomeLogin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void loginStatusChange(BaseEvent.UpdateLoginInfo event) {
        // A null user in the event means the user logged out, so the login strip is shown again.
        // Any non-null user hides it.
        if (event.user == null) {
            rlHomeLogin.setVisibility(View.VISIBLE);
        } else {
            rlHomeLogin.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void messageChange(BaseEvent.MessageEvent event) {
        try {
            // The badge is shown with the event's count when hasMessage is true. Otherwise it is
            // reset to zero, and an exception while reading the event also resets it.
            if (event != null && event.hasMessage()) {
                changeIcon(true, event.getCount());
            } else {
                changeIcon(false, event.getCount());
            }
        } catch (Exception e) {
            changeIcon(false, event.getCount());
        }
    }


    public void handleMessageIcon() {
        try {
            try {
                // The flag and the count are read from the default MMKV store. If MMKV has not
                // been initialised yet, it throws IllegalStateException, and the store is then
                // initialised and read again. Any other failure is ignored, leaving the badge as
                // it was.
                changeIcon(MMKV.defaultMMKV().decodeBool(ConstantValues.MESSAGE, false), MMKV.defaultMMKV().decodeInt(ConstantValues.MESSAGE_COUNT, 0));

            } catch (IllegalStateException e) {
                MMKV.initialize(getActivity());
                changeIcon(MMKV.defaultMMKV().decodeBool(ConstantValues.MESSAGE, false), MMKV.defaultMMKV().decodeInt(ConstantValues.MESSAGE_COUNT, 0));
            }
        } catch (Exception e) {

        }

    }

    void changeIcon(boolean isVisible, int count) {
        try {
            // The badge is attached to ivMessage on every show, and the count is set. Hiding only
            // sets the count to 0 on a badge that already exists, so no BadgeView is created when
            // there has never been a message.
            if (isVisible) {

                if (badgeView == null) {
                    badgeView = new BadgeView(getActivity());
                }
                badgeView.setTargetView(ivMessage);
                badgeView.setBadgeCount(count);
            } else {
                if (badgeView != null) {
                    badgeView.setBadgeCount(0);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void fixChooseIdentitySuccess(FixChooseIdentityEntity entity) {
        //根据返回的type跳转到对应的页面

        if (0 == entity.type) {
            SharedPreferencesHelper.getInstance().put("car_token", "");
            hideProgress();
            ARouter.getInstance().build("/mine/fix/FixChooseIdentityActivity").withString("phone", entity.mobile).navigation();
        } else if (1 == entity.type || 3 == entity.type) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", entity.mobile);
            mPresenter.goLogin(paramsMap);
        } else if (2 == entity.type || 4 == entity.type) {
            //调用车商，维修厂登录接口
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", entity.mobile);
            mPresenter.goBrokerLogin(paramsMap, entity.type);

        } else if (5 == entity.type) {
            //调用车商，维修厂登录接口
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", entity.mobile);
            mPresenter.goBrokerLogin(paramsMap, entity.type);
        }

    }

    /**
     * 工厂登录回调
     *
     * @param entity
     */
    @Override
    public void factorieLoginSuccess(FactorieUserEntity entity) {
        // A user whose type is "child" goes to the sub-account home. Every other type goes to the
        // main factory home, which also receives first_login.
        if (TextUtils.equals("child", entity.type)) {
            ARouter.getInstance().build("/factorie/FactorieSubHomeActivity").withInt("weifu", entity.weifu).navigation();
        } else {
            ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", entity.weifu).withString("first_login", entity.first_login).navigation();
        }
    }


    /**
     * The four values are placed under different extra names on the register-success screen: weifu
     * as "type", mobile as "errInfo", methods as "token" and id as "factoryType".
     */
    @Override
    public void factorieInCharge(String methods, int weifu, String mobile, String id) {
        ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity").withInt("type", weifu).withString("errInfo", mobile).withString("token", methods).withString("factoryType", id).navigation();

    }

    @Override
    public void goRegisterDetail(String methods, String id) {
        // methods is passed as the "token" extra and id as "factoryType", the same keys that
        // factorieInCharge uses.
        ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity").withString("token", methods).withString("factoryType", id).navigation();
    }

    //签订合作合同
    @Override
    public void cooSignContract(String sellToken) {
        // Opens broker registration with the seller token, with userType 5 and from 2.
        ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterActivity").withString("token", sellToken).withInt("userType", 5).withInt("from", 2).navigation();
    }

    //车商，维修厂登录回调
    @Override
    public void brokerLoginSuccess(BrokerLoginEntity entity, int type) {
        // The entity is saved as JSON and its token is stored under "car_token" before navigating.
        // Types 2 and 5 both store userType "2" but pass their own type on to the broker home. Any
        // other type, such as 4, stores "3" and opens the regional home.
        SharedPreferencesHelper.getInstance().put("brokerLoginEntity", GsonUtils.getInstance().toJson(entity));
        SharedPreferencesHelper.getInstance().put("car_token", entity.token);
        if (2 == type) {
            SharedPreferencesHelper.getInstance().put("userType", "2");
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2).navigation();
        } else if (5 == type) {
            SharedPreferencesHelper.getInstance().put("userType", "2");
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 5).navigation();
        } else {
            //跳转大区主
            SharedPreferencesHelper.getInstance().put("userType", "3");
            ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalHomeActivity").navigation();
        }
    }

    /**
     * Every branch reads UserInfoManager.getUser().mobile, so this callback expects a logged-in
     * user. Login types 2 and 5 go to the broker failure screen, with 5 also passing userType 5,
     * and all other login types go to the regional failure screen.
     */
    @Override
    public void brokerLoginFail(int loginType, int type, String phone) {
        //跳转车商，大区主登录失败界面
        if (2 == loginType) {
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterSuccessActivity").withInt("type", type).withString("errInfo", phone).withString("phone", UserInfoManager.getUser().mobile).navigation();

        } else if (5 == loginType) {
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterSuccessActivity").withInt("type", type).withInt("userType", 5).withString("errInfo", phone).withString("phone", UserInfoManager.getUser().mobile).navigation();

        }else {
            ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterSuccessActivity").withInt("type", type).withString("errInfo", phone).withString("phone", UserInfoManager.getUser().mobile).navigation();
        }
    }


    @Override
    public void getClassifyFail() {
        ClassifyEntity.CategoryBean bean = new ClassifyEntity.CategoryBean();
        bean.setName("首页");
        List<ClassifyEntity.CategoryBean> categoryBeanList = new ArrayList<>();
        categoryBeanList.add(bean);
        initIndicator(categoryBeanList);
    }

    @Override
    public void getClassifySuccess(ClassifyEntity entity) {


        // A null entity or a null category list becomes an empty list. The home tab with id "-1"
        // is put at index 0. When the entity supplies its own list, it is changed in place, so
        // every server category moves up one position.
        List<ClassifyEntity.CategoryBean> categoryBeans = null;
        if (entity != null && entity.getCategory() != null) {
            categoryBeans = entity.getCategory();
        } else {
            categoryBeans = new ArrayList<>();
        }
        ClassifyEntity.CategoryBean bean = new ClassifyEntity.CategoryBean();
        bean.setName("首页");
        bean.setId("-1");
        categoryBeans.add(0, bean);
        initIndicator(categoryBeans);


    }

    /**
     * Needs at least one title, since titles.get(0) is read at the end, and both callers supply
     * one. The selected tab is drawn at 17sp bold and the others at 15sp plain, with a white line
     * indicator 5dp wide and 3dp high.
     */
    private void initIndicator(List<ClassifyEntity.CategoryBean> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        //自定义方法adapter
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextSize(17);
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(15);
                        getPaint().setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_white));
                colorTransitionPagerTitleView.setText(titles.get(index).getName());
                colorTransitionPagerTitleView.setPadding(ScreenUtil.dip2px(HomeFragment.this.getContext(), 8), ScreenUtil.dip2px(HomeFragment.this.getContext(), 2), ScreenUtil.dip2px(HomeFragment.this.getContext(), 8), ScreenUtil.dip2px(HomeFragment.this.getContext(), 2));
                // The title views are built before any page-selection callback runs, so tab 0 is
                // given the selected style here by hand.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(17);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the current tab does nothing. No ViewPager is bound to this
                        // indicator, so selection and scroll are pushed to it directly.
                        if (index == mPresenter.getIndex()) {
                            return;
                        }
                        mTitleIndicator.onPageSelected(index);
                        mTitleIndicator.onPageScrolled(index, 0, 0);
                        mTitleIndicator.setSelected(true);
                        // The index is stored before clickTitle runs. The scroll listener, refresh
                        // handler and searchGoods all read mPresenter.getIndex() to learn which
                        // layout is active.
                        mPresenter.setIndex(index);
                        clickTitle(index, titles.get(index));
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(ScreenUtil.dip2px(HomeFragment.this.getContext(), 5));
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_white));
                linePagerIndicator.setRoundRadius(ScreenUtil.dip2px(HomeFragment.this.getContext(), 3));
                linePagerIndicator.setLineHeight(ScreenUtil.dip2px(HomeFragment.this.getContext(), 3));
                return linePagerIndicator;
            }
        });
        mTitleIndicator.setNavigator(commonNavigator);
        // The navigator always starts on tab 0. The stored index is reset and the home layout is
        // shown, so a reloaded category list drops any tab the user had chosen before.
        mTitleIndicator.onPageSelected(0);
        mPresenter.setIndex(0);
        clickTitle(0, titles.get(0));
    }


    private void clickTitle(int position, ClassifyEntity.CategoryBean categoryBean) {
        // Tab 0 hides the category view and fades in the three home parts, and the fourth fadeIn
        // argument depends on whether each part is currently GONE. Any other tab only starts a
        // page-1 request with true as the last argument. The layout is switched later, in
        // searchGoods, once data arrives.
        if (position == 0) {


            mClassifyView.setVisibility(View.GONE);
            //首页布局切换
            if (mHomeTopView.getVisibility() == View.GONE) {
                UIViewHelper.fadeIn(mHomeTopView, 300, null, true);
            } else {
                UIViewHelper.fadeIn(mHomeTopView, 300, null, false);
            }
            if (homeGoodsTitle.getVisibility() == View.GONE) {
                UIViewHelper.fadeIn(homeGoodsTitle, 300, null, true);
            } else {
                UIViewHelper.fadeIn(homeGoodsTitle, 300, null, false);
            }
            if (dataViewPager.getVisibility() == View.GONE) {
                UIViewHelper.fadeIn(dataViewPager, 300, null, true);
            } else {
                UIViewHelper.fadeIn(dataViewPager, 300, null, false);
            }
        } else {
            page = 1;
            mPresenter.getClassifyGoods(page, categoryBean.getId(), categoryBean, true);
        }

    }

    void loadMore() {
        // page is increased before the request is sent, and loading stays true until searchGoods
        // or loadMoreClassifyGoods clears it. Example: on page 2, a call requests page 3, and
        // calls made before that answer arrives are ignored.
        if (loading) {
            return;
        }
        page++;
        loading = true;
        mPresenter.getClassifyGoods(page, mPresenter.getCateId(), mPresenter.getEntity().getCategory().get(mPresenter.getIndex()), false);
    }

    @Override
    public void searchGoods(HomeList entity, ClassifyEntity.CategoryBean categoryBean) {
        loading = false;

        // The home layout is replaced by the category view only when the first page arrives for a
        // tab other than 0. Later pages leave the layout as it is.
        if (page == 1 && mPresenter.getIndex() != 0) {
            //首页布局切换

            UIViewHelper.fadeOut(mHomeTopView, 300, null, false);
            UIViewHelper.fadeOut(homeGoodsTitle, 300, null, false);
            UIViewHelper.fadeOut(dataViewPager, 300, null, false);
            if (mClassifyView.getVisibility() == View.GONE) {
                UIViewHelper.fadeIn(mClassifyView, 300, null, true);
            } else {
                UIViewHelper.fadeIn(mClassifyView, 300, null, false);
            }
        }

        List<ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean> goodsBeans = new ArrayList<>();
        if (categoryBean != null && categoryBean.getChild() != null && (categoryBean.getChild().getGoods() != null && categoryBean.getChild().getGoods().size() > 0)) {
            // Goods are collected from each group's child list, and a "more" tile with id "hsyx"
            // is placed at position 14 or appended at the end. Example: 20 goods give the first 14
            // plus the tile, 15 tiles in all, while 7 goods give 8 tiles.
            for (ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX goodsBeanX : categoryBean.getChild().getGoods()) {
                goodsBeans.addAll(goodsBeanX.getChild().getGoods());
            }
        }

        ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean goodsBean4thMore = new ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean();
        goodsBean4thMore.setId("hsyx");
        if (goodsBeans.size() >= 15) {
            goodsBeans.set(14, goodsBean4thMore);
        } else {
            goodsBeans.add(goodsBean4thMore);
        }
        if (goodsBeans.size() >= 15) {
            classifyAdapter.setNewData(goodsBeans.subList(0, 15));
        } else {
            classifyAdapter.setNewData(goodsBeans);

        }
        // The ad image is shown only when the category's adv has an image URL. Tapping it goes
        // through startJump's short form, with the adv types converted to a String.
        if (TextUtils.isEmpty(categoryBean.getChild().getAdv().getAdvimg())) {
            ivClassifyImg.setVisibility(View.GONE);
        } else {
            ivClassifyImg.setVisibility(View.VISIBLE);
            HImageLoader.loadShapeImageWithCorner(getActivity(), categoryBean.getChild().getAdv().getAdvimg(), ivClassifyImg);
            ivClassifyImg.setOnClickListener(v -> startJump(getActivity(), String.valueOf(categoryBean.getChild().getAdv().getTypes()), categoryBean.getChild().getAdv().getPid(), "", "", categoryBean.getChild().getAdv().getAdvurl(), "", "", "", "", "", 1));
        }

        // An empty first page clears the goods list. An empty later page only ends the loading
        // footer.
        if (entity == null || entity.getList() == null || entity.getList().size() == 0) {
            if (page == 1) {
                classifyGoodsAdapter.setNewData(null);
            } else {
                classifyGoodsAdapter.loadMoreComplete();
            }
        } else {
            // Example: with total 23, page 2 compares 23 against 20 and keeps load-more enabled,
            // while page 3 compares 23 against 30 and shows the end footer. Page 1 replaces the
            // list and later pages append to it.
            total = entity.getTotal();
            if (total <= (page * 10)) {
                classifyGoodsAdapter.loadMoreEnd();
            } else {

                classifyGoodsAdapter.setEnableLoadMore(true);

            }

            if (page == 1) {
                classifyGoodsAdapter.setNewData(entity.getList());

            } else {
                classifyGoodsAdapter.addData(entity.getList());

            }
            classifyGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreClassifyGoods(HomeList data, ClassifyEntity.CategoryBean categoryBean) {
        // Handles the same paging as searchGoods but leaves the grid, the ad image and the layout
        // alone. It also ends the pull-to-refresh animation, since a refresh on a category tab
        // finishes here.
        loading = false;
        refreshLayout.finishRefresh();
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            if (page == 1) {
                classifyGoodsAdapter.setNewData(null);
                classifyGoodsAdapter.loadMoreComplete();
            } else {
                classifyGoodsAdapter.loadMoreComplete();
            }
        } else {
            total = data.getTotal();
            if (total <= (page * 10)) {
                classifyGoodsAdapter.loadMoreEnd();
            } else {
                classifyGoodsAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                classifyGoodsAdapter.setNewData(data.getList());
            } else {
                classifyGoodsAdapter.addData(data.getList());
            }
            classifyGoodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getPrivateSuccess(String text, String content) {
        try {

            HCommonDialog.showPrivate(getContext(), content, new HCommonDialog.DialogClickListener() {
                @Override
                public void confirm(String text) {
                    ACache.get(getContext()).put("hsyx_one_two", "hsyx_first");

                    EventBus.getDefault().post(new BaseEvent.FirstEvent());

                    UpdateChecker.checkForUpdate((BaseActivity) getActivity());
                }

                @Override
                public void cancel() {
                    System.exit(0);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Types "12" and "15" are handled here. Both need login, "12" then requests the user's
     * identity and "15" calls the presenter's loginCarClient. Every other type is passed to
     * ActivityStartUtils.
     */
    private void startJump(Context context, String types, String pid, String title, String merchid, String linkurl, String bgimg, String bgcolor, String start_btncolor, String end_btncolor, String display_type, int i) {
        //跳转
        if (FixValues.fixStr2(types).equalsIgnoreCase("12")) {
            //  登录验证
            if (!ActivityStartUtils.isLoginActivity(getActivity())) {
                return;
            }
            mPresenter.fixChooseIdentity();
        } else if (FixValues.fixStr2(types).equalsIgnoreCase("15")) {
            //客户管理
            if (!ActivityStartUtils.isLoginActivity(getActivity())) {
                return;
            }
            mPresenter.loginCarClient();
        } else {
            // When i is 1, the short form is used and the style arguments are dropped. This covers
            // the top banner, nav grid, popup, ad image and new-member gift. Any other value,
            // which is 2 for the bottom banner, uses the long form with the background image,
            // colours and display type.
            if (i == 1) {
                ActivityStartUtils.startHomeActivityView(context, types, pid, title, merchid, linkurl);
            } else {
                ActivityStartUtils.startHomeActivityView(context, types, pid, title, merchid, linkurl, bgimg, bgcolor, start_btncolor, end_btncolor, display_type);
            }
        }

    }

    @Override
    public void loginCarClientSuccess() {
        // Called after the presenter's loginCarClient call, started by a type "15" jump, succeeds.
        // It opens the client management home.
        ARouter.getInstance().build("/client/ClientHomeActivity").navigation();
    }
}

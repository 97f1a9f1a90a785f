/*
 * Runs a points mall screen with a category tab strip kept in step with a dropdown grid, an
 * optional ad banner, a two-column paged product grid with pull-to-refresh and keyword search, and
 * a seven-slot daily sign-in strip. The activity asks IntegralMallPresenter for data, and results
 * come back through the IIntegralMallView callbacks it implements. Every list request is built
 * from the shared page and keywords fields and the id of the presenter's entity at its current
 * index. Picking a category from the tabs or the dropdown clears the keyword, resets page to 1 and
 * fetches again. Back first dismisses an empty search result before it closes the screen.
 */
package com.milario.component.ui.home.good.integral;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.IntegralMallAdapter;
import com.milario.component.adapter.holder.BannerIntegralViewHolder;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.searchview.MaterialSearchView;
import com.milario.model.entity.IntegralBannerList;
import com.milario.model.entity.IntegralMallList;
import com.milario.model.entity.IntegralTitleEntity;
import com.milario.model.entity.SignEntity;
import com.milario.presenter.home.IntegralMallPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.milario.view.home.IIntegralMallView;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分商城列表页面
 */
public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter, IIntegralMallView> implements IIntegralMallView, DropdownI.SingleRow {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.integral_search)
    TextView ivSearchView;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;

    @BindView(R.id.rl_integral_list)
    RecyclerView rlIntegralList;
    @BindView(R.id.integral_mall_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_mall_banner)
    LinearLayout llMallBanner;
    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.title_search)
    MaterialSearchView mSearchView;
    @BindView(R.id.integral_mall_banner)
    MZBannerView integralMallBanner;
    @BindView(R.id.integral_magic_indicator)
    MagicIndicator mIndicator;

    /**
     * Carries both ButterKnife's BindView and the dropdown widget's ViewInject, so it is bound in
     * initViews and is also covered by the ViewUtils.injectViews call in initDropdown.
     */
    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;
    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    /**
     * Passed to DropdownUtils.init and setButton in initDropdown; hideType sets it to GONE
     * whenever the dropdown is closed.
     */
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    /**
     * Passed to DropdownUtils.init and ViewUtils.injectViews along with the dropdown button.
     */
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;

    @BindView(R.id.trends_title_bar)
    AppBarLayout mAppBarLayout;

    /**
     * Like titleView and mAppBarLayout, touching it clears goSearch and hides the keyboard.
     */
    @BindView(R.id.ll_parent)
    View bottomView;

    @BindView(R.id.over_sea_parent)
    View titleView;

    /**
     * Created in initRecyclerView; the list callbacks and load-more use it, so it must exist
     * before any list response arrives.
     */
    IntegralMallAdapter mAdapter;
    /**
     * One-based page number. Every end-of-list check assumes ten items per page by comparing
     * mTotal with page * 10.
     */
    int page = 1;
    /**
     * Total item count from the last non-empty list response. Empty or failed responses leave it
     * unchanged.
     */
    private int mTotal;
    /**
     * Set by initBannerHeight and used as the banner container's fixed height.
     */
    int bannerHeight = 0;

    /**
     * Position of the chosen category. initDropdown uses it to pick the grid's initial selection.
     */
    int selectIndex = 0;

    //keywords 关键字
    String keywords = "";

    /**
     * True from the moment the search icon opens the search view until any touch on the title, app
     * bar or bottom area. While it is true, collapsing the app bar leaves the search view open.
     */
    boolean goSearch = false;
    /**
     * True only while emptyView is showing because a first-page keyword search came back empty.
     * The back handling clears this state instead of finishing.
     */
    boolean isShowSearchEmpty = false;


    //签到
    @BindView(R.id.my_score_image1)
    ImageView imageView1;//已签到选中的图标
    @BindView(R.id.my_score_image2)
    ImageView imageView2;
    @BindView(R.id.my_score_image3)
    ImageView imageView3;
    @BindView(R.id.my_score_image4)
    ImageView imageView4;
    @BindView(R.id.my_score_image5)
    ImageView imageView5;
    @BindView(R.id.my_score_image6)
    ImageView imageView6;
    @BindView(R.id.my_score_image7)
    ImageView imageView7;

    @BindView(R.id.my_score_sign1)
    TextView mSign1;//可获得的积分
    @BindView(R.id.my_score_sign2)
    TextView mSign2;
    @BindView(R.id.my_score_sign3)
    TextView mSign3;
    @BindView(R.id.my_score_sign4)
    TextView mSign4;
    @BindView(R.id.my_score_sign5)
    TextView mSign5;
    @BindView(R.id.my_score_sign6)
    TextView mSign6;
    @BindView(R.id.my_score_sign7)
    TextView mSign7;

    @BindView(R.id.my_score_sign_txt)
    TextView mTxtSign;


    /**
     * Order matters: views are bound before anything touches them, and the adapter and refresh
     * layout are set up before loadBaseData fires requests whose callbacks use them.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_mall);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initRecyclerView();
        initRefresh();
        initBannerHeight();
        setNextClick();
        // Precondition: the presenter must already hold an entity at its current index, because
        // the first list request reads its id before any titles have arrived.
        loadBaseData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled. Repeats from a held key go to super,
        // and returning true keeps the default finish from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two-stage back. When a search has produced an empty result, back hides the empty view and
     * clears the query and keyword but does not reload. Otherwise the activity finishes.
     */
    private void showTouchBack() {
        if (isShowSearchEmpty) {
            emptyView.setVisibility(View.GONE);
            isShowSearchEmpty = false;
            mSearchView.setSearchQuery("");
            keywords = "";
        } else {
            finish();
        }
    }

    private void setNextClick() {
        //签到
        addDisposable(RxView.clicks(mTxtSign)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    sign();
                }));
        addDisposable(RxView.clicks(ivSearchView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    showSearchView();
                }));
        // onSearchKey always closes the dropdown and keyboard first. The comparison ignores case,
        // so searching "Tea" after "tea" sends no request.
        mSearchView.setOnSearchListener(new MaterialSearchView.OnSearchListener() {
            @Override
            public void onSearchKey(String key) {
                hideType();
                mSearchView.hideKeyboard();

                if (key.equalsIgnoreCase(keywords)) {
                    return;
                }
                // Page is reset so the response replaces the grid instead of appending. The final
                // true is the same flag refresh passes as firstTop when a category changes.
                page = 1;
                keywords = key;
                mPresenter.getIntegralMallList(page, mPresenter.getEntities().get(mPresenter.getIndex()).id, "", keywords ,true);
            }

            // Closing the search view restores the icon and forgets the keyword, but the grid
            // keeps whatever results it last showed.
            @Override
            public void hideEnd() {
                ivSearchView.setVisibility(View.VISIBLE);
                keywords = "";
                goSearch = false;
            }
        });

        // These touch listeners return false, so they only drop goSearch and the keyboard and
        // never consume the touch from the view.
        titleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                goSearch = false;
                mSearchView.hideKeyboard();
                return false;
            }
        });
        mAppBarLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                goSearch = false;
                mSearchView.hideKeyboard();
                return false;
            }
        });
        bottomView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                goSearch = false;
                mSearchView.hideKeyboard();
                return false;
            }
        });

        // The offset goes negative as the bar collapses, hence Math.abs. Once it is beyond 20dp,
        // an open search view with no keyword is hidden, but only when goSearch is false. After
        // tapping the icon, scrolling keeps the search open until a touch on the title, app bar or
        // bottom area clears goSearch.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (Math.abs(i) > dip2px(20)) {
                if (!goSearch) {
                    if (!TextUtils.isEmpty(keywords)) {
                        return;
                    }
                    if (mSearchView.isSearchViewVisible()) {
                        mSearchView.hide();
                    }
                }
            }
        });
    }

    /**
     * Swaps the icon for the search view and sets goSearch so the collapse listener leaves it
     * open.
     */
    private void showSearchView() {
        ivSearchView.setVisibility(View.GONE);
        mSearchView.display();
        goSearch = true;
    }

    private void sign() {
        mPresenter.sign();
    }

    private void initBannerHeight() {
        // Width is the screen minus two side margins, and the height keeps a 345:143 ratio. For
        // example, a 1080px screen with 28px margins gives 1024, and 143 * 1024 / 345 = 424 in
        // integer maths. Multiplying before dividing keeps that precision.
        int screen_width = ScreenUtil.getScreenWidth(IntegralMallActivity.this) - (int) (getResources().getDimension(R.dimen.mar_pad_len_28px) * 2);
        bannerHeight = 143 * screen_width / 345;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        params.bottomMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_28px);
        params.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_22px);
        llMallBanner.setLayoutParams(params);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Four requests are fired at once without waiting for one another. The first list request uses
     * the current page, no keyword and false for the last flag.
     */
    @Override
    public void loadBaseData() {
        mPresenter.getIntegralClassify();
        mPresenter.getIntegralMallList(page, mPresenter.getEntities().get(mPresenter.getIndex()).id, "", "", false);
        mPresenter.getIntegralBannerList("");
        mPresenter.loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any header or footer left open by a refresh still in progress when the screen
        // stops.
        refreshLayout.closeHeaderOrFooter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner resumes autoplay on every resume and is paused in onPause.
        if (integralMallBanner != null) {
            integralMallBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        integralMallBanner.pause();
    }

    /**
     * iv_my_integral has no field but is still bound here, so the icon and the score text open the
     * same score detail route.
     */
    @OnClick({R.id.iv_back, R.id.iv_my_integral, R.id.tv_my_integral})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                showTouchBack();
                break;
            case R.id.iv_my_integral:
            case R.id.tv_my_integral://我的积分
                ARouter.getInstance().build("/mine/ScoreDetailActivity").navigation();
                break;
        }
    }

    @Override
    public void getIntegralBannerSuccess(IntegralBannerList entity) {
        // A null entity or list hides the banner and leaves the shown score as it was.
        if (entity != null && entity.getList() != null) {
            List<IntegralBannerList.ListBean.AdvsBean> list = entity.getList().getAdvs();
            if (list == null || list.size() == 0) {
                llMallBanner.setVisibility(View.GONE);
            } else {
                llMallBanner.setVisibility(View.VISIBLE);
                // A single ad turns off looping and the indicator dots. Two or more ads loop and
                // show the dots.
                if (list.size() <= 1) {
                    integralMallBanner.setCanLoop(false);
                    integralMallBanner.setIndicatorVisible(false);
                } else {
                    integralMallBanner.setCanLoop(true);
                    integralMallBanner.setIndicatorRes(R.drawable.indicator_normal_home_banner, R.drawable.indicator_selected_home_banner);
                    integralMallBanner.setIndicatorVisible(true);
                }
                integralMallBanner.setClickable(true);
                integralMallBanner.setBackgroundResource(R.color.transparent);
                // The click handler captures this response's list, so position indexes the ads
                // shown now. Each click also closes the dropdown.
                integralMallBanner.setBannerPageClickListener((v, position) -> {
                    hideType();
                    IntegralBannerList.ListBean.AdvsBean bean = list.get(position);
                    ActivityStartUtils.startHomeActivityView(this, bean.getTypes(),bean.getPid(),bean.getAdvname(),"",bean.getLink());
                });
                integralMallBanner.setPages(list, () -> new BannerIntegralViewHolder());
                integralMallBanner.start();
            }
            // The credit is passed through BigDecimalUtils.add with zero at scale 0. That same
            // string is shown and stored as the presenter's score, which signSuccess later parses
            // as an int.
            tvMyIntegral.setText(String.format(" %s", BigDecimalUtils.add(entity.getList().getCredit(), "0", 0)));
            mPresenter.setScore(BigDecimalUtils.add(entity.getList().getCredit(), "0", 0));
        } else {
            llMallBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIntegralBannerFail() {

    }

    @Override
    public void getIntegralMallSuccess(IntegralMallList entities) {
        // Empty result handling depends on page and keyword. On page 1 with no keyword the grid is
        // cleared. On page 1 with a keyword, old items stay and the search empty view appears. On
        // a later page, load-more just ends and the empty view is hidden.
        if (entities == null || entities.getList() == null || entities.getList().size() == 0) {
            refreshLayout.finishRefresh();
            mAdapter.loadMoreEnd();

            if (page == 1) {
                if (TextUtils.isEmpty(keywords)) {
                    //clear data
                    mAdapter.setNewData(null);
                }
                if (!TextUtils.isEmpty(keywords)) {
                    //show search empty
                    isShowSearchEmpty = true;
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                //hide search empty
                isShowSearchEmpty = false;
                emptyView.setVisibility(View.GONE);
            }
            return;
        }
        isShowSearchEmpty = false;
        emptyView.setVisibility(View.GONE);
        mTotal = entities.getTotal();
        // With a total of 25: on page 2, 25 <= 20 is false so more can load; on page 3, 25 <= 30
        // is true so the footer shows the end text.
        if (mTotal <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data and ends the pull-to-refresh. Later pages append and end the
        // load-more spinner.
        if (page == 1) {
            mAdapter.setNewData(entities.getList());
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(entities.getList());
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void getIntegralMallFail() {
        // On failure, the refresh header and the load-more spinner are both stopped and the list
        // is marked ended, so scrolling does not retry until a refresh or category change resets
        // page.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void getTitleSuccess(List<IntegralTitleEntity> list) {
        // With no categories the tab strip is hidden, and neither the indicator nor the dropdown
        // is built.
        if (list == null || list.size() == 0) {
            mIndicator.setVisibility(View.GONE);
            return;
        }
        initIndicator(list);
    }

    private void initRecyclerView() {
        rlIntegralList.setLayoutManager(new GridLayoutManager(this, 2));
        rlIntegralList.setItemAnimator(new DefaultItemAnimator());
        // Each grid cell gets half of the screen width minus two 22px margins. On a 1080px screen
        // that is (1080 - 44) / 2 = 518.
        int screen_width = ScreenUtil.getScreenWidth(IntegralMallActivity.this);
        int item_image_len = (int) (screen_width - getResources().getDimension(R.dimen.mar_pad_len_22px) * 2);
        mAdapter = new IntegralMallAdapter(this, item_image_len / 2);
        rlIntegralList.setAdapter(mAdapter);

        // This empty layout belongs to the adapter and appears when the grid holds no items. It is
        // separate from the emptyView used for empty search results.
        View emptyLayoutView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView mEmptyTxt = emptyLayoutView.findViewById(R.id.empty_tv);
        ImageView mEmptyImg = emptyLayoutView.findViewById(R.id.empty_iv);
        mEmptyTxt.setText("无搜索结果");
        Picasso.with(this).load(R.drawable.no_data_search_score).into(mEmptyImg);
        mAdapter.setEmptyView(emptyLayoutView);//设置空布局


        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha fade runs only the first time each item is shown, not when it scrolls back in.
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.color_999999)
                .build());

        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            //商品详情界面跳转
            IntegralMallList.ListBean entity = mAdapter.getItem(position);
            ARouter.getInstance().build("/good/integral/integralMallDetailsActivity")
                    .withString("goodsId", entity.getId())
                    .navigation();
        });

        // The same ten-per-page rule as the list callback. Page is incremented before the request,
        // and the request keeps the current keyword.
        mAdapter.setOnLoadMoreListener(() -> {
            hideType();
            if (mTotal <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.getIntegralMallList(page, mPresenter.getEntities().get(mPresenter.getIndex()).id, "", keywords, false);
            }
        }, rlIntegralList);
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.common_color_deep_grey).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        // SmartRefreshLayout's own load-more is turned off; paging is handled by the adapter's
        // load-more instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads page 1 of the current category and keeps the current keyword.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.getIntegralMallList(page, mPresenter.getEntities().get(mPresenter.getIndex()).id, "", keywords, false);
        });
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallView.class;
    }

    /**
     * Builds a scrollable tab strip (no adjust mode) whose titles grow to 16sp bold when selected
     * and shrink to 14sp when not. The presenter's category list is then replaced with these
     * titles, and the dropdown grid is built from the same list.
     */
    private void initIndicator(List<IntegralTitleEntity> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        CommonNavigatorAdapter mNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextSize(16);
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(14);
                        getPaint().setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                colorTransitionPagerTitleView.setText(titles.get(position).name);
                colorTransitionPagerTitleView.setPadding(dip2px(8), dip2px(2), dip2px(8), dip2px(2));
                // Position 0 starts in the selected style to match onPageSelected(0) below, since
                // onSelected has not run yet when the view is created.
                if (position == 0) {
                    colorTransitionPagerTitleView.setTextSize(16);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(14);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                // A tap on the tab that is already the presenter's index does nothing. Otherwise
                // the indicator, search query, keyword, presenter index and dropdown selection are
                // all synced before page 1 of the new category is fetched.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    if (position == mPresenter.getIndex()) {
                        return;
                    }
                    selectIndex = position;
                    mIndicator.onPageSelected(position);
                    mIndicator.onPageScrolled(position, 0, 0);
                    mIndicator.setSelected(true);
                    mSearchView.setSearchQuery("");
                    keywords = "";
                    mPresenter.setIndex(position);
                    // Category ids must be integer text; anything else makes Integer.parseInt
                    // throw here and in initDropdown.
                    mDropdownColumnView.setSelectedId(Integer.parseInt(mPresenter.getEntities().get(position).id));
                    refresh(true, position);
                    KLog.e("setOnClickListener");
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(dip2px(12));
                indicator.setColors(getResources().getColor(R.color.common_color_deep_red));

                indicator.setRoundRadius(dip2px(2));
                indicator.setLineHeight(dip2px(2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(mNavigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        mIndicator.onPageSelected(0);

        // The presenter's list is replaced and selectIndex goes back to 0. The presenter's own
        // index is not changed here.
        mPresenter.setEntities(titles);
        selectIndex = 0;

        initDropdown(titles);
    }

    /**
     * The list is never empty here, because getTitleSuccess returns early on empty input, so
     * ls.get(selectIndex) has an item as long as selectIndex is within range. Each item uses the
     * parsed id and the name for both of its text fields.
     */
    private void initDropdown(List<IntegralTitleEntity> list) {
        DropdownUtils.init(this, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectViews(this, mask);
        mTitleView.setOnClickListener(v -> {

        });
        mDropdownButton.setText("");

        List<DropdownItemObject> ls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IntegralTitleEntity channelItemObject = list.get(i);
            ls.add(new DropdownItemObject(Integer.parseInt(channelItemObject.id), channelItemObject.name, channelItemObject.name));
        }

        mDropdownColumnView
                .setSingleRow(this)
                .setGridList(ls, ls.get(selectIndex).id) //第一次默认选择第一个
                .setButton(mDropdownButton, this.mTitleView, "")
                .show();
    }

    /**
     * Looks up the tapped grid item by id in the presenter's categories. The grid selection is set
     * even when the same category is chosen again, but only a different category moves the
     * indicator, clears the search and triggers a refresh.
     */
    @Override
    public void onSingleChanged(DropdownItemObject obj) {
        for (int i = 0; i < mPresenter.getEntities().size(); i++) {
            IntegralTitleEntity channelItemObject = mPresenter.getEntities().get(i);
            if (obj.id == Integer.parseInt(channelItemObject.id)) {
                selectIndex = i;
                mDropdownColumnView.setSelectedId(Integer.parseInt(mPresenter.getEntities().get(i).id));
                if (selectIndex == mPresenter.getIndex()) {
                    return;
                }
                mIndicator.onPageSelected(selectIndex);
                mIndicator.onPageScrolled(selectIndex, 0, 0);
                mIndicator.setSelected(true);
                mPresenter.setIndex(selectIndex);
                mSearchView.setSearchQuery("");
                keywords = "";
                refresh(true, selectIndex);
                KLog.e("onSingleChanged");
            }
        }
    }


    /**
     * 刷新数据
     */
    private void refresh(boolean firstTop, int current) {
        hideType();
        if (mPresenter.getEntities() == null || mPresenter.getEntities().size() == 0) {
            return;
        }
        page = 1;
        mPresenter.getIntegralMallList(page, mPresenter.getEntities().get(current).id, "", keywords, firstTop);
    }

    private void hideType() {
        // Any exception from hiding the dropdown is swallowed, so every caller can close it
        // without a check.
        try {
            mTitleView.setVisibility(View.GONE);
            DropdownUtils.hide();
        } catch (Exception e) {

        }
    }

    //签到

    /**
     * 签到加载数据
     */
    @Override
    public void loadSignDataSuccess(SignEntity entity) {
        // A null entity shows the unsigned text with the button enabled, then returns before the
        // slots are touched. A nonzero signed value disables the button.
        mTxtSign.setText(entity != null && entity.signed != 0 ? "已签到" : "签到");
        mTxtSign.setEnabled(entity == null || entity.signed == 0);
        if (entity == null) {
            return;
        }

        // The value of orderday, wrapped into the week as the reward is, says how many leading day
        // slots are lit. For example, 3 lights slots 1 to 3, and 8 lights slot 1 again; 0 none.
        if (entity.orderday % 7 == 1) {
            checkSignBackground(true, false, false, false, false, false, false);
        } else if (entity.orderday % 7 == 2) {
            checkSignBackground(true, true, false, false, false, false, false);
        } else if (entity.orderday % 7 == 3) {
            checkSignBackground(true, true, true, false, false, false, false);
        } else if (entity.orderday % 7 == 4) {
            checkSignBackground(true, true, true, true, false, false, false);
        } else if (entity.orderday % 7 == 5) {
            checkSignBackground(true, true, true, true, true, false, false);
        } else if (entity.orderday % 7 == 6) {
            checkSignBackground(true, true, true, true, true, true, false);
        } else if (entity.orderday > 0 && entity.orderday % 7 == 0) {
            checkSignBackground(true, true, true, true, true, true, true);
        }

        //获赠的积分
        mSign1.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_first)));
        mSign2.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_day)));
        mSign3.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_day)));
        mSign4.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_day)));
        mSign5.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_day)));
        mSign6.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_day)));
        mSign7.setText(String.format("+%s", FixValues.fixStr2(entity.reward_default_day)));

    }

    /**
     * 加载签到数据失败
     */
    @Override
    public void loadSignDataFail() {
    }


    /**
     * Each true argument turns that slot's reward text red and loads the orange icon, with the
     * grey one shown while it loads. A false argument leaves the slot untouched, so slots lit
     * earlier stay lit.
     */
    void checkSignBackground(boolean sign1, boolean sign2, boolean sign3, boolean sign4, boolean sign5, boolean sign6, boolean sign7) {
        if (sign1) {
            mSign1.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView1);
        }
        if (sign2) {
            mSign2.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView2);
        }
        if (sign3) {
            mSign3.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView3);
        }
        if (sign4) {
            mSign4.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView4);
        }
        if (sign5) {
            mSign5.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView5);
        }
        if (sign6) {
            mSign6.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView6);
        }
        if (sign7) {
            mSign7.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));
            Picasso.with(this).load(R.mipmap.icon_score_org).placeholder(R.mipmap.icon_score_grey).into(imageView7);
        }
    }

    /**
     * 签到
     */
    @Override
    public void signSuccess(Integer orderDays) {
        // orderDays is unboxed here, so it must not be null.
        int days = orderDays.intValue();
        // The count wraps into the week as the reward does: 8 lights the first slot again, 0 none.
        if (days % 7 == 1) {
            checkSignBackground(true, false, false, false, false, false, false);
        } else if (days % 7 == 2) {
            checkSignBackground(true, true, false, false, false, false, false);
        } else if (days % 7 == 3) {
            checkSignBackground(true, true, true, false, false, false, false);
        } else if (days % 7 == 4) {
            checkSignBackground(true, true, true, true, false, false, false);
        } else if (days % 7 == 5) {
            checkSignBackground(true, true, true, true, true, false, false);
        } else if (days % 7 == 6) {
            checkSignBackground(true, true, true, true, true, true, false);
        } else if (days > 0 && days % 7 == 0) {
            checkSignBackground(true, true, true, true, true, true, true);
        }
        // After a successful sign the button stays disabled until the screen loads sign data
        // again.
        mTxtSign.setText("已签到");
        mTxtSign.setEnabled(false);

        // Broadcasts the new streak count through the EventBus with type 1, so other screens can
        // react.
        EventBus.getDefault().post(new BaseEvent.SignEvent(1, orderDays));
        // Days with a remainder of 1 (1, 8, 15) earn the first-day reward; all other days earn the
        // daily reward. Both values are read from the presenter's sign entity.
        toast("奖励" + (days % 7 == 1 ? FixValues.fixStr2(mPresenter.getSignEntity().reward_default_first) : FixValues.fixStr2(mPresenter.getSignEntity().reward_default_day)) + "积分");

        // The score shown is updated locally, with no new request. For example, a score of "100"
        // and a daily reward of "5" show 105. If either value is not integer text, the exception
        // is swallowed and the old score stays.
        try {
            int score = Integer.parseInt(mPresenter.getScore());
            int reward = Integer.parseInt(days % 7 == 1 ? FixValues.fixStr2(mPresenter.getSignEntity().reward_default_first) : FixValues.fixStr2(mPresenter.getSignEntity().reward_default_day));
            mPresenter.setScore(score + reward + "");
            tvMyIntegral.setText(String.format(" %s", mPresenter.getScore()));
        } catch (Exception e) {
        }
    }

    /**
     * 签到失败
     */
    @Override
    public void signFail() {
    }
}

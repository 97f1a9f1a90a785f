/*
 * Shows a goods listing screen: a banner, a row of category tabs with a matching dropdown, and a
 * two-column staggered grid of goods loaded page by page through SuperValuePresenter. initViews
 * loads the layout, binds views and asks the presenter for the title and banner. bindBannerView
 * then colors the header and passes the categories on to initIndicator, which stores them on the
 * presenter, builds the dropdown and loads page 1 of the first category. Tab taps, dropdown
 * choices and pull to refresh all go through refresh, which resets page to 1. Scrolling to the end
 * calls loadMore, and goodsListSuccess places each returned page.
 */
package com.milario.component.ui.home.spuer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.SuperValueAdapter;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.BannerEntity;
import com.milario.model.entity.CateTitleEntity;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.google.android.material.appbar.AppBarLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SuperValueActivity extends BaseActivity<SuperValuePresenter, ISuperView> implements ISuperView, DropdownI.SingleRow {

    @BindView(R.id.super_value_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.super_value_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.super_value_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.super_value_money)
    CountNumberView mTxtTitleMoney;
    @BindView(R.id.super_value_img)
    ImageView imageView;
    SuperValueAdapter mAdapter;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.over_sea_parent)
    View llParent1;
    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;// 选择类型
    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;//自定义浮层
    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;///下拉界面
    @BindView(R.id.mask)
    View mask;//下拉箭头界面
    /**
     * Page number of the latest request. refresh sets it to 1 and loadMore increments it before
     * asking, so goodsListSuccess reads it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Total item count reported by the latest non-empty page, compared against page * 10 to decide
     * whether more pages exist.
     */
    int total = 0;
    /**
     * Position of the chosen category in the presenter's titles. loadMore reads it, tab taps and
     * dropdown choices set it, and it picks the dropdown's initially selected item.
     */
    int selectIndex = 0;
    /**
     * title and pid are filled from the launching intent's extras by the ARouter inject call in
     * initViews.
     */
    String title;
    String pid;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setAbContentView(R.layout.activity_super_value);
        setTitleText(TextUtils.isEmpty(title) ? "超值专区" : title);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Puts the search button in the right slot; addListener subscribes to rightButton, so this
        // call has to come first.
        setRightButton(R.mipmap.icon_search, "搜索");
        addListener();
        initRefresh();
        initRecyclerView();
        initAppBar();
        // Runs last, once the refresh layout, grid and app bar are ready for the presenter's
        // callbacks.
        loadBaseData();
    }

    private void addListener() {
        // throttleFirst passes the first tap and ignores further taps for two seconds, so a double
        // tap opens the search screen once. The subscription is registered through addDisposable.
        addDisposable(RxView.clicks(rightButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
        }));
        // Touching the banner closes the category dropdown. Returning false lets the touch go on
        // to the banner's own click handling.
        imageView.setOnTouchListener((v, event) -> {
            hideType();
            return false;
        });
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadTitleAndBanner();
    }

    @Override
    protected Class getPresenterClass() {
        return SuperValuePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISuperView.class;
    }

    /**
     * 刷新设置
     */
    private void initRefresh() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.common_color_deep_red).setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.common_color_deep_red);
        mRefreshLayout.setRefreshFooter(footer);
        // Only pull to refresh is used here; paging at the bottom comes from the adapter's
        // load-more listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reloads the category the presenter currently shows, without the loading indicator,
            // since the pull header already shows progress.
            refresh(false, mPresenter.getIndex());
        });
    }

    /**
     * recycler设置
     */
    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns by itself;
        // the scroll listener below asks for span reassignment instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Width of one grid cell is the screen width minus four margins, split in two. With a 1080
        // px screen and a 24 px margin this gives (1080 − 96) / 2 = 492, which is passed to the
        // adapter as an int.
        float mCountWidth = (ScreenUtil.getScreenWidthPix(this) - getResources().getDimension(R.dimen.mar_pad_len_12px) * 4) / 2;
        mAdapter = new SuperValueAdapter(this, null, (int) mCountWidth);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads are paused while the list moves and resumed once it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(SuperValueActivity.this).resumeRequests();
                } else {
                    Glide.with(SuperValueActivity.this).pauseRequests();
                }
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
                // On every scroll state change the staggered layout recomputes which column each
                // item sits in, so gaps left by uneven item heights can close.
                layoutManager.invalidateSpanAssignments();
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The fade-in runs only the first time each item appears, not when items are rebound while
        // scrolling back.
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").setLoadEndTextColorResource(R.color.common_color_white).build());
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any failure while looking up the clicked item or opening its detail page is
            // swallowed, so the tap simply does nothing.
            try {
                SortGoodsEntity sortGoodsEntity = mAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(sortGoodsEntity.getId(), sortGoodsEntity.groupstype);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 设置appBar
     */
    private void initAppBar() {
        // Assumes the app bar sits in a CoordinatorLayout with an AppBarLayout.Behavior. The
        // callback always allows the bar to be dragged directly.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
        // Banner height is half the screen width, giving a 2:1 image; on a 1080 px wide screen it
        // is 540 px tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidthPix(this) / 2);
        imageView.setLayoutParams(params);
    }

    private void hideType() {
        // Called from touch, refresh and paging paths. Any exception while hiding is swallowed.
        try {
            mTitleView.setVisibility(View.GONE);
            DropdownUtils.hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void bindBannerView(BannerEntity temp) {
        HImageLoader.loadShapeImage(this, temp.thumb, imageView);
        try {
            // The banner's color_value paints the header, the tab strip, the overlay title and the
            // type button. If it is missing or is not a color that Color.parseColor accepts, the
            // catch applies one fixed color to all four.
            llParent1.setBackgroundColor(Color.parseColor(temp.color_value));
            llParent.setBackgroundColor(Color.parseColor(temp.color_value));
            mTitleView.setBackgroundColor(Color.parseColor(temp.color_value));
            mViewChooseType.setBackgroundColor(Color.parseColor(temp.color_value));
        } catch (Exception e) {
            llParent1.setBackgroundColor(Color.parseColor("#D51F24"));
            llParent.setBackgroundColor(Color.parseColor("#D51F24"));
            mTitleView.setBackgroundColor(Color.parseColor("#D51F24"));
            mViewChooseType.setBackgroundColor(Color.parseColor("#D51F24"));
        }
        // A banner with no categories hides the tab strip and starts no goods load; otherwise
        // initIndicator leads to the first page request.
        setCateTitle(temp.cate);
        // Animates the amount up to the value FixValues.fixFloat gives for huobi, formatted with
        // two decimal places.
        mTxtTitleMoney.showNumberWithAnimation(FixValues.fixFloat(temp.huobi), "%1$01.2f");
        imageView.setOnClickListener(v -> {
            try {
                // Opens the banner's target from its urltype and url. Any failure is ignored, so
                // the tap does nothing.
                ActivityStartUtils.startHomeActivityView(this, temp.urltype, temp.url, temp.banname, "", temp.url);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Null and empty lists are treated the same: the strip is hidden and no list load starts.
     */
    public void setCateTitle(List<CateTitleEntity> titleList) {
        if (titleList == null || titleList.size() == 0) {
            llParent1.setVisibility(View.GONE);
        } else {
            llParent1.setVisibility(View.VISIBLE);
            initIndicator(titleList);
        }
    }

    @Override
    public void goodsListSuccess(SortGoodsList data) {
        // An empty result on page 1 clears the grid and stops the refresh spinner; on a later page
        // it marks the end of the list.
        if (data == null || data.list == null || data.list.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh(30);
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            total = data.total;
            // Each page is taken as ten items. With total 25, after page 2 the check is 20 < 25,
            // so loading stays on; after page 3 it is 30 ≥ 25, so the footer shows the end text.
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                // Page 1 replaces the data and later pages append. finishRefresh(30) closes the
                // header after a 30 ms delay.
                mAdapter.setNewData(data.list);
                mRefreshLayout.finishRefresh(30);
            } else {
                mAdapter.addData(data.list);
                mAdapter.loadMoreComplete();
            }
        }
    }

    //顶部滑动指示器构建
    private void initIndicator(List<CateTitleEntity> list) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tabs keep their own widths instead of being stretched to fill the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context) {

                    // The selected tab is drawn at size 16 bold and the others at 14 normal.
                    // Normal and selected colors are both white, so size and weight are the only
                    // difference.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextSize(16);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(14);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                pagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_white));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_white));
                pagerTitleView.setText(list.get(index).name);
                pagerTitleView.setPadding(dip2px(8), dip2px(8), dip2px(8), dip2px(8));
                // Sets the starting look before any selection callback: tab 0 begins large and
                // bold, matching the onPageSelected(0) call made once the navigator is attached.
                if (index == 0) {
                    pagerTitleView.setTextSize(16);
                    pagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    pagerTitleView.setTextSize(14);
                    pagerTitleView.getPaint().setFakeBoldText(false);
                }
                pagerTitleView.setOnClickListener(v -> {
                    // Tapping the tab already shown does nothing. Otherwise the indicator, the
                    // presenter index, the dropdown selection and the list all move to the new
                    // category.
                    if (index == mPresenter.getIndex()) return;
                    selectIndex = index;
                    magicIndicator.onPageSelected(index);
                    // onPageScrolled with zero offset puts the indicator line under the tapped tab
                    // at once, since no pager drives it.
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                    mPresenter.setIndex(index);
                    //设置选中
                    mDropdownColumnView.setSelectedId(mPresenter.getTitles().get(index).id);
                    refresh(true, index);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(dip2px(12));
                indicator.setColors(getResources().getColor(R.color.common_color_white));
                indicator.setRoundRadius(dip2px(2));
                indicator.setLineHeight(dip2px(2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(0);
        // Titles must be on the presenter before initDropdown and refresh run, because both read
        // them.
        mPresenter.setTitles(list);
        selectIndex = 0;
        initDropdown(list);
        // Loads page 1 of the first category without the loading indicator.
        refresh(false, 0);
    }

    /**
     * 初始化下拉控件
     */
    private void initDropdown(List<CateTitleEntity> list) {
        DropdownUtils.init(this, mask, mTitleView, "", mDropdownButton);
        //注入
        ViewUtils.injectViews(this, mask);
        // An empty click listener makes the overlay title view clickable, so taps on it do not
        // fall through to the views beneath.
        mTitleView.setOnClickListener(view -> {
        });
        mDropdownButton.setText("");

        // Builds one dropdown item per category in the same order, so list positions match tab
        // indexes.
        List<DropdownItemObject> gridData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CateTitleEntity entity = list.get(i);
            DropdownItemObject object = new DropdownItemObject(entity.id, entity.name, entity.name);
            gridData.add(object);
        }
        // gridData.get(selectIndex) needs at least one item. initIndicator is reached only from
        // setCateTitle with a non-empty list, so this holds on that path.
        mDropdownColumnView.setSingleRow(this) // 单选
                .setGridList(gridData, gridData.get(selectIndex).id)// 功能，用以灌数据，显示
                .setButton(mDropdownButton, mTitleView, "") // 置入按钮，和可选文字，浮层
                .show(); // 展示
    }

    //刷新数据
    private void refresh(boolean isShowLoading, int index) {
        // With no titles there is no category to reload, so only the refresh spinner is stopped.
        if (mPresenter.getTitles() == null || mPresenter.getTitles().size() == 0) {
            mRefreshLayout.finishRefresh();
            return;
        }
        hideType();
        // A reload always starts from page 1, so goodsListSuccess replaces the grid rather than
        // appending.
        page = 1;
        // Uses the index passed in rather than selectIndex; pull to refresh passes the presenter's
        // index.
        mPresenter.getGoodsTypeList(page, isShowLoading, mPresenter.getTitles().get(index).id);
    }

    //加载更多
    private void loadMore() {
        hideType();
        // page is raised before the request, and goodsListSuccess reads the new value to append
        // and to compare against total.
        page++;
        mPresenter.getGoodsTypeList(page, false, mPresenter.getTitles().get(selectIndex).id);
    }

    @Override
    public void onSingleChanged(DropdownItemObject dropdownItemObject) {
        // Matches the chosen item to a category by id and updates the dropdown selection. If that
        // category is already shown it stops there; otherwise it moves the tabs and the presenter
        // index and reloads page 1 with the loading indicator.
        for (int i = 0; i < mPresenter.getTitles().size(); i++) {
            CateTitleEntity entity = mPresenter.getTitles().get(i);
            if (dropdownItemObject.id == entity.id) {
                selectIndex = i;
                mDropdownColumnView.setSelectedId(mPresenter.getTitles().get(i).id);
                if (selectIndex == mPresenter.getIndex()) return;
                magicIndicator.onPageSelected(selectIndex);
                magicIndicator.onPageScrolled(selectIndex, 0, 0);
                magicIndicator.setSelected(true);
                mPresenter.setIndex(selectIndex);
                refresh(true, selectIndex);
            }
        }
    }
}

/*
 * Shows the goods of one category, split into sub-category tabs. initViews reads the routed extras
 * and asks the presenter for the sub-categories (loadBaseData). The answer arrives in
 * setCateGoods, which builds the tab indicator and a dropdown from the same list and stores that
 * list in the presenter. It then requests page 1 of goods, which goodsListSuccess puts into the
 * RecyclerView. Tab taps and dropdown choices both move the presenter's index, selectIndex and the
 * dropdown selection together, then reload from page 1. Pull-to-refresh and the adapter's
 * load-more share the page and mTotal counters.
 */
package com.milario.component.ui.home.good;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.GoodsTypeListBannerAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.CateGoodsEntity;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.presenter.home.good.GoodsTypeBannerPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.IGoodsTypeBannerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类目物品列表
 */
public class GoodsTypeBannerActivity extends BaseActivity<GoodsTypeBannerPresenter, IGoodsTypeBannerView>
        implements IGoodsTypeBannerView, DropdownI.SingleRow {

    /**
     * 指示器
     */
    @BindView(R.id.integral_magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * 物品列表
     */
    @BindView(R.id.rl_integral_list)
    RecyclerView rlIntegralList;
    /**
     * 刷新
     */
    @BindView(R.id.integral_mall_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * 标题--分类
     */
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;
    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.market_three_img)
    ImageView bannerImg;
    GoodsTypeListBannerAdapter mAdapter;
    /**
     * 背景
     */
    @BindView(R.id.ll_parent)
    View parentLayout;
    /**
     * 背景
     */
    @BindView(R.id.over_sea_parent)
    View parenttitleLayout;
    @Autowired()
    String searchKey;
    @Autowired()
    String cateId;
    @Autowired()
    String bgImg;
    @Autowired()
    String bgColor;
    @Autowired()
    String startColor;
    @Autowired()
    String endColor;

    /**
     * Total item count from the last non-empty response, compared with page * 10 to decide whether
     * another page exists.
     */
    private int mTotal;

    /**
     * One-based number of the last requested page; every path that switches or reloads a
     * sub-category resets it to 1.
     */
    int page = 1;

    /**
     * Position of the chosen sub-category, used by initDropdown to preselect an item and kept
     * equal to the presenter's index on tab and dropdown changes.
     */
    int selectIndex = 0;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife binds, because binding looks up views in
        // the window's decor view.
        setAbContentView(R.layout.activity_goods_type_banner);
        ButterKnife.bind(this);
        // Injection fills searchKey and the colors from the Intent, so it must come before
        // setTitleText and before initRecyclerView passes startColor and endColor to the adapter.
        ARouter.getInstance().inject(this);
        setTitleText(searchKey);
        setRightButton(R.mipmap.icon_search);
        addListener();
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any refresh header or load-more footer still open when the screen stops.
        refreshLayout.closeHeaderOrFooter();
    }

    private void addListener() {
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a quick
        // double tap opens the search screen once.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aBoolean ->
                        ARouter.getInstance()
                                .build("/good/GoodsSearchActivity")
                                .navigation()));
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsTypeBannerPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsTypeBannerView.class;
    }

    @Override
    public void loadBaseData() {
        // The result comes back through setCateGoods, which then starts the goods request.
        mPresenter.getCateGoods(cateId);
    }

    private void initRefreshLayout() {
        ClassicsHeader ballPulseHeader = new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red).setEnableLastTime(false);
        refreshLayout.setRefreshHeader(ballPulseHeader);
        ClassicsFooter mRefreshFooter = new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red);
        refreshLayout.setRefreshFooter(mRefreshFooter);
        // The footer's own load-more stays off, so paging happens only through the adapter's
        // load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull before any sub-categories have arrived has nothing to reload, so it only
            // closes the header.
            if (mPresenter.getEntities() == null || mPresenter.getEntities().size() == 0) {
                refreshLayout.finishRefresh();
                return;
            }
            page = 1;
            // Reloads page 1 of whichever sub-category the presenter's index points at.
            mPresenter.getGoodsTypeList(page, mPresenter.getEntities().get(mPresenter.getIndex()).getId(), false);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this);
        linearLayoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        rlIntegralList.setLayoutManager(linearLayoutManager6);
        rlIntegralList.setHasFixedSize(true);
        mAdapter = new GoodsTypeListBannerAdapter(this,startColor,endColor);
        rlIntegralList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha-in animation runs only the first time each item appears, not on every rebind
        // while scrolling.
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂时没有商品~");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(() -> {
            // Assumes 10 items per page; with a total of 25, page 2 covers 20 so page 3 is
            // requested, then 25 <= 30 ends loading.
            if (mTotal <= page * 10)
                mAdapter.loadMoreEnd();
            else {
                page = page + 1;
                mPresenter.getGoodsTypeList(page, mPresenter.getEntities().get(mPresenter.getIndex()).getId(), false);
            }
        }, rlIntegralList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortGoodsEntity item = mAdapter.getItem(position);
            ActivityStartUtils.startToGoodsDetail(item.getId(), item.groupstype);
        });
    }


    @Override
    public void setCateGoods(CateGoodsEntity entity) {
        // With no sub-categories, the indicator is hidden and no goods request is made, so the
        // list keeps its empty view.
        if (entity == null || entity.getList() == null || entity.getList().size() == 0) {
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        magicIndicator.setVisibility(View.VISIBLE);
        initIndicator(entity.getList());
        // A null or malformed bgColor makes Color.parseColor throw, which skips the remaining
        // color calls and the banner image but not the goods request below.
        try {
            parentLayout.setBackgroundColor(Color.parseColor(bgColor));
            mDropdownButton.setBackgroundColor(Color.parseColor(bgColor));
            mTitleView.setBackgroundColor(Color.parseColor(bgColor));
            parenttitleLayout.setBackgroundColor(Color.parseColor(bgColor));
            HImageLoader.loadImage(this, bgImg, bannerImg);
        } catch (Exception e) {
        }
        page = 1;
        // Always loads entry 0, matching initIndicator, which resets selectIndex to 0 and selects
        // tab 0.
        mPresenter.getGoodsTypeList(page, mPresenter.getEntities().get(0).getId(), false);
    }

    @Override
    public void goodsListSuccess(SortGoodsList resp) {
        // An empty response on page 1 clears the list so the empty view shows; on a later page it
        // just ends load-more.
        if (resp == null || resp.list == null || resp.list.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                refreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        //分页控制
        mTotal = resp.total;
        // Same 10-per-page test as the load-more listener, now using the fresh total.
        if (mTotal <= page * 10)
            mAdapter.loadMoreEnd();
        else
            mAdapter.setEnableLoadMore(true);
        if (page == 1) {
            mAdapter.setNewData(resp.list);
            // Page 1 replaces the data and closes the header after a 30 ms delay; later pages
            // append and reopen load-more.
            refreshLayout.finishRefresh(30);
        } else {
            mAdapter.addData(resp.list);
            mAdapter.loadMoreComplete();
        }
    }


    private void initIndicator(List<CateGoodsEntity.ListBean> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Titles keep their own width and the bar scrolls, instead of the titles being stretched
        // to fill the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context) {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Normal and selected colors are both white, so only the 16 versus 14 text
                        // size and bold weight mark the selected tab.
                        setTextSize(16);
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(14);
                        getPaint().setFakeBoldText(false);
                    }

                };
                title.setNormalColor(getResources().getColor(R.color.common_color_white));
                title.setSelectedColor(getResources().getColor(R.color.common_color_white));
                title.setText(titles.get(i).getName());
                title.setPadding(dip2px(8f), dip2px(2f), dip2px(8f), dip2px(2f));
                // Tab 0 is styled as selected up front, to match onPageSelected(0) in
                // initIndicator, before any selection callback has run.
                if (i == 0) {
                    title.setTextSize(16);
                    title.getPaint().setFakeBoldText(true);
                } else {
                    title.setTextSize(14);
                    title.getPaint().setFakeBoldText(false);
                }
                title.setOnClickListener(v -> {
                    // Tapping the tab that is already loaded does nothing.
                    if (i == mPresenter.getIndex())
                        return;
                    selectIndex = i;
                    // With no ViewPager attached, selection is pushed to the indicator by hand;
                    // onPageScrolled with offset 0 moves the line under the tab.
                    magicIndicator.onPageSelected(selectIndex);
                    magicIndicator.onPageScrolled(selectIndex, 0, 0);
                    magicIndicator.setSelected(true);
                    mPresenter.setIndex(i);
                    // Keeps the dropdown's highlighted item in step with the tapped tab.
                    mDropdownColumnView.setSelectedId(mPresenter.getEntities().get(i).getId());
                    refresh(true, i);
                    KLog.e("setOnClickListener");
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(dip2px(12f));
                indicator.setColors(getResources().getColor(R.color.common_color_white));
                indicator.setRoundRadius(dip2px(2f));
                indicator.setLineHeight(dip2px(2f));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(0);
        // Click handlers and refresh read the list from the presenter, so it is stored here before
        // any tab can be tapped.
        mPresenter.setEntities(titles);
        selectIndex = 0;
        initDropdown(titles);
    }

    private void initDropdown(List<CateGoodsEntity.ListBean> titles) {
        // Each call re-runs the dropdown setup with this category's list.
        DropdownUtils.init(this, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectViews(this, mask);
        mTitleView.setOnClickListener(v -> {
        });
        mDropdownButton.setText("");
        List<DropdownItemObject> gridList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            CateGoodsEntity.ListBean entity = titles.get(i);

            DropdownItemObject dropdownItemObject = new DropdownItemObject(entity.getId(), entity.getName(), entity.getName());
            gridList.add(dropdownItemObject);
        }
        // gridList.get(selectIndex) needs a non-empty list; setCateGoods returns early on an empty
        // list, so this is only reached with at least one item.
        mDropdownColumnView.setSingleRow(this).setGridList(gridList, gridList.get(selectIndex).id).setButton(mDropdownButton, mTitleView, "").show();
    }

    @Override
    public void onSingleChanged(DropdownItemObject item) {
        // Finds the entity whose id matches the chosen item, syncs the dropdown selection, and
        // stops if it is already the current one.
        for (int i = 0; i < mPresenter.getEntities().size(); i++) {
            CateGoodsEntity.ListBean entity = mPresenter.getEntities().get(i);
            if (item.id == entity.getId()) {
                selectIndex = i;
                mDropdownColumnView.setSelectedId(mPresenter.getEntities().get(i).getId());
                if (selectIndex == mPresenter.getIndex())
                    return;
                // Moves the indicator just as a tab tap does, so tabs and dropdown stay
                // consistent.
                magicIndicator.onPageSelected(selectIndex);
                magicIndicator.onPageScrolled(selectIndex, 0, 0);
                magicIndicator.setSelected(true);
                mPresenter.setIndex(selectIndex);
                refresh(true, selectIndex);
                KLog.e("onSingleChanged");
            }
        }
    }

    /**
     * Hides the title view and the dropdown; any exception is swallowed, so refresh always goes on
     * to reload.
     */
    private void hideType() {
        try {
            mTitleView.setVisibility(View.GONE);
            DropdownUtils.hide();
        } catch (Exception e) {

        }
    }

    /**
     * Closes the dropdown and requests page 1 of the given sub-category, passing show through to
     * the presenter; it does nothing if no list is loaded.
     */
    private void refresh(boolean show, int index) {
        hideType();
        if (mPresenter.getEntities() == null || mPresenter.getEntities().size() == 0)
            return;
        page = 1;
        mPresenter.getGoodsTypeList(page, mPresenter.getEntities().get(index).getId(), show);
    }
}

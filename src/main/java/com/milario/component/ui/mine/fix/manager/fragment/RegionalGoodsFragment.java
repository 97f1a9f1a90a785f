/*
 * Shows a two-column grid of goods filtered by category tabs, together with a cart summary bar.
 * initView binds views and sets up refresh and the grid, and initData asks the presenter for the
 * categories. When they arrive, loadGoodsTypeSuccess builds the tab indicator and a dropdown from
 * the same list, then loads page 1 of the first category. A tab tap and a dropdown choice follow
 * the same path: they update selectIndex, the indicator, the dropdown's selected id and the
 * presenter's index, then reload. Paging is tracked by page and last_page. onResume reloads the
 * cart, which setCartView displays, and onPause closes the dropdown.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.ui.mine.fix.broker.adapter.TabBrokerGoodsAdapter;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerGoodsType;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalGoodsPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalGoodsView;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RegionalGoodsFragment extends BaseFragment<RegionalGoodsPresenter, IRegionalGoodsView> implements
        IRegionalGoodsView, DropdownI.SingleRow {

    /**
     * Takes no arguments; the category list is always fetched through the presenter rather than
     * passed in.
     */
    public static BaseFragment newInstance() {
        return new RegionalGoodsFragment();
    }

    @BindView(R.id.good_indicator)
    MagicIndicator mIndicator;

    @BindView(R.id.regional_ll_item)
    LinearLayout brokerLlItem;

    @BindView(R.id.regional_status_bar_height)
    View brokerStatusBarHeight;

    /**
     * Bound twice: by ButterKnife in initView, and again by ViewUtils.injectFragmentViews when the
     * dropdown is set up.
     */
    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;

    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;

    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    @BindView(R.id.mask)
    View mask;

    @BindView(R.id.fragment_regional_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * page is the page last requested: refresh resets it to 1 and loadMore increments it.
     * last_page stays 0 until a non-empty response arrives.
     */
    int page = 1;
    int last_page = 0;
    /**
     * selectIndex is the index into the category list of the current tab. It is kept equal to the
     * presenter's index by every selection path.
     */
    int selectIndex = 0;

    @BindView(R.id.fragment_regional_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    TabBrokerGoodsAdapter mAdapter;

    @OnClick(R.id.common_back)
    void clickBack(View v) {
        getActivity().finish();
    }

    @Override
    protected void initView() {
        // Binding must come first, because every init step after it reads the bound fields.
        ButterKnife.bind(this, mRootView);
        initUiStatus(brokerLlItem);
        initStatusHeight();
        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Stops any refresh animation before the first request, since the goods load only starts
        // once categories arrive.
        mRefreshLayout.finishRefresh();
        if (mPresenter != null) {
            mPresenter.loadGoodsType();
        }
    }

    /**
     * Gives the spacer view the screen width and the status bar's height, so the content below it
     * starts under the status bar.
     */
    private void initStatusHeight() {
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int width = metric.widthPixels;
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, statusbarHeight);
        brokerStatusBarHeight.setLayoutParams(layoutParams);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_225CF0)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_225CF0));
        // Load-more on the refresh layout is switched off because paging goes through the
        // adapter's load-more listener instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads page 1 of the presenter's current category, passing false where
        // tab changes pass true.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh(false, mPresenter.getIndex());
        });
    }

    private void refresh(boolean isRefresh, int index) {
        // Resetting page before the request makes loadSubGoodsDataSuccess treat the response as a
        // first page, replacing the list instead of appending to it.
        page = 1;
        mPresenter.loadSubGoodsData(isRefresh, index, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // The cart is reloaded every time the fragment resumes, so the badge and total reflect
            // changes made on other screens.
            mPresenter.inventoryCartList();
        }
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Gap strategy 0 is GAP_HANDLING_NONE, so the grid does not shift items around to fill
        // gaps in the columns.
        layoutManager.setGapStrategy(0);
        mRecyclerView.setHasFixedSize(false);
        // The adapter starts with no data and is filled only by loadSubGoodsDataSuccess.
        mAdapter = new TabBrokerGoodsAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha animation runs only the first time each item appears, not again when it is
        // scrolled back into view.
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getActivity())
                .setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.color_999999)
                .build());

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrokerGoodsEntity.BrokerGoods item = mAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/component/ui/mine/fix/broker/BrokerGoodsDetailActivity")
                    .withInt("goodsId", item.id)
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(getContext());
        });

        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);
    }

    private void loadMore() {
        // Example: with last_page 3, successive calls request pages 2 and 3. Once page reaches 3
        // the next call only shows the end marker.
        if (last_page <= page) {
            mAdapter.loadMoreEnd();
        } else {
            page = page + 1;
            mPresenter.loadSubGoodsData(false, selectIndex, page);
        }
    }

    @Override
    public void loadGoodsTypeSuccess(List<BrokerGoodsType> mTitles) {
        // With no categories the indicator is hidden and the method returns early, so no dropdown
        // is built and no goods are requested.
        if (mTitles == null || mTitles.size() == 0) {
            mIndicator.setVisibility(View.GONE);
            return;
        }

        initIndicator(mTitles);
    }

    @Override
    public void loadSubGoodsDataSuccess(BrokerGoodsEntity entity) {
        // A null response, null or empty data, or last_page 0 all count as empty. On page 1 the
        // list is cleared; on a later page only the end marker is shown.
        if (entity == null || entity.data == null || entity.last_page == 0 || entity.data.size() == 0) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                mAdapter.setNewData(new ArrayList<BrokerGoodsEntity.BrokerGoods>());
            } else {
                mRefreshLayout.finishLoadMore();
                mAdapter.loadMoreEnd();
            }
            // empty state
            bindUiStatus(UiStatusController.CONTENT);
            return;
        }

        last_page = entity.last_page;
        // Example: last_page 4 and page 2 keep load-more on; last_page 1 and page 1 turn it off.
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list and stops the refresh header; later pages append and report the
        // load as complete.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
    }

    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.ll_bottom_car)
    LinearLayout llBottomCar;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_go_to_settlement)
    TextView tvGoToSettlement;

    @OnClick({R.id.rl_car, R.id.tv_go_to_settlement})
    public void onClick(View view) {
        // Both the cart icon and the settlement button read the cart held by the presenter. If it
        // is null or holds zero items, a toast is shown and nothing opens.
        switch (view.getId()) {
            case R.id.rl_car:
                FactorieInventoryCartListEntity inventoryCartListEntity = mPresenter.getInventoryCartListEntity();
                if (inventoryCartListEntity == null || inventoryCartListEntity.nums == 0) {
                    toast("请添加商品");
                    return;
                }
                ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation();
                break;
            case R.id.tv_go_to_settlement:
                FactorieInventoryCartListEntity listEntity = mPresenter.getInventoryCartListEntity();
                if (listEntity == null || listEntity.nums == 0) {
                    toast("您还没选择商品");
                    return;
                }
                ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity").navigation();
                break;
        }
    }

    @Override
    public void setCartView(FactorieInventoryCartListEntity entity) {
        // A null cart or zero items hides the badge and shows a zero total. Otherwise the badge
        // shows the count and the total is formatted by FixValues.formatDouble2.
        if (entity == null || entity.nums == 0) {
            tvRedNumber.setText("0");
            tvRedNumber.setVisibility(View.GONE);
            tvAllPrice.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append("0.00")
                    .setProportion(2.0f)
                    .create());
        } else {
            tvRedNumber.setText(String.valueOf(entity.nums));
            tvRedNumber.setVisibility(View.VISIBLE);
            tvAllPrice.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append(FixValues.formatDouble2(entity.total))
                    .setProportion(2.0f)
                    .create());
        }
    }

    /**
     * Order matters here. selectIndex is set to 0 before initDropdown, because the dropdown's
     * initial selection is read from list.get(selectIndex).
     */
    private void initIndicator(List<BrokerGoodsType> mTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 for a null list, so the navigator builds no tabs.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new com
                        .milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context) {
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
                // Normal and selected colours are the same; the selected tab is marked only by its
                // size, its weight and the line indicator.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_white));
                simplePagerTitleView.setText(mTitles.get(i).name);
                simplePagerTitleView.setPadding(ScreenUtil.dip2px(getActivity(), 8)
                        , ScreenUtil.dip2px(getActivity(), 0)
                        , ScreenUtil.dip2px(getActivity(), 8)
                        , ScreenUtil.dip2px(getActivity(), 2));
                // Tab 0 gets the 16 sp bold look up front to match onSelected, since tab 0 is the
                // one selected by onPageSelected(0) below; the other tabs get the 14 sp normal
                // look.
                if (i == 0) {
                    simplePagerTitleView.setTextSize(16);
                    TextPaint paint = simplePagerTitleView.getPaint();
                    paint.setFakeBoldText(true);
                } else {
                    simplePagerTitleView.setTextSize(14);
                    TextPaint paint = simplePagerTitleView.getPaint();
                    paint.setFakeBoldText(false);
                }
                simplePagerTitleView.setOnClickListener(v -> {
                    // A tap on the tab that is already selected is ignored, because it is compared
                    // against the presenter's index.
                    if (i == mPresenter.getIndex()) {
                        return;
                    }
                    selectIndex = i;
                    mIndicator.onPageSelected(selectIndex);
                    // The indicator is driven by hand here, so a scroll offset of 0 moves it
                    // straight onto the tapped tab.
                    mIndicator.onPageScrolled(selectIndex, 0, 0);
                    mIndicator.setSelected(true);
                    // The id goes through FixValues.fixStr2 and parseInt, the same conversion
                    // initDropdown uses for the dropdown items, so setSelectedId matches an
                    // existing item.
                    int fixId = Integer.parseInt(FixValues.fixStr2(mPresenter.getList().get(selectIndex).id));
                    mDropdownColumnView.setSelectedId(fixId);
                    mPresenter.setIndex(selectIndex);
                    refresh(true, selectIndex);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtil.dip2px(getActivity(), 12));
                indicator.setColors(getResources().getColor(R.color.common_color_white));
                indicator.setRoundRadius(ScreenUtil.dip2px(getActivity(), 2));
                indicator.setLineHeight(ScreenUtil.dip2px(getActivity(), 2));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mIndicator.onPageSelected(0);
        selectIndex = 0;
        refresh(false, 0);
        initDropdown(mTitles);
    }

    private void initDropdown(List<BrokerGoodsType> mTitles) {
        // Sets up the shared dropdown helper with the mask, the title view and the button;
        // injectFragmentViews then fills the @ViewInject fields.
        DropdownUtils.initFragment(getActivity(), this, mRootView, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectFragmentViews(this, mRootView, mask);
        // Setting an empty listener makes the title view clickable, so taps on it are consumed
        // without doing anything.
        mTitleView.setOnClickListener(v -> {
        });
        mDropdownButton.setText("");
        List<DropdownItemObject> list = new ArrayList<>();
        // Each category becomes a dropdown item whose id is its converted numeric id, with the
        // name used for both of the item's text values.
        for (int i = 0; i < mTitles.size(); i++) {
            BrokerGoodsType t = mTitles.get(i);
            int id = Integer.parseInt(FixValues.fixStr2(t.id));
            list.add(new DropdownItemObject(id, t.name, t.name));
        }

        // list is non-empty here because loadGoodsTypeSuccess returns early on an empty category
        // list, so list.get(selectIndex) has an item to read.
        mDropdownColumnView.setSingleRow(this)
                .setGridList(list, list.get(selectIndex).id)
                .setButton(mDropdownButton, mTitleView, "")
                .show();
    }

    @Override
    public void onSingleChanged(DropdownItemObject item) {
        // Finds the category whose converted id equals the chosen item's id. If that category is
        // already selected nothing happens; otherwise the same steps as a tab tap run.
        for (int i = 0; i < mPresenter.getList().size(); i++) {
            BrokerGoodsType type = mPresenter.getList().get(i);
            if (item.id == Integer.parseInt(FixValues.fixStr2(type.id))) {
                if (selectIndex == i) {
                    return;
                }
                selectIndex = i;
                int fixId = Integer.parseInt(FixValues.fixStr2(mPresenter.getList().get(i).id));
                mDropdownColumnView.setSelectedId(fixId);
                mIndicator.onPageSelected(selectIndex);
                mIndicator.onPageScrolled(selectIndex, 0, 0);
                mIndicator.setSelected(true);
                mPresenter.setIndex(selectIndex);
                refresh(true, selectIndex);
            }
        }
    }


    @Override
    protected Class getPresenterClass() {
        return RegionalGoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalGoodsView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_goods;
    }

    public void hideTitle() {
        // Closes an open dropdown without animation and hides its title; any exception raised
        // while doing so is ignored.
        try {
            if (mDropdownColumnView != null && mDropdownColumnView.isShown()) {
                DropdownUtils.hideWithoutAnim();
                mTitleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the dropdown on pause keeps it from still being open when the fragment returns.
        hideTitle();
    }

}

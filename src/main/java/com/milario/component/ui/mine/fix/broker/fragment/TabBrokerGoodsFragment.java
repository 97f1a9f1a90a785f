/*
 * Shows a paged two-column goods grid filtered by a category that is picked from a horizontal tab
 * strip or a dropdown grid, along with a cart summary bar. initData asks the presenter for
 * categories, and loadGoodsTypeSuccess builds the tab strip and the dropdown from them and starts
 * the first page load. loadSubGoodsDataSuccess then replaces or appends adapter data. Paging state
 * in page, last_page and selectIndex is shared by the refresh, load-more and selection handlers,
 * while the presenter exposes a current index and the category list that those handlers read back.
 * onResume re-requests the cart, which comes back through setCartView, and onPause closes any open
 * dropdown.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.content.Context;
import android.graphics.Typeface;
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
import com.milario.component.ui.mine.fix.broker.presenter.TabBrokerGoodsPresenter;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerGoodsView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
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

/**
 * 采购集市-商品列表
 */
public class TabBrokerGoodsFragment extends BaseFragment<TabBrokerGoodsPresenter, ITabBrokerGoodsView> implements ITabBrokerGoodsView, DropdownI.SingleRow {

    @BindView(R.id.broker_status_bar_height)
    View brokerStatusBarHeight;
    @BindView(R.id.good_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.broker_ll_item)
    RelativeLayout brokerLlItem;
    @BindView(R.id.fragment_broker_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fragment_broker_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;
    @BindView(R.id.dcv_down)
    @ViewInject(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;
    @BindView(R.id.ll_bottom_car)
    LinearLayout llBottomCar;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_go_to_settlement)
    TextView tvGoToSettlement;
    /**
     * Number of the last page requested, starting at 1; refresh resets it to 1 and loadMore
     * increments it before asking for the next page.
     */
    int page = 1;
    /**
     * Highest page reported by the latest non-empty response; while it is still 0, loadMore ends
     * immediately because 0 <= page.
     */
    int last_page = 0;
    TabBrokerGoodsAdapter mAdapter;
    /**
     * Position of the selected category in the type list, read by loadMore and by the dropdown's
     * initial selection; the tab and dropdown handlers keep it in step with the presenter's index.
     */
    int selectIndex = 0;

    public static BaseFragment newInstance() {
        return new TabBrokerGoodsFragment();
    }


    @Override
    protected void initView() {
        // Binding must come first because every following init step touches bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(brokerLlItem);
        initStatusHeight();
        initRefresh();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two vertical staggered columns; GAP_HANDLING_NONE stops the manager from moving items
        // around to fill gaps after scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setHasFixedSize(false);
        // The adapter starts with no data; rows arrive later through setNewData or addData in
        // loadSubGoodsDataSuccess.
        mAdapter = new TabBrokerGoodsAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha load animation plays only the first time each item is shown, not on every
        // rebind.
        mAdapter.isFirstOnly(true);

        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getActivity())
                .setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.color_999999)
                .build());

        // A tap opens the detail screen through ARouter, passing the tapped item's id as
        // "goodsId".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BrokerGoodsEntity.BrokerGoods item = mAdapter.getItem(position);
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerGoodsDetailActivity")
                    .withInt("goodsId", item.id)
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(getContext());
        });

        // Paging is driven by the adapter when the list nears its end; the refresh layout's own
        // load-more is switched off in initRefresh, so only this path requests further pages.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
    }

    private void initRefresh() {
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setDrawableArrowSize(12);
        header.setPrimaryColorId(R.color.transparent);
        header.setAccentColorId(R.color.common_color_deep_red);
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setDrawableArrowSize(12);
        footer.setPrimaryColorId(R.color.transparent);
        footer.setAccentColorId(R.color.common_color_deep_red);
        mRefreshLayout.setRefreshFooter(footer);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads page 1 of the category the presenter currently holds, with
        // isLoad false.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh(false, mPresenter.getIndex());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart summary each time the fragment becomes visible; the result arrives
        // through setCartView.
        if (mPresenter != null) {
            mPresenter.inventoryCartList();
        }
    }

    /**
     * Restarts paging at page 1 for the given category. isLoad is passed through unchanged: the
     * tab and dropdown handlers pass true, and pull-to-refresh and the initial load pass false.
     */
    private void refresh(boolean isLoad, int index) {
        page = 1;
        mPresenter.loadSubGoodsData(isLoad, index, page);
    }

    /**
     * Example: with last_page 3 and page 3 the adapter is told the list has ended; with page 2,
     * page becomes 3 and page 3 of the category at selectIndex is requested.
     */
    private void loadMore() {
        if (last_page <= page) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadSubGoodsData(false, selectIndex, page);
        }
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusHeight() {
        // Sizes the placeholder view to the full screen width and the status bar height so the
        // content below it clears the status bar; LinearLayout.LayoutParams assumes the
        // placeholder's parent is a LinearLayout.
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        int width = mDisplayMetrics.widthPixels;
        int height = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        LinearLayout.LayoutParams l_btn = new LinearLayout.LayoutParams(width, height);
        brokerStatusBarHeight.setLayoutParams(l_btn);
    }

    @OnClick(R.id.iv_broker_base_back)
    void clickBack(View view) {
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    protected void initData() {
        // Stops any refresh indicator before asking for categories; the goods list is loaded only
        // after the categories arrive.
        mRefreshLayout.finishRefresh();
        if (mPresenter != null) {
            mPresenter.loadGoodsType();
        }
    }

    @Override
    protected Class<TabBrokerGoodsPresenter> getPresenterClass() {
        return TabBrokerGoodsPresenter.class;
    }

    @Override
    protected Class<ITabBrokerGoodsView> getViewClass() {
        return ITabBrokerGoodsView.class;
    }

    @Override
    public void loadGoodsTypeSuccess(List<BrokerGoodsType> list) {
        // With no categories the tab strip is hidden, and neither the goods request nor the
        // dropdown setup runs, since both start from initIndicator.
        if (list == null || list.size() == 0) {
            mIndicator.setVisibility(View.GONE);
        } else {
            initIndicator(list);
        }
    }

    @Override
    public void loadSubGoodsDataSuccess(BrokerGoodsEntity entity) {
        // A missing response, missing or empty data, or a last_page of 0 is treated as empty. On
        // page 1 the list is cleared; on later pages load-more is ended. In both cases the status
        // view switches to content so the empty list is shown.
        if (entity == null || entity.data == null || entity.last_page == 0 || entity.data.size() == 0) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mRefreshLayout.finishLoadMore();
                mAdapter.loadMoreEnd();
            }
            bindUiStatus(UiStatusController.CONTENT);
            return;
        }
        // Load-more stays enabled only while pages remain: with last_page 5 and page 2 it is
        // enabled, and with page 5 it is disabled.
        last_page = entity.last_page;
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the adapter contents; later pages are appended, and then the load-more
        // footer is reset.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    /**
     * Builds a scrolling, non-stretched tab strip with one tab per category. It then selects tab
     * 0, loads page 1 of category 0 and builds the dropdown from the same list, so the tabs and
     * the dropdown share indexes.
     */
    private void initIndicator(List<BrokerGoodsType> SharesTitleData) {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                if (SharesTitleData == null) {
                    return 0;
                } else {
                    return SharesTitleData.size();
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Both normal and selected colours are white, so selection is shown only by size
                // and weight: selected tabs are 16sp bold and the others 14sp normal.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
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
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_white));
                colorTransitionPagerTitleView.setText(SharesTitleData.get(index).name);
                colorTransitionPagerTitleView.setPadding(ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), 0), ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), 2));
                // Tab 0 is styled as selected from the start because it is the tab chosen at
                // startup.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(16);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(14);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                // Tapping the tab that is already current does nothing. Otherwise the indicator
                // jumps to the tab without animation, the dropdown is set to the same category's
                // parsed id, and the presenter index is updated before refresh, so a later
                // pull-to-refresh uses the new category.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    if (index == mPresenter.getIndex()) {
                        return;
                    }
                    selectIndex = index;
                    mIndicator.onPageSelected(index);
                    mIndicator.onPageScrolled(index, 0, 0);
                    mIndicator.setSelected(true);
                    mDropdownColumnView.setSelectedId(Integer.parseInt(FixValues.fixStr2(mPresenter.getList().get(index).id)));
                    mPresenter.setIndex(index);
                    refresh(true, index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12dp width rather than the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ScreenUtil.dip2px(getActivity(), 12));
                indicator.setColors(getResources().getColor(R.color.common_color_white));
                indicator.setRoundRadius(ScreenUtil.dip2px(getActivity(), 2));
                indicator.setLineHeight(ScreenUtil.dip2px(getActivity(), 2));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Starts on the first tab, with selectIndex reset to match because loadMore and the
        // dropdown read it.
        mIndicator.onPageSelected(0);
        selectIndex = 0;
        refresh(false, 0);
        initDropdown(SharesTitleData);
    }

    /**
     * Makes one dropdown item per category, using the id parsed by
     * Integer.parseInt(FixValues.fixStr2(...)) and the name as both labels; parseInt throws
     * NumberFormatException on non-numeric text. list2.get(selectIndex) needs a non-empty list,
     * which loadGoodsTypeSuccess guarantees before calling initIndicator.
     */
    private void initDropdown(List<BrokerGoodsType> SharesTitleData) {
        DropdownUtils.initFragment(getActivity(), this, mRootView, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectFragmentViews(this, mRootView, mask);
        // The title view gets a listener that does nothing, so taps on it trigger no action here.
        mTitleView.setOnClickListener(v -> {
        });
        mDropdownButton.setText("");
        List<DropdownItemObject> list2 = new ArrayList<>();
        for (int i = 0; i < SharesTitleData.size(); i++) {
            BrokerGoodsType obj = SharesTitleData.get(i);
            list2.add(new DropdownItemObject(Integer.parseInt(FixValues.fixStr2(obj.id)), obj.name, obj.name));
        }

        mDropdownColumnView.setSingleRow(this)
                .setGridList(list2, list2.get(selectIndex).id)
                .setButton(mDropdownButton, mTitleView, "").show();
    }

    /**
     * Matches the chosen dropdown item to a category by comparing parsed ids. For example, item id
     * 7 matching index 2 while selectIndex is 0 sets selectIndex to 2, moves the tab indicator,
     * stores the index in the presenter and loads page 1 of category 2. Choosing the current
     * category returns without reloading.
     */
    @Override
    public void onSingleChanged(DropdownItemObject object) {
        for (int i = 0; i < mPresenter.getList().size(); i++) {
            if (object.id == Integer.parseInt(FixValues.fixStr2(mPresenter.getList().get(i).id))) {
                if (selectIndex == i) {
                    return;
                }
                selectIndex = i;
                mDropdownColumnView.setSelectedId(Integer.parseInt(FixValues.fixStr2(mPresenter.getList().get(i).id)));
                mIndicator.onPageSelected(selectIndex);
                mIndicator.onPageScrolled(selectIndex, 0, 0);
                mIndicator.setSelected(true);
                mPresenter.setIndex(selectIndex);
                refresh(true, selectIndex);
            }
        }

    }

    /**
     * Both targets check the cart result the presenter last received; with no cart or zero items a
     * toast is shown and no navigation happens. Settlement opens the order confirmation screen,
     * and the cart area opens the cart screen with a transition.
     */
    @OnClick({R.id.tv_go_to_settlement, R.id.rl_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_settlement:
                FactorieInventoryCartListEntity entity = mPresenter.getInventoryCartListEntity();
                if (entity == null || entity.nums == 0) {
                    toast("您还没选择商品");
                    return;
                }
                ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity").navigation();
                break;
            case R.id.rl_car:
                FactorieInventoryCartListEntity cartListEntity = mPresenter.getInventoryCartListEntity();
                if (cartListEntity == null || cartListEntity.nums == 0) {
                    toast("请添加商品");
                    return;
                }
                ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation();
                break;
        }
    }

    @Override
    public void setCartView(FactorieInventoryCartListEntity entity) {
        // A missing or empty cart hides the badge, resets it to "0" and shows a ¥0.00 total;
        // otherwise the badge shows the item count and the total is formatted by
        // FixValues.formatDouble2.
        if (entity == null || entity.nums == 0) {
            tvRedNumber.setText("0");
            tvRedNumber.setVisibility(View.GONE);
            tvAllPrice.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append("0.00")
                    .setProportion(2)
                    .create());
        } else {
            tvRedNumber.setText(String.valueOf(entity.nums));
            tvRedNumber.setVisibility(View.VISIBLE);
            tvAllPrice.setText(NewSpannableStringUtils.getBuilder("¥")
                    .append(FixValues.formatDouble2(entity.total))
                    .setProportion(2)
                    .create());

        }

    }

    /**
     * Acts only while the dropdown is on screen: it closes the dropdown without animation and
     * hides the title view. Any exception thrown here is caught and ignored.
     */
    public void hideTitle() {
        try {
            if (mDropdownColumnView != null && mDropdownColumnView.isShown()) {
                DropdownUtils.hideWithoutAnim();
                mTitleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open dropdown so that it is not still showing when the fragment comes back.
        hideTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_goods;
    }
}

/*
 * Shows a paged list of repair shops, filtered by a review-status tab and by a purchase-activity
 * filter panel. initView binds the views, registers with EventBus and builds the tabs, filter
 * panel, pull-to-refresh and list. Every query goes through mPresenter.regionalShopList with the
 * shared fields orderType, page and buyTypeSelected. Results come back through
 * regionalShopListSuccess or regionalShopListFail. Each tab change, filter change, pull-to-refresh
 * or FactoryChanged event resets page to 1 and reloads the list. Scrolling to the end requests the
 * next page until last_page is reached.
 */
package com.milario.component.ui.mine.fix.manager.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNavigatorAdapterNew;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNewShopAdapter;
import com.milario.component.ui.mine.fix.broker.adapter.FacHomeChooseAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerNavigatorBean;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.SelectEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalFactoryPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.WeakHandler;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 区域列表(审核操作)
 */
public class RegionalFactoryFragment extends BaseFragment<RegionalFactoryPresenter, IRegionalFactoryView> implements IRegionalFactoryView {


    /**
     * 顶部状态栏
     */
    @BindView(R.id.regional_status_bar_height)
    View brokerStatusBarHeight;

    /**
     * Second status-bar spacer; initStatusHeight gives it the same size as the first one.
     */
    @BindView(R.id.broker_status_bar_height1)
    View brokerStatusBarHeight1;

    @BindView(R.id.regional_ll_item)
    LinearLayout brokerLlItem;

    @BindView(R.id.good_indicator)
    MagicIndicator mIndicator;

    /**
     * Total page count from the last non-empty response; the load-more listener compares page with
     * it to decide whether another request is needed.
     */
    private int last_page;

    @BindView(R.id.tv_regional_base_choose)
    TextView tvChoose;

    @BindView(R.id.rv_buy_type)
    RecyclerView rvBuyType;

    @BindView(R.id.rl_buy_type)
    LinearLayout rlBuyType;
    /**
     * 区城列表刷新
     */
    @BindView(R.id.fragment_regional_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * 区城列表展示
     */
    @BindView(R.id.fragment_regional_recycler_view)
    RecyclerView brokerRvData;

    private BrokerNewShopAdapter mBrokerShopAdapter;

    /**
     * One-based page of the most recent request. It is reset to 1 before any full reload, raised
     * by load-more, and lowered again when a later page fails.
     */
    public int page = 1;

    /**
     * Status code sent with each request; -1 matches the first tab, and the tab click handler
     * rewrites it from the selected index.
     */
    public int orderType = -1;

    public static BaseFragment newInstance() {
        return new RegionalFactoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regional_factory;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Binding must come first because every init step below reads bound fields; the EventBus
        // registration here is undone in onDestroy.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initUiStatus(brokerLlItem);
        bindUiStatus(UiStatusController.CONTENT);
        initStatusHeight();
        initTitles();
        initBuyType();
        initRefresh();
        initRecyclerView();
    }

    /**
     * 初始化列表
     */
    void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        brokerRvData.setLayoutManager(linearLayoutManager);
        mBrokerShopAdapter = new BrokerNewShopAdapter();
        brokerRvData.setAdapter(mBrokerShopAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_no_shop_list, null);
        TextView noDataTxt = emptyView.findViewById(R.id.view_empty_no_shop_txt);
        noDataTxt.setText("暂无维修厂");
        mBrokerShopAdapter.setEmptyView(emptyView);
        // Opening a row passes the shop id and a fixed userType of 6 to the detail screen.
        mBrokerShopAdapter.setOnItemClickListener((objectQuickAdapter, view, position) -> {
            BrokerShopEntity.DataBean item = mBrokerShopAdapter.getItem(position);
            ARouter.getInstance().build("/component/ui/mine/fix/broker/MaintenanceShopDetailsActivity").withInt("id", item.id).withInt("userType", 6).navigation();
        });

        // A child-view click in a row opens the statistics screen with the shop id and its weifu
        // value.
        mBrokerShopAdapter.setOnItemChildClickListener((objectQuickAdapter, view, position) -> {
            BrokerShopEntity.DataBean item = mBrokerShopAdapter.getItem(position);
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerDataStatisticsActivity").withInt("id", item.id).withInt("weifu", item.weifu).navigation();
        });
        // Paging is driven by the adapter, not the refresh layout. With last_page 3, the first
        // scroll raises page to 2 and the next to 3; a further scroll sees 3 <= 3 and only ends
        // loading.
        mBrokerShopAdapter.setOnLoadMoreListener(() -> {
            if (last_page <= page) {
                mBrokerShopAdapter.loadMoreEnd();
                return;
            }
            ++page;
            mPresenter.regionalShopList(orderType, page, buyTypeSelected);
        }, brokerRvData);
    }

    /**
     * 区域列表刷新跟加载更多
     */
    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0));
        // The refresh layout handles pull-down only, so its footer never triggers; the adapter's
        // load-more listener above does the paging instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Resetting page to 1 makes regionalShopListSuccess replace the list instead of appending
        // to it.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.regionalShopList(orderType, page, buyTypeSelected);
        });
    }

    private void initStatusHeight() {
        // Each spacer gets full screen width and the system status bar height, so content starts
        // below the status bar.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        brokerStatusBarHeight.setLayoutParams(params);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, height);
        brokerStatusBarHeight1.setLayoutParams(params1);
    }

    @OnClick({R.id.iv_regional_base_back_f, R.id.tv_regional_base_choose, R.id.rl_buy_type})
    void clickBack(View v) {
        switch (v.getId()) {
            case R.id.iv_regional_base_back_f:
                getActivity().finish();
                break;
            case R.id.tv_regional_base_choose:
                // The choose label toggles the filter panel between visible and gone.
                if (rlBuyType.getVisibility() == View.VISIBLE) {
                    rlBuyType.setVisibility(View.GONE);
                } else {
                    rlBuyType.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the panel area itself only closes the panel and leaves the filter
            // unchanged.
            case R.id.rl_buy_type:
                hideBuyType();
                break;
        }
    }

    @Override
    protected void initData() {
        // The first page loads only when a presenter exists; page is reset in case this runs again
        // after paging.
        if (mPresenter != null) {
            page = 1;
            mPresenter.regionalShopList(orderType, page, buyTypeSelected);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalFactoryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalFactoryView.class;
    }


    private void initTitles() {
        List<BrokerNavigatorBean> mTitles = new ArrayList<>();
        BrokerNavigatorBean bean1 = new BrokerNavigatorBean();
        bean1.title = "全部";
        bean1.orderType = -1;
        mTitles.add(bean1);
        BrokerNavigatorBean bean2 = new BrokerNavigatorBean();
        bean2.title = "已审核";
        bean2.orderType = 1;
        mTitles.add(bean2);
        BrokerNavigatorBean bean3 = new BrokerNavigatorBean();
        bean3.title = "未审核";
        bean3.orderType = 0;
        mTitles.add(bean3);
        BrokerNavigatorBean bean4 = new BrokerNavigatorBean();
        bean4.title = "已拒绝";
        bean4.orderType = 2;
        mTitles.add(bean4);
        BrokerNavigatorBean bean5 = new BrokerNavigatorBean();
        bean5.title = "已解约";
        bean5.orderType = 3;
        mTitles.add(bean5);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);

        BrokerNavigatorAdapterNew mTabAdapter = new BrokerNavigatorAdapterNew(mTitles);
        mTabAdapter.setOnNavigatorAdapterClick((index, selected) -> {
            // Tapping the tab that is already selected does nothing, so it never triggers a
            // duplicate reload.
            if (index == mPresenter.getIndex()) {
                return;
            }
            mPresenter.setIndex(index);
            mIndicator.onPageSelected(index);
            mIndicator.onPageScrolled(index, 0, 0);
            mIndicator.setSelected(true);
            // This index-to-orderType mapping must match the order of beans in mTitles (-1, 1, 0,
            // 2, 3); reordering one without the other would query the wrong status.
            if (index == 0) {
                orderType = -1;
            } else if (index == 1) {
                orderType = 1;
            } else if (index == 2) {
                orderType = 0;
            } else if (index == 3) {
                orderType = 2;
            } else if (index == 4) {
                orderType = 3;
            }
            page = 1;
            mPresenter.regionalShopList(orderType, page, buyTypeSelected);
        });
        commonNavigator.setAdapter(mTabAdapter);
        mIndicator.setNavigator(commonNavigator);
    }

    /**
     * Position of the chosen row in the filter panel, 0 to 4. It is sent to the presenter
     * unchanged, and 0 matches the row created as selected.
     */
    int buyTypeSelected = 0;

    private void initBuyType() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rvBuyType.setLayoutManager(gridLayoutManager);
        FacHomeChooseAdapter mAdapter = new FacHomeChooseAdapter();
        rvBuyType.setAdapter(mAdapter);

        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("\t全部\t", true));
        list.add(new SelectEntity("新合作商户"));
        list.add(new SelectEntity("超过7天未成交"));
        list.add(new SelectEntity("超过30天未成交"));
        list.add(new SelectEntity("超过半年未成交"));
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Choosing the row that is already selected only closes the panel and sends no
            // request.
            if (buyTypeSelected == position) {
                hideBuyType();
                return;
            }
            // The adapter receives the old and new positions before the field is overwritten, so
            // it can clear one highlight and set the other.
            mAdapter.setChangeSelect(buyTypeSelected, position);
            buyTypeSelected = position;
            tvChoose.setText(mAdapter.getData().get(position).nickname);
            // The panel closes 250 ms later, while the new first-page request is sent at once.
            new WeakHandler().postDelayed(this::hideBuyType, 250);
            page = 1;
            mPresenter.regionalShopList(orderType, page, buyTypeSelected);
        });
    }

    void hideBuyType() {
        if (rlBuyType.getVisibility() == View.VISIBLE) {
            rlBuyType.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before views are bound, when rlBuyType is still null; the open filter
        // panel is closed whenever visibility changes.
        if (rlBuyType != null) hideBuyType();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rlBuyType != null) hideBuyType();
    }

    /**
     * 区域列表数据回显
     *
     * @param entity
     */
    @Override
    public void regionalShopListSuccess(BrokerShopEntity entity) {
        // The refresh header is stopped on every response, including the paged ones where it was
        // never shown.
        mRefreshLayout.finishRefresh();
        // A null entity, a zero last_page or an empty data list counts as no result. On page 1
        // this clears the list so the empty view shows; on a later page it only ends loading.
        if (entity == null || entity.last_page == 0 || entity.data == null || entity.data.size() == 0) {
            if (page == 1) {
                mBrokerShopAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
            } else {
                mBrokerShopAdapter.loadMoreEnd();
            }
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            last_page = entity.last_page;
            // Load-more stays enabled only while pages remain. For example, last_page 2 with page
            // 1 enables it, and the reply for page 2 disables it.
            if (last_page <= page) {
                mBrokerShopAdapter.setEnableLoadMore(false);
            } else {
                mBrokerShopAdapter.setEnableLoadMore(true);
            }
            // The first page replaces the adapter data; later pages are appended and then mark the
            // load-more step complete.
            if (page == 1) {
                mBrokerShopAdapter.setNewData(entity.data);
            } else {
                mBrokerShopAdapter.addData(entity.data);
                mBrokerShopAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void regionalShopListFail() {
        // The refresh header is stopped and the list keeps its data; a failed later page is
        // stepped back and marked failed so it can be requested again.
        mRefreshLayout.finishRefresh();
        if (page > 1) {
            --page;
            mBrokerShopAdapter.loadMoreFail();
        }
    }

    @Subscribe
    public void factoryChanged(BaseEvent.FactoryChanged event) {
        // A FactoryChanged event reloads only while the list is still on its first page, so a user
        // who has paged deeper keeps their position. autoRefresh runs the refresh listener, which
        // resets page and queries again.
        if (mPresenter != null && page == 1) {
            mRefreshLayout.autoRefresh(100, 300, 1f, false);
        }
    }


}

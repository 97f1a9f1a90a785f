/*
 * Shows a paged, pull-to-refresh list of broker shops, filtered by the order type, buy type and
 * user type passed through newInstance's arguments. initView binds the views, registers for
 * EventBus events and wires the refresh, load-more and click handlers. initVisibleData asks the
 * presenter for page 1, and the presenter answers through brokerShopListSuccess, which replaces or
 * appends the adapter's data. The load-more listener and that callback share page and last_page to
 * decide whether more pages exist. Factory or buy-type change events restart the list through the
 * refresh layout, and onDestroy unregisters from EventBus.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerNewShopAdapter;
import com.milario.component.ui.mine.fix.broker.model.ChooseBuyTypeEvent;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerShopFragmentListPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerShopFragmentListView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BrokerShopFragmentList extends BaseFragment<BrokerShopFragmentListPresenter, IBrokerShopFragmentListView> implements IBrokerShopFragmentListView {
    @BindView(R.id.broker_rv_data)
    RecyclerView brokerRvData;
    @BindView(R.id.broker_refresh_layout)
    SmartRefreshLayout brokerRefreshLayout;

    /**
     * orderType and userType stay -1 until the end of initView copies them from the arguments; a
     * key missing from the Bundle reads as 0.
     */
    public int orderType = -1;
    public int userType = -1;
    private BrokerNewShopAdapter mBrokerShopAdapter;
    /**
     * Highest page number reported by the last non-empty response; it is 0 until one arrives.
     */
    private int last_page;
    /**
     * 1-based page currently loaded. It goes up by one just before a load-more request and is
     * reset to 1 on every refresh.
     */
    public int page = 1;
    /**
     * Buy-type filter sent with every list request; a ChooseBuyTypeEvent replaces it.
     */
    public int buyTypeSelected = -1;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Packs the ints into the arguments Bundle so they survive fragment recreation; initView reads
     * orderType, buyTypeSelected and userType back from it.
     */
    public static BaseFragment newInstance(int orderType, int currItem, int buyTypeSelected, int userType) {
        BrokerShopFragmentList fragmentList = new BrokerShopFragmentList();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", currItem);
        bundle.putInt("buyTypeSelected", buyTypeSelected);
        bundle.putInt("userType", userType);
        fragmentList.setArguments(bundle);
        return fragmentList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_shop_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // This registration pairs with the unregister in onDestroy; the @Subscribe methods below
        // receive events only between the two.
        EventBus.getDefault().register(this);
        initUiStatus(llItem);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setDrawableArrowSize(12);
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.color_C7C7CE);
        classicsHeader.setEnableLastTime(false);
        brokerRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setDrawableArrowSize(12);
        classicsFooter.setPrimaryColorId(R.color.color_FF4949);
        classicsFooter.setAccentColorId(R.color.color_C7C7CE);
        brokerRefreshLayout.setRefreshFooter(classicsFooter);
        // The refresh layout's own footer load-more is turned off, because paging is driven by the
        // adapter's load-more listener further down.
        brokerRefreshLayout.setEnableLoadMore(false);
        brokerRefreshLayout.setEnableOverScrollBounce(false);
        brokerRefreshLayout.setEnableOverScrollDrag(false);
        brokerRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to the first page, so the response replaces the list instead of
                // being appended to it.
                page = 1;
                mPresenter.brokerShopList(orderType, page, buyTypeSelected);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brokerRvData.setLayoutManager(layoutManager);
        mBrokerShopAdapter = new BrokerNewShopAdapter();
        brokerRvData.setAdapter(mBrokerShopAdapter);
        // The adapter shows this view whenever it has no items, for example after an empty first
        // page.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_no_shop_list, null);
        TextView tvNoShop = view.findViewById(R.id.view_empty_no_shop_txt);
        tvNoShop.setText("暂无商户");
        mBrokerShopAdapter.setEmptyView(view);
        // Tapping an item opens the shop details route with the shop id and this fragment's
        // userType.
        mBrokerShopAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BrokerShopEntity.DataBean dataBean = mBrokerShopAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/component/ui/mine/fix/broker/MaintenanceShopDetailsActivity")
                    .withInt("id", dataBean.id)
                    .withInt("userType", userType)
                    .navigation();

        });
        // Tapping a child view inside an item opens the data statistics route for that shop,
        // passing its id and weifu value.
        mBrokerShopAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            BrokerShopEntity.DataBean dataBean = mBrokerShopAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/component/ui/mine/fix/broker/BrokerDataStatisticsActivity")
                    .withInt("id", dataBean.id)
                    .withInt("weifu", dataBean.weifu)
                    .navigation();
        });
        mBrokerShopAdapter.setOnLoadMoreListener(() -> {
            // With last_page 3, pages 2 and 3 are requested in turn, and once page reaches 3
            // further scrolling just ends load-more. Before any data arrives last_page is 0, so
            // load-more ends at once.
            if (last_page <= page) {
                mBrokerShopAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.brokerShopList(orderType, page, buyTypeSelected);
            }
        }, brokerRvData);
        // These are read after the listeners are set up, which works because the listeners read
        // the fields when they fire, not when they are created.
        orderType = getArguments().getInt("orderType");
        buyTypeSelected = getArguments().getInt("buyTypeSelected");
        userType = getArguments().getInt("userType");
    }

    @Override
    protected void initVisibleData() {
        // mPresenter may not exist yet when the fragment becomes visible, so it is checked first;
        // the request always restarts at page 1.
        if(mPresenter != null){
            page = 1;
            mPresenter.brokerShopList(orderType, page,buyTypeSelected);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerShopFragmentListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerShopFragmentListView.class;
    }

    @Override
    public void brokerShopListSuccess(BrokerShopEntity data) {
        // The refresh animation is stopped for every response, including empty ones and load-more
        // pages.
        brokerRefreshLayout.finishRefresh();
        // A null body, a zero last_page or no items counts as empty. On page 1 the list is cleared
        // so the empty view appears; on later pages load-more is marked finished. page and
        // last_page keep their values.
        if (null == data || 0 == data.last_page || data.data == null || data.data.size() == 0) {
            if (page == 1) {
                mBrokerShopAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
            } else {
                mBrokerShopAdapter.loadMoreEnd();
            }
            return;
        }
        bindUiStatus(UiStatusController.CONTENT);
        last_page = data.last_page;
        // Load-more stays enabled only while pages remain. For example, with last_page 2 it is
        // enabled on page 1 and disabled by the response for page 2.
        if (last_page <= page) {
            mBrokerShopAdapter.setEnableLoadMore(false);
        } else {
            mBrokerShopAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the adapter data; later pages append and tell the load-more spinner to
        // stop.
        if (page == 1) {
            mBrokerShopAdapter.setNewData(data.data);
        } else {
            mBrokerShopAdapter.addData(data.data);
            mBrokerShopAdapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void factoryChanged(BaseEvent.FactoryChanged changed) {
        if (mPresenter == null) {
            return;
        }
        // The list refreshes only while still on the first page. autoRefresh fires the refresh
        // listener above, which reloads page 1.
        if (page == 1) {
            brokerRefreshLayout.autoRefresh(100, 300, 1, false);
        }
    }

    @Subscribe
    public void chooseBuyType(ChooseBuyTypeEvent event){
        if (mPresenter == null) {
            return;
        }
        // The new buy type is stored even when no refresh happens, so the next request, such as
        // the next pull, uses it.
        buyTypeSelected = event.selected;
        KLog.e(buyTypeSelected);
        if(page == 1){
            brokerRefreshLayout.autoRefresh(100, 300, 1, false);
        }
    }
}

/*
 * Shows a car's maintenance order history as a paged list. initViews binds the views, injects
 * carId, sets up pull-to-refresh and the adapter, then asks the presenter for page 1. The
 * presenter answers through setCarOrderList, which records last_page, switches load-more on or
 * off, and either replaces or appends rows. Scrolling to the end of the list moves page forward
 * and requests again until page equals lastPage, and pull-to-refresh goes back to page 1. page and
 * lastPage are the state these callbacks share.
 */
package com.milario.component.ui.find.client.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientMaintenanceTimeAdapter;
import com.milario.component.ui.find.client.model.entity.CarOrderListEntity;
import com.milario.component.ui.find.client.mycar.ClientCarInfoResultActivity;
import com.milario.component.ui.find.client.presenter.ClientMaintenanceTimePresenter;
import com.milario.component.ui.find.client.view.IClientMaintenanceTimeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;

public class ClientMaintenanceTimeActivity extends BaseActivity<ClientMaintenanceTimePresenter, IClientMaintenanceTimeView> implements IClientMaintenanceTimeView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ClientMaintenanceTimeAdapter mClientMaintenanceTimeAdapter;
    private int page = 1;    // 页码
    private int lastPage = 1;    // 页码
    int carId;
    TextView dateCount;
    TextView tvChoose;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_maintenance_time);
        ButterKnife.bind(this);
        // Injection must run before loadBaseData because the request uses carId; without the
        // extra, carId stays 0.
        ARouter.getInstance().inject(this);
        setTitleText("保养记录");
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mClientMaintenanceTimeAdapter = new ClientMaintenanceTimeAdapter();
        rvData.setAdapter(mClientMaintenanceTimeAdapter);

        // The view is inflated without a parent; the adapter shows it in place of the list when
        // there are no rows.
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_client_no_car_record_page, null);
        dateCount = mEmptyView.findViewById(R.id.view_client_no_record_day);
        tvChoose = mEmptyView.findViewById(R.id.view_client_no_record_btn);
        mClientMaintenanceTimeAdapter.setEmptyView(mEmptyView);
        // Removes ClientCarInfoResultActivity from the tracked activity stack, closes this screen,
        // then posts PageEvent("1", 1) on the default EventBus.
        tvChoose.setOnClickListener(v -> {
            ActivityTack.getInstanse().removeActivityByClass(ClientCarInfoResultActivity.class);
            finish();
            BaseEvent.PageEvent pe = new BaseEvent.PageEvent("1", 1);
            EventBus.getDefault().post(pe);
        });

        // A child click opens the order details route, passing that row's orderNum.
        mClientMaintenanceTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarOrderListEntity.DataBean item = mClientMaintenanceTimeAdapter.getItem(position);
            ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                    .withString("orderNum", item.orderNum)
                    .navigation();
        });

        mClientMaintenanceTimeAdapter.setOnLoadMoreListener(() -> {
            // Example: after page 2 of last_page 3 has loaded, page=2 and lastPage=3, so this
            // moves to 3 and requests it; the next trigger finds page==lastPage and ends loading.
            if (page == lastPage) {
                mClientMaintenanceTimeAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.subscribeCarOrderList(carId, page);//请求数据
            }
        }, rvData);
    }

    private void initRefreshLayout() {
        ClassicsHeader header = new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE);
        refreshLayout.setRefreshFooter(footer);
        // The layout handles only pull-to-refresh; paging at the bottom is done by the adapter's
        // load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
    }


    @Override
    public void loadBaseData() {
        // Resetting page makes setCarOrderList replace the rows rather than append them.
        page = 1;
        mPresenter.subscribeCarOrderList(carId, page);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientMaintenanceTimePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMaintenanceTimeView.class;
    }

    @Override
    public void setCarOrderList(CarOrderListEntity carOrderListEntity) {
        refreshLayout.finishRefresh();
        // lastPage is updated from every response, so the load-more listener always compares
        // against the newest total.
        lastPage = carOrderListEntity.last_page;
        // Example: a single page (page 1, last_page 1) turns load-more off; page 1 of last_page 3
        // leaves it on.
        if (page >= lastPage) {
            mClientMaintenanceTimeAdapter.setEnableLoadMore(false);//如果不满一页或者是无更多数据或者服务端页数处理完成，不显示加载更多
            mClientMaintenanceTimeAdapter.loadMoreEnd();
        } else {
            mClientMaintenanceTimeAdapter.setEnableLoadMore(true);
        }
        if (page == 1)
            mClientMaintenanceTimeAdapter.setNewData(carOrderListEntity.data);//把数据set进适配器
        else
            mClientMaintenanceTimeAdapter.addData(carOrderListEntity.data);
        // Ends the adapter's loading state so the next scroll to the end can trigger another
        // request.
        mClientMaintenanceTimeAdapter.loadMoreComplete();
    }
}

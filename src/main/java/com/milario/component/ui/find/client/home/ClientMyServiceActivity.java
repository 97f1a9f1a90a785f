/*
 * Shows the user's subscribed services as a paged list. The presenter's subscribeList(orderType,
 * page) is called on start, on pull-to-refresh with page reset to 1, and on scroll-to-bottom with
 * page advanced. Each reply comes back through subscribeListSuccess, which replaces the list when
 * page is 1, appends otherwise, and stores last_page so the load-more listener knows when to stop.
 * Tapping an item's tv_submit child posts that item on the default EventBus and closes the screen.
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
import com.milario.component.ui.find.client.adapter.ClientMyServiceAdapter;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.presenter.ClientMyServicePresenter;
import com.milario.component.ui.find.client.view.IClientMyServiceView;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the Activity and as the IClientMyServiceView that the presenter calls back into;
 * getPresenterClass and getViewClass return the pair of types it is parameterised with.
 */
public class ClientMyServiceActivity extends BaseActivity<ClientMyServicePresenter, IClientMyServiceView> implements IClientMyServiceView {
    @BindView(R.id.rv_client_data)
    RecyclerView rvClientData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_submit)
    View ll_submit;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private ClientMyServiceAdapter mClientMyServiceAdapter;

    /**
     * Last page number from the latest non-null reply; it is 0 until the first reply arrives, and
     * both the load-more listener and subscribeListSuccess compare page against it.
     */
    private int last_page;
    public int orderType = 0;
    /**
     * 1-based page last requested; set it before calling subscribeList, because
     * subscribeListSuccess reads it to choose between replacing and appending.
     */
    public int page = 1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_my_service);
        // Binding must follow setAbContentView so the annotated views exist in the hierarchy.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("我的服务");
        bindUiStatus(UiStatusController.CONTENT);
        addListener();
        initRefreshLayout();

        // The adapter must exist before loadBaseData, since the reply writes straight into
        // mClientMyServiceAdapter.
        initRecyclerView();
        loadBaseData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClientData.setLayoutManager(linearLayoutManager);
        mClientMyServiceAdapter = new ClientMyServiceAdapter();
        rvClientData.setAdapter(mClientMyServiceAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_client_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setOnClickListener(v -> {

        });
        // The adapter shows this view in place of rows whenever its data is empty.
        mClientMyServiceAdapter.setEmptyView(emptyView);
        mClientMyServiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClientSubscribeListEntity.DataBean mItem = mClientMyServiceAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_submit:
                    EventBus.getDefault().post(mItem);
                    finish();
                    break;
            }
        });

        mClientMyServiceAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3, a scroll after page 3 has loaded ends loading instead of
            // asking for page 4; page only grows when a further page exists.
            if (page >= last_page) {
                mClientMyServiceAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.subscribeList(orderType, page);
            }
        }, rvClientData);
    }

    private void initRefreshLayout() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setDrawableArrowSize(12);
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.color_C7C7CE);
        classicsHeader.setEnableLastTime(false);//隐藏更新时间
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setDrawableArrowSize(12);
        classicsFooter.setPrimaryColorId(R.color.color_FF4949);
        classicsFooter.setAccentColorId(R.color.color_C7C7CE);
        refreshLayout.setRefreshFooter(classicsFooter);
        // Paging goes through the adapter's own load-more, so the layout's footer loading is
        // switched off and the layout serves only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Restarting at page 1 makes the reply replace the list through setNewData instead of
            // appending to it.
            page = 1;
            mPresenter.subscribeList(orderType, page);
        });
    }

    private void addListener() {
        addDisposable(RxView.clicks(tv_submit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {

                }));
    }


    @Override
    public void loadBaseData() {
        mPresenter.subscribeList(orderType, page);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientMyServicePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMyServiceView.class;
    }

    @Override
    public void subscribeListSuccess(ClientSubscribeListEntity data) {
        // Both spinners are stopped first, so whichever gesture started the request ends even when
        // the reply is empty.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty or missing list turns loading off. The submit bar is hidden only when the first
        // page is empty, because after an empty later page the earlier items are still shown. A
        // null reply returns before last_page is read.
        if (data == null || data.data == null || data.data.size() == 0) {
            mClientMyServiceAdapter.setEnableLoadMore(false);
            if (page == 1) {
                ll_submit.setVisibility(View.GONE);
            } else {
                ll_submit.setVisibility(View.VISIBLE);
            }
            bindUiStatus(UiStatusController.CONTENT);
            if (data == null) {
                return;
            }
        } else {
            ll_submit.setVisibility(View.VISIBLE);
            bindUiStatus(UiStatusController.CONTENT);
        }

        last_page = data.last_page;

        // Example: page 2 with last_page 2 disables load-more and marks the end; page 1 with
        // last_page 3 re-enables it for the next scroll.
        if (page >= last_page) {
            mClientMyServiceAdapter.setEnableLoadMore(false);
            mClientMyServiceAdapter.loadMoreEnd();
        } else {
            mClientMyServiceAdapter.setEnableLoadMore(true);
            mClientMyServiceAdapter.loadMoreComplete();
        }
        if (page == 1) {
            mClientMyServiceAdapter.setNewData(data.data);
        } else {
            mClientMyServiceAdapter.addData(data.data);
            mClientMyServiceAdapter.loadMoreComplete();
        }
    }
}

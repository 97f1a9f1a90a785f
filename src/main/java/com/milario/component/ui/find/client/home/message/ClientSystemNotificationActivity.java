/*
 * Shows a paged, pull-to-refresh list of messages titled 消息中心, fetched through
 * ClientMessageCenterPresenter with 3 as the list request's first argument. initViews sets up the
 * refresh header, the RecyclerView and its adapter, then calls loadBaseData, which restarts at
 * page 1. The presenter answers through messageList, which replaces the list for page 1 and
 * appends it for later pages. The fields page and last_page are shared by the load-more listener
 * and messageList, and decide whether another page is requested. Tapping a row reports it through
 * messageShow and opens a web screen with the row's title and content.
 */
package com.milario.component.ui.find.client.home.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientTransactionInformationAdapter;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;
import com.milario.component.ui.find.client.presenter.ClientMessageCenterPresenter;
import com.milario.component.ui.find.client.view.IClientMessageCenterView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 系统通知
 */
public class ClientSystemNotificationActivity extends BaseActivity<ClientMessageCenterPresenter, IClientMessageCenterView> implements IClientMessageCenterView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private ClientTransactionInformationAdapter mAdapter;
    /**
     * Page of the latest request. loadBaseData sets it to 1 before the first call, and the
     * load-more listener increments it.
     */
    private int page = 0;
    /**
     * Last page number from the latest non-empty response. It stays 0 until such a response
     * arrives, so an earlier load-more request only ends loading.
     */
    private int last_page;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_system_notification);
        // Binding must come before any use of rvData or refreshLayout below, or those fields are
        // still null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText("消息中心");
        bindUiStatus(UiStatusController.CONTENT);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Paging is driven by the adapter's load-more listener rather than by the refresh layout's
        // footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());

        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter=new ClientTransactionInformationAdapter();
        rvData.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3 and page 1, page becomes 2 and is requested. Once page
            // reaches 3, the adapter is told there is nothing more.
            if (page < last_page){
                page++;
                mPresenter.messageList(3,page);
            }
            else mAdapter.loadMoreEnd();
        },rvData);
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            MessageListEntity.DataBean bean = mAdapter.getItem(position);
            // Reports the tapped message, passing its id and order number, before navigating away.
            mPresenter.messageShow(bean.id,bean.content.orderNum);
            ARouter.getInstance().build("/common/CommonWebBActivity")
                    .withString("title",bean.content.title)
                    .withString("content",bean.content.content)
                    .navigation();
        });
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Resetting to 1 makes messageList replace the list instead of appending to it, which
        // pull-to-refresh relies on.
        page = 1;
        mPresenter.messageList(3,page);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientMessageCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMessageCenterView.class;
    }

    @Override
    public void messageList(MessageListEntity entity) {
        // Stops the pull-to-refresh indicator on every response, empty or not.
        refreshLayout.finishRefresh();
        if (entity.data == null || entity.data.size() == 0){
            // An empty response clears the list only for page 1. For a later page, the rows
            // already shown are kept and load-more is ended.
            if (page == 1) mAdapter.setNewData(entity.data);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        }else {
            last_page = entity.last_page;
            // With last_page 3, responses for pages 1 and 2 keep load-more on, and the page 3
            // response turns it off.
            if (last_page <= page) mAdapter.setEnableLoadMore(false);
            else mAdapter.setEnableLoadMore(true);
            if (page == 1) mAdapter.setNewData(entity.data);
            else {
                mAdapter.addData(entity.data);
                // Appended pages must mark the pending load-more as finished so the adapter can
                // request the next one.
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAllRead() {

    }

    @Override
    public void messageShowSuccess(String entity) {

    }
}

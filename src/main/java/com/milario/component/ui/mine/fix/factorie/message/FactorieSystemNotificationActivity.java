/*
 * Shows a paged, pull-to-refresh list of system notifications. initViews binds the views, sets up
 * the refresh header and adapter, then calls loadBaseData, which resets to page 1 and asks the
 * presenter for message type 3. The presenter answers through messageList, which replaces or
 * appends adapter data and turns paging on or off by comparing page with last_page. Tapping an
 * item asks the presenter to mark it read and opens a web page with its title and content;
 * messageShowSuccess then sets that row's status to 1.
 */
package com.milario.component.ui.mine.fix.factorie.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieTransactionInformationAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSystemNotificationPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSystemNotificationView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

@Route(path = "/factorie/message/FactorieSystemNotificationActivity")
public class FactorieSystemNotificationActivity extends BaseActivity<FactorieSystemNotificationPresenter, IFactorieSystemNotificationView> implements IFactorieSystemNotificationView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieTransactionInformationAdapter mAdapter;
    /**
     * page is the last page requested and becomes 1 when loading starts. last_page comes from the
     * latest non-empty response and stays 0 until then.
     */
    private int page = 0, last_page;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_system_notification);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText("系统通知");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout handles only pull-to-refresh; the adapter's load-more listener
        // fetches further pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadBaseData();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieTransactionInformationAdapter();
        rvData.setAdapter(mAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView tvEmptyTxt = view.findViewById(R.id.view_empty_no_data_txt);
        ImageView ivExpty = view.findViewById(R.id.view_empty_no_data_img);
        ivExpty.setImageResource(R.drawable.factory_no_system_list);
        tvEmptyTxt.setText("暂无通知");
        // The adapter shows this view when it has no data, for example after an empty first page.
        mAdapter.setEmptyView(view);

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3 and page 1, scrolling requests page 2 and then page 3; at
            // page 3 the next scroll ends loading instead of requesting page 4.
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                ++page;
                mPresenter.messageList(3, page);
            }
        }, rvData);

        mAdapter.setOnItemClickListener((adapter, view12, position) -> {
            FactorieMessageListEntity.DataBean item = mAdapter.getItem(position);
            // The read request and the navigation start together, but the row changes only when
            // the presenter reports success through messageShowSuccess.
            mPresenter.messageShow(item.id, item.content.orderNum, position);
            ARouter.getInstance().build("/factorie/common/FactorieCommonWebBActivity")
                    .withString("title", item.content.title)
                    .withString("content", item.content.content)
                    .navigation();
        });

        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Resetting page to 1 makes messageList replace the adapter data instead of appending to
        // it.
        page = 1;
        mPresenter.messageList(3, page);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSystemNotificationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSystemNotificationView.class;
    }

    @Override
    public void messageList(FactorieMessageListEntity list) {
        // Stops the refresh indicator on every response, including empty ones.
        refreshLayout.finishRefresh();
        if (list.data == null || list.data.size() == 0) {
            // An empty first page clears the list and shows the empty state. An empty later page
            // only ends load-more and keeps the rows already shown.
            if (page == 1)
                mAdapter.setNewData(new ArrayList<>());
            else
                mAdapter.loadMoreEnd();
            if (page == 1)
                bindUiStatus(UiStatusController.EMPTY_DATA);
            return;
        }
        last_page = list.last_page;
        // Example: page 2 with last_page 2 turns load-more off, while page 1 with last_page 3
        // keeps it on.
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(list.data);
        } else {
            mAdapter.addData(list.data);
            // loadMoreComplete lets the adapter fire the load-more listener again for the next
            // page.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void messageShowSuccess(String orderNum, int position) {
        //点击消息已读
        FactorieMessageListEntity.DataBean item = mAdapter.getData().get(position);
        // position is the index captured when the item was tapped; setData redraws that row with
        // status 1, which shows it as read.
        item.status = 1;
        mAdapter.setData(position, item);
    }
}

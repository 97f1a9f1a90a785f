/*
 * Shows a paged message list, requested from the presenter with type argument 1 and page numbers
 * starting at 1. The first load and each pull-to-refresh reset page to 1 and replace the list. The
 * adapter's load-more callback advances page and appends. messageList handles both kinds of
 * response and compares page with the server's last_page to decide whether more pages may be
 * requested. Tapping an item asks the presenter to mark it shown and opens a web screen with the
 * item's url and title; messageShowSuccess then sets that row's status to 1.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieWonderfulActivitiesAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWonderfulActivitiesPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWonderfulActivitiesView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 厂家消息中心 活动精选
 */
public class FactorieWonderfulActivitiesActivity extends BaseActivity<FactorieWonderfulActivitiesPresenter, IFactorieWonderfulActivitiesView> implements IFactorieWonderfulActivitiesView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieWonderfulActivitiesAdapter mAdapter;
    /**
     * Starts at 0 and becomes 1 in loadBaseData; only the load-more listener raises it after that,
     * until the next refresh resets it.
     */
    private int page = 0;
    /**
     * Taken from the latest non-empty response; while it is still 0, any load-more request ends at
     * once.
     */
    private int last_page;

    @Override
    protected void initViews() {
        // Setting the layout first lets ButterKnife.bind find rv_data and refreshLayout; binding
        // before it would fail.
        setAbContentView(R.layout.activity_factorie_wonderful_activities);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("活动精选");

        bindUiStatus(UiStatusController.CONTENT);

        refreshLayout.setRefreshHeader(new ClassicsHeader(FactorieWonderfulActivitiesActivity.this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Footer loading on the refresh layout is off; paging runs only through the adapter
        // listener set below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new FactorieWonderfulActivitiesAdapter();
        rvData.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView tvEmpty = (TextView) view.findViewById(R.id.view_empty_no_data_txt);
        ImageView imgEmpty = (ImageView) view.findViewById(R.id.view_empty_no_data_img);
        imgEmpty.setImageResource(R.drawable.factory_no_activity_list);
        tvEmpty.setText("暂无活动");
        mAdapter.setEmptyView(view);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with last_page 2 and page 1, one scroll requests page 2; the next
                // scroll finds page equal to last_page and ends loading.
                if (page >= last_page) {
                    mAdapter.loadMoreEnd();
                } else {
                    page++;
                    mPresenter.messageList(1, page);
                }
            }
        }, rvData);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FactorieMessageListEntity.DataBean dataBean = mAdapter.getItem(position);
            // The second argument here is an empty string. Navigation runs on every tap without
            // waiting for the presenter's reply.
            mPresenter.messageShow(dataBean.id, "", position);
            // Reads content.url and content.title, so a tapped item needs non-null content.
            ARouter.getInstance().build("/factorie/common/FactorieCommonWebBActivity").withString("url", dataBean.content.url).withString("title", dataBean.content.title).navigation();
        });
        loadBaseData();

    }

    @Override
    public void loadBaseData() {
        // Setting page to 1 makes the response replace the list instead of appending to it.
        page = 1;
        mPresenter.messageList(1, page);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWonderfulActivitiesPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWonderfulActivitiesView.class;
    }

    @Override
    public void messageList(FactorieMessageListEntity result) {
        // Stops the pull-to-refresh spinner on every response, empty or not.
        refreshLayout.finishRefresh();
        if (null != result.data && result.data.size() != 0) {
            last_page = result.last_page;
            // Example: with last_page 4, pages 1 to 3 keep load-more on, and page 4 turns it off.
            if (last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mAdapter.setNewData(result.data);
            } else {
                mAdapter.addData(result.data);
                mAdapter.loadMoreComplete();
            }
        } else {
            // Only an empty first page switches the screen to the empty state; an empty later
            // page keeps the loaded items.
            if (page == 1) {
                bindUiStatus(UiStatusController.EMPTY_DATA);
                mAdapter.setNewData(new ArrayList<FactorieMessageListEntity.DataBean>());
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void messageShowSuccess(String id, int position) {
        // Relies on position still matching the adapter's data; putting the updated object back at
        // that index redraws the row.
        FactorieMessageListEntity.DataBean dataBean = mAdapter.getData().get(position);
        dataBean.status = 1;
        mAdapter.setData(position, dataBean);
    }
}

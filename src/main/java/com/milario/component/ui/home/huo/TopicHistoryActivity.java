/*
 * Lists past topics with pull-to-refresh and paged loading, and opens a topic on tap. A refresh
 * resets page to 1 and the adapter's load-more raises it; both call getTopicHistory. success and
 * fail decide by page whether to replace or append the shown list and how to end the refresh and
 * load-more states. The mData field is the list the adapter shows, so appended pages appear after
 * a plain notifyDataSetChanged.
 */
package com.milario.component.ui.home.huo;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.TopicHistoryAdapter;
import com.milario.model.bean.TopicEntity.Topic;
import com.milario.presenter.home.huo.TopicHistoryPresenter;
import com.milario.view.home.huo.ITopicHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/TopicHistoryActivity")
public class TopicHistoryActivity extends BaseActivity<TopicHistoryPresenter, ITopicHistoryView> implements ITopicHistoryView {

    @BindView(R.id.topic_history_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_topic_history)
    RecyclerView mRecyclerView;

    TopicHistoryAdapter mAdapter;

    List<Topic> mData = new ArrayList<>();

    /**
     * Last page requested: 1 after a refresh, then raised by each load-more.
     */
    int page = 1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_topic_history);
        ButterKnife.bind(this);

        setTitleText(R.string.home_topic_history);

        initRefresh();
        initRecyclerView();

        // Requests page 1 once the list exists to receive it.
        loadBaseData();
    }

    @Override
    protected Class<TopicHistoryPresenter> getPresenterClass() {
        return TopicHistoryPresenter.class;
    }

    @Override
    protected Class<ITopicHistoryView> getViewClass() {
        return ITopicHistoryView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.getTopicHistory(page);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(TopicHistoryActivity.this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(TopicHistoryActivity.this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        // The refresh layout's own footer loading stays off; paging comes from the adapter's
        // load-more instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so that success replaces the list instead of appending
                // to it.
                page = 1;
                mPresenter.getTopicHistory(page);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_4));

        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Starts on the shared mData list, which later pages extend in place.
        mAdapter = new TopicHistoryAdapter(this, R.layout.item_topic_history, mData);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sent as an object under the key "topic", which TopicActivity's injector parses
                // back into a Topic.
                Topic topic = (Topic)adapter.getData().get(position);

                ARouter.getInstance()
                        .build("/home/TopicActivity")
                        .withObject("topic", topic)
                        .navigation();

            }
        });

        mAdapter.setOnLoadMoreListener( new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                page++;

                mPresenter.getTopicHistory(page);

            }
        }, mRecyclerView);

    }

    @Override
    public void success(List<Topic> mData) {
        // Page 1 replaces the data, keeps the new list as mData for later appends, and enables
        // load-more only when rows came back; for example, 10 rows enable it and an empty list
        // disables it.
        if (page == 1) {
            mAdapter.setNewData(mData);

            this.mData = mData;

            if (mData == null || mData.size() == 0) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }

            mRefreshLayout.finishRefresh();

        } else {
            // Later pages append into the kept list and redraw it; an empty page ends loading and
            // tells the user there is no more.
            this.mData.addAll(mData);

            mAdapter.notifyDataSetChanged();

            mAdapter.loadMoreComplete();

            if (mData == null || mData.size() == 0) {
                mAdapter.loadMoreEnd();
                toast("没有更多数据");
            }
        }
    }

    @Override
    public void fail() {

        // A failed first page only stops the refresh spinner; a failed later page also tells the
        // user there is nothing more.
        if (page != 1) {
            toast("没有更多数据");
        }

        mRefreshLayout.finishRefresh();

        mAdapter.loadMoreComplete();

        // Ending load-more stops the adapter asking for pages until a refreshed first page brings
        // rows back.
        mAdapter.loadMoreEnd();
    }
}

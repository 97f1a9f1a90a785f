/*
 * Shows a paged list of history articles. initViews binds the views, sets up pull-to-refresh and
 * the list, then asks the presenter for page 1. The presenter answers through searchSuccess or
 * searchFail, which either replace the list for page 1 or append to it, and they set the adapter's
 * load-more state. The page field is shared by refresh, load-more and these callbacks, and the
 * callbacks read it to tell which kind of request they are answering. Tapping a row routes to the
 * detail screen with that article's id.
 */
package com.milario.component.ui.home.huo;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.HistoryAdapter;
import com.milario.model.bean.HuoEntity;
import com.milario.presenter.home.huo.HistoryPresenter;
import com.milario.view.home.huo.IHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<HistoryPresenter, IHistoryView> implements IHistoryView {

    @BindView(R.id.history_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_history)
    RecyclerView mRecyclerView;
    List<HuoEntity.Articles> mData = new ArrayList<>();
    HistoryAdapter mAdapter;
    /**
     * Page number of the latest request: pull-to-refresh resets it to 1 and each load-more adds
     * one, so a refresh followed by two scrolls to the end requests pages 1, 2 and 3.
     */
    int page = 1;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_history);
        // Binding has to happen before initRefresh and initRecyclerView, because both use the
        // bound fields.
        ButterKnife.bind(this);
        setTitleText(R.string.history_title);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getHistory(page);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops any refresh or load-more animation that is still running when the screen is
        // hidden.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected Class getPresenterClass() {
        return HistoryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHistoryView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        // The refresh layout's own footer loading is turned off; loading more is driven by the
        // adapter listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getHistory(page);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new HistoryAdapter(this, R.layout.item_history, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Reads the item from the adapter's current data, so the position matches whichever
            // list was set last.
            HuoEntity.Articles articles = (HuoEntity.Articles) adapter.getData().get(i);
            ARouter.getInstance().build("/home/DetailActivity").withInt("articleId", articles.articleId).navigation();
        });
        // Runs when the list is scrolled to its end while the adapter's load-more is on;
        // searchSuccess turns it on only after a non-empty first page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mPresenter.getHistory(page);
            }
        }, mRecyclerView);
    }

    @Override
    public void searchSuccess(List<HuoEntity.Articles> mData) {
        // Page 1 means this result answers a refresh or the first load; a higher page means it
        // answers a load-more.
        if (page == 1) {
            mAdapter.setNewData(mData);
            // Points the field at the list just given to the adapter, so later pages are appended
            // to that same list.
            this.mData = mData;
            if (mData == null || mData.size() == 0) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            mRefreshLayout.finishRefresh();
        } else {
            if (mData != null) {
                this.mData.addAll(mData);
            }
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // A null or empty later page marks the end of the data and stops further load-more
            // requests.
            if (mData == null || mData.size() == 0) {
                mAdapter.loadMoreEnd();
                toast("没有更多数据");
            }
        }
    }

    @Override
    public void searchFail() {
        // Any failure ends loading more. Only a failed later page shows the no-more-data toast.
        if (page != 1) {
            toast("没有更多数据");
        }
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }


}

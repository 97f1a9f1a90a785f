/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh. initViews binds the
 * views, sets up the refresh header and the adapter, then asks the presenter for page 1. The
 * presenter answers through success or fail, which replace or append adapter data and stop the
 * refresh and load-more indicators. The fields page and total are shared by refresh, loadMore and
 * success: page is the last page requested, and total is the record count from the latest
 * non-empty reply. Clicking a record opens a detail screen through ARouter.
 */
package com.milario.component.ui.mine.profit;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.WithdrawRecordAdapter;
import com.milario.model.entity.ProfitList;
import com.milario.model.entity.WithdrawEntity;
import com.milario.presenter.mine.profit.WithdrawRecordPresenter;
import com.milario.view.mine.profit.IWithdrawRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

public class WithdrawRecordActivity extends BaseActivity<WithdrawRecordPresenter, IWithdrawRecordView> implements IWithdrawRecordView {

    @BindView(R.id.withdraw_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.withdraw_recycler_view)
    RecyclerView mRecyclerView;
    WithdrawRecordAdapter mAdapter;

    /**
     * 1-based number of the page last requested; refresh sets it back to 1, loadMore raises it by
     * one, and success and fail read it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Record count reported by the server; it stays 0 until a non-empty reply arrives, so loadMore
     * ends paging before the first result.
     */
    int total = 0;

    @Override
    protected Class getPresenterClass() {
        return WithdrawRecordPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWithdrawRecordView.class;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
        setTitleText(R.string.withdraw_record_title);
        // Views must be bound by ButterKnife before these calls touch mRefreshLayout and
        // mRecyclerView; the first request is sent last, once the adapter exists to receive its
        // reply.
        initRefreshLayout();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getWithdrawRecord(page);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false)
        );
        // The layout's own load-more is off, so the listener set below does not fire; paging is
        // driven by the adapter's listener instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    private void initRecyclerView() {
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new WithdrawRecordAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_income_view, null);
        mAdapter.setEmptyView(emptyView);
        // Fires when the list is scrolled to its end while the adapter's load-more is enabled.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            WithdrawEntity entity = mAdapter.getData().get(i);
            if (entity != null) {
                // Passes the record id and type 2 to the detail screen.
                ARouter.getInstance()
                        .build("/mine/WithdrawDetailActivity")
                        .withString("id", entity.id)
                        .withInt("type", 2)
                        .navigation();
            }
        });
    }

    private void refresh() {
        // Only the page resets; total keeps its old value until the reply arrives.
        page = 1;
        mPresenter.getWithdrawRecord(page);
    }

    private void loadMore() {
        // Pages hold 10 records each
        if (total > page * 10) {
            // With total 25, on page 2 the check 25 > 20 holds, so page 3 is requested; on page 3
            // the check 25 > 30 fails, and the adapter shows its end-of-list state.
            page += 1;
            mPresenter.getWithdrawRecord(page);
            return;
        }
        mAdapter.loadMoreEnd();
    }

    @Override
    public void success(ProfitList mData) {
        // An empty or incomplete reply only stops both indicators; adapter data, page and total
        // stay unchanged.
        if (mData == null || mData.list == null || mData.list.size() == 0 || TextUtils.isEmpty(mData.total)) {
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            return;
        }

        KLog.e(mData.list.size());

        total = mData.getTotalDataSize();
        // The reply itself decides through canLoadMore whether more pages follow the current one.
        if (!mData.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the list, covering both the first load and pull-to-refresh; later pages
        // are appended.
        if (page == 1) {
            mAdapter.setNewData(mData.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(mData.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void fail() {
        // After a failure, scrolling to the end no longer requests pages until a later success
        // with more pages re-enables it.
        mAdapter.setEnableLoadMore(false);
        if (page == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

}

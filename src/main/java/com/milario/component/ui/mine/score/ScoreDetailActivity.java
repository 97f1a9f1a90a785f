/*
 * Shows the user's score history as a list grouped by month, loaded ten records per page.
 * initViews inflates the layout, binds the views, sets up the refresh header and the list, then
 * asks the presenter for page 1. The presenter reports back through getScoreDetailSuccess or
 * getScoreFail. Each successful page is merged into data by fixData, which keeps one header entry
 * per month with its records as sub items, and the adapter is handed the merged list. Scrolling to
 * the end triggers the load-more listener, which compares total against page times ten to decide
 * whether to request another page.
 */
package com.milario.component.ui.mine.score;

import android.text.TextUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ScoreDetailAdapter;
import com.milario.model.bean.ScoreEntity;
import com.milario.model.entity.ScoreListEntity;
import com.milario.presenter.mine.other.ScoreDetailPresenter;
import com.milario.view.mine.other.IScoreDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity<ScoreDetailPresenter, IScoreDetailView>
        implements IScoreDetailView {

    @BindView(R.id.recycler_score_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.score_detail_refresh)
    SmartRefreshLayout mRefreshLayout;

    ScoreDetailAdapter mAdapter;

    /**
     * Page number sent to the presenter; starts at 1 and is raised only by the load-more listener.
     */
    int page = 1;
    /**
     * Total record count from the last non-empty response; it stays zero until one arrives, so a
     * load-more before then ends loading.
     */
    int total = 0;

    /**
     * Month header entries with their records nested under them; fixData appends to this list
     * across pages.
     */
    List<MultiItemEntity> data = new ArrayList<>();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_score_detail);
        setTitleText(R.string.score_detail_title);
        // Binding must follow setAbContentView, since the views are found in the inflated layout.
        ButterKnife.bind(this);

        initRefresh();
        initRecyclerView();
        loadBaseData();

    }

    @Override
    public void loadBaseData() {
        mPresenter.getScoreDetail(page);
    }

    @Override
    protected Class getPresenterClass() {
        return ScoreDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IScoreDetailView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(16f)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        // Pull-to-refresh and the refresh layout's own load-more are both off; paging is driven by
        // the adapter's load-more instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new ScoreDetailAdapter(data, position -> {
        });
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                try {
                    // Assumes ten records per page. With total 25, page 2 covers 20 records, so
                    // page becomes 3 and is requested; at page 3 the check 25 <= 30 ends loading.
                    if (total <= page * 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        ++page;
                        mPresenter.getScoreDetail(page);
                    }
                } catch (Exception e) {
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void getScoreDetailSuccess(ScoreListEntity result) {
        // An empty or incomplete response changes neither data nor total; it only stops the
        // refresh and load-more indicators before handing the result to the presenter.
        if (result == null || result.list == null || result.list.size() == 0 || TextUtils.isEmpty(result.total)) {
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            mPresenter.setEntity(result);
            return;
        }

        total = result.getTotalDataSize();
        // Same ten-per-page check as the load-more listener, so the footer shows the end as soon
        // as the final page arrives.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }


        // Page 1 starts from an empty list so a reload does not merge into old months, and the
        // first header is expanded.
        if (page == 1) {
            data.clear();
            this.data = fixData(result.list);
            mAdapter.replaceData(this.data);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
            mAdapter.setExpandPosition(0);
        } else {
            this.data = fixData(result.list);
            mAdapter.replaceData(this.data);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // After a later page, the header whose position the adapter remembers is expanded
            // again.
            if (mAdapter.getExpandPosition() >= 0) {
                mAdapter.setExpandPosition(mAdapter.getExpandPosition());
                mAdapter.expand(mAdapter.getExpandPosition());
                KLog.e("more");
            }
        }
        mPresenter.setEntity(result);

    }

    // Groups the score items under one header entry per month.
    List<MultiItemEntity> fixData(List<ScoreEntity> entities) {
        // With no new records, the current list is returned unchanged.
        if (entities == null || entities.size() == 0) {
            return data;
        }
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
        }
        List<ScoreEntity.ScoreItem> items = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            for (int j = 0; j < entities.get(i).list.size(); j++) {
                // Each record is stamped with its group's month so the grouping below can match it
                // against existing headers, including headers from earlier pages.
                entities.get(i).list.get(j).month = entities.get(i).month;
                items.add(entities.get(i).list.get(j));
            }
        }

        // Records whose month already has a header join it; otherwise a new expanded header is
        // created. For example, May and June records merged into a list holding only a May header
        // append to May and add one June header at the end.
        for (int i = 0; i < items.size(); i++) {
            boolean isAdd = true;
            for (int k = 0; k < data.size(); k++) {
                // The cast relies on every entry this class adds to data being a ScoreEntity
                // header.
                ScoreEntity item = (ScoreEntity) data.get(k);
                if (item.month.equals(items.get(i).month)) {
                    item.addSubItem(items.get(i));
                    isAdd = false;
                    break;
                }
            }
            if (isAdd) {
                ScoreEntity item = new ScoreEntity();
                item.setExpanded(true);
                if (item.getSubItems() == null) {
                    item.addSubItem(items.get(i));
                }
                item.month = items.get(i).month;
                data.add(item);
            }
        }
        return data;
    }

    @Override
    public void getScoreFail() {
        // On failure the indicators stop and load-more is ended, so scrolling requests no further
        // page.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();

    }

}

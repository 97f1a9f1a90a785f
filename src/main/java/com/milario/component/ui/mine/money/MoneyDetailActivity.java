/*
 * Shows a paged list of score entries grouped by month. initViews sets the layout, binds the
 * views, sets up the refresh header and the list, then asks the presenter for page 1. The
 * presenter answers through getDetailSuccess or getDetailFail. Each success flattens the
 * response's monthly groups into items, merges them into the shared data list by month through
 * fixData, and hands that list to the adapter. The adapter's load-more callback moves to the next
 * page while total exceeds page * 10, so ten items per page are assumed.
 */
package com.milario.component.ui.mine.money;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MoneyDetailAdapter;
import com.milario.model.bean.ScoreEntity;
import com.milario.model.entity.ScoreListEntity;
import com.milario.presenter.mine.other.MoneyDetailPresenter;
import com.milario.view.mine.other.IMoneyDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 邦币详情
 *
 */
public class MoneyDetailActivity extends BaseActivity<MoneyDetailPresenter,IMoneyDetailView> implements IMoneyDetailView {
    @BindView(R.id.money_detail_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_money_detail)
    RecyclerView mRecyclerView;
    MoneyDetailAdapter mAdapter;
   // 当前的页数
    int page = 1;
    /**
     * Total item count taken from the response, compared with page * 10 to decide whether another
     * page exists.
     */
    int total = 0;
    /**
     * Month groups shown by the adapter; fixData mutates and returns this list, so it accumulates
     * across pages.
     */
    List<ScoreEntity> data = new ArrayList<>();


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        setTitleText(R.string.money_detail_title);

        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return MoneyDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMoneyDetailView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.getHuobiDetail(page);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(16f)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));

        // Both pull-to-refresh and the layout's own load-more are off. Paging comes from the
        // adapter's load-more listener instead, and the refresh listener below does nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new MoneyDetailAdapter(data,item -> toast(item.now_currency));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(() -> {
            try {
                // Example: with total 25, the call at page 1 fetches page 2 (25 > 10) and the call
                // at page 2 fetches page 3 (25 > 20). At page 3 loading ends, since 25 <= 30.
                if (total <= page * 10) {
                    mAdapter.loadMoreEnd();
                    return;
                }
                page++;
                mPresenter.getHuobiDetail(page);
            } catch (Exception e) {

            }
        }, mRecyclerView);
    }

    @Override
    public void getDetailSuccess(ScoreListEntity response) {
        // An empty or incomplete response only stops the refresh and load-more indicators, and
        // page and data stay unchanged.
        if (response == null || response.list == null || response.list.size() == 0||TextUtils.isEmpty(response.total)){
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            return;
           }
        total = response.getTotalDataSize();
        // The same end test as the load-more listener, run as soon as each page arrives.
        if (total <= (page * 10))
            mAdapter.loadMoreEnd();
        else
            mAdapter.setEnableLoadMore(true);
        if (page == 1) {

            // Page 1 starts from an empty list, so fixData rebuilds the groups from scratch.
            data.clear();

            data = fixData(response.list);

            mAdapter.replaceData(data);

            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishRefresh();
            mAdapter.setExpandPosition(0);

        } else {
            // Later pages merge into the existing groups, so items of a month that spans two pages
            // join one group.
            data = fixData(response.list);
            mAdapter.replaceData(data);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // After the data is replaced, the group at the stored expand position, if
            // non-negative, is expanded again.
            if(mAdapter.getExpandPosition()>=0) {
                mAdapter.setExpandPosition(mAdapter.getExpandPosition());
                mAdapter.expand(mAdapter.getExpandPosition());
                KLog.e("more");
            }
        }

    }

    /**
     * Copies each group's month onto its items and flattens them. Each item is then appended to
     * the group in data with the same month, or a new expanded group is created when none matches.
     * Example: if data holds group A and the page brings months A and B, A's items join the old
     * group and a new group B is appended. Empty input returns data unchanged.
     */
    List<ScoreEntity> fixData(List<ScoreEntity> list) {
        if (list == null || list.size() == 0) return data;
        // An empty data is swapped for a fresh list, so callers must use the returned list.
        if (data == null || data.size() == 0) data = new ArrayList<>();
        List<ScoreEntity.ScoreItem> beanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).list.size(); j++) {
                // Stamps the month on each item so the merge below can group by it.
                list.get(i).list.get(j).month = list.get(i).month;
                beanList.add(list.get(i).list.get(j));
            }
        }
        for (int i = 0; i < beanList.size(); i++) {
            boolean isNewType = true;          //是否添加过类型
            for (int k = 0; k < data.size(); k++) {
                ScoreEntity element = data.get(k);
                // Requires each existing group's month to be non-null for this comparison.
                if (element.month.equals(beanList.get(i).month)) {
                    element.addSubItem(beanList.get(i));
                    isNewType = false;
                    break;
                }
            }
            if (isNewType) {
                ScoreEntity entity = new ScoreEntity();//添加新的类型
                entity.setExpanded(true);
                // Adds the item only while the new group has no sub-item list yet.
                if (entity.getSubItems() == null) {
                    entity.addSubItem((beanList.get(i)));
                }
                entity.month = beanList.get(i).month;
                data.add(entity);
            }
        }
        return data;
    }

    @Override
    public void getDetailFail() {
        // The "no more data" toast appears only after page 1. On any page, both indicators stop
        // and load-more is marked ended.
        if(page!=1) toast("没有更多数据");
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
    }
}

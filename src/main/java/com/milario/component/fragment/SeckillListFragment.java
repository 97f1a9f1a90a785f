/*
 * Lists the goods of one seckill time slot in pages of ten. The arguments give the slot, room,
 * task and start time. initVisibleData requests the current page when the fragment becomes
 * visible, pull-to-refresh restarts at page 1, and the adapter's load-more asks for the next page
 * until the reported total is reached. Page 1 replaces the list and later pages append. Tapping a
 * goods opens its seckill page, and its child button asks for a reminder that remindSuccess marks
 * on the row.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.entity.ResponseBean;
import com.milario.component.adapter.SeckillListAdapter;
import com.milario.model.entity.SeckillList;
import com.milario.presenter.home.good.SeckillListPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.ISeckillListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The goods of one seckill time slot, paged by 10; a goods opens its seckill page, its button sets a reminder.
 */
public class SeckillListFragment extends BaseFragment<SeckillListPresenter, ISeckillListView> implements ISeckillListView {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SeckillListAdapter mAdapter;
    /**
     * 1-based page last requested; refresh resets it and load more raises it before asking.
     */
    private int pageNum = 1;
    /**
     * Total from the last non-empty answer; 0 until one arrives.
     */
    private int totalSize;
    private String timeId;
    private String roomId;
    private String taskId;
    private long startTime;

    public static SeckillListFragment newInstance(String timeId, String roomId, String taskId, long startTime, int index) {
        SeckillListFragment fragment = new SeckillListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("timeId", timeId);
        bundle.putString("roomId", roomId);
        bundle.putString("taskId", taskId);
        bundle.putLong("startTime", startTime);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every line below uses the bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        timeId = getArguments().getString("timeId");
        roomId = getArguments().getString("roomId");
        taskId = getArguments().getString("taskId");
        startTime = getArguments().getLong("startTime");
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SeckillListAdapter(getContext());
        rvData.setAdapter(mAdapter);
        // The refresh layout only refreshes. Paging is done by the adapter's load-more below, so
        // the two never both fetch the next page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            mPresenter.getSeckillList(pageNum, roomId, timeId, "");
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Each page holds ten goods. With a total of 25, page 1 covers 10 and page 2 covers
            // 20, so pages 2 and 3 are fetched. After page 3, 25 <= 30 ends loading.
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreEnd();
            } else {
                pageNum++;
                mPresenter.getSeckillList(pageNum, roomId, timeId, "");
            }
        }, rvData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SeckillList.GoodsBean bean = mAdapter.getItem(position);
            ARouter.getInstance().build("/good/seckill/seckillSoonActivity")
                    .withString("goodsId", bean.getGoodsid())
                    .withBoolean("is_remind", bean.isIs_remind())
                    .withString("seckill_id", bean.getId())
                    .withInt("timestatus", bean.getTimestatus())
                    .navigation();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeckillList.GoodsBean bean = mAdapter.getItem(position);
            if (ActivityStartUtils.isLoginActivity(getActivity())) {
                // The reminder is requested only when isLoginActivity returns true. position
                // travels with the request and comes back in remindSuccess to mark the row.
                mPresenter.setSeckillRemind(taskId, bean.getGoodsid(), bean.getId(), String.valueOf(startTime), "", position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initVisibleData() {
        if (mPresenter != null) {
            mPresenter.getSeckillList(pageNum, roomId, timeId, "");
        }
    }

    @Override
    public void getSeckillListSuccess(SeckillList data) {
        // The refresh indicator is stopped before the empty check, so it stops for empty answers
        // too.
        refreshLayout.finishRefresh(30);
        // An empty page 1 clears the list, while an empty later page ends load-more and leaves
        // totalSize as it was.
        if (data == null || data.getGoods() == null || data.getGoods().size() == 0) {
            if (pageNum == 1) {
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        totalSize = data.getTotal();
        mAdapter.setOpen(true);
        if (pageNum == 1) {
            mAdapter.setNewData(data.getGoods());
        } else {
            mAdapter.addData(data.getGoods());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void remindSuccess(ResponseBean result, int position) {
        mAdapter.setSelectRemind(position);
    }

    @Override
    protected Class getPresenterClass() {
        return SeckillListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISeckillListView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seckill_list;
    }
}

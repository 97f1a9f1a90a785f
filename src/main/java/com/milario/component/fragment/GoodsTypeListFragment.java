/*
 * Shows one category's goods as a vertical list with pull-to-refresh and paged loading. initView
 * sets up the refresh header, the adapter with its empty view and load-more listener, and reads
 * the category id. The first request is sent from initVisibleData instead of initData. Refresh,
 * load-more and the first load all go through the presenter, whose response arrives in
 * goodsListSuccess. That method replaces the list on page 1 and appends on later pages, with
 * pageNum shared as the page cursor.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.GoodsTypeListAdapter;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.presenter.home.good.GoodsTypeListFragmentPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.IGoodsTypeListFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class GoodsTypeListFragment extends BaseFragment<GoodsTypeListFragmentPresenter, IGoodsTypeListFragmentView> implements IGoodsTypeListFragmentView {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page cursor shared by refresh (resets it to 1), load-more (increments it) and
     * goodsListSuccess (uses it to choose between replace and append).
     */
    private int pageNum = 1;    //页数
    /**
     * Total taken from the last non-empty response. Each page is treated as ten items when
     * deciding whether more pages exist.
     */
    private int totalSize;      //总条数
    private GoodsTypeListAdapter mAdapter;
    private int cateId;

    /**
     * Adds nothing beyond the base behavior.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取实例
     */
    public static GoodsTypeListFragment newInstance(int cateId, int pos) {
        GoodsTypeListFragment goodsTypeListFragment = new GoodsTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", pos);
        bundle.putInt("cateId", cateId);
        goodsTypeListFragment.setArguments(bundle);
        return goodsTypeListFragment;
    }

    /**
     * 初始化下拉刷新样式
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        // Footer loading is turned off here because paging is driven by the adapter's own
        // load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);//开启仿iOS回弹效果功能
        refreshLayout.setEnableOverScrollDrag(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mPresenter.getGoodsTypeList(pageNum, cateId);
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefreshLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setHasFixedSize(true);
        //设置适配器
        mAdapter = new GoodsTypeListAdapter(getContext());
        rvData.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置加载动画
        mAdapter.isFirstOnly(true);//动画只执行一次
        //设置空布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView emptyTv = view.findViewById(R.id.empty_tv);
        emptyTv.setText("暂时没有商品~");
        mAdapter.setEmptyView(view);
        // Works the same way as in GoodsListFragment: with 25 items, page 2 covers 20, so page 3
        // is requested, and after page 3 loading ends.
        mAdapter.setOnLoadMoreListener(() -> {
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreEnd();
            } else {
                pageNum++;
                mPresenter.getGoodsTypeList(pageNum, cateId);
            }
        }, rvData);
        //分类id
        cateId = getArguments().getInt("cateId");
        mAdapter.setOnItemClickListener((adapter, view2, position) -> {
            SortGoodsEntity goodsEntity = mAdapter.getItem(position);
            //跳转商品详情
            ActivityStartUtils.startToGoodsDetail(goodsEntity.getId(), goodsEntity.groupstype);
        });
    }

    /**
     * Left empty because loading waits for initVisibleData.
     */
    @Override
    protected void initData() {
    }

    /**
     * The first load happens here rather than in initData, using the cateId read in initView and
     * the current pageNum.
     */
    @Override
    protected void initVisibleData() {
        if (mPresenter != null) {
            mPresenter.getGoodsTypeList(pageNum, cateId);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsTypeListFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsTypeListFragmentView.class;
    }

    @Override
    public void goodsListSuccess(SortGoodsList goodsList) {
        // An empty or missing result on page 1 clears the list so the empty view shows, and it
        // ends the refresh. On a later page it only ends loading. In both cases totalSize is left
        // unchanged.
        if (goodsList == null || goodsList.list == null || goodsList.list.size() == 0) {
            if (pageNum == 1) {
                mAdapter.setNewData(null);
                // The refresh header closes after a 30 ms delay.
                refreshLayout.finishRefresh(30);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        totalSize = goodsList.total;
        // Load-more state is set before the data is applied; if the total is at or below pageNum *
        // 10 items, loading ends.
        if (totalSize <= pageNum * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);//加载更多可用
        }
        // Only page 1 is tied to the refresh header, so only page 1 calls finishRefresh; later
        // pages close the pending load-more instead.
        if (pageNum == 1) {
            mAdapter.setNewData(goodsList.list);
            refreshLayout.finishRefresh(30);
        } else {
            mAdapter.addData(goodsList.list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seckill_list;
    }

}

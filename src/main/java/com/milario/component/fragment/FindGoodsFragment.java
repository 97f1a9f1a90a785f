/*
 * Shows a paged, single-column list of goods for one category id, with pull-to-refresh, load-more
 * and a like toggle per item. The UI asks the presenter for the current page and id, and results
 * come back through getFindGoodsList and setFindGoodsLike. That makes page and mTotal the state
 * shared by both sides of each request. Pages are taken to hold ten items, and page times ten is
 * compared with the total to decide whether more can be loaded.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.entity.ResponseBean;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.FindGoodAdapter;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.FindGoodsListEntity;
import com.milario.presenter.home.good.FindGoodsFragmentPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.IFindGoodsFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FindGoodsFragment extends BaseFragment<FindGoodsFragmentPresenter, IFindGoodsFragmentView> implements IFindGoodsFragmentView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Starts at 1. Pull-to-refresh resets it to 1, and only load-more advances it.
     */
    private int page = 1;
    private FindGoodAdapter mAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String id;
    /**
     * Total item count from the last non-empty response. It stays 0 until then, so a load-more
     * before any data ends the list.
     */
    private int mTotal;

    public static BaseFragment newInstance(String id, String name,int index) {
        FindGoodsFragment fragment = new FindGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", name);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_goods;
    }

    @Override
    protected Class getPresenterClass() {
        return FindGoodsFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFindGoodsFragmentView.class;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefreshLayout();
        // A one-span staggered grid with 5 dp spacing. The scroll listener below re-runs span
        // assignment whenever the scrolling state changes.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setHasFixedSize(true);

        SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtil.dip2px(getActivity(), 5), 0, true, SpaceItemDecoration.TYPE_STAGGERED);
        rvData.addItemDecoration(decoration);
        mAdapter = new FindGoodAdapter(getContext());
        rvData.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Shown when the adapter has no items, for example after an empty first page.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView emptyTv = empty.findViewById(R.id.empty_tv);
        emptyTv.setText("暂时没有商品~");
        mAdapter.setEmptyView(empty);

        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            FindGoodsListEntity.ListBean bean = mAdapter.getItem(position);

            ActivityStartUtils.startToGoodsDetail(bean.getId(),bean.groupstype);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A like is only sent when the login check passes. The position travels with the
            // request so the reply updates the same row.
            if(ActivityStartUtils.isLoginActivity(this.getActivity())) {
                FindGoodsListEntity.ListBean bean = mAdapter.getItem(position);
                mPresenter.getFindGoodsLike(bean.getId(), position);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: a total of 25 on page 2 gives 20 < 25, so page 3 is requested. On page
                // 3, 30 >= 25 ends the list.
                if(mTotal<=(page*10)){
                    mAdapter.loadMoreEnd();
                }else {
                    page++;
                    mPresenter.getFindGoodList(page, id);
                }
            }
        }, rvData);
        // The listeners read id only when they fire, so setting it at the end of initView is
        // enough for refreshes and loads.
        this.id = getArguments().getString("id");
        tvTitle.setText(getArguments().getString("title"));
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.common_color_white)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.common_color_white));
        // Load-more is left to the adapter, so the refresh layout only handles pull-down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always reloads from the first page, which getFindGoodsList then treats
                // as a replacement, not an append.
                page = 1;
                mPresenter.getFindGoodList(page, id);
            }
        });

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initVisibleData() {
        // Requests whatever page is current, which is page 1 unless load-more has advanced it.
        if (mPresenter != null) {
            mPresenter.getFindGoodList(page, id);
        }
    }

    @Override
    public void getFindGoodsList(FindGoodsListEntity body) {
        // An empty or missing list clears the adapter on page 1, showing the empty view. On later
        // pages it just ends the load-more spinner, and mTotal and page are left as they were.
        if(body == null || body.getList() == null || body.getList().size() == 0) {
            if(page == 1) {
                mAdapter.setNewData(null);
                refreshLayout.finishRefresh(30);
            }else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        mTotal = body.getTotal();
        // Example: a total of 12 on page 1 gives 10 < 12, so load-more stays enabled, while a
        // total of 8 disables it.
        if(mTotal <= page * 10){
            mAdapter.setEnableLoadMore(false);
        }else {
            mAdapter.setEnableLoadMore(true);
        }

        if(page == 1){
            mAdapter.setNewData(body.getList());
            refreshLayout.finishRefresh(30);
        }else {
            mAdapter.addData(body.getList());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setFindGoodsLike(ResponseBean bean, int position) {
        FindGoodsListEntity.ListBean item = mAdapter.getItem(position);
        // Only a reply code of "1" flips the item: like 0 with 5 likes becomes like 1 with 6, and
        // back again. The row is then redrawn.
        if ("1".equals(bean.code)) {
            if (item.getLike() == 0) {
                item.setLike(1);
                item.setTotal(item.getTotal() + 1);
            } else {
                item.setLike(0);
                item.setTotal(item.getTotal() - 1);
            }
            mAdapter.notifyItemChanged(position);
        }
    }
}

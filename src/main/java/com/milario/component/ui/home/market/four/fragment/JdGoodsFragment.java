/*
 * Shows a paged, pull-to-refresh list of goods for one category, ten per page, and opens the goods
 * detail route with a row's product id when it is tapped. The fields pageNum and totalSize hold
 * the paging state. Refresh resets pageNum to 1 and load-more increments it. Every request goes
 * through JdGoodsPresenter, which answers through goodsListSuccess or goodsListFail. cateId is
 * only set in initView, so the first request made in initVisibleData relies on initView having run
 * first.
 */
package com.milario.component.ui.home.market.four.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.adapter.JdGoodsAdapter;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.model.entity.JDGoodsList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * @des 中分类列表页面
 */

public class JdGoodsFragment extends BaseFragment<JdGoodsPresenter, IJdGoodsFragmentView> implements IJdGoodsFragmentView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private JdGoodsAdapter mAdapter;
    /**
     * The page being shown or requested, starting at 1; the success and failure callbacks use it
     * to choose between replacing rows, appending rows or rolling back.
     */
    private int pageNum = 1;
    /**
     * Total item count from the last non-empty response; it is compared with pageNum * 10 to tell
     * whether another page exists.
     */
    private int totalSize;
    private int cateId;

    /**
     * The cartId argument is stored under "cateId" and read back in initView; position is stored
     * under "index".
     */
    public static BaseFragment newInstance(int cartId, int position /*所选中的中分类*/) {
        JdGoodsFragment fragment = new JdGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putInt("cateId", cartId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity())
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity())
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        // Paging is left to the adapter's load-more footer set up in initView, so this layout only
        // handles pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
        // Refresh always restarts from page 1, so goodsListSuccess replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mPresenter.getGoodsTypeList(pageNum, cateId);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefreshLayout();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setHasFixedSize(true);
        mAdapter = new JdGoodsAdapter(getContext());
        rvData.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Shown when the adapter has no rows, including after setNewData(null) on an empty first
        // page.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView textView = view.findViewById(R.id.empty_tv);
        textView.setText("暂时没有商品~");
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(() -> {
            // With total 25 and pageNum 2, 25 <= 20 is false, so page 3 is requested; on page 3,
            // 25 <= 30 holds and loading ends.
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreEnd();
            } else {
                pageNum++;
                mPresenter.getGoodsTypeList(pageNum, cateId);
            }
        }, rvData);
        // The refresh and load-more lambdas read this field when they run, so they see the value
        // set here.
        cateId = getArguments().getInt("cateId");
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            JDGoodsEntity item = mAdapter.getItem(position);
            ARouter.getInstance().build("/good/JdGoodsDetailActivity").withString("goodsId", String.valueOf(item.prodId)).navigation();
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Requests whatever page pageNum currently holds, which is page 1 on the first showing.
     */
    @Override
    protected void initVisibleData() {
        if (mPresenter != null) {
            mPresenter.getGoodsTypeList(pageNum, cateId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seckill_list;
    }

    @Override
    protected Class getPresenterClass() {
        return JdGoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IJdGoodsFragmentView.class;
    }

    @Override
    public void goodsListSuccess(JDGoodsList jdGoodsList) {
        // Null covers both a missing body and a zero total, which the presenter passes on as null.
        if (jdGoodsList == null || jdGoodsList.rows == null || jdGoodsList.rows.size() == 0) {
            // An empty first page clears the list so the empty view appears, while an empty later
            // page only closes the footer.
            if (pageNum == 1) {
                mAdapter.setNewData(null);
                refreshLayout.finishRefresh(30);
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            totalSize = jdGoodsList.total;
            // Each response overwrites totalSize, so a total that changes between pages moves the
            // end point.
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (pageNum == 1) {
                mAdapter.setNewData(jdGoodsList.rows);
                refreshLayout.finishRefresh(30);
            } else {
                mAdapter.addData(jdGoodsList.rows);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void goodsListFail() {
        // Ends the pull or the footer; a later page that failed is asked for again.
        if (pageNum == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            // Step back so that the next load-more asks for the same page number again.
            pageNum--;
            mAdapter.loadMoreFail();
        }
    }
}

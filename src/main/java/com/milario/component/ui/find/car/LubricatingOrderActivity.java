/*
 * Shows a paged list of lubricating-oil orders with pull-to-refresh and scroll-to-load-more. A
 * refresh resets page to 1 and asks the presenter for that page, while loadMore compares the
 * server-reported total with page times 10 to decide whether to stop or ask for the next page.
 * Results come back through loadOilOrderSuccess, which stores total, replaces the list on page 1
 * or appends on later pages, and settles the refresh header and the load-more footer. The fields
 * page and total are shared by all three paths and treat each page as ten orders.
 */
package com.milario.component.ui.find.car;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.LubricatingOrderAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.model.entity.OilOrderList;
import com.milario.presenter.find.car.LubricatingOrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.ILubricatingOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 *
 * @desc 车辆 ---润滑油订单
 */
public class LubricatingOrderActivity extends BaseActivity<LubricatingOrderPresenter,ILubricatingOrderView> implements ILubricatingOrderView {

    /**
     * Starts with no data, so its empty view, the one reading that there are no orders, shows
     * until a non-empty page 1 arrives.
     */
    LubricatingOrderAdapter mAdapter;
    @BindView(R.id.lubricate_order_refresh_layout)
    SmartRefreshLayout mRefreshLayout;//刷新控件
    @BindView(R.id.lubricate_order_recycler_view)
    RecyclerView mRecyclerView;//列表控件

    /**
     * One-based page last requested: refresh resets it to 1, and loadMore raises it only when
     * total says more orders remain.
     */
    int page = 1;
    /**
     * Count parsed from the last non-empty response. It starts at 0, so a load-more before any
     * response ends loading, and an empty response leaves the previous value in place.
     */
    int total = 0;

    @Override
    protected Class getPresenterClass() {
        return LubricatingOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILubricatingOrderView.class;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_lubricating_order);
        ButterKnife.bind(this);
        /*============================ 标题 ====================================*/
        setTitleText("购买记录");
        /*============================ 初始化控件 ====================================*/
        initRefresh();
        initRecyclerView();
        // Runs after initRecyclerView because the response handler writes into mAdapter.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh();
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_deep_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_deep_red));
        // The layout's own pull-up loading stays off; paging is driven by the adapter's load-more
        // listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);//启用或禁用上拉加载更多功能
        mRefreshLayout.setEnableOverScrollBounce(true);//启用或禁用越界回弹（默认启用）
        mRefreshLayout.setEnableOverScrollDrag(true);//是否开启越界拖动（仿苹果效果）
        mRefreshLayout.setOnRefreshListener(refresh -> refresh());
    }
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        /*Adapter*/
        mAdapter = new LubricatingOrderAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        //设置 空视图
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView emptyTV = emptyView.findViewById(R.id.empty_tv);
        emptyTV.setText("暂没有订单");
        mAdapter.setEmptyView(emptyView);
        /*loadMore*/
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").setLoadEndTextColorResource(R.color.common_color_white).build());
        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);
    }

     /*============================ 刷新加载 ====================================*/
    /**
     * 刷新
     */
    private void refresh() {
        this.page = 1;
        mPresenter.loadLubricatingOrder(page);
    }
    /**
     * 加载
     */
    private void loadMore() {
        // Example: on page 2 with total 25, num is 20 and 25 > 20, so page becomes 3 and is
        // requested; with total 18, 18 <= 20 ends loading instead.
        int num = page * 10;
        if (total <= num) {
            if (this.page <= 2) {
                // With five or fewer rows on the first two pages, loadMoreEnd(true) hides the end
                // footer so a short list does not show the end text.
                if (mAdapter.getData().size() <= 5) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            page=page+1;
            mPresenter.loadLubricatingOrder(page);
        }
    }


    @Override
    public void loadOilOrderSuccess(OilOrderList data) {
        // An empty result, including a blank total, clears the list and stops the refresh header
        // on page 1, but on later pages only closes the load-more footer; total is not updated.
        if (data == null || data.list == null
                || data.list.size() == 0 || TextUtils.isEmpty(data.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // Integer.parseInt throws NumberFormatException if the fixed string is not a whole number.
        total = Integer.parseInt(FixValues.fixStr2(data.total));
        // Example: total 12 on page 1 gives 12 > 10, so load-more stays enabled; on page 2, 12 <=
        // 20 ends it.
        if (total <= (page * 10)) {
            //禁用加载更多并显示使用完毕视图
            mAdapter.loadMoreEnd();
        } else {
            //启用加载更多
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data, which also discards appended pages after a refresh; later
        // pages append.
        if (page == 1) {
            mAdapter.setNewData( data.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();
    }
}

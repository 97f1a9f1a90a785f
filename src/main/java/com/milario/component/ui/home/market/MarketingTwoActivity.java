/*
 * Shows a vertical list inside a SmartRefreshLayout whose pull-to-refresh and load-more gestures
 * are turned off, leaving only overscroll bounce and drag. initViews sets the content view, binds
 * views, injects the intent extras and builds the refresh layout and adapter, in that order. It
 * then calls loadBaseData, which fills the adapter through refresh. Further items come only from
 * the adapter's load-more callback, which pages by tens against total.
 */
package com.milario.component.ui.home.market;

import android.text.TextUtils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MarketingTwoAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class MarketingTwoActivity extends BaseActivity {

    @BindView(R.id.market_two_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.market_two_scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.market_two_recycler_view)
    RecyclerView mRecyclerView;
    MarketingTwoAdapter mAdapter;
    /**
     * One-based page counter; loadMore treats page * 10 as the number of items already loaded.
     */
    int page = 1;
    /**
     * Item count that loadMore compares against. While it stays 0, the first load-more request
     * ends the list, because 0 <= 1 * 10.
     */
    int total = 0;

    // Filled from the intent extras by the generated ARouter injector
    String title;
    String id;
    String color;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_marketing_two);
        ButterKnife.bind(this);
        // Must run before the title check below, since it sets title, id and color from the
        // intent.
        ARouter.getInstance().inject(this);
        // An empty or missing title extra falls back to the fixed default title.
        setTitleText(TextUtils.isEmpty(title) ? "活动" : title);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter class, and getViewClass below also returns null; this screen fills its list
        // itself instead of through a presenter.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void loadBaseData() {
        // Runs after initRecyclerView in initViews, because refresh writes into mAdapter.
        refresh(false);
        bindBaseView();
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_over_sea_bg).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_over_sea_bg));
        // Both gestures are disabled, so the header and footer set above stay hidden. The layout
        // only gives the overscroll effects enabled below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Starts with null data; refresh later supplies the first items through setNewData.
        mAdapter = new MarketingTwoAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.common_color_white)
                .build());
        // BaseQuickAdapter calls this when mRecyclerView scrolls to its last item.
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
        });
        mRecyclerView.setFocusable(false);
    }

    private void loadMore() {
        // With total = 25, page 1 passes (25 > 10) and becomes 2, then 2 becomes 3 (25 > 20). At
        // page 3, 25 <= 30, so loadMoreEnd shows the end-of-list footer.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        page++;
        List<String> goods = new ArrayList<>();
        goods.add("d");
        goods.add("d");
        mAdapter.addData(goods);
    }

    /**
     * Replaces all adapter data with four items, which resets the list rather than appending.
     */
    private void refresh(boolean ispull) {
        List<String> goods = new ArrayList<>();
        goods.add("d");
        goods.add("d");
        goods.add("d");
        goods.add("d");
        mAdapter.setNewData(goods);
    }
}

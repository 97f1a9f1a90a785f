/*
 * Shows a paged list of gift packages on a pull-to-refresh screen and opens a detail screen for a
 * tapped entry. initViews binds the views, injects the color extra, sets up refresh and the list,
 * then calls loadBaseData, which requests page 1 and paints the background. Requests go through
 * the presenter's getBigRed, and results come back through getBigRedSuccess or getBigRedFail,
 * which update the adapter. loadMore, refresh and those callbacks share page, total and loading,
 * and decide whether more pages exist by comparing total with page * 10.
 */
package com.milario.component.ui.home.market;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.BigRedAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.model.entity.BigEntity;
import com.milario.model.entity.BigEntityList;
import com.milario.presenter.home.market.BigRedPresenter;
import com.milario.utils.FixValues;
import com.milario.view.home.market.IBigRedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class BigRedActivity extends BaseActivity<BigRedPresenter, IBigRedView> implements IBigRedView {

    @BindView(R.id.big_red_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.big_red_scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.big_red_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.big_red_img)
    ImageView imageView;
    BigRedAdapter mAdapter;
    /**
     * page is the last page requested, and total is the entry count from the last response that
     * had data. While total is 0, no further page is requested, since 0 <= page * 10.
     */
    int page = 1, total = 0;
    /**
     * Set when a later page is requested and cleared by either callback, so repeated
     * bottom-of-scroll events cannot send a second request before the first answers.
     */
    boolean loading;

    /**
     * Passed to Color.parseColor, so it must be in a form that method accepts; ARouter injection
     * must fill it before loadBaseData runs.
     */
    String color;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_big_red);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("惊喜大礼包");
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh();

        // Color.parseColor throws for a null or unrecognized string, and this catch keeps the
        // default background in that case.
        try {
            mNestedScrollView.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return BigRedPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBigRedView.class;
    }

    private void initRefresh() {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_over_sea_bg)
                .setEnableLastTime(false));

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_over_sea_bg));
        // Footer load-more stays off. Later pages are requested from the scroll listener set in
        // initRecyclerView, through loadMore.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // A pull-down always restarts at page 1, so getBigRedSuccess replaces the list and stops
        // the refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new BigRedAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.common_color_white)
                .build());
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);

        // Opens the detail screen with the entry's id as the "id" extra, which
        // BigRedDetailActivity's injector reads. Any exception, such as a stale position, is
        // swallowed.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                BigEntity goods = mAdapter.getData().get(position);
                ARouter.getInstance().build("/home/BigRedDetailActivity")
                        .withString("id", goods.id)
                        .navigation();
            } catch (Exception e) {
            }
        });

        // This listener never requests data. It only shows the end view once the loaded pages
        // cover total; for example, total 8 at page 1 gives 8 <= 10.
        mAdapter.setOnLoadMoreListener(() -> {

            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            }

        }, mRecyclerView);


        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            //scrollY：滑动即时Y轴数据，getMeasuredHeight：滑动一屏的高度

            if (scrollY == mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()) {

                loadMore();
            }

        });

        mRecyclerView.setFocusable(false);

    }

    /**
     * Requests the next page only if no request is pending and total exceeds what page * 10
     * covers. Example: with total 25 at page 2, 25 > 20, so page becomes 3 and is requested; at
     * page 3, 25 <= 30, so load-more ends instead.
     */
    private void loadMore() {

        if (loading) {
            return;
        }
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            page += 1;
            loading = true;
            mPresenter.getBigRed(page);
        }
    }

    /**
     * Sends page 1 again, so getBigRedSuccess will replace the list rather than append to it.
     */
    private void refresh() {
        page = 1;
        mPresenter.getBigRed(page);
    }

    /**
     * **************************** 接口回调 ****************************
     */

    @Override
    public void getBigRedSuccess(BigEntityList entity) {
        loading = false;

        // A response counts as data only if its list is non-empty and its total is non-empty.
        // Otherwise page 1 empties the list, while a later page only ends the loading state and
        // page stays advanced.
        if (entity != null && entity.list != null && entity.list.size() != 0 && !TextUtils.isEmpty(entity.total)) {
            // Example: total 15 at page 1 gives 15 > 10, so load-more is enabled; at page 2, 15 <=
            // 20, so it ends.
            total = Integer.parseInt(FixValues.fixStr2(entity.total));
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }

            if (page == 1) {
                mAdapter.setNewData(entity.list);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(entity.list);
            }
            mAdapter.loadMoreComplete();

        } else {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getBigRedFail() {
        loading = false;
        // A failed first page clears the list. A failed later page steps the page back, so the next
        // scroll to the bottom retries it.
        if (page == 1) {
            mAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
        } else {
            page--;
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadImage(String url) {

        // Only the first URL is drawn. The presenter keeps it, and later calls do nothing while
        // the presenter still returns a non-empty URL.
        if (TextUtils.isEmpty(mPresenter.getImgUrl())) {
            mPresenter.setImgUrl(url);

            HImageLoader.loadShapeImage(this, url, imageView);
        }

    }
}

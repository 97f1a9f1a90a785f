/*
 * Shows a paged, single-column vertical list of goods for one routed id, with pull-to-refresh and
 * further pages loaded when the scroll view hits its bottom. initViews binds views, injects title,
 * id and color, then sets up refresh and the adapter before requesting page 1 from
 * MarketingPresenter. Presenter callbacks update page, total and loading, which loadMore and
 * refresh read. Here color tints only the scroll background; the refresh indicators always use
 * fixed colors.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MarketingThreeAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.model.entity.BigGoods;
import com.milario.model.entity.MarketEntityList;
import com.milario.presenter.home.market.MarketingPresenter;
import com.milario.utils.FixValues;
import com.milario.view.home.market.IMarketingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MarketingThreeActivity extends BaseActivity<MarketingPresenter, IMarketingView> implements IMarketingView {

    /**
     * 1-based current page. refresh sets it to 1, loadMore raises it before requesting, and a
     * failed later page lowers it back.
     */
    int page = 1;
    /**
     * Count reported by the last good response. With ten items per page assumed, more pages exist
     * only while total > page*10.
     */
    int total = 0;
    /**
     * Guards loadMore while a later page is being fetched, since the scroll listener can fire many
     * times at the bottom.
     */
    boolean loading;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "id")
    String id;
    @Autowired(name = "color")
    String color;

    MarketingThreeAdapter mAdapter;

    @BindView(R.id.market_three_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.market_three_scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.market_three_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.market_three_img)
    ImageView imageView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_marketing_three);
        ButterKnife.bind(this);
        // Must run before title is used just below and before loadBaseData reads id and color.
        ARouter.getInstance().inject(this);
        setTitleText(TextUtils.isEmpty(title) ? "活动" : title);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh();
        try {
            // A missing or unparseable color throws inside parseColor and is swallowed, keeping
            // the default background.
            mNestedScrollView.setBackgroundColor(Color.parseColor(color));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MarketingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMarketingView.class;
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
        // Paging is left to the adapter and the scroll listener, not to the refresh layout's own
        // footer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true); // 越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true); // 越界拖动（仿苹果效果）
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new MarketingThreeAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.common_color_white)
                .build());
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);

        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            try {
                // If the data has changed and position is out of range, get throws and the click
                // is ignored.
                BigGoods entity = mAdapter.getData().get(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", entity.id)
                        .withInt("order_type", 3)
                        .navigation();
            } catch (Exception ignored) {
            }
        });
        // This replaces the listener registered just above, so the adapter's trigger only hides
        // the footer once all items are loaded.
        mAdapter.setOnLoadMoreListener(() -> {
            if (total <= page * 10) {
                mAdapter.loadMoreEnd(true);
            }
        }, mRecyclerView);

        // 滚动到底部时加载下一页
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scrollable range is content height minus viewport height. For example, 3000 minus
            // 1800 gives a bottom at scrollY 1200, and only an exact match loads more.
            int distance = mNestedScrollView.getChildAt(0).getMeasuredHeight()
                    - mNestedScrollView.getMeasuredHeight();
            if (scrollY == distance) {
                loadMore();
            }
        });
        mRecyclerView.setFocusable(false);
    }

    private void loadMore() {
        if (loading) {
            return;
        }
        // Passing true to loadMoreEnd hides the footer instead of showing the end text. Example:
        // total 30 on page 3 gives 30 <= 30, so paging stops.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd(true);
        } else {
            page++;
            loading = true;
            mPresenter.loadMarkingData(id,page);
        }
    }

    private void refresh() {
        page = 1;
        mPresenter.loadMarkingData(id, page);
    }

    @Override
    public void loadImage(String url) {
        if (TextUtils.isEmpty(mPresenter.getImgUrl())){
            mPresenter.setImgUrl(url);
            // Only the first url kept by the presenter is drawn. Later calls return early while
            // that url is stored.
            HImageLoader.loadShapeImage(this,url,imageView);
        }
    }

    @Override
    public void loadMarkingDataSuccess(MarketEntityList marketEntityList) {
        loading = false;
        // Empty or total-less results leave total as it was. Page 1 clears the list, and later
        // pages just finish the footer's loading state.
        if (marketEntityList==null || marketEntityList.goods==null || marketEntityList.goods.size()==0 || TextUtils.isEmpty(marketEntityList.total)){
            if (page==1){
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            }else{
                mAdapter.loadMoreComplete();
            }

        }else{
            // Integer.parseInt throws if FixValues.fixStr2 returns a string that is not an
            // integer.
            total = Integer.parseInt(FixValues.fixStr2(marketEntityList.total));
            if (total<=page*10){
                mAdapter.loadMoreEnd(true);
            }else{
                mAdapter.setEnableLoadMore(true);
            }
            // The first page replaces the list and stops the pull-down animation, while later
            // pages append.
            if (page==1){
                mAdapter.setNewData(marketEntityList.goods);
                mRefreshLayout.finishRefresh();
            }else{
                mAdapter.addData(marketEntityList.goods);
            }
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void loadMarkingDataFail() {
        loading = false;
        // A failed later page steps the page back, so the next scroll to the bottom retries it.
        if (page==1){
            mAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
        }else{
            // Unlike the success path, this end call passes no argument, so the end footer stays
            // visible after a failed page.
            page--;
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }
}

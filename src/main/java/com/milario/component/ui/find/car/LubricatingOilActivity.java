/*
 * Lists lubricating oil goods by category, with one tab per category and paged results. initViews
 * sets up the views and asks the presenter for categories. loadTitleSuccess builds the tab strip,
 * stores the titles in the presenter and loads page 1 of the first category. Tab taps and
 * pull-to-refresh reload page 1 of the selected category. Scrolling to the end loads the next page
 * through the adapter. The presenter's titles and index, together with this class's page and
 * total, are the shared state. The load-more branches in loadMore and loadOilDataSuccess compare
 * total with page times 10 to decide whether more pages exist.
 */
package com.milario.component.ui.find.car;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.LubricatingOilAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.milario.model.entity.OilDataEntity;
import com.milario.model.entity.OilDataList;
import com.milario.model.entity.OilTitleEntity;
import com.milario.presenter.find.car.LubricatingOilPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.ILubricatingOilView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * 润滑油
 */
public class LubricatingOilActivity extends BaseActivity<LubricatingOilPresenter, ILubricatingOilView>
        implements ILubricatingOilView {

    @BindView(R.id.lubricate_oil_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.lubricate_oil_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lubricate_oil_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView with no data; filled and extended only by loadOilDataSuccess.
     */
    LubricatingOilAdapter mAdapter;
    /**
     * 1-based number of the page last requested; reset to 1 by each tab change or refresh and
     * raised only by loadMore.
     */
    int page = 1;
    /**
     * Item count the server reported for the current category, parsed from the latest non-empty
     * response.
     */
    int total = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_lubricate_oil);
        ButterKnife.bind(this);
        setTitleText("润滑油");
        // The refresh layout and adapter must exist before loadBaseData starts the request chain,
        // because the data callbacks use both.
        initRight();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    private void initRight() {
        TextView rightBtn =rightLayout.findViewById(R.id.base_right_word);
        rightBtn.setPadding(0,dip2px(11f),dip2px(11f),dip2px(11f));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("购买记录");
        rightBtn.setTextColor(getResources().getColor(R.color.common_color_black));
        // Opens the purchase record screen through its router path.
        rightBtn.setOnClickListener(v -> ARouter.getInstance().build("/local/LubricatingOrderActivity").navigation());
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadOilType();
    }

    @Override
    protected Class getPresenterClass() {
        return LubricatingOilPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILubricatingOilView.class;
    }


    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red));
        // The layout's own load-more is turned off; paging runs through the adapter's load-more
        // listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh reloads page 1 of the category at the presenter's current index, with
        // needProgress false.
        mRefreshLayout.setOnRefreshListener(layout -> refresh(false, mPresenter.getIndex()));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new LubricatingOilAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").setLoadEndTextColorResource(R.color.common_color_white).build());
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        // A tap opens the goods detail screen with the item's id and order_type 5; any exception
        // from the lookup or navigation is ignored, so the tap then does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                OilDataEntity entity = mAdapter.getData().get(position);
                ARouter.getInstance()
                        .build("/good/goodsDetailsActivity")
                        .withString("goodsId", entity.id)
                        .withInt("order_type", 5)
                        .navigation();
            } catch (Exception e) {
            }
        });
    }

    /**
     * Expects at least one title, because it loads titles.get(0) directly at the end; getCount's
     * null check alone does not cover that.
     */
    private void initIndicator(final List<OilTitleEntity> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.layout_lubricate_title);
                TextView titleText = commonPagerTitleView.findViewById(R.id.lubricate_title_text);
                // Each tab starts deselected; the listener below switches it to deep red when
                // selected and back to grey when deselected.
                titleText.setText(titles.get(index).name);
                titleText.setSelected(false);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        titleText.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setSelected(false);
                        titleText.setTextColor(getResources().getColor(R.color.common_color_9a));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(view -> {
                    // Tapping the current tab does nothing. Otherwise the indicator is moved by
                    // hand, and the presenter index is updated before the refresh so that later
                    // pull-to-refresh and load-more calls use the new category.
                    if (index == mPresenter.getIndex()) return;
                    mIndicator.onPageSelected(index);
                    mIndicator.onPageScrolled(index, 0, 0);
                    mPresenter.setIndex(index);
                    refresh(true, index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A line height of 0 means no underline is drawn beneath the selected tab.
                indicator.setLineHeight(0);
                return indicator;
            }

        });
        mIndicator.setNavigator(commonNavigator);
        // Selecting the first tab matches the page-1 request for titles.get(0) below.
        mIndicator.onPageSelected(0);
        mPresenter.setTitles(titles);
        page = 1;
        mPresenter.loadOilData(titles.get(0).cateid, page, false);
    }


    private void refresh(boolean needProgress, int index) {
        // With no titles there is no category to reload, so only the refresh spinner is stopped.
        if (mPresenter.getTitles() == null || mPresenter.getTitles().size() == 0) {
            mRefreshLayout.finishRefresh();
            return;
        }
        // Resetting page to 1 lets loadOilDataSuccess replace the list instead of appending to it.
        page = 1;
        mPresenter.loadOilData(mPresenter.getTitles().get(index).cateid, page, needProgress);
    }

    private void loadMore() {
        // Pages are assumed to hold 10 items. With total 25, page 2 gives 25 > 20, so page 3 is
        // requested; at page 3, 25 <= 30 ends paging. When paging ends on page 1 or 2 with at most
        // 5 items loaded, loadMoreEnd(true) hides the "已经到底了" footer, so short lists show none.
        if (total <= page * 10) {
            if (page <= 2) {
                if (mAdapter.getData().size() <= 5) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (mPresenter.getTitles() == null || mPresenter.getTitles().size() == 0) {
                return;
            } else {
                // page is raised before the request, so loadOilDataSuccess sees page > 1 and
                // appends the results.
                page++;
                mPresenter.loadOilData(mPresenter.getTitles().get(mPresenter.getIndex()).cateid, page, false);
            }
        }

    }

    @Override
    public void loadTitleSuccess(List<OilTitleEntity> data) {
        initIndicator(data);
    }

    @Override
    public void loadOilDataSuccess(OilDataList data) {
        // An empty or incomplete answer on page 1 clears the list and stops the spinner; on a
        // later page it only completes the load-more state.
        if (data == null || data.list == null || data.list.size() == 0 || TextUtils.isEmpty(data.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // total must be numeric text after FixValues.fixStr2; otherwise parseInt throws
        // NumberFormatException.
        total = Integer.parseInt(FixValues.fixStr2(data.total));
        // E.g. total 8 on page 1 gives 8 <= 10, so no further pages are offered.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the list and ends the pull-to-refresh; later pages are appended to it.
        if (page == 1) {
            mAdapter.setNewData(data.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();
    }
}

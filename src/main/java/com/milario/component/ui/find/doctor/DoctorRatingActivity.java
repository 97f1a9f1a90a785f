/*
 * Shows a paged list of doctor rating entries under three filter tabs, backed by
 * DoctorRatingPresenter. Tab taps, pull-to-refresh and every onResume reset to page 1 through
 * refresh. The adapter's load-more callback advances through loadMore, and the presenter answers
 * through success or fail. The page and total fields are shared by all of these: page names the
 * request in flight and decides between replacing and appending rows, while total, taken from the
 * last non-empty response, bounds loadMore. initViews must bind the views before the three init
 * helpers touch them.
 */
package com.milario.component.ui.find.doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorRatingAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.DoctorRatingEntity;
import com.milario.model.entity.DoctorRatingList;
import com.milario.presenter.find.doctor.DoctorRatingPresenter;
import com.milario.view.find.doctor.IDoctorRatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class DoctorRatingActivity extends BaseActivity<DoctorRatingPresenter, IDoctorRatingView>
        implements IDoctorRatingView{

    @BindView(R.id.doctor_rating_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.doctor_rating_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.doctor_rating_recycler_view)
    RecyclerView mRecyclerView;

    DoctorRatingAdapter mAdapter;
    /**
     * 1-based page of the latest request; refresh resets it to 1, loadMore raises it, and fail
     * lowers it again when a later page fails.
     */
    int page = 1;
    /**
     * Total entry count from the last non-empty success; it keeps its old value after an empty or
     * failed response.
     */
    int total = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_rating);
        // Binding must follow setAbContentView, since the generated binder looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);

        setTopLineGone();
        setTitleText("评价中心");

        initIndicator();
        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also refreshes the list after returning from the evaluation
        // screen that listener opens.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh(false);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorRatingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorRatingView.class;
    }

    private void initIndicator() {
        final String[] titles = new String[]{"全部", "待评价", "已评价"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.common_color_light_black));
                titleView.setSelectedColor(getResources().getColor(R.color.common_color_light_blue));
                titleView.setText(titles[index]);
                // Tab 0 starts large and bold to match onPageSelected(0) at the end of
                // initIndicator; the click handler restyles every tab the same way.
                if (index == 0) {
                    titleView.setTextSize(16);
                    titleView.getPaint().setFakeBoldText(true);
                } else {
                    titleView.setTextSize(12);
                    titleView.getPaint().setFakeBoldText(false);
                }
                titleView.setPadding(dip2px(10), 0, dip2px(10), 0);
                titleView.setOnClickListener(view -> {
                    // Tapping the tab that is already current does nothing, so no duplicate
                    // request is sent.
                    if (index == mPresenter.getIndex()) return;
                    // No pager drives the indicator, so selection and the line position are set by
                    // hand; offset 0 puts the line fully under the tapped tab.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                    for (int i = 0; i < titles.length; i++) {
                        // The cast holds because getTitleView creates only
                        // ColorTransitionPagerTitleView instances.
                        ColorTransitionPagerTitleView pagerTitleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                        if (i == index) {
                            pagerTitleView.setTextSize(16);
                            pagerTitleView.getPaint().setFakeBoldText(true);
                        } else {
                            pagerTitleView.setTextSize(12);
                            pagerTitleView.getPaint().setFakeBoldText(false);
                        }
                    }
                    // The index is stored before refresh(true) builds its request from
                    // mPresenter.getStatus().
                    mPresenter.setIndex(index);
                    refresh(true);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.common_color_light_blue));
                indicator.setRoundRadius(10);
                indicator.setLineHeight(10);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(0);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue));

        // The layout's own footer load-more stays off: paging is driven by the adapter's load-more
        // listener set in initRecyclerView, and the layout only handles pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh(false);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Starts with no data. listener is a field initializer, so it is already assigned when
        // this runs.
        mAdapter = new DoctorRatingAdapter(this, null, listener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows fade in only the first time they appear, not when they are scrolled back into view.
        mAdapter.isFirstOnly(true);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView tv = emptyView.findViewById(R.id.empty_tv);
        ImageView iv = emptyView.findViewById(R.id.empty_iv);
        Picasso.with(this).load(R.mipmap.doctor_rating_no_data).into(iv);
        tv.setText("暂无评价");
        // The adapter shows this whenever its data is empty, for example after setNewData(null).
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {});
    }

    /**
     * Always restarts at page 1. The flag goes to the presenter unchanged and is true only for tab
     * taps.
     */
    void refresh(boolean refresh) {
        page = 1;
        mPresenter.loadDoctorRating(page, mPresenter.getStatus(), initACache().getAsString(ConstantValues.AccessToken), refresh);
    }

    // pages hold 10 entries each
    void loadMore() {
        // Example: with total 25 on page 2, 25 <= 20 is false, so page 3 is requested; on page 3,
        // 25 <= 30 ends paging. With total 20 on page 2, paging ends at once.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadDoctorRating(page, mPresenter.getStatus(), initACache().getAsString(ConstantValues.AccessToken),false);
        }
    }

    /**
     * Both callbacks open the same route with the entry's diagnosisId and from set to 2; they
     * differ only in the type extra, 1 or 2.
     */
    DoctorRatingAdapter.OnDoctorRatingBtnClickListener listener = new DoctorRatingAdapter.OnDoctorRatingBtnClickListener() {
        @Override
        public void toEvaluation(int position, DoctorRatingEntity entity) {
            ARouter.getInstance().build("/mine/DoctorAddEvaluationActivity")
                    .withInt("type", 1)
                    .withString("diagnosisId", entity.diagnosisId)
                    .withInt("from", 2)
                    .navigation();
        }

        @Override
        public void toEvaluation1(int position, DoctorRatingEntity entity) {
            ARouter.getInstance().build("/mine/DoctorAddEvaluationActivity")
                    .withInt("type", 2)
                    .withString("diagnosisId", entity.diagnosisId)
                    .withInt("from", 2)
                    .navigation();
        }
    };

    @Override
    public void success(DoctorRatingList data) {
        // Any one of these conditions counts as a reply with no data.
        if (data == null || data.dataList == null || data.dataList.size() == 0 || data.dataCount == 0) {
            // An empty first page clears the rows so the empty view shows. An empty later page
            // only stops the load-more spinner and does not end paging.
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        // total is updated only here, so loadMore compares against the last non-empty response.
        total = data.getTotalDataSize();
        // canLoadMore decides from the current page whether the adapter keeps offering more rows.
        if (!data.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the rows and stops the header; later pages append and stop the footer
        // spinner.
        if (page == 1) {
            mAdapter.setNewData(data.dataList);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.dataList);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * On failure, a first page clears the list and leaves paging ended. Both spinners stop, and a
     * failed later page is rolled back and can be retried.
     */
    @Override
    public void fail() {
        if (page == 1) {
            mAdapter.setNewData(null);
        }
        mRefreshLayout.finishRefresh();
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }
}

/*
 * Shows a paged list of profit records for one category, filtered by a tab type, a sort order and
 * a time range chosen in a picker. Every filter change resets page to 1 and calls the presenter's
 * getRecords. The presenter answers through success or fail, which replace the list on page 1 and
 * append or roll back on later pages. The page, time, order, type and total fields are shared
 * between the click handlers and these callbacks. The tab bar is built once, from the level list
 * of the first non-null response that carries one.
 */
package com.milario.component.ui.mine.profit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ProfitRecordAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.entity.ProfitTitleEntity;
import com.milario.model.entity.PromoteList;
import com.milario.model.entity.PromoteRecords;
import com.milario.model.helper.UIViewHelper;
import com.milario.presenter.mine.profit.ProfitRecordPresenter;
import com.milario.view.mine.profit.IProfitRecordView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProfitRecordActivity extends BaseActivity<ProfitRecordPresenter, IProfitRecordView> implements IProfitRecordView {

    @BindView(R.id.profit_record_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.profit_record_sort_iv)
    ImageView mIvSort;

    @BindView(R.id.profit_record_sort_tv)
    TextView mTxtSort;

    @BindView(R.id.profit_record_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.profit_record_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.profit_right_tv)
    TextView mRightTv;

    @BindView(R.id.profit_right_arrow)
    ImageView mRightIv;

    @BindView(R.id.profit_record_choose)
    View chooseView;

    ProfitRecordAdapter mAdapter;

    List<PromoteRecords> mDatas = new ArrayList<>();

    OptionsPickerView mOptionsPickerView;

    /**
     * Set from the intent during ARouter injection; 2 selects the first screen title, any other
     * value the second, and it is passed unchanged to every request.
     */
    int category;

    /**
     * One-based page number; page 1 means replace the list, higher pages append.
     */
    int page = 1;
    /**
     * Time filter sent with each request: empty for no filter, the year entry as picked, or a
     * "year-month" string built in the picker callback.
     */
    String time = "";
    /**
     * Empty means unsorted, otherwise "asc" or "desc", toggled by clickTitle.
     */
    String order = "";
    String title = "全部";
    String type = "0";
    /**
     * Record count from the last successful response; loadMore compares it against pages of 10.
     */
    int total = 0;

    /**
     * Keeps initIndicator from rebuilding the tab bar on later responses, which would reset the
     * visible selection.
     */
    boolean isTitleInited = false;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_profit_record);
        ButterKnife.bind(this);
        // Injection must come before the title choice and the first request below, since both read
        // category.
        ARouter.getInstance().inject(this);
        initRefreshLayout();
        initRecyclerView();
        initRight();
        initCustomOptionPicker();
        if (category == 2) {
            setTitleText("养车收益记录");
        } else {
            setTitleText("优选收益记录");
        }
        // First request: page 1, no time filter, unsorted, type "0".
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getRecords(category, type, order, page, time, false);
    }

    private void initIndicator(final List<ProfitTitleEntity> titles) {
        // With no titles the tab bar stays unbuilt and isTitleInited stays false, so a later
        // response can still build it.
        if (titles == null || titles.size() == 0) {
            return;
        }
        if (isTitleInited) {
            return;
        }
        KLog.e("init indicator");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Up to 4 tabs share the width evenly; with more, the tabs scroll.
        if (titles.size() <= 4) {

            commonNavigator.setAdjustMode(true);
        } else {
            commonNavigator.setAdjustMode(false);
        }
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int total) {
                        super.onSelected(index, total);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int total) {
                        super.onDeselected(index, total);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                simplePagerTitleView.setText(titles.get(index).title);
                simplePagerTitleView.setTextSize(16);
                // The first tab gets only right padding and the last only left padding; with a
                // single title, index 0 matches first and it gets right padding.
                if (index == 0) simplePagerTitleView.setPadding(0, 0, 20, 0);
                else if (index == titles.size() - 1)
                    simplePagerTitleView.setPadding(20, 0, 0, 0);
                else simplePagerTitleView.setPadding(20, 0, 20, 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#D51F24"));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping the tab that is already selected does nothing; the presenter holds
                    // the selected index.
                    if (index == mPresenter.getIndex()) return;
                    mPresenter.setIndex(index);
                    // 设置点击哪一个tab
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                    title = titles.get(index).title;
                    type = titles.get(index).type;
                    // The new type is sent with page reset to 1.
                    refresh(true);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        isTitleInited = true;
        // Highlights the first tab when the bar is first built.
        magicIndicator.onPageSelected(0);
    }

    private void initRight() {
        // Only the first tap in each 2-second window opens the picker; the subscription is handed
        // to addDisposable.
        addDisposable(RxView.clicks(chooseView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mOptionsPickerView == null) {
                        initCustomOptionPicker();
                    }
                    showChooseDateDialog();
                    // Animates the arrow closed; the picker's dismiss listener animates it open
                    // again.
                    UIViewHelper.animationIvClose(mRightIv, null, 300);
                }));
    }

    @Override
    protected Class getPresenterClass() {
        return ProfitRecordPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IProfitRecordView.class;
    }

    @OnClick({R.id.profit_record_sort})
    void clickTitle(View view) {
        // 排序
        if (view.getId() == R.id.profit_record_sort) {
            // 未排序或降序
            if (order.equalsIgnoreCase("") || order.equalsIgnoreCase("desc")) {
                // 转为升序
                order = "asc";
                sortByAsc();
            } else if (order.equalsIgnoreCase("asc")) {
                // 升序 转为降序
                order = "desc";
                sortByDesc();
            }
            // Runs even if order holds some other value, in which case neither branch changes it.
            refresh(true);
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        // Both gestures are off here, so paging comes from the adapter's load-more listener and a
        // pull does not start a refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh(false);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ProfitRecordAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Shown by the adapter whenever its data is empty, including after setNewData(null) in
        // success and fail.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView textView = view.findViewById(R.id.empty_tv);
        ImageView imageView = view.findViewById(R.id.empty_iv);
        textView.setText("暂无记录~");
        Picasso.with(this).load(R.mipmap.no_profit_record_data_new).into(imageView);
        mAdapter.setEmptyView(view);
        // The adapter calls loadMore when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
    }

    private void refresh(boolean isClick) {
        page = 1;
        mPresenter.getRecords(category, type, order, page, time, isClick);
    }

    private void loadMore() {
        // Assumes 10 records per page, e.g. total 25: on page 2, 25 <= 20 is false so page 3 is
        // requested; on page 3, 25 <= 30 ends paging. With total 0 before any successful response,
        // paging ends at once.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        page++;
        mPresenter.getRecords(category, type, order, page, time, false);
    }

    @Override
    public void success(PromoteList promoteRecordsList) {
        // For a null response, page 1 clears the list and stops the refresh header; a later page
        // only completes the load and, unlike fail, keeps the incremented page.
        if (promoteRecordsList == null) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // Tabs are built even when the record list below turns out empty.
        initIndicator(promoteRecordsList.levellist);
        // An empty list or a missing total is handled like a null response, and total keeps its
        // previous value.
        if (promoteRecordsList.list == null || promoteRecordsList.list.size() == 0 || TextUtils.isEmpty(promoteRecordsList.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        total = promoteRecordsList.getTotalDataSize();
        // canLoadMore(page) decides whether the adapter shows the end state or keeps loading
        // enabled.
        if (!promoteRecordsList.canLoadMore(page)) mAdapter.loadMoreEnd();
        else mAdapter.setEnableLoadMore(true);
        if (page == 1) {
            mAdapter.setNewData(promoteRecordsList.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(promoteRecordsList.list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void fail() {
        // page is rolled back after a failed later page, so the next loadMore asks for the same
        // page again.
        if (page == 1) {
            // A failed first page leaves the empty view showing.
            mAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
        } else {
            page--;
            mAdapter.loadMoreEnd();
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void unSortView() {
        Picasso.with(this).load(R.mipmap.icon_search_title_no).into(mIvSort);
    }

    @Override
    public void sortByAsc() {
        Picasso.with(this).load(R.mipmap.icon_search_up).into(mIvSort);
    }

    @Override
    public void sortByDesc() {
        Picasso.with(this).load(R.mipmap.icon_search_down).into(mIvSort);
    }

    private void showChooseDateDialog() {
        // 弹出选择框
        mOptionsPickerView.show();
    }

    private void initCustomOptionPicker() {
        // Calendar.MONTH is zero-based (January is 0); it becomes the initially selected index of
        // the month column, with the first year selected.
        int selMonth = Calendar.getInstance().get(Calendar.MONTH);
        mOptionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // The picked indexes are looked up in the presenter's year and month lists, the same
            // lists given to setNPicker below, so their order must not change while the picker is
            // open.
            String y = mPresenter.getYears().get(options1);
            String m = mPresenter.getMonth().get(options2);
            // Three cases: year "全部" clears the time filter; month "全年" filters by the year entry
            // as shown; otherwise both units are stripped to form a query, e.g. year "N年" and
            // month "5月" give "N-5" and the label "N年5月".
            if ("全部".equalsIgnoreCase(y)) {
                mRightTv.setText("全部");
                // Each branch returns before refreshing when the filter is unchanged, so picking
                // the same option again sends no request; here and in the year branch the label is
                // set before this check, in the month branch only after it.
                if (time.equalsIgnoreCase("")) return;
                time = "";
                refresh(true);
            } else if ("全年".equalsIgnoreCase(m)) {
                mRightTv.setText(y);
                if (time.equalsIgnoreCase(y)) return;
                time = y;
                refresh(true);
            } else {
                String show = y + m;
                String year = y.replaceAll("年", "");
                String month = m.replaceAll("月", "");
                String query = year + "-" + month;
                if (time.equalsIgnoreCase(query)) return;
                time = query;
                mRightTv.setText(show);
                refresh(true);
            }
        })
                .setTitleSize(15)
                .setContentTextSize(14)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setCancelColor(Color.BLACK)
                .setSelectOptions(0, selMonth)
                .setCyclic(false, true, false)
                .setOutSideCancelable(true)
                .build();
        // Two independent columns; the third is passed as null.
        mOptionsPickerView.setNPicker(mPresenter.getYears(), mPresenter.getMonth(), null);
        mOptionsPickerView.setOnDismissListener(o -> {
            // Reopens the arrow closed by the click handler in initRight.
            UIViewHelper.animationIvOpen(mRightIv, null, 300);
        });

    }

}

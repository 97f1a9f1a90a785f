/*
 * Shows a paged list of consultation records, filtered by a status tab and an optional year and
 * month. Requests go through DoctorRecordPresenter, and replies come back through success or fail.
 * Tab clicks, month picks, pull-to-refresh and each onResume all call refresh, which resets page
 * to 1. The adapter's load-more callback calls loadMore, which advances page. The fields page,
 * total, year and month are shared between the request methods and the callbacks, which use page
 * to decide whether to replace rows or append them. Row buttons route to other screens through
 * ARouter or call the presenter's retryDisgnosis.
 */
package com.milario.component.ui.find.doctor;

import android.content.Context;
import android.graphics.Color;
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
import com.milario.component.adapter.DoctorRecordAdapter;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.model.entity.DoctorRecord;
import com.milario.model.entity.DoctorRecordList;
import com.milario.presenter.find.doctor.DoctorRecordPresenter;
import com.milario.view.find.doctor.IDoctorRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DoctorRecordActivity extends BaseActivity<DoctorRecordPresenter, IDoctorRecordView> implements
        IDoctorRecordView {

    @BindView(R.id.doctor_record_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.doctor_record_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.doctor_record_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created with null data in initRecyclerView. success replaces its rows on page 1 and appends
     * rows on later pages.
     */
    DoctorRecordAdapter mAdapter;

    /**
     * Built once in initCustomOptionPicker and shown by both the header icon and the header text.
     */
    TimePickerView timePickerView;
    TextView mRightTv;

    /**
     * page counts from 1, and refresh sets it back to 1. loadMore advances it, and fail steps it
     * back after a failed later page. total holds the count from the last non-empty reply and is
     * compared with page * 10 in loadMore.
     */
    int page = 1;
    int total = 0;

    /**
     * Year and month filters sent with every request. They stay empty until a month is picked.
     * month has no leading zero, so calendar month index 2 is sent as "3".
     */
    String year = "";
    String month = "";

    @Override
    protected void initViews() {
        // Views are bound before the init helpers run, because each helper touches a bound view or
        // the base header layout. The picker is built before any header click can call
        // showChooseDateDialog.
        setAbContentView(R.layout.activity_doctor_record);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleText("问诊记录");
        initIndicator();
        initRight();
        initCustomOptionPicker();

        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, keeping the current tab
        // and month filters. It passes the same false flag as pull-to-refresh.
        loadBaseData();
    }

    private void initRight() {
        // rightLayout belongs to BaseActivity. The icon and the text both open the same month
        // picker.
        ImageView rightBtn = rightLayout.findViewById(R.id.base_right_button);
        mRightTv = rightLayout.findViewById(R.id.base_right_1);

        rightBtn.setPadding(0, dip2px(11), dip2px(11), dip2px(11));
        mRightTv.setPadding(0, dip2px(10), 0, dip2px(10));
        Picasso.with(this)
                .load(R.mipmap.icon_doctor_record_img)
                .into(rightBtn);
        rightBtn.setOnClickListener(v -> {
            showChooseDateDialog();
        });
        mRightTv.setOnClickListener(v -> {
            showChooseDateDialog();
        });
        rightBtn.setVisibility(View.VISIBLE);
        mRightTv.setVisibility(View.VISIBLE);
        // Reads 选择月份 until a month is chosen. onTimeSelect then sets it to the yyyy-MM form.
        mRightTv.setText("选择月份");
    }

    @Override
    public void loadBaseData() {
        refresh(false);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorRecordPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorRecordView.class;
    }

    private void initIndicator() {
        String[] titles = new String[]{
                "全部",
                "待问诊",
                "已完成"
        };
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, each tab keeps its own width and the bar can scroll. Pivot scroll
        // keeps the selected tab in view when the bar overflows.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_light_black));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_light_blue));
                clipPagerTitleView.setText(titles[i]);
                // Only tab 0 starts large and bold, which matches the onPageSelected(0) call at
                // the end of initIndicator. Later styling is done by the click handler.
                if (i == 0) {
                    clipPagerTitleView.setTextSize(16);
                    clipPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    clipPagerTitleView.setTextSize(12);
                    clipPagerTitleView.getPaint().setFakeBoldText(false);
                }
                clipPagerTitleView.setPadding(dip2px(10), 0, dip2px(10), 0);
                // The tabs are not tied to a pager, so a click drives the indicator by hand. It
                // selects page i, snaps the line with a zero scroll offset, then restyles every
                // title so only the clicked one is size 16 and bold.
                clipPagerTitleView.setOnClickListener(v -> {
                    // Clicking the tab that is already selected does nothing, so it causes no
                    // reload.
                    if (i == mPresenter.getIndex()) {
                        return;
                    }
                    magicIndicator.onPageSelected(i);
                    magicIndicator.onPageScrolled(i, 0f, 0);
                    magicIndicator.setSelected(true);

                    for (int j = 0; j < titles.length; j++) {
                        ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                                (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(j);
                        if (j == i) {
                            colorTransitionPagerTitleView.setTextSize(16);
                            colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                        } else {
                            colorTransitionPagerTitleView.setTextSize(12);
                            colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                        }
                    }
                    // setIndex runs before refresh, and refresh then reads mPresenter.getStatus()
                    // to build the request. refresh(true) also returns to page 1, so the new tab
                    // starts from the top of its list.
                    mPresenter.setIndex(i);
                    refresh(true);
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text rather than to the whole
                // tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_light_blue));
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setLineHeight(10);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(0);
    }

    private void showChooseDateDialog() {
        timePickerView.show();
    }

    //年月选择器，范围为2020年1月至今
    private void initCustomOptionPicker() {
        // The picker shows only the year and month columns (the first two setType flags). It opens
        // on the current month, and its range ends at the current moment. In startDate.set, the
        // month argument 0 means January, because Calendar months count from zero.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2020, 0, 1);

        //时间选择器
        timePickerView = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Stores the year and the month as plain numbers. The header text is set after
                    // the try block, in the two-digit yyyy-MM form from getTime, so it updates
                    // even if the try block throws.
                    year = String.valueOf(calendar.get(Calendar.YEAR));
                    month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

                    refresh(true);
                } catch (Exception e) {

                }
                mRightTv.setText(getTime(date));
            }

            @Override
            public void onTimeCancle() {
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setContentSize(15)
                .setTitleSize(16)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.common_color_light_blue))
                .setCancelColor(Color.BLACK)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(" ", "         ", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false));
    }


    private String getTime(Date date) {
        // MM always gives two digits, unlike the month field sent with requests.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue));
        // Load-more is off on the refresh layout itself. Paging is driven instead by the adapter's
        // load-more listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh reloads page 1 with the current tab and month filters.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            refresh(false);
        });
    }

    void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The row button listener passed here is the onItemBtnClickListener field declared at the
        // end of this class.
        mAdapter = new DoctorRecordAdapter(this, null, onItemBtnClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows fade in only the first time each position is shown, not on every rebind.
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView tv = emptyView.findViewById(R.id.empty_tv);
        ImageView iv = emptyView.findViewById(R.id.empty_iv);
        Picasso.with(this)
                .load(R.mipmap.doctor_record_no_data)
                .into(iv);
        tv.setText("暂无问诊报告");
        // Shown whenever the adapter has no rows, for example after success or fail clears page 1.
        mAdapter.setEmptyView(emptyView);
        // Passing mRecyclerView lets the adapter call loadMore when the list is scrolled to its
        // end.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    void refresh(boolean isLoading) {
        // Always restarts at page 1, so success and fail treat the reply as a fresh list. The
        // access token is read from the cache on every call.
        page = 1;
        mPresenter.loadDoctorRecord(page, initACache().getAsString(ConstantValues.AccessToken), mPresenter.getStatus(), isLoading,
                year, month);
    }

    // 每页10条
    void loadMore() {
        // With total 25 and page 2, the check 25 <= 20 is false, so page 3 is requested. On page
        // 3, 25 <= 30 ends loading. Before any non-empty reply total is 0, so load-more ends at
        // once.
        if (total <= (page * 10)) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadDoctorRecord(page, initACache().getAsString(ConstantValues.AccessToken), mPresenter.getStatus(), false,
                    year, month);
        }
    }

    @Override
    public void success(DoctorRecordList entity) {
        // An empty reply is a null entity, a null or empty list, or a dataCount of 0. It leaves
        // total unchanged. On page 1 it clears the list, so the empty view shows, and stops the
        // refresh spinner. On later pages it only completes the load-more state.
        if (entity == null || entity.dataList == null || entity.dataList.size() == 0
                || entity.dataCount == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        // total feeds the page * 10 check in loadMore. canLoadMore(page) decides here whether the
        // adapter keeps offering more rows.
        total = entity.getTotalDataSize();
        if (!entity.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // page still holds the number of the page just requested. Page 1 replaces the rows and
        // ends the refresh, while later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(entity.dataList);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(entity.dataList);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void fail() {
        // Only a failure on page 1 clears the list and marks load-more ended, so no further page
        // is requested until a later success re-enables it. A failed later page is rolled back
        // and can be retried.
        if (page == 1) {
            mAdapter.setNewData(null);
        }
        // Stops the refresh spinner on every failure, whatever page was requested.
        mRefreshLayout.finishRefresh();
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void retryDisgnosis(String id, String doctorImg, String doctorName) {
        // Opens the video screen with the consultation id and the doctor's image and name as
        // string extras. These are the same three values that toStart passes to the presenter.
        ARouter.getInstance().build("/mine/DoctorVideoActivity")
                .withString("id", id)
                .withString("doctorImg", doctorImg)
                .withString("doctorName", doctorName)
                .navigation();
    }

    /**
     * Receives button taps from each row of DoctorRecordAdapter, along with the row position and
     * its DoctorRecord. Several methods route to another screen and pass the record's id as
     * diagnosisId where the target needs it.
     */
    DoctorRecordAdapter.OnItemBtnClickListener onItemBtnClickListener = new DoctorRecordAdapter.OnItemBtnClickListener() {
        @Override
        public void toDiagnosis(int position, DoctorRecord item) {
            // Opens the inquiry screen with from = 2 and no data from the row.
            ARouter.getInstance().build("/mine/DoctorInquiryActivity")
                    .withInt("from", 2)
                    .navigation();
        }

        @Override
        public void toStart(int position, DoctorRecord item) {
            // Hands the record's id and doctor details to the presenter along with the cached
            // access token.
            mPresenter.retryDisgnosis(initACache().getAsString(ConstantValues.AccessToken), item.id, item.doctorHeadImg,
                    item.doctorName);
        }

        @Override
        public void toDelete(int position, DoctorRecord item) {
            toast("删除订单");
        }

        @Override
        public void toLookReport(int position, DoctorRecord item) {
            // The report screen needs both the report id and the consultation id from the record.
            ARouter.getInstance().build("/mine/DoctorReportDetailActivity")
                    .withString("id", item.disgnosisReportId)
                    .withString("diagnosisId", item.id)
                    .navigation();
        }

        @Override
        public void toLookRecipe(int position, DoctorRecord item) {
            ARouter.getInstance().build("/mine/DoctorRecipeDetailActivity")
                    .withString("diagnosisId", item.id)//问诊id
                    .navigation();
        }

        @Override
        public void toLookEvaluation(int position, DoctorRecord item) {

        }

        @Override
        public void toAddEvaluation(int position, DoctorRecord item) {
            ARouter.getInstance().build("/mine/DoctorAddEvaluationActivity")
                    .withInt("type", 1)
                    .withString("diagnosisId", item.id)//问诊id
                    .withInt("from", 2)
                    .navigation();
        }

        @Override
        public void toAddEvaluation2(int position, DoctorRecord item) {
            // Differs from toAddEvaluation only in the type extra, which is 2 here instead of 1.
            ARouter.getInstance().build("/mine/DoctorAddEvaluationActivity")
                    .withInt("type", 2)
                    .withString("diagnosisId", item.id)//问诊id
                    .withInt("from", 2)
                    .navigation();
        }
    };
}

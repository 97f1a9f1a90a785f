/*
 * Shows a paged, month-grouped list of income and withdrawal log rows that can be filtered by
 * transaction type and by year-month. Every fetch goes through mPresenter.withdrawLogData(page,
 * type, dateStr), and the presenter answers in withdrawLogSuccess. That method inserts month
 * header rows via getUpdate, then replaces or appends the adapter data depending on page. The
 * fields page, lastPage, type and dateStr are shared state: the refresh, filter and picker
 * handlers reset page to 1 before requesting, while the adapter's load-more handler increments it.
 * Tapping a non-header row opens the single-entry details screen with that row's id.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieIncomeDetailsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieIncomeDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieIncomeDetailsView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FactorieIncomeDetailsActivity extends BaseActivity<FactorieIncomeDetailsPresenter, IFactorieIncomeDetailsView> implements IFactorieIncomeDetailsView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    FactorieIncomeDetailsAdapter mAdapter;

    /**
     * Transaction type filter sent to the presenter; -1 is the starting value, and it is restored
     * when the first entry of the type dialog is chosen.
     */
    int type = -1;
    /**
     * Highest page number from the last non-empty response; the load-more handler compares it with
     * page to decide whether another request is made.
     */
    int lastPage = 1;
    /**
     * Page currently requested, starting at 1; page 1 makes withdrawLogSuccess replace the list,
     * and any higher value makes it append.
     */
    int page = 1;
    /**
     * 时间
     */
    String dateStr = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_income_details);
        // Views must be bound before refreshLayout and rvData are used below, otherwise those
        // fields are still null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleView();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));      // 上次下拉刷新时间
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        // Paging is driven by the adapter's own load-more listener, so the refresh layout only
        // handles pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down refresh drops the month filter but keeps the current type filter, then
            // reloads from page 1.
            dateStr = "";
            page = 1;
            mPresenter.withdrawLogData(page, type, dateStr);
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(mLayoutManager);
        mAdapter = new FactorieIncomeDetailsAdapter(new ArrayList<>());
        rvData.setAdapter(mAdapter);
        // Header rows built in getUpdate are new beans with no entry id set, so only ordinary rows
        // navigate; the details screen's injector reads the id under the key "id".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieWithdrawLogEntity.DataBean bean = mAdapter.getItem(position);
            // item type 1 is a month header
            if (bean.getItemType() != 1) {
                ARouter.getInstance().build("/factorie/profit/FactorieIncomeItemDetailsActivity").withInt("id", bean.id).navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3, successive loads raise page to 2 and then 3; at 3 this
            // condition holds and the adapter shows its end state instead of requesting.
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.withdrawLogData(page, type, dateStr);
            }
        }, rvData);

        // First fetch uses page 1, type -1 and an empty month.
        loadBaseData();
    }

    private void initTitleView() {
        getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        //将图片加载到控件
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_factorie_arrow_triangle);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //在TextView的哪个位置显示图片，左边还是右边
        getTitleText().setCompoundDrawables(null, null, drawable, null);
        //设置图片和文字的间隔
        getTitleText().setCompoundDrawablePadding(10);
        setTitleText("全部明细");
        setRightButton(R.drawable.icon_new_date);
        // Clicks on the right button are throttled to one per two seconds, so repeated taps open a
        // single picker.
        addDisposable(RxView.clicks(rightButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    TimePickerView.Builder builder = new TimePickerView.Builder(FactorieIncomeDetailsActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Only the yyyy-MM part of the chosen date is kept, discarding day and
                            // time; loadBaseData then restarts from page 1 with the current type.
                            dateStr = DateUtil.getDateToString(date.getTime(), "yyyy-MM");
                            loadBaseData();
                        }

                        @Override
                        public void onTimeCancle() {

                        }
                    });
                    builder.setType(new boolean[]{true, true, false, false, false, false});

                    builder.setCancelColor(getResources().getColor(R.color.color_999999));
                    builder.setSubmitColor(getResources().getColor(R.color.color_333333));
                    builder.setTitleText("选择日期")
                            .setTitleColor(getResources().getColor(R.color.color_333333))
                            .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                            .setSubmitText("确定")
                            .setLabel("", "", "", "", "", "");

                    TimePickerView pvTime = builder.build();
                    // The picker always opens on the current time, not on the previously chosen
                    // month.
                    Calendar calendar = Calendar.getInstance();
                    pvTime.setDate(calendar);
                    pvTime.show();
                }));
        addDisposable(RxView.clicks(getTitleText())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> CommonDialogUtils.transactionTypeDialog(this, (itemPosition, itemContent, transactionType) -> {
                    // The title shows the chosen type name, except for the all-types entry, which
                    // restores the default title.
                    if ("全部交易类型".equalsIgnoreCase(itemContent)) {
                        setTitleText("全部明细");
                    } else {
                        setTitleText(itemContent);
                    }
                    type = transactionType;
                    // Position 0 replaces whatever transactionType the dialog passed with -1, the
                    // screen's starting value.
                    if (itemPosition == 0) {
                        type = -1;
                    }
                    loadBaseData();

                })));
    }

    @Override
    public void loadBaseData() {
        // Every reload starts over at page 1 with the current type and month, so
        // withdrawLogSuccess replaces the list rather than appending.
        page = 1;
        mPresenter.withdrawLogData(page, type, dateStr);
    }

    @Override
    protected Class<FactorieIncomeDetailsPresenter> getPresenterClass() {
        return FactorieIncomeDetailsPresenter.class;
    }

    @Override
    protected Class<IFactorieIncomeDetailsView> getViewClass() {
        return IFactorieIncomeDetailsView.class;
    }

    @Override
    public void withdrawLogSuccess(FactorieWithdrawLogEntity data) {
        // Ends the pull-down spinner on every response, including empty ones.
        refreshLayout.finishRefresh();
        // A response counts as empty when it is null, reports last_page 0, or has a null or empty
        // data list; in that case the list is cleared.
        if (data != null && data.last_page != 0 && data.data != null && data.data.size() != 0) {
            lastPage = data.last_page;
            // Load-more stays enabled only while pages remain; with last_page 3, pages 1 and 2
            // enable it and page 3 disables it.
            if (data.last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Must run before addData, because for later pages getUpdate reads the adapter's
            // current last row to decide whether the first new row needs a header.
            List<FactorieWithdrawLogEntity.DataBean> updateList = getUpdate(data.data);
            if (page == 1) {
                mAdapter.setNewData(updateList);
            } else {
                mAdapter.addData(updateList);
                // Tells the adapter the pending load-more finished so it can trigger the next one.
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the rows with a header row inserted before the first row of each year-month run. A
     * header copies time, totaladd and totaluse from the row it precedes and has itemType 1 and
     * type 1. Example on page 1 with rows A and B in one month and C in an earlier month: the
     * result is header(A), A, B, header(C), C.
     */
    private List<FactorieWithdrawLogEntity.DataBean> getUpdate(List<FactorieWithdrawLogEntity.DataBean> data) {
        List<FactorieWithdrawLogEntity.DataBean> updateList = new ArrayList<>();
        FactorieWithdrawLogEntity.DataBean lastBean = null;
        // On later pages the last row already shown seeds the comparison, so a month that
        // continues across a page boundary gets no second header.
        if (page != 1) {
            List<FactorieWithdrawLogEntity.DataBean> dataList = mAdapter.getData();
            if (dataList != null && dataList.size() > 0) {
                lastBean = dataList.get(dataList.size() - 1);
            }
        }
        for (FactorieWithdrawLogEntity.DataBean bean : data) {
            if (lastBean == null) {
                FactorieWithdrawLogEntity.DataBean titleBean = new FactorieWithdrawLogEntity.DataBean();
                titleBean.setItemType(1);
                titleBean.totaladd = bean.totaladd;
                titleBean.totaluse = bean.totaluse;
                titleBean.time = bean.time;
                titleBean.type = 1;
                updateList.add(titleBean);
            } else {
                // Row times are in seconds, hence the conversion to milliseconds; the comparison
                // key is the formatted year and month.
                String lastDate = DateUtil.getDateToString(lastBean.time * 1000L, "yyyy年MM月");
                String date = DateUtil.getDateToString(bean.time * 1000L, "yyyy年MM月");
                if (!lastDate.equals(date)) {
                    FactorieWithdrawLogEntity.DataBean titleBean = new FactorieWithdrawLogEntity.DataBean();
                    titleBean.setItemType(1);
                    titleBean.totaladd = bean.totaladd;
                    titleBean.totaluse = bean.totaluse;
                    titleBean.time = bean.time;
                    titleBean.type = 1;
                    updateList.add(titleBean);
                }
            }
            updateList.add(bean);
            // Each row becomes the reference for the next, so only changes between adjacent rows
            // produce headers, and a month that reappears after a different month gets a new
            // header.
            lastBean = bean;
        }
        return updateList;
    }
}

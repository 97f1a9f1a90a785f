/*
 * Shows paged warehousing statistics that can be filtered by goods type and by date. Every load
 * calls mPresenter.addTotalInvoice with good_id, dateStr and page, and the result arrives in
 * inInventorySuccess. That method fills the type options the first time, then replaces or appends
 * list rows depending on page. Refresh and filter changes reset page to 1, and load-more raises it
 * by one, guarded by last_page from the previous response. The type panel and the date picker
 * close each other when either is opened.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieCommonAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieWarehousingStatisticsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTypeList;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWarehousingStatisticsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWarehousingStatisticsView;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FactorieWarehousingStatisticsActivity extends BaseActivity<FactorieWarehousingStatisticsPresenter,IFactorieWarehousingStatisticsView> implements IFactorieWarehousingStatisticsView{

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
 

    @BindView(R.id.ll_select_date)
    View vManagerTime;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.iv_select_date)
    ImageView ivManagerTime;
    @BindView(R.id.iv_select_type_screen)
    ImageView ivArrowManager;
    @BindView(R.id.tv_select_type)
    TextView tvChooseManager;
    @BindView(R.id.rl_type)
    View mViewChoose;
    @BindView(R.id.rv_type)
    RecyclerView mRecyclerMerchantType;
    /**
     * Type options. loadTypeSuccess fills it once, and its first item is always the extra leading
     * entry added there.
     */
    FactorieCommonAdapter mSelectAdapter;
    /**
     * Date picker. showDateDialog builds it on first use, and it is reused after that.
     */
    TimePickerView mOptions;

    /**
     * Index of the highlighted item in mSelectAdapter. loadTypeSuccess sets it to 0 when it fills
     * the list.
     */
    int selected;
    /**
     * Sent with every request. It stays -1 until a type is tapped, then takes that item's good_id.
     */
    int good_id = -1;
    private FactorieWarehousingStatisticsAdapter mAdapter;
    /**
     * Page to request, starting at 1. Refresh, a type change and a date change reset it to 1.
     * Load-more raises it before sending.
     */
    private int page = 1;
    /**
     * Last page reported by the server. It is updated only by non-empty responses and stays 0
     * before the first one.
     */
    private int last_page;
    /**
     * Empty until a date is picked, then a yyyy-MM-dd string. Refresh and paging keep sending it.
     */
    String dateStr = "";

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, which looks up views in the
        // window. Adapters must exist before loadBaseData, whose response fills them.
        setAbContentView(R.layout.activity_factorie_warehousing_statistics);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("入库统计");
        getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        getTitleText().setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        getLogoView().setImageResource(R.mipmap.icon_navigation_back_white);
        setTopLineGone();
        initRefreshLayout();
        initRecyclerView();
        initChooseData();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Refresh restarts at page 1 but keeps the current type and date filters.
        page = 1;
        mPresenter.addTotalInvoice(good_id,dateStr, String.valueOf(page));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(
                this,
                getResources().getColor(R.color.color_225CF0),
                0);
        // Any exception from dark status bar mode is swallowed, so status bar styling cannot abort
        // start-up.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) { }

    }

    public void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own load-more is turned off. Paging runs through the adapter's
        // load-more listener in initRecyclerView.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadBaseData();
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(FactorieWarehousingStatisticsActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieWarehousingStatisticsAdapter();
        rvData.setAdapter(mAdapter);
        // The adapter shows this view when its data is empty, for example when page 1 returns no
        // rows.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView mEmptyTv = emptyView.findViewById(R.id.empty_tv);
        ImageView mEmptyIv = emptyView.findViewById(R.id.empty_iv);
        mEmptyTv.setText(ConstantValues.NO_DATA);
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(mEmptyIv);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3 and page 2, page becomes 3 and page 3 is requested. At
            // page 3 the adapter is told no more data exists.
            if (last_page <= page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.addTotalInvoice(good_id,dateStr, String.valueOf(page));
            }
        }, rvData);
    }

    public void initChooseData() {
        LinearLayoutManager manager = new LinearLayoutManager(FactorieWarehousingStatisticsActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerMerchantType.setLayoutManager(manager);
        mRecyclerMerchantType.setNestedScrollingEnabled(false);
        mSelectAdapter = new FactorieCommonAdapter();
        mRecyclerMerchantType.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the item that is already selected only closes the panel, with no reload.
            if (selected == position) {
                hideChooseType();
                return;
            }
            // The adapter is updated while selected still holds the old index, since that call
            // receives both indices.
            mSelectAdapter.setChangeSelect(selected, position);
            selected = position;
            tvChooseManager.setText(mSelectAdapter.getData().get(position).name);
            good_id = mSelectAdapter.getData().get(position).good_id;
            // A new type restarts paging. The panel stays open until inInventorySuccess calls
            // hideChooseType.
            page = 1;
            mPresenter.addTotalInvoice(good_id,dateStr, String.valueOf(page));
        });
    }

    /**
     * Does nothing when the panel is already hidden, so callers can call it without checking.
     */
    void hideChooseType() {
        if (mViewChoose.getVisibility() == View.VISIBLE) {
            ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvChooseManager.setTextColor(getResources().getColor(R.color.color_666));
            mViewChoose.setVisibility(View.GONE);
        }
    }

    public void hideChooseTime() {
        if (mOptions != null && mOptions.isShowing()) {
            mOptions.dismiss();
        }
    }

    @OnClick({R.id.rl_type, R.id.ll_select_type, R.id.ll_select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            // rl_type is the panel container, so a click on it outside the list closes the panel.
            case R.id.rl_type:
                hideChooseType();
                break;
            case R.id.ll_select_type:
                // Closes the date picker first. This toggle sets the same arrow and colour as
                // hideChooseType when closing, and the checked arrow and accent colour when
                // opening.
                hideChooseTime();
                if (mViewChoose.getVisibility() == View.VISIBLE) {
                    ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_unchecked);
                    tvChooseManager.setTextColor(getResources().getColor(R.color.color_666));
                    mViewChoose.setVisibility(View.GONE);
                } else {
                    ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_checked);
                    tvChooseManager.setTextColor(getResources().getColor(R.color.color_225CF0));
                    mViewChoose.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_select_date:
                hideChooseType();
                // The dismiss listener set in initTimePickerView undoes this highlight.
                ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_checked);
                tvSelectDate.setTextColor(getResources().getColor(R.color.color_225CF0));
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        if (mOptions == null) {
            initTimePickerView();
        }
        mOptions.show();
    }


    private void initTimePickerView() {
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps only the day part of the picked time for the request and the header text.
                dateStr = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                tvSelectDate.setText(dateStr);
                page = 1;
                mPresenter.addTotalInvoice(good_id,dateStr, String.valueOf(page));
            }

            @Override
            public void onTimeCancle() {

            }
        });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelColor(getResources().getColor(R.color.color_999999));
        builder.setSubmitColor(getResources().getColor(R.color.color_333333));
        builder.setTitleText("选择日期").setTitleColor(getResources().getColor(R.color.color_333333)).
                setTitleBgColor(getResources().getColor(R.color.color_FFFFFF)).setSubmitText("确定");
        mOptions = builder.build();
        // The first time it opens, the picker starts at the current date.
        mOptions.setDate(Calendar.getInstance());
        // Resets the date header highlight from onClick whenever the picker is dismissed.
        mOptions.setOnDismissListener(dialog -> {
            ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvSelectDate.setTextColor(getResources().getColor(R.color.color_666));
        });
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWarehousingStatisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWarehousingStatisticsView.class;
    }

    @Override
    public void inInventorySuccess(FactorieInTotalInventoryEntity entity) {
        // Stops the pull indicator on every successful response, including load-more pages.
        refreshLayout.finishRefresh();
        hideChooseType();
        // Fills the type list only while it is empty. Later responses leave it and selected
        // untouched.
        loadTypeSuccess(entity.goods);
        // An empty first page clears the rows so the empty view shows. An empty later page ends
        // load-more.
        if (entity.list.data == null || entity.list.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // Example: last_page 2. After page 1, load-more is enabled. After page 2 is appended,
            // it is disabled.
            last_page = entity.list.last_page;
            if (last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mAdapter.setNewData(entity.list.data);
            } else {
                mAdapter.addData(entity.list.data);
                mAdapter.loadMoreComplete();
            }
        }
    }

    public void loadTypeSuccess(List<FactorieTypeList.FactorieTypeItem> list) {
        // Returning early keeps the chosen type and its highlight across later reloads.
        if (mSelectAdapter.getData() != null && mSelectAdapter.getData().size() > 0) {
            return;
        }
        List<FactorieTypeList.FactorieTypeItem> data = new ArrayList<>();
        // Leading entry at index 0, which selected points to after this method.
        data.add(new FactorieTypeList.FactorieTypeItem(-1, -1, "全部类型", true));
        if (list != null && list.size() > 0) {
            data.addAll(list);
        }
        selected = 0;
        mSelectAdapter.setNewData(data);
    }
}

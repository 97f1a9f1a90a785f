/*
 * A paged list of outbound statistics that can be filtered by type and by date, with
 * pull-to-refresh and load-more. initViews builds the refresh layout, the list and the type
 * dropdown, then calls loadBaseData, which asks the presenter for the type list and for page 1.
 * The presenter answers through loadTypeSuccess and outTotalInvoice. The shared fields page,
 * last_page, id, dateStr and selected describe the current query. Every filter change sets page
 * back to 1, so the next response replaces the list, while load-more raises page so the response
 * is appended.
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
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieOutboundStatisticsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTypeList;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieOutboundStatisticsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOutboundStatisticsView;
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

public class FactorieOutboundStatisticsActivity extends BaseActivity<FactorieOutboundStatisticsPresenter, IFactorieOutboundStatisticsView> implements IFactorieOutboundStatisticsView {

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
     * Adapter for the type dropdown. Its first entry is always the all-types entry added in
     * loadTypeSuccess.
     */
    FactorieCommonAdapter mSelectAdapter;
    /**
     * Date picker. It stays null until the first tap on the date selector builds it.
     */
    TimePickerView mOptions;
    /**
     * Current type filter sent with every request. A value of -1 means all types and matches the
     * first dropdown entry.
     */
    int id = -1;
    /**
     * Index of the highlighted dropdown entry. It is set back to 0 whenever the type list is
     * reloaded.
     */
    int selected;

    /**
     * Last page number from the most recent non-empty response. Load-more stops once page reaches
     * it.
     */
    private int last_page;
    private FactorieOutboundStatisticsAdapter mAdapter;

    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Date filter in yyyy-MM-dd form, empty until a date is picked. loadBaseData leaves it
     * unchanged, so a pull-to-refresh keeps the chosen date.
     */
    String dateStr = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_outbound_statistics);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("出库统计");
        getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        getTitleText().setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        getLogoView().setImageResource(R.mipmap.icon_navigation_back_white);
        setTopLineGone();
        // Both adapters must exist before loadBaseData runs, because its responses write into
        // mAdapter and mSelectAdapter.
        initRefreshLayout();
        initRecyclerView();
        initChooseData();
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        // Any exception from setting dark status bar icons is swallowed so that it cannot stop the
        // screen from opening.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {

        }
    }

    /**
     * 初始化刷新组件
     */
    public void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).
                setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        //加载更多(跟手)
        refreshLayout.setEnableLoadMore(false);
        // The refresh layout's own load-more stays off, because paging is handled by the adapter's
        // load-more listener.
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        //下拉刷新的回调接口
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-down resets the type filter and page through loadBaseData but keeps dateStr.
            loadBaseData();
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieOutboundStatisticsAdapter();
        rvData.setAdapter(mAdapter);
        // The adapter shows this view when its data is empty, for example after an empty page 1.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);
        emptyTv.setText(ConstantValues.NO_DATA);
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(emptyIv);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(() -> {
            // For example, with last_page 3 and page 3 no request is made, while with page 2 the
            // code requests page 3.
            if (last_page <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            // page is raised before the request, so outTotalInvoice sees page > 1 and appends the
            // rows.
            ++page;
            mPresenter.outTotalInvoice(id, dateStr, String.valueOf(page));
        }, rvData);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FactorieAddTotalInventoryEntity.DataBean info = mAdapter.getData().get(position);
            // Opens the order details screen for the tapped row, passing its orderNum.
            ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", info.orderNum).navigation();
        });
    }

    public void initChooseData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerMerchantType.setLayoutManager(manager);
        mRecyclerMerchantType.setNestedScrollingEnabled(false);
        mSelectAdapter = new FactorieCommonAdapter();
        mRecyclerMerchantType.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the entry that is already selected only closes the dropdown and triggers no
            // reload.
            if (selected == position) {
                hideChooseType();
                return;
            }
            // Moves the highlight from the old index to the new one before selected is
            // overwritten.
            mSelectAdapter.setChangeSelect(selected, position);
            selected = position;
            tvChooseManager.setText(mSelectAdapter.getData().get(position).name);
            id = mSelectAdapter.getData().get(position).id;
            // A new type restarts at page 1 so the response replaces the list. outTotalInvoice
            // closes the dropdown when the response arrives.
            page = 1;
            mPresenter.outTotalInvoice(id, dateStr, String.valueOf(page));
        });
    }

    @Override
    public void loadBaseData() {
        page = 1;
        // The reloaded type list selects "all types", so the filter goes back to it as well.
        id = -1;
        tvChooseManager.setText("全部类型");
        // The two requests are independent and their callbacks may arrive in either order.
        mPresenter.loadType();
        mPresenter.outTotalInvoice(id, dateStr, String.valueOf(page));
    }

    @Override
    public void loadTypeSuccess(FactorieTypeList result) {
        // The list always starts with the all-types entry (id -1, checked), so selected = 0 agrees
        // with the id = -1 set in loadBaseData. If result is null or its list is empty, only that
        // entry is shown.
        List<FactorieTypeList.FactorieTypeItem> list = new ArrayList<>();
        list.add(new FactorieTypeList.FactorieTypeItem(-1, "全部类型", true));
        if (result != null && result.list.size() > 0) {
            list.addAll(result.list);
        }
        selected = 0;
        mSelectAdapter.setNewData(list);
    }

    /**
     * Does nothing when the dropdown is already hidden. Otherwise it restores the arrow and label
     * colour and hides the dropdown.
     */
    void hideChooseType() {
        if (mViewChoose.getVisibility() == View.VISIBLE) {
            ivArrowManager.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvChooseManager.setTextColor(getResources().getColor(R.color.color_666));
            mViewChoose.setVisibility(View.GONE);
        }
    }

    public void hideChooseTime() {
        // mOptions is null until the first date tap, hence the null check.
        if (mOptions != null && mOptions.isShowing()) mOptions.dismiss();
    }

    @OnClick({R.id.ll_select_type, R.id.ll_select_date, R.id.rl_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_type:
                // Opening either selector first closes the other one, so at most one is open at a
                // time.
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
                ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_checked);
                tvSelectDate.setTextColor(getResources().getColor(R.color.color_225CF0));
                showDateDialog();
                break;
            case R.id.rl_type:
                // rl_type is the dropdown container itself, so tapping its background closes it.
                hideChooseType();
                break;
        }
    }

    private void showDateDialog() {
        // The picker is built lazily once and reused for later taps.
        if (mOptions == null) {
            initTimePickerView();
        }
        mOptions.show();
    }

    private void initTimePickerView() {
        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                dateStr = DateUtil.getDateToString(date.getTime(), "yyyy-MM-dd");
                tvSelectDate.setText(dateStr);
                page = 1;
                // The current type id is kept, so the date and type filters combine.
                mPresenter.outTotalInvoice(id, dateStr, String.valueOf(page));
            }

            @Override
            public void onTimeCancle() {

            }
        });
        // 年月日时分秒的显示与否
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        // The first three flags are true, so only the year, month and day columns appear, matching
        // the yyyy-MM-dd string built in onTimeSelect.
        builder.setType(type);
        builder.setCancelColor(getResources().getColor(R.color.color_999999));
        builder.setSubmitColor(getResources().getColor(R.color.color_333333));
        builder.setTitleText("选择日期").setTitleColor(getResources().getColor(R.color.color_333333))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF)).setSubmitText("确定");
        mOptions = builder.build();
        // The picker starts on the current date when it is built.
        mOptions.setDate(Calendar.getInstance());
        // Runs on both confirm and cancel, and puts the date selector's arrow and text colour back
        // to their idle state.
        mOptions.setOnDismissListener(dialog -> {
            ivManagerTime.setBackgroundResource(R.drawable.icon_arrow_unchecked);
            tvSelectDate.setTextColor(getResources().getColor(R.color.color_666));
        });
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieOutboundStatisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieOutboundStatisticsView.class;
    }

    @Override
    public void outTotalInvoice(FactorieAddTotalInventoryEntity result) {
        // Ends the pull-down animation for every response, empty or not.
        refreshLayout.finishRefresh();
        hideChooseType();
        // An empty response on page 1 clears the list so the empty view shows. On a later page it
        // ends load-more. last_page is not updated in this case.
        if (result.data == null || result.data.size() == 0) {
            if (page == 1) {
                List<FactorieAddTotalInventoryEntity.DataBean> list = new ArrayList<>();
                mAdapter.setNewData(list);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        last_page = result.last_page;
        // For example, a page-1 response with last_page 2 enables load-more, and the page-2
        // response then disables it.
        if (last_page <= page) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(result.data);
        } else {
            mAdapter.addData(result.data);
            // Marks this load as finished so the load-more listener can fire again.
            mAdapter.loadMoreComplete();
        }
    }
}

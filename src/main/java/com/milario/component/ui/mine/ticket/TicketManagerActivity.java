/*
 * Shows a paged list of ticket entries (strings), filtered by a year-month chosen in a picker
 * dialog. initViews sets the layout, binds views, builds the picker, refresh layout and list, then
 * asks the presenter for page 1. The presenter answers through loadTicketsSuccess, which replaces
 * the list for page 1 and appends for later pages. The fields page, total and time are shared
 * state. A picker selection or a pull-to-refresh resets page to 1 and reloads with the current
 * time, while the adapter's load-more listener advances page.
 */
package com.milario.component.ui.mine.ticket;

import android.graphics.Color;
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
import com.milario.component.adapter.TicketManagerAdapter;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.helper.UIViewHelper;
import com.milario.presenter.mine.ticket.TicketManagerPresenter;
import com.milario.view.mine.ticket.ITicketManagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.Calendar;
import java.util.List;

public class TicketManagerActivity extends BaseActivity<TicketManagerPresenter, ITicketManagerView> implements ITicketManagerView {

    @BindView(R.id.ticket_manager_time)
    TextView mTxtTime;

    @BindView(R.id.ticket_manager_down)
    ImageView imageView;

    @BindView(R.id.ticket_manager_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ticket_manager_recycler_view)
    RecyclerView mRecyclerView;

    OptionsPickerView mOptionsPickerView;
    TicketManagerAdapter mAdapter;
    /**
     * One-based page index sent to the presenter; it decides whether loadTicketsSuccess replaces
     * or appends.
     */
    int page = 1;
    /**
     * Item count that the load-more listener compares with page * 10 to decide whether another
     * page exists.
     */
    int total = 0;
    /**
     * Selected year-month filter; it stays empty until the picker confirms a choice.
     */
    String time = "";

    @Override
    public void onStop() {
        super.onStop();
        // Collapses any open refresh header or footer when the activity stops, so neither is left
        // showing.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_ticket_manager);
        // Must run before the init calls below, because they all use the bound views.
        ButterKnife.bind(this);
        setTitleText("发票管理");
        setTopLineGone();
        // Builds the picker from mPresenter's year and month lists, so mPresenter must already
        // exist at this point.
        initCustomOptionPicker();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadTickets(page, time);
    }

    @Override
    protected Class getPresenterClass() {
        return TicketManagerPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITicketManagerView.class;
    }

    @OnClick({R.id.ticket_manager_time})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ticket_manager_time:
                // Rebuilds the picker if it was never created, so show() below has an instance.
                if(mOptionsPickerView == null) {
                    initCustomOptionPicker();
                }
                showChooseDateDialog();
                // The picker's dismiss listener runs the matching open animation on the same arrow
                // view.
                UIViewHelper.animationIvClose(imageView, null, 300);
                break;
        }

    }

    private void showChooseDateDialog() {
        mOptionsPickerView.show();
    }

    private void initCustomOptionPicker() {//条件选择器初始化
        Calendar calendar = Calendar.getInstance();
        int monthPosition;
        // Calendar.MONTH is zero-based, and after the 15th the next index is preselected. For
        // example, on March 20 MONTH is 2, so index 3 is chosen; on March 10 index 2 is chosen.
        monthPosition = calendar.get(Calendar.DAY_OF_MONTH) > 15 ? calendar.get(Calendar.MONTH) +1 : calendar.get(Calendar.MONTH);

        mOptionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {//选中后显示所选年月
            // Joins the chosen year and month entries as "year-month"; options3 is ignored because
            // no third list is given.
            String str = mPresenter.getYears().get(options1) +"-"+ mPresenter.getMonth().get(options2);
            // Picking the same year-month again triggers no reload.
            if (time.equalsIgnoreCase(str)) return;
            time = str;
            mTxtTime.setText(str);
            // Restarting at page 1 makes loadTicketsSuccess replace the list instead of appending
            // to it.
            page = 1;
            mPresenter.loadTickets(page, time);
        })
                .setTitleSize(15)
                .setContentTextSize(14)
                .setTitleText("选择开票时间")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setCancelColor(Color.BLACK)
                .setSelectOptions(0, monthPosition)//默认选中项
                .setCyclic(false, true, false)
                .setOutSideCancelable(true)
                .build();
        // Years and months are two independent wheels, and null leaves out the third wheel.
        mOptionsPickerView.setNPicker(mPresenter.getYears(), mPresenter.getMonth(), null);

        mOptionsPickerView.setOnDismissListener(dialog ->
                UIViewHelper.animationIvOpen(imageView, null, 300));
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));

        // Paging is done by the adapter's load-more listener, so the refresh layout's own
        // load-more is off.
        mRefreshLayout.setEnableLoadMore(false); //是否启用上拉加载更多
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）

        // A pull-to-refresh reloads the first page; loadTicketsSuccess ends the refresh animation
        // only when page is 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadTickets(page, time);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new TicketManagerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText("还没有发票哦～");
        mAdapter.setEmptyView(emptyView);
        //分页加载，每页 10 条
        mAdapter.setOnLoadMoreListener(() -> {
            // Pages hold 10 items. With total 25 at page 2, 25 > 20, so page 3 is requested. At
            // page 3, 25 <= 30, so loading ends.
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.loadTickets(page, time);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the same detail route whatever the clicked position is; no item data is
            // passed.
            ARouter.getInstance().build("/mine/TicketDetailActivity").navigation();
        });
    }

    @Override
    public void loadTicketsSuccess(List<String> mList) {

        // Page 1 replaces the data and ends the pull-to-refresh. Later pages append to the
        // existing list.
        if (page == 1) {
            mAdapter.setNewData(mList);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(mList);
        }
        // Resets the adapter's load-more state so scrolling to the end can request the next page.
        mAdapter.loadMoreComplete();
    }
}

/*
 * Shows a paged, filterable list of income and expense records with a pull-to-refresh header, a
 * type filter dialog on the title and a year/month picker on the right. Every reload goes through
 * the presenter's getPayDetail with the shared fields type, time and page, and the presenter
 * answers through success or fail. Those callbacks read page to decide whether to replace the list
 * or append to it. They also update the bottom total, and total then decides whether loadMore asks
 * for another page. The views are injected by the generated binding inside initViews, so that
 * binding must run before any view field is used.
 */
package com.milario.component.ui.mine.profit;

import android.graphics.Color;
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
import com.milario.component.adapter.IncomeAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.entity.IncomeList;
import com.milario.model.helper.UIViewHelper;
import com.milario.presenter.mine.profit.IncomeDetailPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.uistatus.UiStatusManager;
import com.milario.utils.FixValues;
import com.milario.view.mine.profit.IIncomeDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

/**
 * Acts as its own IIncomeDetailView, so presenter results arrive in success and fail on this
 * instance.
 */
public class IncomeDetailActivity extends BaseActivity<IncomeDetailPresenter, IIncomeDetailView> implements IIncomeDetailView {
    @BindView(R.id.income_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.income_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.income_title_view)
    View titleView;

    @BindView(R.id.income_title)
    TextView mTxtTitle;
    @BindView(R.id.income_title_arrow)
    ImageView mTitleIv;

    @BindView(R.id.promotion_income_txt)
    TextView mTxtBottomTxt;//底部显示的收入

    IncomeAdapter mAdapter;

    /**
     * Page requested last, starting at 1; success and fail treat 1 as a full reload and anything
     * higher as an appended page.
     */
    int page = 1;

    @BindView(R.id.income_parent)
    View content;

    /**
     * Time filter sent with every request: empty for all time, a bare year item for a whole year,
     * or year and month joined by a hyphen once the picker has been used.
     */
    String time = "";

    /**
     * Type filter code sent with every request; the title dialog sets it to 0, 1, 2 or 3, and
     * success uses it to pick the bottom total label.
     */
    String type = "0";

    /**
     * Record count from the last successful response, compared with page * 10 in loadMore.
     */
    int total = 0;

    @BindView(R.id.profit_right_tv)
    TextView mRightTv;
    @BindView(R.id.profit_right_arrow)
    ImageView mRightIv;

    OptionsPickerView mOptionsPickerView;

    @Override
    public void onStop() {
        super.onStop();
        // Stops any header animation still running when the screen leaves the foreground, so it
        // does not stay half open.
        mRefreshLayout.closeHeaderOrFooter();
    }

    /**
     * Wraps the content view in a status controller whose network-error layout and retry listener
     * both reload page 1 through loadBaseData; failures here are only printed so the screen still
     * opens.
     */
    @Override
    protected void initUiStatus() {
        try {
            UiStatusManager.getInstance()
                    .addUiStatusConfig(UiStatusController.NETWORK_ERROR, R.layout.ui_status_layout_network_error_with_title
                            , R.id.tv_network_error_retry, (data, controller, view) -> loadBaseData());
            mUiStatusController = UiStatusController.get().bind(content);
            mUiStatusController.setOnCompatRetryListener((status, data, controller, view) -> loadBaseData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initViews() {
        // The layout must be set and bound before the helpers below touch the injected views, and
        // the adapter must exist before loadBaseData so that success has a list to fill.
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initUiStatus();
        initRefreshLayout();
        initRecyclerView();
        initCustomOptionPicker();
        loadBaseData();

    }

    @Override
    public void loadBaseData() {
        // Resets paging so that success replaces the list instead of appending to it.
        page = 1;
        mPresenter.getPayDetail(type, time, page, false);
    }


    @Override
    protected Class getPresenterClass() {
        return IncomeDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIncomeDetailView.class;
    }


    @OnClick({R.id.income_back, R.id.income_title, R.id.income_title_arrow})
    void clickBack(View btnView) {
        switch (btnView.getId()) {
            case R.id.income_back:
                finish();
                break;
            case R.id.income_title_arrow:
            case R.id.income_title:
                //切换收益弹窗
                showChooseTitle();
                // Animates the title arrow while the dialog is open; the dialog's confirm and
                // cancel callbacks animate it back.
                UIViewHelper.animationIvClose(mTitleIv, null, 300);
                break;
        }
    }


    /**
     * 筛选类型
     */
    void showChooseTitle() {
        // The selection is matched by position in this resource array: index 0 sets type 0, index
        // 1 sets 2, index 2 sets 1, and anything else sets 3.
        String[] items = getResources().getStringArray(R.array.choose_profit_type);
        CommonDialogs.showRedCancelListDialog(this, "", items, new CommonDialogs.DialogResultClickListener() {
            @Override
            public void confirm(String msg) {
                UIViewHelper.animationIvOpen(mTitleIv, null, 300);
                if (items[0].equals(msg)) {//全部

                    // Choosing the filter that is already active returns early and skips the
                    // reload; otherwise the title, type and page are reset before page 1 is
                    // requested.
                    if (TextUtils.equals(type, "0")) return;
                    mTxtTitle.setText("收支明细");
                    type = "0";
                    page = 1;
                    mPresenter.getPayDetail(type, time, page, true);


                } else if (items[1].equals(msg)) {//支出

                    if (TextUtils.equals(type, "2")) return;
                    mTxtTitle.setText("支出");
                    type = "2";
                    page = 1;
                    mPresenter.getPayDetail(type, time, page, true);

                } else if (items[2].equals(msg)) {//收入

                    if (TextUtils.equals(type, "1")) return;
                    mTxtTitle.setText("收入");
                    type = "1";
                    page = 1;
                    mPresenter.getPayDetail(type, time, page, true);

                } else {//流失

                    if (TextUtils.equals(type, "3")) return;
                    mTxtTitle.setText("流失");
                    type = "3";
                    page = 1;
                    mPresenter.getPayDetail(type, time, page, true);

                }
            }

            @Override
            public void cancel() {
                UIViewHelper.animationIvOpen(mTitleIv, null, 300);
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list starts empty with no adapter data; the empty view below shows until success or
        // fail supplies rows.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new IncomeAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_with_btn, null);

        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        ImageView iv = emptyView.findViewById(R.id.empty_iv);
        TextView btn = emptyView.findViewById(R.id.empty_btn);
        emptyTv.setText("暂无收益~");
        btn.setText("赚收益");

        // The empty view's button opens the promotion screen through the router path instead of
        // reloading.
        Picasso.with(this).load(R.mipmap.no_profit_data_new).into(iv);

        btn.setOnClickListener(v -> {
            ARouter.getInstance().build("/mine/PromotionActivity").navigation();
        });

        mAdapter.setEmptyView(emptyView);
        // Paging is driven by the adapter's load-more callback on this RecyclerView, not by the
        // refresh layout, which has its own load-more turned off below.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);

    }


    /**
     * 刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        // Only pull-down refresh is enabled here, so there is one source of load-more events.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }


    private void refresh() {
        page = 1;
        mPresenter.getPayDetail(type, time, page, false);
    }

    private void loadMore() {
        // Ten records per page is assumed: with total 25, page 2 gives 20 < 25 so page 3 is
        // requested, and on page 3 the check gives 30 >= 25 so loading ends.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        page++;
        mPresenter.getPayDetail(type, time, page, false);
    }


    @Override
    public void success(IncomeList incomeList) {
        // A response with no rows or an empty total string counts as empty; on page 1 it clears
        // the list and hides the bottom total, and on later pages it only finishes the load-more
        // spinner.
        if (incomeList == null || incomeList.list == null
                || incomeList.list.size() == 0 || TextUtils.isEmpty(incomeList.total)) {
            if (page == 1) {
                mTxtBottomTxt.setVisibility(View.GONE);
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }


        // The adapter's load-more footer is ended or re-enabled from the response itself, while
        // loadMore separately checks the stored total.
        total = incomeList.getTotalDataSize();
        if (!incomeList.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the rows and ends the pull-to-refresh; later pages append and end the
        // load-more spinner.
        if (page == 1) {
            mAdapter.setNewData(incomeList.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(incomeList.list);
            mAdapter.loadMoreComplete();
        }

        if (page == 1 && incomeList == null) {
            mTxtBottomTxt.setVisibility(View.GONE);
        } else {
            // The bottom total is hidden for type 0 and otherwise shows total_price formatted by
            // FixValues under a label matching the type.
            if (TextUtils.equals("0", type)) {
                mTxtBottomTxt.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", type)) {
                mTxtBottomTxt.setVisibility(View.VISIBLE);
                mTxtBottomTxt.setText("收入：¥" + FixValues.formatDouble2(incomeList.total_price));
            } else if (TextUtils.equals("2", type)) {
                mTxtBottomTxt.setVisibility(View.VISIBLE);
                mTxtBottomTxt.setText("支出：¥" + FixValues.formatDouble2(incomeList.total_price));
            } else if (TextUtils.equals("3", type)) {
                mTxtBottomTxt.setVisibility(View.VISIBLE);
                mTxtBottomTxt.setText("流失：¥" + FixValues.formatDouble2(incomeList.total_price));
            }
        }

    }

    @Override
    public void fail() {
        // On a failed first page the list is cleared; on a later page the counter is stepped back
        // so it matches the last page that actually loaded, and loading more is then ended.
        if (page == 1) {
            mAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
            mTxtBottomTxt.setVisibility(View.GONE);
        } else {
            page--;
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }


    /**
     * 点击选择月份
     */
    @OnClick({
            R.id.income_detail_right
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.income_detail_right:
                // The picker is normally built in initViews; this rebuilds it only if the field is
                // still null.
                if (mOptionsPickerView == null) {
                    initCustomOptionPicker();
                }
                showChooseDateDialog();
                UIViewHelper.animationIvClose(mRightIv, null, 300);
                break;
        }
    }

    /**
     * 显示
     */
    private void showChooseDateDialog() {
        mOptionsPickerView.show();
    }

    /**
     * 初始化年月选择器
     */
    private void initCustomOptionPicker() {
        // Calendar.MONTH is zero based (0 for January) and is used as the starting index of the
        // month column.
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        (mOptionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String year = mPresenter.getYears().get(options1);
            String month = mPresenter.getMonth().get(options2);
            String text = "";

            // Each branch returns early when the chosen filter equals the current time value, so
            // selecting the same period again does not reload.
            if ("全部".equalsIgnoreCase(year)) {
                mRightTv.setText("全部");
                if (time.equalsIgnoreCase("")) {
                    return;
                }
                text = "";
                time = text;
                refresh();
            } else if ("全年".equalsIgnoreCase(month)) {
                mRightTv.setText(year);
                if (time.equalsIgnoreCase(year)) {
                    return;
                }
                text = year;
                time = text;
                refresh();
            } else {
                String timeRight = year + month;
                // The year and month items are stripped of their 年 and 月 characters and joined
                // with a hyphen to form the request value, while the label keeps the original
                // text.
                text = year.replaceAll("年", "")
                        + "-"
                        + month.replaceAll("月", "");
                if (time.equalsIgnoreCase(text)) {
                    return;
                }
                time = text;
                mRightTv.setText(timeRight);
                refresh();
            }


        }).setTitleSize(15)
                .setContentTextSize(14)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setCancelColor(Color.BLACK)
                .setSelectOptions(0, thisMonth)
                .setCyclic(false, true, false)
                .setOutSideCancelable(true)
                .build()).setNPicker(mPresenter.getYears(), mPresenter.getMonth(), null);
        // The dismiss listener reverses the arrow animation started in click, whether the picker
        // closed by confirming or by tapping outside.
        mOptionsPickerView.setOnDismissListener(dialog -> {
            //消失的时候恢复箭头
            UIViewHelper.animationIvOpen(mRightIv, null, 300);
        });
    }

}

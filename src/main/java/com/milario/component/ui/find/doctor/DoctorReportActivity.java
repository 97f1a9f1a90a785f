/*
 * Shows a paged list of video consultation reports. The first load and each pull-down call
 * refresh, which resets page to 1. Scrolling to the end calls loadMore, which asks for the next
 * page until total is covered. Each request passes the current page and the access token from the
 * cache to the presenter. success then replaces the adapter's data on page 1 or appends to it on
 * later pages, and fail stops the spinners. Tapping a row or one of its buttons opens another
 * screen by ARouter path, passing the report id and/or the diagnosis id.
 */
package com.milario.component.ui.find.doctor;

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
import com.milario.component.adapter.DoctorReportAdapter;
import com.milario.model.entity.DoctorReportEntity;
import com.milario.model.entity.DoctorReportList;
import com.milario.presenter.find.doctor.DoctorReportPresenter;
import com.milario.view.find.doctor.IDoctorReportView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

/**
 * 问诊报告列表
 */
public class DoctorReportActivity extends BaseActivity<DoctorReportPresenter, IDoctorReportView>
        implements IDoctorReportView {

    @BindView(R.id.doctor_report_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.doctor_report_recycler_view)
    RecyclerView mRecyclerView;

    DoctorReportAdapter mAdapter;
    /**
     * Page last requested, counted from 1. refresh resets it, loadMore increments it, and fail
     * decrements it after a failed later page.
     */
    int page = 1;
    /**
     * Total item count from the last non-empty response. loadMore compares it with page * 10 to
     * decide whether another page exists.
     */
    int total = 0;

    @Override
    protected void initViews() {
        // The layout must be set and bound before initRefresh and initRecyclerView use the bound
        // views. The adapter must exist before loadBaseData starts the request whose result fills
        // it.
        setAbContentView(R.layout.activity_doctor_report);
        ButterKnife.bind(this);
        setTitleText("视频问诊报告");
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh();
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorReportPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorReportView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue));
        // Paging is driven by the adapter's load-more listener instead. The refresh layout handles
        // only pull-down; its footer is configured, but load-more on the layout stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    private void initRecyclerView() {
        //设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no data and receives the row-button listener defined below. Rows
        // arrive later through setNewData and addData.
        mAdapter = new DoctorReportAdapter(DoctorReportActivity.this, null, listener);
        mRecyclerView.setAdapter(mAdapter);
        //自定义动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Inflated without a parent. The adapter shows it whenever its data is empty, e.g. after
        // success gets an empty first page and calls setNewData(null).
        View view = LayoutInflater.from(DoctorReportActivity.this).inflate(R.layout.view_empty_warp, null);
        TextView textView = view.findViewById(R.id.empty_tv);
        ImageView imageView = view.findViewById(R.id.empty_iv);
        Picasso.with(DoctorReportActivity.this).load(R.mipmap.doctor_order_no_data).into(imageView);
        textView.setText("暂无问诊报告");
        mAdapter.setEmptyView(view);
        // Passing mRecyclerView lets the adapter call loadMore when the list is scrolled to its
        // end.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // If the item or its diagnosis is missing, the exception is caught and the tap does
            // nothing.
            try {
                DoctorReportEntity entity = mAdapter.getItem(position);
                ARouter.getInstance().build("/mine/DoctorReportDetailActivity")
                        .withString("id", entity.id)
                        .withString("diagnosisId", entity.diagnosis.id)
                        .navigation();
            } catch (Exception e) {
            }
        });
    }

    /**
     * Callbacks for the buttons inside each row. Each one routes with the row's diagnosis id; the
     * report button also sends the report id, the same pair the row click sends.
     */
    DoctorReportAdapter.OnItemBtnClickListener listener = new DoctorReportAdapter.OnItemBtnClickListener() {
        @Override
        public void toLookReport(int position, DoctorReportEntity entity) {
            ARouter.getInstance().build("/mine/DoctorReportDetailActivity")
                    .withString("id", entity.id)
                    .withString("diagnosisId", entity.diagnosis.id)
                    .navigation();
        }

        @Override
        public void toLookRecipe(int position, DoctorReportEntity entity) {
            ARouter.getInstance().build("/mine/DoctorRecipeDetailActivity")
                    .withString("diagnosisId", entity.diagnosis.id)
                    .navigation();
        }

        @Override
        public void toAddEvaluation(int position, DoctorReportEntity entity) {
            ARouter.getInstance().build("/mine/DoctorAddEvaluationActivity")
                    .withInt("type", 1)
                    .withString("diagnosisId", entity.diagnosis.id)
                    .withInt("from", 2)
                    .navigation();
        }

        // Differs from toAddEvaluation only in sending type 2 instead of 1; both send from = 2.
        @Override
        public void toAddEvaluation2(int position, DoctorReportEntity entity) {
            ARouter.getInstance().build("/mine/DoctorAddEvaluationActivity")
                    .withInt("type", 2)
                    .withString("diagnosisId", entity.diagnosis.id)
                    .withInt("from", 2)
                    .navigation();

        }
    };

    void refresh() {
        // Resetting page makes success treat the response as a first page and replace the list
        // rather than append to it.
        page = 1;
        mPresenter.loadDoctorReport(page, initACache().getAsString(ConstantValues.AccessToken));
    }

    void loadMore() {
        // Example with total = 25: on page 2, 25 <= 20 is false, so page 3 is requested; on page
        // 3, 25 <= 30 ends loading.
        if (total <= page * 10) {
            this.mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadDoctorReport(page, initACache().getAsString(ConstantValues.AccessToken));
        }
    }

    @Override
    public void success(DoctorReportList list) {
        // A missing or empty response clears the list on page 1, which shows the empty view, or
        // only stops the load-more spinner on a later page. total and page stay unchanged.
        if (list == null || list.dataList == null
                || list.dataList.size() == 0 || list.dataCount == 0) {
            if (page == 1) {
                this.mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                this.mAdapter.loadMoreComplete();
            }
            return;
        }
        // total is updated on every non-empty page, so loadMore's check uses the latest count.
        total = list.getTotalDataSize();
        // Load-more is ended or re-enabled from this page's result before the rows are applied, so
        // a refresh can turn paging back on after an earlier end.
        if (!list.canLoadMore(page)) {
            this.mAdapter.loadMoreEnd();
        } else {
            this.mAdapter.setEnableLoadMore(true);
        }

        if (page == 1) {
            this.mAdapter.setNewData(list.dataList);
            mRefreshLayout.finishRefresh();
        } else {
            this.mAdapter.addData(list.dataList);
            this.mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void fail() {
        // Ends both the pull-to-refresh and the load-more spinner. A failed later page is rolled
        // back and can be retried; otherwise the adapter is left in its load-more end state.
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

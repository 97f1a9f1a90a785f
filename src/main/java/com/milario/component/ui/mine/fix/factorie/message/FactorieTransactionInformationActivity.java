/*
 * Shows a paged message list, requested from the presenter with type argument 2 and page numbers
 * starting at 1. The first load and each pull-to-refresh reset page to 1 and replace the list. The
 * adapter's load-more callback advances page and appends. Both kinds of response arrive in
 * messageList, which compares page with the server's last_page to decide whether more pages may be
 * requested. Tapping an item asks the presenter to mark it shown, and may open an order detail
 * screen chosen by the item's value; messageShowSuccess then sets that row's status to 1.
 */
package com.milario.component.ui.mine.fix.factorie.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieMessageCenterAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieTransactionInformationPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTransactionInformationView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 厂家消息中心 交易信息
 */
public class FactorieTransactionInformationActivity extends BaseActivity<FactorieTransactionInformationPresenter, IFactorieTransactionInformationView> implements IFactorieTransactionInformationView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieMessageCenterAdapter mAdapter;
    /**
     * Current page: 0 until loadBaseData sets it to 1, after which only the load-more listener
     * raises it, until the next refresh.
     */
    private int page = 0;
    /**
     * Last page number from the latest non-empty response; it stays 0 before that, so any early
     * load-more call ends at once.
     */
    private int last_page;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, since binding looks up rv_data and
        // refreshLayout and fails if either is missing.
        setAbContentView(R.layout.activity_factorie_transaction_information);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("交易信息");

        bindUiStatus(UiStatusController.CONTENT);

        refreshLayout.setRefreshHeader(new ClassicsHeader(FactorieTransactionInformationActivity.this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own footer loading is off, so further pages come only through the
        // adapter's load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new FactorieMessageCenterAdapter();
        rvData.setAdapter(mAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView tvEmpty = (TextView) view.findViewById(R.id.view_empty_no_data_txt);
        ImageView imgEmpty = (ImageView) view.findViewById(R.id.view_empty_no_data_img);
        imgEmpty.setImageResource(R.drawable.factory_no_trans_list);
        tvEmpty.setText("暂无交易");
        mAdapter.setEmptyView(view);

        mAdapter.setOnLoadMoreListener(() -> {
            // Example: once page 1 of a 3-page list is shown, scrolling requests page 2 and then
            // page 3; when page reaches 3 the footer is marked ended instead of sending a request.
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.messageList(2, page);
            }
        }, rvData);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FactorieMessageListEntity.DataBean dataBean = mAdapter.getItem(position);
            // The mark-shown request goes out before the value check, so the row is marked even
            // when no screen opens; position is passed along so messageShowSuccess can find the
            // row.
            mPresenter.messageShow(dataBean.id, dataBean.content.orderNum, position);
            // A null or empty value skips navigation. "2", in any letter case, opens the order
            // details route; any other value opens the replenishment order details route. Both
            // pass content.orderNum.
            if (TextUtils.isEmpty(dataBean.value)) return;
            if ("2".equalsIgnoreCase(dataBean.value)) {
                ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", dataBean.content.orderNum).navigation();
            } else {
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity").withString("orderNum", dataBean.content.orderNum).navigation();
            }
        });

        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Resetting page makes messageList replace the list rather than append to it.
        page = 1;
        mPresenter.messageList(2, page);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieTransactionInformationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieTransactionInformationView.class;
    }

    @Override
    public void messageShowSuccess(String id, int position) {
        // Expects position to still index the adapter's current data; setting the same object back
        // at that position redraws the row.
        FactorieMessageListEntity.DataBean dataBean = mAdapter.getData().get(position);
        dataBean.status = 1;
        mAdapter.setData(position, dataBean);
    }

    @Override
    public void messageList(FactorieMessageListEntity result) {
        // Runs on every response, so a pull-to-refresh spinner stops whether or not data came
        // back.
        refreshLayout.finishRefresh();
        if (null != result.data && result.data.size() != 0) {
            last_page = result.last_page;
            // Load-more stays on only while pages remain: with last_page 3, page 2 enables it and
            // page 3 disables it.
            if (last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mAdapter.setNewData(result.data);
            } else {
                mAdapter.addData(result.data);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page clears the list and shows the empty state; an empty later page
            // only ends load-more and keeps the items already loaded.
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<FactorieMessageListEntity.DataBean>());
                bindUiStatus(UiStatusController.EMPTY_DATA);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}

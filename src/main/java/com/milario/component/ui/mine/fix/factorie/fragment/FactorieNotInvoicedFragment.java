/*
 * Shows a paged list of orders that have not been invoiced yet, for one order type. The user can
 * tick rows, and the fragment totals their cash for an invoice request. The presenter fetches a
 * page through invoiceList and answers through setInvoiceList, which replaces or appends adapter
 * rows and keeps page and last_page. Each row's tick lives in its bean's selectItem (0 or 1).
 * Every toggle or select-all reruns applyInvoiceCalculation, which rebuilds the total, the amount
 * label and the select-all icon from the adapter data. onResume and pull-to-refresh clear the
 * selection display and reload page 1.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieNotInvoicedAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNotInvoicedEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieNotInvoicedFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieNotInvoicedFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.BigDecimalUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FactorieNotInvoicedFragment extends BaseFragment<FactorieNotInvoicedFragmentPresenter, IFactorieNotInvoicedFragmentView> implements IFactorieNotInvoicedFragmentView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_invoice_amount)
    TextView tvInvoiceAmount;
    @BindView(R.id.tv_apply_invoice)
    TextView tvApplyInvoice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private FactorieNotInvoicedAdapter mAdapter;
    /**
     * Number of the last requested page. setInvoiceList steps it back when a later page comes back
     * empty or null.
     */
    public int page = 1;
    /**
     * Taken from the latest non-empty response. Load-more stops once page reaches it.
     */
    public int last_page = 1;
    /**
     * Decimal string of the ticked rows' cash. applyInvoiceCalculation rebuilds it, and it is sent
     * as orderPrice when applying for several orders.
     */
    private String priceCalculation;
    private int orderType;
    public boolean isSelectAll;

    /**
     * Both values go into the arguments bundle, but this class reads only orderType, in initView.
     */
    public static BaseFragment newInstance(int param1, int index) {
        FactorieNotInvoicedFragment fragment = new FactorieNotInvoicedFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", param1);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.setDrawableArrowSize(12);
        mClassicsHeader.setPrimaryColorId(R.color.transparent);
        mClassicsHeader.setAccentColorId(R.color.color_C7C7CE);
        mClassicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(mClassicsHeader);

        ClassicsFooter mClassicsFooter = new ClassicsFooter(getContext());
        mClassicsFooter.setDrawableArrowSize(12);
        mClassicsFooter.setPrimaryColorId(R.color.color_FF4949);
        mClassicsFooter.setAccentColorId(R.color.color_C7C7CE);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // The refresh layout's own load-more is turned off; paging is driven by the adapter's
        // load-more listener set further down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reuses onResume, so a refresh also resets the selection display and
        // reloads page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> onResume());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);

        mAdapter = new FactorieNotInvoicedAdapter();
        rvData.setAdapter(mAdapter);


        // Inflated without a parent and handed to the adapter, which shows it in place of rows
        // when it has none.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_view_empty_factory, null);
        TextView view_empty_no_data_txt = emptyView.findViewById(R.id.view_empty_no_data_txt);
        ImageView view_empty_no_data_img = emptyView.findViewById(R.id.view_empty_no_data_img);
        view_empty_no_data_img.setImageResource(R.drawable.factory_no_invoice_record_list);
        view_empty_no_data_txt.setText("暂无发票记录");
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieNotInvoicedEntity.DataBean item = mAdapter.getItem(position);
                // Tapping a row opens the detail screen for that order, sending orderNum,
                // orderType and an id of -1.
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                        .withString("orderNum", item.orderNum)
                        .withInt("id", -1)
                        .withInt("orderType", orderType)
                        .navigation();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieNotInvoicedEntity.DataBean item = mAdapter.getItem(position);
                int id = view.getId();
                // The select icon flips selectItem between 0 and 1, then the total is recomputed
                // from all rows.
                if (id == R.id.iv_invoiced_select) {
                    if (item.selectItem == 0) {
                        item.selectItem = 1;
                    } else {
                        item.selectItem = 0;
                    }
                    mAdapter.notifyDataSetChanged();
                    applyInvoiceCalculation();
                } else if (id == R.id.tv_btn01) {
                    // This button applies for a single order, passing that row's own cash as the
                    // price instead of the running total.
                    ARouter.getInstance().build("/factorie/profit/FactorieApplyInvoiceActivity")
                            .withString("orderNum",item.orderNum)
                            .withString("orderPrice",item.cash)
                            .navigation();
                }

            }
        });

        // Example: with page 2 and last_page 3, page becomes 3 and is requested. The next trigger
        // finds 3 >= 3 and ends load-more without a request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.invoiceList(orderType, page);
            }
        },  rvData);


        // Read after the listeners are attached; they only use orderType when they fire, later.
        orderType = getArguments().getInt("orderType");
    }


    /**
     * 申请发票价格计算
     */
    private void applyInvoiceCalculation() {
        // The sum restarts from "0" and adds every ticked row on each call, so it matches the
        // current ticks. Rows whose selectItem is not 1 add nothing.
        priceCalculation = "0";
        List<FactorieNotInvoicedEntity.DataBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).selectItem == 1) {
                priceCalculation = BigDecimalUtils.add(priceCalculation, data.get(i).cash, 2);
            }
        }
        // When BigDecimalUtils.compare of the sum against "0" returns true, the amount label shows
        // the sum and the adapter's chosen flag is set; otherwise both are cleared.
        if (BigDecimalUtils.compare(priceCalculation, "0")) {
            tvInvoiceAmount.setText(String.format("开票金额:¥%s", priceCalculation));
            mAdapter.setChooseItem(true);
        } else {
            tvInvoiceAmount.setText("");
            mAdapter.setChooseItem(false);
        }

        // Select-all follows the adapter's getSelectAll, so ticking the last row by hand also
        // lights the select-all icon, and unticking one clears it.
        if (mAdapter.getSelectAll()) {
            isSelectAll = true;
            ivAllSelect.setImageResource(R.drawable.icon_invoiced_select);
        } else {
            isSelectAll = false;
            ivAllSelect.setImageResource(R.drawable.icon_invoiced_select_un);
        }

        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.iv_all_select, R.id.tv_all_select, R.id.tv_apply_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_select:
            case R.id.tv_all_select:
                // The flag is toggled and pushed to the adapter. applyInvoiceCalculation then
                // recomputes the total and resyncs isSelectAll from the adapter.
                isSelectAll = !isSelectAll;
                //是否选择全部
                mAdapter.setSelectInvoice(isSelectAll);
                applyInvoiceCalculation();
                break;
            case R.id.tv_apply_invoice:

                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    return;
                }
                // Joins the ticked order numbers with commas; for example, ticked A1 and B2 give
                // "A1,B2". buffer stays null when nothing is ticked.
                StringBuffer buffer = null;
                for (FactorieNotInvoicedEntity.DataBean bean : mAdapter.getData()) {
                    if (bean.selectItem == 1) {
                        if (buffer == null) {
                            buffer = new StringBuffer();
                            buffer.append(bean.orderNum);
                        } else {
                            buffer.append(",");
                            buffer.append(bean.orderNum);
                        }
                    }
                }

                // With no ticked row, a toast asks the user to choose first, and no screen opens.
                if (buffer == null || TextUtils.isEmpty(buffer.toString())) {
                    toast("请先选择要开的发票");
                    return;
                }

                ARouter.getInstance().build("/factorie/profit/FactorieApplyInvoiceActivity")
                        .withString("orderNum",buffer.toString())
                        .withString("orderPrice", priceCalculation)
                        .navigation();

                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Nothing happens while mPresenter is null. Otherwise it clears the amount label, the
        // select-all icon and flag, and the adapter's chosen flag, then requests page 1; the rows
        // themselves are replaced when that page arrives.
        if (mPresenter != null){

            tvInvoiceAmount.setText("");
            ivAllSelect.setImageResource(R.drawable.icon_invoiced_select_un);
            isSelectAll = false;
            mAdapter.setChooseItem(false);
            page = 1;
            mPresenter.invoiceList(orderType, page);
        }
    }

    @Override
    protected void initVisibleData() {
        // Loads page 1 without resetting the selection display, unlike onResume.
        if (mPresenter != null) {
            page = 1;
            mPresenter.invoiceList(orderType, page);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setInvoiceList(FactorieNotInvoicedEntity entity) {
        // Handles both first-page and load-more responses, and stops the refresh indicator in
        // either case.
        refreshLayout.finishRefresh();
        // On a later page, a null entity or an empty list keeps the rows already shown.
        if (page > 1 && (entity == null || entity.data == null || entity.data.size() == 0)) {
            // Example: page 2 returns an empty list, so page goes back to 1 and load-more is
            // marked ended. A null entity marks load-more as failed instead.
            page--;
            if (entity == null) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        // On page 1, a null entity, null data or an empty list all clear the rows and hide the
        // bottom bar.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            bindUiStatus(UiStatusController.EMPTY_DATA);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            bindUiStatus(UiStatusController.CONTENT);
            // When the current page already reaches last_page, load-more is disabled and marked
            // ended; otherwise it stays enabled for the next page.
            last_page = entity.last_page;
            if (page >= last_page) {
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the rows; later pages are appended after the rows already shown.
            if (page == 1) {
                mAdapter.setNewData(entity.data);
            } else {
                mAdapter.addData(entity.data);
            }
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieNotInvoicedFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieNotInvoicedFragmentView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_not_invoiced;
    }


}

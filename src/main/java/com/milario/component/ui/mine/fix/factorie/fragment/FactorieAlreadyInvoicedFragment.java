/*
 * Shows a paged list of invoices already issued for one orderType, using a quick adapter fed
 * through the presenter's invoiceListNew call. onResume, initVisibleData and pull-to-refresh all
 * reset page to 1 and request it, while the adapter's load-more listener raises page and requests
 * the next one. setNewInvoiceList takes each page, replaces or appends rows, stores last_page and
 * switches between the content and empty states. Tapping a row or one of its children opens the
 * invoice details route with that row's orderNum and id plus this fragment's orderType. The fields
 * page, last_page and orderType are the state these methods share.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieNewAlreadyInvoicedAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAlreadyInvoicedEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceCenterFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceCenterFragmentView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * @Description: 厂家已开发票
 */
public class FactorieAlreadyInvoicedFragment extends BaseFragment<FactorieInvoiceCenterFragmentPresenter, IFactorieInvoiceCenterFragmentView> implements IFactorieInvoiceCenterFragmentView {

    /**
     * Bound by ButterKnife in initView; until then these view fields are null.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Container handed to initUiStatus, so the content and empty states set by bindUiStatus apply
     * to it.
     */
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private FactorieNewAlreadyInvoicedAdapter mAdapter;
    /**
     * One-based page number of the latest request; reset to 1 by every reload and raised only by
     * the load-more listener.
     */
    public int page = 1;
    /**
     * Copied from each non-empty response; starting at 1 means a load-more fired before any
     * response just ends loading.
     */
    public int last_page = 1;
    /**
     * Read from the arguments at the end of initView and sent with every request and every details
     * navigation.
     */
    private int orderType;

    /**
     * Packs orderType and index into the arguments; only orderType is read back in this class.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        FactorieAlreadyInvoicedFragment fragment = new FactorieAlreadyInvoicedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_invoice_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run first, because every later step uses the bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own load-more stays off; paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh calls onResume directly, which reloads page 1 and later stops the
        // spinner in setNewInvoiceList.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onResume();
        });

        LinearLayoutManager serviceLinear = new LinearLayoutManager(getContext());
        serviceLinear.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(serviceLinear);
        mAdapter = new FactorieNewAlreadyInvoicedAdapter();
        rvData.setAdapter(mAdapter);
        // Inflated without a parent; the adapter shows it whenever its data list is empty, such as
        // after setNewInvoiceList clears the rows.
        View associatorEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_view_empty_factory, null);
        TextView noData1 = associatorEmptyView.findViewById(R.id.view_empty_no_data_txt);
        ImageView ivNoData = associatorEmptyView.findViewById(R.id.view_empty_no_data_img);
        ivNoData.setImageResource(R.drawable.factory_no_invoice_record_list);
        noData1.setText("暂无发票记录");
        mAdapter.setEmptyView(associatorEmptyView);
        // Row taps and child-view taps open the same details route; the item is cast to DataBean,
        // so the adapter must only hold those.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieAlreadyInvoicedEntity.DataBean dataBean = (FactorieAlreadyInvoicedEntity.DataBean) adapter.getItem(position);
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                        .withString("orderNum", dataBean.orderNum)
                        .withInt("id", dataBean.id)
                        .withInt("orderType", orderType)
                        .navigation();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieAlreadyInvoicedEntity.DataBean dataBean = (FactorieAlreadyInvoicedEntity.DataBean) adapter.getItem(position);
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                        .withString("orderNum", dataBean.orderNum)
                        .withInt("id", dataBean.id)
                        .withInt("orderType", orderType)
                        .navigation();
            }
        });
        // Example: with last_page 3, reaching the end on page 1 requests page 2, then page 3; at
        // page 3 the check 3 >= 3 ends loading without a request.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.invoiceListNew(orderType, page);
            }
        }, rvData);
        // The listeners above read orderType when they fire, not when registered, so they see this
        // value.
        orderType = getArguments().getInt("orderType");
    }

    @Override
    public void onResume() {
        super.onResume();
        // No request is made until the base fragment has created the presenter.
        if (mPresenter != null) {
            page = 1;
            mPresenter.invoiceListNew(orderType, page);
        }
    }

    @Override
    protected void initVisibleData() {
        // Same page-1 reload as onResume, run when the base fragment reports the page visible.
        if (mPresenter != null) {
            page = 1;
            mPresenter.invoiceListNew(orderType, page);
        }
    }


    @Override
    protected Class getPresenterClass() {
        return FactorieInvoiceCenterFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieInvoiceCenterFragmentView.class;
    }

    /**
     * Does nothing here; this fragment's list is filled only through setNewInvoiceList.
     */
    @Override
    public void setInvoiceList(FactorieInvoiceListEntity o) {

    }

    @Override
    public void setNewInvoiceList(FactorieAlreadyInvoicedEntity o) {
        // Stops the refresh spinner first, so it ends whichever branch runs below.
        refreshLayout.finishRefresh();
        // A null, data-less or empty first page clears the list so that the empty view shows.
        // On a later page it keeps the loaded rows and ends loading.
        if (o == null || o.data == null || o.data.size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            bindUiStatus(UiStatusController.EMPTY_DATA);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
        } else {
            bindUiStatus(UiStatusController.CONTENT);
            last_page = o.last_page;
            // Example: page 2 with last_page 2 turns load-more off and ends it; page 1 with
            // last_page 2 keeps it on.
            if (page >= last_page) {
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the whole list, so a refresh drops rows from earlier pages; later
            // pages append.
            if (page == 1) {
                mAdapter.setNewData(o.data);
            } else {
                mAdapter.addData(o.data);
            }
            // Clears the adapter's loading footer after a page is added.
            mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }


}

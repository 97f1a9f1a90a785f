/*
 * Shows a paged list of invoice records for one order type and opens the detail or apply-invoice
 * screens from its rows. Each time the fragment resumes or becomes visible, page resets to 1 and
 * the presenter's invoiceList(orderType, page) is called. The result comes back through
 * setInvoiceList, which replaces or extends the adapter's rows and decides whether more pages can
 * be loaded. Paging is driven by the adapter's own load-more callback, not by the refresh layout's
 * footer, and page and last_page are the state shared between that callback and setInvoiceList.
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
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInvoiceCenterAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAlreadyInvoicedEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceCenterFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceCenterFragmentView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class FactorieInvoiceCenterFragment extends BaseFragment<FactorieInvoiceCenterFragmentPresenter, IFactorieInvoiceCenterFragmentView> implements IFactorieInvoiceCenterFragmentView {

    /**
     * Packs orderType and index into the fragment arguments; initView reads orderType back from
     * them.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        BaseFragment fragment = new FactorieInvoiceCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType",orderType);
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private int orderType;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private FactorieInvoiceCenterAdapter mAdapter;
    /**
     * Page most recently requested, 1-based; both reload paths reset it to 1 before asking for
     * data.
     */
    public int page = 1;
    /**
     * Highest page number reported by the last non-empty response; starting at 1 means load-more
     * ends at once until a response raises it.
     */
    public int last_page = 1;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Turns off the refresh layout's own load-more footer, so pagination comes only from the
        // adapter's load-more listener set further down.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        // Pull-to-refresh calls initData; the spinner is stopped by finishRefresh in
        // setInvoiceList.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });

        LinearLayoutManager manager;
        rvData.setLayoutManager(manager=new LinearLayoutManager(getContext()));
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setAdapter(mAdapter = new FactorieInvoiceCenterAdapter());

        View viewempty = LayoutInflater.from(getActivity()).inflate
                (R.layout.layout_view_empty_factory, null);
        TextView view_empty_no_data_txt = (TextView) viewempty.findViewById
                (R.id.view_empty_no_data_txt);
        ImageView view_empty_no_data_img = (ImageView) viewempty.findViewById(R.id.view_empty_no_data_img);
        view_empty_no_data_img.setImageResource(R.drawable.factory_no_invoice_record_list);
        view_empty_no_data_txt.setText("暂无发票记录");

        mAdapter.setEmptyView(viewempty);

        // A row tap and the adapter's OnItemClickListener callback both open the same invoice
        // detail screen, keyed only by the row's orderNum.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieInvoiceListEntity.DataBean item = mAdapter.getItem(position);
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                        .withString("orderNum",item.orderNum).navigation();
            }
        });

        mAdapter.setOnInvoiceCenterItemClick(new FactorieInvoiceCenterAdapter.OnInvoiceCenterItemClick() {
            @Override
            public void onReplenishmentInvoice(FactorieInvoiceListEntity.DataBean itemBean, int position) {
                // Opens the apply-invoice screen for an uninvoiced order, passing the row's cash
                // as orderPrice.
                ARouter.getInstance().build("/factorie/profit/FactorieApplyInvoiceActivity")
                        .withString("orderNum", itemBean.orderNum)
                        .withString("orderPrice", itemBean.cash)
                        .navigation();
            }

            @Override
            public void openInvoiceDetials(FactorieInvoiceListEntity.DataBean itemBean, int position) {
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                        .withString("orderNum", itemBean.orderNum)
                        .navigation();
            }

            @Override
            public void OnItemClickListener(FactorieInvoiceListEntity.DataBean itemBean, int position) {
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                        .withString("orderNum", itemBean.orderNum)
                        .navigation();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with last_page 3 and page 2, a scroll to the end sets page to 3 and
                // requests it; the response for page 3 then meets page >= last_page and ends
                // loading.
                if (page >= last_page) {
                    //切换至加载完成状态
                    mAdapter.loadMoreEnd();
                } else {
                    page++;
                    mPresenter.invoiceList(orderType, page);
                }

            }
        }, rvData);

    // Read after the listeners are registered; this works because they only read orderType when
    // they fire.
    orderType = getArguments().getInt("orderType");
}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_invoice_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter may not exist yet, so no request is made until it does.
        if (mPresenter!=null) {
            page = 1;
            mPresenter.invoiceList(orderType,page);
        }
    }

    @Override
    protected void initVisibleData() {
        if (mPresenter!=null) {
            page =1;
            mPresenter.invoiceList(orderType,page);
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

    @Override
    public void setInvoiceList(FactorieInvoiceListEntity entity) {
        // Called for every response, so a pending pull-to-refresh is always stopped before the
        // list is updated.
        refreshLayout.finishRefresh();
        // A null or empty first page shows EMPTY_DATA and clears the list; on a later page it keeps
        // the loaded rows and ends loading. last_page is left at its previous value.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            if (page > 1) {
                mAdapter.loadMoreEnd();
                return;
            }
            bindUiStatus(UiStatusController.EMPTY_DATA);
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.notifyDataSetChanged();
            return;
        }
        bindUiStatus(UiStatusController.CONTENT);
        // Taken from the response before the check below, so the page count from this reply
        // decides whether more can load.
        last_page=entity.last_page;
        if (page >= last_page) {
            mAdapter.setEnableLoadMore(false);
            //切换至加载完成状态
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces all rows, which also drops rows left from an earlier paging pass; later
        // pages are appended.
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
        }
        // Releases the adapter's loading state so the next scroll to the end can trigger another
        // request.
        mAdapter.loadMoreComplete();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setNewInvoiceList(FactorieAlreadyInvoicedEntity entity) {

    }
}

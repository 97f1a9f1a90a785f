/*
 * Shows a paged list of invoice entries whose rows expand and collapse on a child-view tap.
 * initViews sets up pull-down refresh and the adapter's load-more. Every request goes to
 * mPresenter.withdrawLogData(1, page), with the same first argument in all three calls.
 * withdrawLogSuccess stores last_page, replaces the list for page 1 and appends for later pages,
 * without inserting header rows.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieMyInvoiceCenterAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyInvoiceCenterPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyInvoiceCenterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class FactorieMyInvoiceCenterActivity extends BaseActivity<FactorieMyInvoiceCenterPresenter, IFactorieMyInvoiceCenterView> implements IFactorieMyInvoiceCenterView {

    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FactorieMyInvoiceCenterAdapter mAdapter;
    /**
     * Last page from the most recent non-empty response; the load-more handler stops requesting
     * once page reaches it.
     */
    int lastPage = 1;
    int page = 1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_factorie_invoice_center);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票中心");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));      // 上次下拉刷新时间
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down refresh restarts from page 1 so the response replaces the list.
            page = 1;
            mPresenter.withdrawLogData(1, page);
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDataList.setLayoutManager(mLayoutManager);
        mAdapter = new FactorieMyInvoiceCenterAdapter();
        rvDataList.setAdapter(mAdapter);
        // A click on any child view flips isShow on the row at that position and redraws all rows.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.getData().get(position).isShow = !mAdapter.getData().get(position).isShow;
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // If page has reached lastPage, no request is made; otherwise page is incremented
            // first, so withdrawLogSuccess sees the new value and appends.
            if (lastPage <= page) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.withdrawLogData(1, page);
            }
        }, rvDataList);

        loadBaseData();
    }


    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.withdrawLogData(1, page);
    }


    @Override
    protected Class<FactorieMyInvoiceCenterPresenter> getPresenterClass() {
        return FactorieMyInvoiceCenterPresenter.class;
    }

    @Override
    protected Class<IFactorieMyInvoiceCenterView> getViewClass() {
        return IFactorieMyInvoiceCenterView.class;
    }


    @Override
    public void withdrawLogSuccess(FactorieWithdrawLogEntity data) {
        refreshLayout.finishRefresh();
        // On a null or empty response the current rows stay as they are; only the refresh spinner
        // is stopped above.
        if (data == null || data.last_page == 0 || data.data == null || data.data.size() == 0) {

        } else {
            lastPage = data.last_page;
            // Example: last_page 2 with page 1 keeps load-more on; after the page 2 response it is
            // turned off.
            if (data.last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mAdapter.setNewData(data.data);
            } else {
                mAdapter.addData(data.data);
                mAdapter.loadMoreComplete();
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a refreshable list of invoices that the user can select and passes the selection on to the
 * send-by-post route. initViews sets up the views, pull-to-refresh and the adapter, then calls
 * loadBaseData, which asks the presenter for the full list. setInvoiceAll is the view callback
 * that ends the refresh and either fills the adapter or shows the empty state. All selection state
 * lives in the adapter: row taps, the title-bar toggle and the send button each read or change it
 * there.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInvoiceAddManageAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceAllEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceAddManagePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceAddManageView;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FactorieInvoiceAddManageActivity extends BaseActivity<FactorieInvoiceAddManagePresenter, IFactorieInvoiceAddManageView> implements IFactorieInvoiceAddManageView {

    /**
     * Bound fields are package-visible so the binding class in this package can assign and clear
     * them; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_send_by_post)
    TextView tvSendByPost;

    private FactorieInvoiceAddManageAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_invoice_add_manage);
        // Runs after the layout is set, because binding looks the ids up in it, and before any use
        // of the bound views below.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票管理");
        setTitleRightText("批量选择");
        titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_212121));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        // Only pull-down refresh is active, so paging never triggers and each refresh goes through
        // loadBaseData again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBaseData();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new FactorieInvoiceAddManageAdapter();
        rvData.setAdapter(mAdapter);
        // A row tap only updates the adapter's selected position; nothing is sent until the send
        // button reads the selection.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(position);
        });
        loadBaseData();
        onClickView();
    }


    private void onClickView() {
        // throttleFirst lets through only the first click in each one-second window, so taps at
        // 0.0 s, 0.4 s and 1.2 s run the handler twice, at 0.0 s and 1.2 s.
        addDisposable(RxView.clicks(titleTextRight).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(object -> {
                    // Toggles select-all mode: leaving it clears every selection and restores the
                    // dark title colour, while entering it switches the title text to the
                    // highlight colour.
                    if (mAdapter.isAllSelect()) {
                        mAdapter.setNoSelect();
                        mAdapter.setAllSelect(false);
                        titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_212121));
                    } else {
                        titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                        mAdapter.setAllSelect(true);
                    }
                }));

        addDisposable(RxView.clicks(tvSendByPost).
                throttleFirst(1, TimeUnit.SECONDS).
                subscribe(object -> {
                    // Whatever the adapter reports as selected is passed on without a check, even
                    // an empty list; it travels under the key "entitys", so the receiving screen
                    // must read that exact spelling.
                    ArrayList<FactorieInvoiceAllEntity> entities = mAdapter.getSelectList();
                    ARouter.getInstance().build("/factorie/profit/FactorieInvoiceSendByPostActivity")
                            .withObject("entitys", entities)
                            .navigation();
                }));
    }


    @Override
    public void loadBaseData() {
        mPresenter.invoiceAll();
    }

    @Override
    protected Class<FactorieInvoiceAddManagePresenter> getPresenterClass() {
        return FactorieInvoiceAddManagePresenter.class;
    }

    @Override
    protected Class<IFactorieInvoiceAddManageView> getViewClass() {
        return IFactorieInvoiceAddManageView.class;
    }


    @Override
    public void setInvoiceAll(List<FactorieInvoiceAllEntity> entity) {
        // The refresh spinner is stopped first so that it ends on both the empty path and the
        // filled path.
        refreshLayout.finishRefresh();
        // A null or empty result switches to the empty-data status and leaves the adapter
        // untouched; otherwise the new list replaces the adapter's rows.
        if (entity == null || entity.size() == 0) {
            bindUiStatus(UiStatusController.EMPTY_DATA);
        } else {
            mAdapter.setNewData(entity);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendEmailSuccess() {

    }

    @Override
    public void goLogin() {

    }
}

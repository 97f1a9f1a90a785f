/*
 * Shows the details of one invoiced order: a three-step progress row, label/value invoice rows and
 * order summary fields. ARouter injection fills orderNum from the intent, and initViews then
 * prepares the lists and calls loadBaseData, which asks the presenter for that order's details.
 * invoiceDetailSuccess receives the result and fills the views from it. finishDatas is shared by
 * both methods: it is created with the third step off, and the callback switches that step on for
 * status 2.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieFinishDataAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInvoiceDataAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieReplenishmentOrdersGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFinishDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceDetailsView;
import com.milario.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FactorieInvoiceDetailsActivity extends BaseActivity<FactorieInvoiceDetailsPresenter, IFactorieInvoiceDetailsView> implements IFactorieInvoiceDetailsView {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rv_finish_data)
    RecyclerView rvFinishData;
    @BindView(R.id.rv_invoice_info)
    RecyclerView rvInvoiceInfo;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_apply_invoice)
    TextView tvApplyInvoice;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    /**
     * Package-visible so that the ARouter injector in this package can assign it.
     */
    String orderNum;
    private FactorieFinishDataAdapter mFinishAdapter;
    private FactorieInvoiceDataAdapter mInvoiceDataAdapter;
    private FactorieReplenishmentOrdersGoodAdapter mReplenishmentOrdersGoodAdapter;
    /**
     * Holds the three progress steps in a fixed order; invoiceDetailSuccess reaches the last one
     * by index 2, so both the order and the count matter.
     */
    private List<FactorieFinishDataEntity> finishDatas;

    private FactorieInvoiceDetailEntity mInvoiceDetailEntity;
    private List<FactorieCarDataEntity> invoiceDataEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_invoice_details);
        ButterKnife.bind(this);
        // Inject has to run before loadBaseData at the end of this method, otherwise orderNum is
        // still null when the request is made.
        ARouter.getInstance().inject(this);
        setTitleText("发票详情");
        bindUiStatus(6);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The progress steps run horizontally, while the other two lists below are vertical.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvFinishData.setLayoutManager(layoutManager);
        mFinishAdapter = new FactorieFinishDataAdapter();
        rvFinishData.setAdapter(mFinishAdapter);
        finishDatas = new ArrayList<>();
        // Only the third step starts unmarked; the first two are always shown as reached.
        finishDatas.add(new FactorieFinishDataEntity("订单提交", true));
        finishDatas.add(new FactorieFinishDataEntity("订单完成", true));
        finishDatas.add(new FactorieFinishDataEntity("开票完成", false));
        mFinishAdapter.setNewData(finishDatas);
        mFinishAdapter.notifyDataSetChanged();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvInvoiceInfo.setLayoutManager(layoutManager1);
        mInvoiceDataAdapter = new FactorieInvoiceDataAdapter();
        rvInvoiceInfo.setAdapter(mInvoiceDataAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rvGoodList.setLayoutManager(layoutManager2);
        mReplenishmentOrdersGoodAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        rvGoodList.setAdapter(mReplenishmentOrdersGoodAdapter);

        // Called last, after every adapter exists, since the success callback writes to them.
        loadBaseData();
    }

    @OnClick(R.id.tv_apply_invoice)
    public void onClick(View view) {

    }

    @Override
    public void loadBaseData() {
        mPresenter.invoiceDetail(orderNum);
    }

    @Override
    protected Class<FactorieInvoiceDetailsPresenter> getPresenterClass() {
        return FactorieInvoiceDetailsPresenter.class;
    }

    @Override
    protected Class<IFactorieInvoiceDetailsView> getViewClass() {
        return IFactorieInvoiceDetailsView.class;
    }

    @Override
    public void invoiceDetailSuccess(FactorieInvoiceDetailEntity entity) {
        // Any exception, such as a null res or invoice, is printed and skips the rest of the
        // updates, so the views stay only partly filled.
        try {
            mInvoiceDetailEntity = entity;
            // Status 1 hides the bottom bar; status 2 shows it and marks the third progress step;
            // any other value leaves the status text, the bar and the steps as they were.
            if (entity.res.isincoice == 1) {
                tvInvoiceStatus.setText("开票中");
                llBottom.setVisibility(View.GONE);
            } else if (entity.res.isincoice == 2) {
                tvInvoiceStatus.setText("已开票");
                llBottom.setVisibility(View.VISIBLE);
                finishDatas.get(2).isShow = true;
                mFinishAdapter.notifyDataSetChanged();
            }
            // A new row list is built on each call, so a repeated callback replaces the rows
            // instead of appending to them.
            invoiceDataEntity = new ArrayList<>();
            // When rise is 0, seven rows are built and the title name is fixed to the personal
            // value. Any other rise gives eight rows, which add risename and the tax number duty
            // and join the four address parts.
            if (entity.invoice.rise == 0) {
                invoiceDataEntity.add(new FactorieCarDataEntity("发票类型", "普通发票"));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头", "个人"));
                // capacitor 0 picks the electronic form and any other value picks the paper form;
                // the other branch repeats the same rule.
                if (entity.invoice.capacitor == 0) {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票形式", "电子发票"));
                } else {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票形式", "纸质发票"));
                }
                invoiceDataEntity.add(new FactorieCarDataEntity("抬头名称", "个人"));
                invoiceDataEntity.add(new FactorieCarDataEntity("收票人", entity.invoice.people));
                invoiceDataEntity.add(new FactorieCarDataEntity("手机号码", entity.invoice.mobile));
                invoiceDataEntity.add(new FactorieCarDataEntity("所在地区", entity.invoice.address));

            } else {
                invoiceDataEntity.add(new FactorieCarDataEntity("发票类型", "增值税专用发票"));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头", "企业"));
                if (entity.invoice.capacitor == 0) {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票形式", "电子发票"));
                } else {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票形式", "纸质发票"));
                }
                invoiceDataEntity.add(new FactorieCarDataEntity("抬头名称", entity.invoice.risename));
                invoiceDataEntity.add(new FactorieCarDataEntity("单位税号", entity.invoice.duty));
                invoiceDataEntity.add(new FactorieCarDataEntity("收票人", entity.invoice.people));
                invoiceDataEntity.add(new FactorieCarDataEntity("手机号码", entity.invoice.mobile));
                String province = entity.invoice.province;
                String city = entity.invoice.city;
                String area = entity.invoice.area;
                String address = entity.invoice.address;
                // The parts are joined with no separator, and any null part appears as the text
                // "null" through string concatenation.
                invoiceDataEntity.add(new FactorieCarDataEntity("所在地区", province + city + area + address));
            }
            mInvoiceDataAdapter.setNewData(invoiceDataEntity);
            mInvoiceDataAdapter.notifyDataSetChanged();
            // The header title follows invoice.type on its own: 0 gives the ordinary-invoice
            // title, and any other value gives the special VAT title.
            if (entity.invoice.type == 0) {
                tvInvoiceTitle.setText("普通发票");
            } else {
                tvInvoiceTitle.setText("增值税专用发票");
            }
            // %s prints total through its string form, so a total whose string form is 199.00
            // shows as 实付款：¥199.00.
            tvActualPayment.setText(String.format("实付款：¥%s", entity.res.total));
            tvOrderNumber.setText(entity.res.orderNum);
            // time is scaled by 1000 in long arithmetic, so 1700000000 becomes 1700000000000
            // without int overflow before formatting.
            tvOrderTime.setText(DateUtil.getDateToString(entity.res.time * 1000L, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

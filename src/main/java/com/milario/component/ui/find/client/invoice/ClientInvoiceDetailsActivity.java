/*
 * Shows one invoice's details, or a not-yet-invoiced order, depending on whether an order number
 * came with the launch. initViews binds views, injects the "id" and "orderNum" extras, sets up two
 * vertical lists and then asks the presenter for the details. The presenter answers through
 * invoiceDetailSuccess, which stores the entity, fills status texts and list rows, and points the
 * order-count row at ClientInvoiceOrderActivity. The apply button reads the stored entity, so it
 * relies on that callback having run first.
 */
package com.milario.component.ui.find.client.invoice;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.find.client.adapter.ClientInvoiceDataAdapter;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;
import com.milario.component.ui.find.client.model.entity.ClientInvoiceDetailEntity;
import com.milario.component.ui.find.client.presenter.ClientInvoiceDetailsPresenter;
import com.milario.component.ui.find.client.view.IClientInvoiceDetailsView;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主 开票详情  新
 */
public class ClientInvoiceDetailsActivity extends BaseActivity<ClientInvoiceDetailsPresenter, IClientInvoiceDetailsView> implements IClientInvoiceDetailsView {
    /**
     * Both are filled by ARouter injection; an empty or null orderNum is what selects the
     * invoice-detail branch in invoiceDetailSuccess.
     */
    String id;
    String orderNum;

    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_invoice_status_tips)
    TextView tvInvoiceStatusTips;
    @BindView(R.id.ll_client_invoice_info)
    LinearLayout llInvoice;
    @BindView(R.id.rv_invoice_info)
    RecyclerView rvInvoiceInfo;
    @BindView(R.id.ll_client_person_info)
    LinearLayout llPerson;
    @BindView(R.id.rv_finish_data)
    RecyclerView rvFinishData;
    @BindView(R.id.tv_client_invoice_all_order)
    TextView tvOrders;
    @BindView(R.id.client_invoice_all_order)
    LinearLayout llToOrders;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Feeds the recipient rows in rvFinishData, while mInvoiceDataAdapter feeds the invoice rows
     * in rvInvoiceInfo.
     */
    ClientInvoiceDataAdapter mFinishAdapter;
    private ClientInvoiceDataAdapter mInvoiceDataAdapter;
    /**
     * Set by invoiceDetailSuccess and read later by onClick when the apply button is pressed.
     */
    private ClientInvoiceDetailEntity mInvoiceDetailEntity;
    private List<ClientCarDataEntity> invoiceDataEntity;
    private List<ClientCarDataEntity> finishDatas;

    @Override
    protected void initViews() {
        // The content view must exist before ButterKnife.bind, and inject must run before
        // loadBaseData so the request carries id and orderNum.
        setAbContentView(R.layout.activity_client_invoice_details_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票详情");
        setTitleBarVisiable(false);
        setTopLineGone();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFinishData.setLayoutManager(linearLayoutManager);
        mFinishAdapter = new ClientInvoiceDataAdapter();
        rvFinishData.setAdapter(mFinishAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvoiceInfo.setLayoutManager(linearLayoutManager2);
        mInvoiceDataAdapter = new ClientInvoiceDataAdapter();
        rvInvoiceInfo.setAdapter(mInvoiceDataAdapter);
        // Issued last so both adapters exist before the presenter callback tries to fill them.
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_225CF0));
    }

    @Override
    public void loadBaseData() {
        // Passes the injected values as they are; either may be null if the extra was absent.
        mPresenter.invoiceDetail(id, orderNum);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientInvoiceDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientInvoiceDetailsView.class;
    }

    @OnClick(R.id.order_detail_base_back)
    void back() {
        finish();
    }

    @Override
    public void invoiceDetailSuccess(final ClientInvoiceDetailEntity mInvoiceDetailEntity) {
        this.mInvoiceDetailEntity = mInvoiceDetailEntity;
        try {
            // Null or empty orderNum means an existing invoice was opened by id: both info
            // sections show and the bottom apply bar is hidden.
            if (TextUtils.isEmpty(orderNum)) {
                llInvoice.setVisibility(View.VISIBLE);
                llPerson.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                // Status "0" (compared ignoring case) shows the in-progress texts; any other value
                // shows issued plus the amount formatted by FixValues.formatDouble2.
                if ("0".equalsIgnoreCase(FixValues.fixStr(mInvoiceDetailEntity.status))) {
                    tvInvoiceStatus.setText("开票中");
                    tvInvoiceStatusTips.setText("您的申请已提交，请耐心等待");
                } else {
                    tvInvoiceStatus.setText("已开票");
                    tvInvoiceStatusTips.setText("已开取发票金额：\u00a5" + FixValues.formatDouble2(mInvoiceDetailEntity.num));
                }
                invoiceDataEntity = new ArrayList<>();
                // rise 0 gives five rows with no tax code; otherwise a tax-code row is added and
                // type picks ordinary (six rows) or special (ten rows, adding bank, account, note
                // and licence image).
                if (mInvoiceDetailEntity.rise == 0) {
                    invoiceDataEntity.add(new ClientCarDataEntity("发票抬头：", mInvoiceDetailEntity.risename));
                    invoiceDataEntity.add(new ClientCarDataEntity("发票类型：", "增值税普通发票"));
                    invoiceDataEntity.add(new ClientCarDataEntity("发票内容：", mInvoiceDetailEntity.content));
                    // The string resource is used as a format pattern that receives the
                    // two-decimal amount text.
                    invoiceDataEntity.add(new ClientCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(mInvoiceDetailEntity.num))));
                    invoiceDataEntity.add(new ClientCarDataEntity("申请时间：", mInvoiceDetailEntity.created_at));
                } else {
                    invoiceDataEntity.add(new ClientCarDataEntity("发票抬头：", mInvoiceDetailEntity.risename));
                    invoiceDataEntity.add(new ClientCarDataEntity("识别码：", mInvoiceDetailEntity.duty));
                    //发票类型 0普票 1专票
                    if (mInvoiceDetailEntity.type == 0) {
                        invoiceDataEntity.add(new ClientCarDataEntity("发票类型：", "增值税普通发票"));
                        invoiceDataEntity.add(new ClientCarDataEntity("发票内容：", mInvoiceDetailEntity.content));
                        invoiceDataEntity.add(new ClientCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(mInvoiceDetailEntity.num))));
                        invoiceDataEntity.add(new ClientCarDataEntity("申请时间：", mInvoiceDetailEntity.created_at));
                    } else {
                        invoiceDataEntity.add(new ClientCarDataEntity("发票类型：", "增值税专用发票"));
                        invoiceDataEntity.add(new ClientCarDataEntity("开户银行：", mInvoiceDetailEntity.bank));
                        invoiceDataEntity.add(new ClientCarDataEntity("银行账号：", mInvoiceDetailEntity.card));
                        invoiceDataEntity.add(new ClientCarDataEntity("发票内容：", mInvoiceDetailEntity.content));
                        invoiceDataEntity.add(new ClientCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(mInvoiceDetailEntity.num))));
                        invoiceDataEntity.add(new ClientCarDataEntity("申请时间：", mInvoiceDetailEntity.created_at));
                        invoiceDataEntity.add(new ClientCarDataEntity("发票备注：", mInvoiceDetailEntity.note));
                        invoiceDataEntity.add(new ClientCarDataEntity("三合一营业执照：", FixValues.fixClientImgPath(mInvoiceDetailEntity.groupphoto)));
                    }
                }
                // setNewData replaces whatever rows the adapter held before.
                mInvoiceDataAdapter.setNewData(invoiceDataEntity);

                finishDatas=new ArrayList<>();
                finishDatas.add(new ClientCarDataEntity("收票人：", mInvoiceDetailEntity.people));
                finishDatas.add(new ClientCarDataEntity("手机号码：", mInvoiceDetailEntity.mobile));
                finishDatas.add(new ClientCarDataEntity("电子邮箱：", mInvoiceDetailEntity.email));
                // Province, city and area are each dropped when null or empty and the rest are
                // joined with no separator; address is appended without a check, so a null address
                // becomes the text "null". Example: province "A", city null, area "", address "B"
                // gives "AB".
                finishDatas.add(new ClientCarDataEntity("收票地址：", (TextUtils.isEmpty(mInvoiceDetailEntity.province)?"":mInvoiceDetailEntity.province)
                        + (TextUtils.isEmpty(mInvoiceDetailEntity.city)? "" : mInvoiceDetailEntity.city)
                        + (TextUtils.isEmpty(mInvoiceDetailEntity.area)? "" : mInvoiceDetailEntity.area)
                        + mInvoiceDetailEntity.address));
                mFinishAdapter.setNewData(finishDatas);

                // The order count is ordersub.size(); if that throws, the catch below only prints
                // the trace and later steps are skipped.
                tvOrders.setText("1张发票，含" + mInvoiceDetailEntity.ordersub.size() + "个订单");
                // Type 2 makes the order screen list entity.ordersub; the entity is handed over
                // with withObject.
                llToOrders.setOnClickListener(view -> ARouter.getInstance()
                        .build("/client/invoice/ClientInvoiceOrderActivity")
                        .withObject("entity", mInvoiceDetailEntity)
                        .withInt("type", 2)
                        .navigation());
            } else {
                // A non-empty orderNum means this order has no invoice yet: both info sections are
                // hidden and the bottom apply bar is shown.
                tvInvoiceStatus.setText("未开票");
                tvInvoiceStatusTips.setText("您还未申请开取发票");
                llBottom.setVisibility(View.VISIBLE);
                llInvoice.setVisibility(View.GONE);
                llPerson.setVisibility(View.GONE);
                List<ClientInvoiceDetailEntity> entities=new ArrayList<>();
                entities.add(mInvoiceDetailEntity);
                // Type 1 makes the order screen show the single passed entity as a one-item list.
                llToOrders.setOnClickListener(view -> ARouter.getInstance()
                        .build("/client/invoice/ClientInvoiceOrderActivity")
                        .withObject("entity", mInvoiceDetailEntity)
                        .withInt("type", 1)
                        .navigation());
                tvOrders.setText("1张发票，含1个订单");
            }
        } catch (Exception e) {
            // Any failure while filling the screen is printed and swallowed, so views may stay
            // partly filled.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_apply_invoice)
    public void onClick(View view) {
        // Only with an orderNum does the button open the apply screen, passing the order cash
        // formatted to two decimals; this needs mInvoiceDetailEntity and its order to be loaded.
        if (!TextUtils.isEmpty(orderNum)) {
            ARouter.getInstance().build("/client/invoice/ClientApplyInvoiceActivity").
                    withString("orderNum", orderNum).withString("orderPrice", FixValues.formatDouble2(mInvoiceDetailEntity.order.cash)).
                    navigation();
            // Closes this screen after starting the apply screen, so going back from there does
            // not return here.
            finish();
        } else {
            toast("开票中");
        }
    }
}

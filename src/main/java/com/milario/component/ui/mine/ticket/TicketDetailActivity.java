/*
 * Shows the invoice details for one order and lets the user apply for an invoice when none exists
 * yet. initViews sets the layout, binds the views, fills the routed extras through ARouter, styles
 * the title bar and gives each of the four vertical lists its own adapter. Each onResume asks the
 * presenter to load the detail for orderId. The presenter answers through loadTicketDetailSuccess,
 * which uses invoice_status to pick one of three layouts and then refills the invoice, recipient,
 * order and goods lists. The adapters are created once in initViews and only have their data
 * replaced afterwards, so they must exist before any load result arrives.
 */
package com.milario.component.ui.mine.ticket;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.adapter.TicketGoodsAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInvoiceDataAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarDataEntity;
import com.milario.model.entity.TicketEntity;
import com.milario.presenter.mine.ticket.TicketDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.ticket.ITicketDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter and the view interface named here are the same classes that getPresenterClass and
 * getViewClass return.
 */
public class TicketDetailActivity extends BaseActivity<TicketDetailPresenter, ITicketDetailView> implements ITicketDetailView {
    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_invoice_tips)
    TextView tvInvoiceTips;
    @BindView(R.id.rv_invoice_information)
    RecyclerView rvInvoiceInformation;
    @BindView(R.id.rv_recipient_information)
    RecyclerView rvRecipientInformation;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R.id.rv_order_information)
    RecyclerView rvOrderInformation;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.ll_invoice_information)
    LinearLayout llInvoiceInformation;
    @BindView(R.id.ll_recipient_information)
    LinearLayout llRecipientInformation;
    @BindView(R.id.tv_apply_invoice)
    TextView tvApplyInvoice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_check_order)
    LinearLayout llCheckOrder;
    /**
     * ARouter fills this from the extras of the launching route when inject is called in
     * initViews, and loadBaseData sends it to the presenter.
     */
    @Autowired
    String orderId;
    @Autowired
    String orderType;
    @Autowired
    String orderPrice;
    private FactorieInvoiceDataAdapter mInvoiceDataAdapter;
    private FactorieInvoiceDataAdapter mRecipientAdapter;
    private FactorieInvoiceDataAdapter mManagerOrderInfoAdapter;
    private TicketGoodsAdapter mReplenishmentOrdersGoodAdapter;
    /**
     * The three row lists are rebuilt from scratch on every successful load, so rows from an
     * earlier load never pile up.
     */
    private List<FactorieCarDataEntity> invoiceDataEntity = null;
    private List<FactorieCarDataEntity> managerOrderInfoEntity;
    private List<FactorieCarDataEntity> recipientDataEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_ticket_detail);
        // Binding has to follow setAbContentView, because the views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);
        // Injection runs here, before onResume, so orderId is already set when the first load
        // request goes out.
        ARouter.getInstance().inject(this);
        setTitleText("发票详情");
        getmTitlebar().setBackgroundColor(getResources().getColor(R.color.common_color_deep_red));
        getTitleText().setTextColor(getResources().getColor(R.color.color_FFFFFF));
        getLogoView().setImageResource(R.drawable.icon_white_back);
        // The title bar, title text and back icon are recoloured to match the deep red status bar
        // that initStatusBar sets.
        setTopLineGone();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvoiceInformation.setLayoutManager(linearLayoutManager);
        mInvoiceDataAdapter = new FactorieInvoiceDataAdapter();
        rvInvoiceInformation.setAdapter(mInvoiceDataAdapter);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecipientInformation.setLayoutManager(linearLayoutManager1);
        mRecipientAdapter = new FactorieInvoiceDataAdapter();
        rvRecipientInformation.setAdapter(mRecipientAdapter);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodList.setLayoutManager(linearLayoutManager4);
        // The goods adapter starts with no data and stays empty until loadTicketDetailSuccess
        // passes it the goods from the entity.
        mReplenishmentOrdersGoodAdapter = new TicketGoodsAdapter(this,null ,"");
        rvGoodList.setAdapter(mReplenishmentOrdersGoodAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderInformation.setLayoutManager(linearLayoutManager2);
        mManagerOrderInfoAdapter = new FactorieInvoiceDataAdapter();
        rvOrderInformation.setAdapter(mManagerOrderInfoAdapter);

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_deep_red), 0);
        // Any exception from switching the status bar to dark mode is swallowed, so a failure
        // there leaves the default style and does not crash the screen.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again every time the screen comes back to the foreground, for
        // example after returning from the apply screen opened at the apply button, so the status
        // shown stays current.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadTicketDetail(orderId);
    }

    @Override
    protected Class getPresenterClass() {
        return TicketDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITicketDetailView.class;
    }

    @Override
    public void loadTicketDetailSuccess(TicketEntity ticketEntity) {
        // The check starts from the literal, so a null result fails the match instead of throwing.
        // "0" means not invoiced, "1" means in progress, and any other value falls through to the
        // issued branch.
        if ("0".equalsIgnoreCase(FixValues.fixStr2(ticketEntity.invoice_status))) {
            tvInvoiceStatus.setText("未开票");
            tvInvoiceTips.setText("您还未申请开取发票");
            // When no invoice exists, the invoice and recipient sections are hidden and only the
            // bottom apply bar is shown.
            llInvoiceInformation.setVisibility(View.GONE);
            llRecipientInformation.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            // The listener captures this load's entity and is set again on each load. It passes
            // the entity's id under the key "orderid" and its price on to the apply screen.
            tvApplyInvoice.setOnClickListener(view -> {
                ARouter.getInstance().build("/mine/OpenTicketActivity").withString("orderid", FixValues.fixStr2(ticketEntity.id)).withString("orderPrice",ticketEntity.price).navigation();
            });
        } else if ("1".equalsIgnoreCase(FixValues.fixStr2(ticketEntity.invoice_status))) {
            tvInvoiceStatus.setText("开票中");
            tvInvoiceTips.setText("您的申请已提交，请耐心等待");
            llInvoiceInformation.setVisibility(View.VISIBLE);
            llRecipientInformation.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            // This branch and the issued branch both read ticketEntity.invoice without a null
            // check, so they require the entity to carry an invoice object.
            invoiceDataEntity = new ArrayList<>();
                // When invoice.type is "1", only 4 rows are built. Otherwise the title and
                // identification code rows come first, then invoice_type chooses between 3 more
                // rows for an ordinary VAT invoice (5 in total) and 7 more for a special VAT
                // invoice (9 in total).
                if ("1".equalsIgnoreCase(FixValues.fixStr2(ticketEntity.invoice.type))) {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", ticketEntity.invoice.title));
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
                    // An empty content value shows the default label for goods details instead of
                    // a blank row.
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", TextUtils.isEmpty(ticketEntity.invoice.content) ? "商品明细" : ticketEntity.invoice.content));
                    // The amount is passed through formatDouble2 and then placed into the
                    // client_invoice_detail_money string resource, so the currency layout comes
                    // from resources.
                    invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(ticketEntity.invoice.money))));
                } else {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", ticketEntity.invoice.title));
                    invoiceDataEntity.add(new FactorieCarDataEntity("识别码：", ticketEntity.invoice.number));
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(ticketEntity.invoice.invoice_type))) {
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", TextUtils.isEmpty(ticketEntity.invoice.content) ? "商品明细" : ticketEntity.invoice.content));
                        invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(ticketEntity.invoice.money))));
                    } else {
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税专用发票"));
                        invoiceDataEntity.add(new FactorieCarDataEntity("开户银行：", ticketEntity.invoice.bank));
                        invoiceDataEntity.add(new FactorieCarDataEntity("银行账号：", ticketEntity.invoice.bank_number));
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", TextUtils.isEmpty(ticketEntity.invoice.content) ? "商品明细" : ticketEntity.invoice.content));
                        invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(ticketEntity.invoice.money))));
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票备注：", ticketEntity.invoice.remark));
                        invoiceDataEntity.add(new FactorieCarDataEntity("三合一营业执照：", FixValues.fixPath(ticketEntity.invoice.image)));
                    }
                }


            // setNewData replaces the adapter's whole list rather than appending to it.
            mInvoiceDataAdapter.setNewData(invoiceDataEntity);

            recipientDataEntity = new ArrayList<>();
            recipientDataEntity.add(new FactorieCarDataEntity("收票人：", ticketEntity.invoice.name));
            recipientDataEntity.add(new FactorieCarDataEntity("手机号码：", ticketEntity.invoice.mobile));
            recipientDataEntity.add(new FactorieCarDataEntity("电子邮箱：", ticketEntity.invoice.email));
            // The region is prepended only when it is non-empty. For example, an empty region and
            // an address of "X" give "X".
            recipientDataEntity.add(new FactorieCarDataEntity("收票地址：", (TextUtils.isEmpty(ticketEntity.invoice.region) ? "" : ticketEntity.invoice.region) + ticketEntity.invoice.address));
            mRecipientAdapter.setNewData(recipientDataEntity);
        } else {
            // The issued branch fills the same rows as the in-progress branch. Its tip line shows
            // the order price (ticketEntity.price) with a ¥ prefix, not invoice.money.
            tvInvoiceStatus.setText("已开票");
            tvInvoiceTips.setText("已开发票金额：" + "¥" + FixValues.formatDouble2(ticketEntity.price));
            llInvoiceInformation.setVisibility(View.VISIBLE);
            llRecipientInformation.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            invoiceDataEntity = new ArrayList<>();
                if ("1".equalsIgnoreCase(FixValues.fixStr2(ticketEntity.invoice.type))) {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", ticketEntity.invoice.title));
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", TextUtils.isEmpty(ticketEntity.invoice.content) ? "商品明细" : ticketEntity.invoice.content));
                    invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(ticketEntity.invoice.money))));
                } else {
                    invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", ticketEntity.invoice.title));
                    invoiceDataEntity.add(new FactorieCarDataEntity("识别码：", ticketEntity.invoice.number));
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(ticketEntity.invoice.invoice_type))) {
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", TextUtils.isEmpty(ticketEntity.invoice.content) ? "商品明细" : ticketEntity.invoice.content));
                        invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(ticketEntity.invoice.money))));
                    } else {
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税专用发票"));
                        invoiceDataEntity.add(new FactorieCarDataEntity("开户银行：", ticketEntity.invoice.bank));
                        invoiceDataEntity.add(new FactorieCarDataEntity("银行账号：", ticketEntity.invoice.bank_number));
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", TextUtils.isEmpty(ticketEntity.invoice.content) ? "商品明细" : ticketEntity.invoice.content));
                        invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", String.format(getResources().getString(R.string.client_invoice_detail_money), FixValues.formatDouble2(ticketEntity.invoice.money))));
                        invoiceDataEntity.add(new FactorieCarDataEntity("发票备注：", ticketEntity.invoice.remark));
                        invoiceDataEntity.add(new FactorieCarDataEntity("三合一营业执照：",  FixValues.fixPath(ticketEntity.invoice.image)));
                    }
                }

            mInvoiceDataAdapter.setNewData(invoiceDataEntity);

            recipientDataEntity = new ArrayList<>();
            recipientDataEntity.add(new FactorieCarDataEntity("收票人：", ticketEntity.invoice.name));
            recipientDataEntity.add(new FactorieCarDataEntity("手机号码：", ticketEntity.invoice.mobile));
            recipientDataEntity.add(new FactorieCarDataEntity("电子邮箱：", ticketEntity.invoice.email));
            recipientDataEntity.add(new FactorieCarDataEntity("收票地址：", (TextUtils.isEmpty(ticketEntity.invoice.region) ? "" : ticketEntity.invoice.region) + ticketEntity.invoice.address));
            mRecipientAdapter.setNewData(recipientDataEntity);
        }


        // The order section is filled whatever the invoice status, and its status row always reads
        // completed, whatever the entity holds.
        managerOrderInfoEntity =new ArrayList<>();
        managerOrderInfoEntity.add(new FactorieCarDataEntity("订单状态：", "已完成"));
        managerOrderInfoEntity.add(new FactorieCarDataEntity("订单编号：", ticketEntity.ordersn));
        managerOrderInfoEntity.add(new FactorieCarDataEntity("下单时间：", ticketEntity.createtime));
        // The deduction amount is shown as a negative with a "-¥" prefix, while the paid amount
        // below gets only "¥".
        managerOrderInfoEntity.add(new FactorieCarDataEntity("霍币抵扣：", "-¥" + FixValues.formatDouble2(ticketEntity.buobimoney)));
        managerOrderInfoEntity.add(new FactorieCarDataEntity("实付金额：", "¥" + FixValues.formatDouble2(ticketEntity.price)));
        mManagerOrderInfoAdapter.setNewData(managerOrderInfoEntity);

        // The goods list from the entity goes straight to the adapter, with no copying or
        // filtering.
        mReplenishmentOrdersGoodAdapter.setNewData(ticketEntity.goods);
    }
}

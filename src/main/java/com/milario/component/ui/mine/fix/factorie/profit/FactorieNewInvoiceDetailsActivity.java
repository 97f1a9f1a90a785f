/*
 * Shows the invoice and order details for one order. On every resume it asks the presenter for the
 * detail of the order number that ARouter injected, and the presenter answers through
 * invoiceDetailSuccess. That callback stores the response and picks one of three layouts from
 * res.isincoice. It then fills four vertical lists: invoice rows and recipient rows through
 * initInvoice, the goods list, and a fixed set of order-summary rows. The apply button reads the
 * stored response, so it depends on a load having finished.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInvoiceDataAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieReplenishmentOrdersGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceDetailsView;
import com.milario.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发票详情
 */
public class FactorieNewInvoiceDetailsActivity extends BaseActivity<FactorieInvoiceDetailsPresenter, IFactorieInvoiceDetailsView> implements IFactorieInvoiceDetailsView {

    /**
     * Each bound field is assigned by the binding class when ButterKnife.bind runs in initViews.
     * The fields are null before that call and again after unbind.
     */
    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;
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
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_rlectronic_invoice)
    TextView tvRlectronicInvoice;
    @BindView(R.id.tv_apply_invoice)
    TextView tvApplyInvoice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Three adapters of the same key/value row type serve the invoice, recipient and order-info
     * lists. The goods list has its own adapter type.
     */
    private FactorieInvoiceDataAdapter mInvoiceDataAdapter;
    private FactorieInvoiceDataAdapter mRecipientAdapter;
    private FactorieReplenishmentOrdersGoodAdapter mReplenishmentOrdersGoodAdapter;
    private FactorieInvoiceDataAdapter mManagerOrderInfoAdapter;

    /**
     * Each successful load builds these as new lists instead of clearing the old ones, so every
     * adapter receives a fresh list.
     */
    private List<FactorieCarDataEntity> invoiceDataEntity; // 发票信息
    private List<FactorieCarDataEntity> recipientDataEntity; // 收票人信息
    private List<FactorieCarDataEntity> managerOrderInfoEntity; // 订单信息

    /**
     * Filled by ARouter.inject in initViews from the "orderNum" extra. It is the only key this
     * class sends to the presenter.
     */
    @Autowired
    String orderNum;

    /**
     * Holds the last successful response. It stays null until the first invoiceDetailSuccess and
     * is read by initInvoice and by the apply-invoice click.
     */
    private FactorieInvoiceDetailEntity mInvoiceDetailEntity;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for every required id.
        setAbContentView(R.layout.activity_factorie_new_invoice_details);
        ButterKnife.bind(this);
        // orderNum must be injected before loadBaseData sends it to the presenter.
        ARouter.getInstance().inject(this);

        setTitleText("发票详情");
        getmTitlebar().setBackgroundColor(getResources().getColor(R.color.color_225CF0));
        getTitleText().setTextColor(getResources().getColor(R.color.color_FFFFFF));
        getLogoView().setImageResource(R.drawable.icon_white_back);

        setTopLineGone();

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvInvoiceInformation.setLayoutManager(manager);
        mInvoiceDataAdapter = new FactorieInvoiceDataAdapter();
        rvInvoiceInformation.setAdapter(mInvoiceDataAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(RecyclerView.VERTICAL);
        rvRecipientInformation.setLayoutManager(manager2);
        mRecipientAdapter = new FactorieInvoiceDataAdapter();
        rvRecipientInformation.setAdapter(mRecipientAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(RecyclerView.VERTICAL);
        rvGoodList.setLayoutManager(manager3);
        mReplenishmentOrdersGoodAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        rvGoodList.setAdapter(mReplenishmentOrdersGoodAdapter);

        LinearLayoutManager manager4 = new LinearLayoutManager(this);
        manager4.setOrientation(RecyclerView.VERTICAL);
        rvOrderInformation.setLayoutManager(manager4);
        mManagerOrderInfoAdapter = new FactorieInvoiceDataAdapter();
        rvOrderInformation.setAdapter(mManagerOrderInfoAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from another screen, such as the apply
        // screen, shows fresh data.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The response comes back through invoiceDetailSuccess, which rebuilds every section.
        mPresenter.invoiceDetail(orderNum);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        // Dark status-bar mode is attempted, and any exception is swallowed. When that happens,
        // the bar keeps the colour set on the line above.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieInvoiceDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieInvoiceDetailsView.class;
    }

    @OnClick({R.id.tv_apply_invoice, R.id.tv_rlectronic_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_invoice:
                // Takes the order number and total from the last load and passes them as the
                // string extras "orderNum" and "orderPrice".
                ARouter.getInstance().build("/factorie/profit/FactorieApplyInvoiceActivity")
                        .withString("orderNum", mInvoiceDetailEntity.res.orderNum)
                        .withString("orderPrice", mInvoiceDetailEntity.res.total)
                        .navigation();
                break;
            case R.id.tv_rlectronic_invoice:
                break;
        }
    }

    @Override
    public void invoiceDetailSuccess(FactorieInvoiceDetailEntity mBean) {
        // A missing part of the response, such as a null res or invoice, is caught here and only
        // printed. Any section after the failing step then keeps its previous content.
        try {
            mInvoiceDetailEntity = mBean;
            // res.isincoice selects one of three states. With -2, both invoice sections are hidden
            // and the bottom bar offers 申请开票. With 0, or with any other value, both sections are
            // filled by initInvoice, and only the status text differs. For example, isincoice 1
            // with total "88.00" shows 已开票 and 已开发票金额：¥88.00.
            if (mBean.res.isincoice == -2) {
                tvInvoiceStatus.setText("未开票");
                tvInvoicePrice.setText("您还未申请开取发票");
                llInvoiceInformation.setVisibility(View.GONE);
                llRecipientInformation.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                tvApplyInvoice.setText("申请开票");
            } else if (mBean.res.isincoice == 0) {
                llInvoiceInformation.setVisibility(View.VISIBLE);
                llRecipientInformation.setVisibility(View.VISIBLE);
                tvInvoiceStatus.setText("开票中");
                tvInvoicePrice.setText("您的申请已提交，请耐心等待");
                initInvoice();
                // This line runs after initInvoice, so it sets the bar's final visibility for this
                // state and replaces whatever initInvoice chose.
                llBottom.setVisibility(View.GONE);
            } else {
                llInvoiceInformation.setVisibility(View.VISIBLE);
                llRecipientInformation.setVisibility(View.VISIBLE);
                tvInvoiceStatus.setText("已开票");
                tvInvoicePrice.setText(String.format("已开发票金额：¥%s", mBean.res.total));
                initInvoice();
                llBottom.setVisibility(View.GONE);
            }
            // setNewData replaces the whole goods list on each load.
            mReplenishmentOrdersGoodAdapter.setNewData(mBean.res.order_goods);
            mReplenishmentOrdersGoodAdapter.notifyDataSetChanged();

            // 订单信息
            managerOrderInfoEntity = new ArrayList<>();
            // The status row is the constant 已完成; it is not read from the response.
            managerOrderInfoEntity.add(new FactorieCarDataEntity("订单状态：", "已完成"));
            managerOrderInfoEntity.add(new FactorieCarDataEntity("订单编号：", mBean.res.orderNum));
            // res.time is treated as seconds and scaled to milliseconds. The 1000L makes the
            // product a long, so a value such as 1,700,000,000 seconds does not overflow int.
            managerOrderInfoEntity.add(new FactorieCarDataEntity("下单时间：",
                    DateUtil.getDateToString(mBean.res.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
            // Values are inserted as-is through %s. For example, hbdikou "5" shows as -¥5, and a
            // null value shows as -¥null.
            managerOrderInfoEntity.add(new FactorieCarDataEntity("霍币抵扣：", String.format("-¥%s", mBean.res.hbdikou)));
            managerOrderInfoEntity.add(new FactorieCarDataEntity("实付金额：", String.format("¥%s", mBean.res.total)));

            mManagerOrderInfoAdapter.setNewData(managerOrderInfoEntity);
            mManagerOrderInfoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充发票信息和收票人信息
     */
    private void initInvoice() {
        // Fresh lists mean that repeated loads do not append to the previous rows.
        invoiceDataEntity = new ArrayList<>();
        recipientDataEntity = new ArrayList<>();

        // The bar is hidden first and shown again only for a personal header, where rise is 0.
        llBottom.setVisibility(View.GONE);
        // rise 0 gives four rows. A company header adds the tax code. With type 0 it keeps the
        // plain-invoice rows. Any other type gives eight rows, adding bank, account and note, and
        // also shows the business-license image.
        if (mInvoiceDetailEntity.invoice.rise == 0) { // 个人
            llBottom.setVisibility(View.VISIBLE);
            invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", mInvoiceDetailEntity.invoice.risename));
            invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
            invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", mInvoiceDetailEntity.invoice.content));
            invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", "¥" + mInvoiceDetailEntity.res.total));

        } else { // 公司
            invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", mInvoiceDetailEntity.invoice.risename));
            invoiceDataEntity.add(new FactorieCarDataEntity("识别码：", mInvoiceDetailEntity.invoice.duty));
            if (mInvoiceDetailEntity.invoice.type == 0) {
                invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", mInvoiceDetailEntity.invoice.content));
                invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", "¥" + mInvoiceDetailEntity.res.total));
            } else {
                invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税专用发票"));
                invoiceDataEntity.add(new FactorieCarDataEntity("开户银行：", mInvoiceDetailEntity.invoice.bank));
                invoiceDataEntity.add(new FactorieCarDataEntity("银行账号：", mInvoiceDetailEntity.invoice.card));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", mInvoiceDetailEntity.invoice.content));
                invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", "¥" + mInvoiceDetailEntity.res.total));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票备注：", mInvoiceDetailEntity.invoice.note));
                // The license views are made visible only here, and nothing in this class hides
                // them, so they stay shown on later loads of this screen.
                tvBusinessLicense.setVisibility(View.VISIBLE);
                ivBusinessLicense.setVisibility(View.VISIBLE);
                // The stored image path is appended to the base broker image URL. The last
                // argument is the corner value passed to the loader.
                HImageLoader.loadAsCorner(this, NetUtils.getBaseBrokerImgUrl() +
                        mInvoiceDetailEntity.invoice.groupphoto, ivBusinessLicense, 2);
            }
        }

        mInvoiceDataAdapter.setNewData(invoiceDataEntity);
        mInvoiceDataAdapter.notifyDataSetChanged();

        recipientDataEntity.add(new FactorieCarDataEntity("收票人：", mInvoiceDetailEntity.invoice.people));
        recipientDataEntity.add(new FactorieCarDataEntity("手机号码：", mInvoiceDetailEntity.invoice.mobile));
        recipientDataEntity.add(new FactorieCarDataEntity("电子邮箱：", "invoice@mail.example"));
        // The four address parts are joined with no separator; a null part appears as the text
        // "null".
        String province = mInvoiceDetailEntity.invoice.province;
        String city = mInvoiceDetailEntity.invoice.city;
        String area = mInvoiceDetailEntity.invoice.area;
        String street = mInvoiceDetailEntity.invoice.address;
        recipientDataEntity.add(new FactorieCarDataEntity("收票地址：", province + city + area + street));

        mRecipientAdapter.setNewData(recipientDataEntity);
        mRecipientAdapter.notifyDataSetChanged();
    }
}

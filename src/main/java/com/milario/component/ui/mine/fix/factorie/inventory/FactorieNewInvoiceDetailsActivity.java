/*
 * Shows the detail page of an invoice for a factory order, and picks which of two presenter
 * requests to send from the routed orderType. initViews binds the views and reads the route
 * arguments, then gives each of the four vertical lists its own adapter. onResume calls
 * loadBaseData each time, so every return to this screen sends a fresh request. The presenter
 * answers through invoiceDetailSuccess or notInvoiceDetailSuccess, which store the entity in a
 * field, switch which sections are visible and fill the adapters. onClick later reads those stored
 * entities, so the matching callback must have run before a button is tapped.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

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
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNewInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.entity.NotInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInvoiceDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceDetailsView;
import com.milario.utils.DateUtil;
import com.milario.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FactorieNewInvoiceDetailsActivity extends BaseActivity<FactorieInvoiceDetailsPresenter, IFactorieInvoiceDetailsView> implements IFactorieInvoiceDetailsView {

    /**
     * Route argument filled by ARouter inject; only the not-invoiced request (orderType -2) uses
     * it.
     */
    @Autowired
    String orderNum;
    /**
     * Route argument used as the key of the invoice detail request for every orderType other than
     * -2.
     */
    @Autowired
    int id;
    @BindView(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;//发票状态
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;//发票金额
    @BindView(R.id.rv_invoice_information)
    RecyclerView rvInvoiceInformation;//rv发票信息
    @BindView(R.id.rv_recipient_information)
    RecyclerView rvRecipientInformation;//rv 收票人信息
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;//rv商品信息列表
    @BindView(R.id.rv_order_information)
    RecyclerView rvOrderInformation;//rv订单信息
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.ll_invoice_information)
    LinearLayout llInvoiceInformation;
    @BindView(R.id.ll_recipient_information)
    LinearLayout llRecipientInformation;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;//营业执照
    @BindView(R.id.tv_rlectronic_invoice)
    TextView tvRlectronicInvoice;//电子发票
    @BindView(R.id.tv_apply_invoice)
    TextView tvApplyInvoice;//申请发票
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_check)
    TextView tvCheck;//查看订单
    @BindView(R.id.ll_check_order)
    LinearLayout llCheckOrder;
    private FactorieInvoiceDataAdapter mManagerOrderInfoAdapter;
    private FactorieInvoiceDataAdapter mRecipientAdapter;
    private FactorieInvoiceDataAdapter mInvoiceDataAdapter;
    private FactorieReplenishmentOrdersGoodAdapter mReplenishmentOrdersGoodAdapter;
    /**
     * Row lists are rebuilt as new ArrayLists on each callback rather than cleared, so each
     * adapter gets a fresh list every time.
     */
    private List<FactorieCarDataEntity> invoiceDataEntity;
    private List<FactorieCarDataEntity> recipientDataEntity;
    private List<FactorieCarDataEntity> managerOrderInfoEntity;
    /**
     * Set by invoiceDetailSuccess; initInvoice and the tv_check click read it, so both need a
     * successful invoice detail response first.
     */
    private FactorieNewInvoiceDetailEntity mInvoiceDetailEntity;
    /**
     * Set by notInvoiceDetailSuccess; the apply-invoice click reads orderNum and cash from it.
     */
    private NotInvoiceDetailEntity mNotInvoiceDetailEntity;
    /**
     * Chooses both the request in loadBaseData and the layout branch in invoiceDetailSuccess.
     */
    @Autowired
    int orderType;//订单类型 -2 未开票 0 开票中 1 已开票


    @Override
    protected void initViews() {

        // ButterKnife.bind must run before any bound field is touched, and ARouter inject must run
        // before loadBaseData reads orderType, orderNum and id.
        setAbContentView(R.layout.activity_factorie_new_invoice_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票详情");
        getmTitlebar().setBackgroundColor(getResources().getColor(R.color.color_225CF0));
        getTitleText().setTextColor(getResources().getColor(R.color.color_FFFFFF));
        getLogoView().setImageResource(R.drawable.icon_white_back);
        setTopLineGone();

        //发票信息
        LinearLayoutManager invoiceInformationLayoutManager = new LinearLayoutManager(this);
        invoiceInformationLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvInvoiceInformation.setLayoutManager(invoiceInformationLayoutManager);
        // Three lists use FactorieInvoiceDataAdapter but need separate instances, because each one
        // holds its own label/value rows.
        mInvoiceDataAdapter = new FactorieInvoiceDataAdapter();
        rvInvoiceInformation.setAdapter(mInvoiceDataAdapter);
        //收票人信息
        LinearLayoutManager recipientInformationLayoutManager = new LinearLayoutManager(this);
        recipientInformationLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecipientInformation.setLayoutManager(recipientInformationLayoutManager);
        mRecipientAdapter = new FactorieInvoiceDataAdapter();
        rvRecipientInformation.setAdapter(mRecipientAdapter);
        //补货订单商品列表
        LinearLayoutManager replenishmentOrdersGoodLayoutManager = new LinearLayoutManager(this);
        replenishmentOrdersGoodLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGoodList.setLayoutManager(replenishmentOrdersGoodLayoutManager);
        mReplenishmentOrdersGoodAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        rvGoodList.setAdapter(mReplenishmentOrdersGoodAdapter);
        //订单信息
        LinearLayoutManager orderInformationLayoutManager = new LinearLayoutManager(this);
        orderInformationLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrderInformation.setLayoutManager(orderInformationLayoutManager);
        mManagerOrderInfoAdapter = new FactorieInvoiceDataAdapter();
        rvOrderInformation.setAdapter(mManagerOrderInfoAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of once in initViews rebuilds every section whenever the screen
        // comes back to the foreground.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // -2 asks for the not-invoiced order by order number; 0, 1 or any other value asks for the
        // invoice by id.
        if (orderType == -2) {
            mPresenter.notInvoiceDetail(orderNum);
        } else {
            mPresenter.invoiceDetail(id);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0); //设置状态栏颜色
        // Any exception from the dark-mode call is swallowed, so status bar styling cannot stop
        // the screen from opening.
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


    @Override
    public void invoiceDetailSuccess(FactorieNewInvoiceDetailEntity InvoiceDetailEntity) {
        // The whole update sits in one try, so an exception part way through is only printed and
        // leaves the views partly updated.
        try {
            mInvoiceDetailEntity = InvoiceDetailEntity;
            // The branch depends on the routed orderType, not on anything in the entity; the -2
            // branch sets the same layout as notInvoiceDetailSuccess but fills no lists.
            if (orderType == -2) {
                tvInvoiceStatus.setText("未开票");
                tvInvoicePrice.setText("您还未申请开取发票");
                llInvoiceInformation.setVisibility(View.GONE);
                llRecipientInformation.setVisibility(View.GONE);
                rvGoodList.setVisibility(View.VISIBLE);
                rvOrderInformation.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llCheckOrder.setVisibility(View.GONE);
                tvApplyInvoice.setText("申请开票");
            } else if (orderType == 0) {
                llInvoiceInformation.setVisibility(View.VISIBLE);
                llRecipientInformation.setVisibility(View.VISIBLE);
                tvInvoiceStatus.setText("开票中");
                tvInvoicePrice.setText("您的申请已提交，请耐心等待");
                // initInvoice can make llBottom visible for a personal title, but the line after
                // it hides llBottom again, so the bottom bar ends up hidden in this branch.
                initInvoice();
                rvGoodList.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llCheckOrder.setVisibility(View.VISIBLE);
                rvOrderInformation.setVisibility(View.GONE);
            } else {
                llInvoiceInformation.setVisibility(View.VISIBLE);
                llRecipientInformation.setVisibility(View.VISIBLE);
                tvInvoiceStatus.setText("已开票");
                tvInvoicePrice.setText(String.format("已开发票金额：¥%s", InvoiceDetailEntity.num));
                initInvoice();
                rvGoodList.setVisibility(View.GONE);
                rvOrderInformation.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llCheckOrder.setVisibility(View.VISIBLE);
            }
            // With three orders this reads 1张发票，含3个订单; if order is null, size() throws, and the
            // catch absorbs it after the status texts are already set.
            tvOrderInfo.setText(String.format("1张发票，含%s个订单", InvoiceDetailEntity.order.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notInvoiceDetailSuccess(NotInvoiceDetailEntity notInvoiceDetailEntity) {
        // Kept so the apply-invoice click can pass this order's number and amount.
        mNotInvoiceDetailEntity = notInvoiceDetailEntity;

        //未开票详情
        tvInvoiceStatus.setText("未开票");
        tvInvoicePrice.setText("您还未申请开取发票");
        llInvoiceInformation.setVisibility(View.GONE);
        llRecipientInformation.setVisibility(View.GONE);
        rvGoodList.setVisibility(View.VISIBLE);
        rvOrderInformation.setVisibility(View.VISIBLE);
        llCheckOrder.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        tvApplyInvoice.setText("申请开票");
        //商品清单
        mReplenishmentOrdersGoodAdapter.setNewData(notInvoiceDetailEntity.order_goods);
        mReplenishmentOrdersGoodAdapter.notifyDataSetChanged();
        //订单信息
        managerOrderInfoEntity = new ArrayList<>();
        managerOrderInfoEntity.add(new FactorieCarDataEntity("订单状态：", "已完成"));
        managerOrderInfoEntity.add(new FactorieCarDataEntity("订单编号：", notInvoiceDetailEntity.orderNum));
        // time is in seconds; multiplying by 1000L gives milliseconds, and the long literal keeps
        // values above about 2,147,483 seconds from overflowing int.
        managerOrderInfoEntity.add(new FactorieCarDataEntity("下单时间：", DateUtil.getDateToString(notInvoiceDetailEntity.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
        // The deduction shows with a minus sign, so hbdikou "5" becomes -¥5.
        managerOrderInfoEntity.add(new FactorieCarDataEntity("霍币抵扣：", String.format("-¥%s", notInvoiceDetailEntity.hbdikou)));
        managerOrderInfoEntity.add(new FactorieCarDataEntity("实付金额：", String.format("¥%s", notInvoiceDetailEntity.total)));
        mManagerOrderInfoAdapter.setNewData(managerOrderInfoEntity);
        mManagerOrderInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the invoice rows from mInvoiceDetailEntity, which must be set before the call. A
     * personal title (rise 0) gives 4 rows; a company title with type 0 gives 5; any other type
     * gives 8 and shows the business licence image. Recipient rows are built after that.
     */
    private void initInvoice() {
        //发票信息
        invoiceDataEntity = new ArrayList<>();
        recipientDataEntity = new ArrayList<>();
        // The bottom bar is hidden first, and only the personal-title branch shows it again.
        llBottom.setVisibility(View.GONE);
        if (mInvoiceDetailEntity.rise == 0) {//个人
            llBottom.setVisibility(View.VISIBLE);
            invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", mInvoiceDetailEntity.risename));
            invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
            invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", mInvoiceDetailEntity.content));
            invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", "¥" + mInvoiceDetailEntity.num));
        } else {//公司
            invoiceDataEntity.add(new FactorieCarDataEntity("发票抬头：", mInvoiceDetailEntity.risename));
            // Company titles add the duty field as a second row before the type-dependent rows.
            invoiceDataEntity.add(new FactorieCarDataEntity("识别码：", mInvoiceDetailEntity.duty));
            if (mInvoiceDetailEntity.type == 0) {
                invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税普通发票"));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", mInvoiceDetailEntity.content));
                invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", "¥" + mInvoiceDetailEntity.num));
            } else {
                //发票类型
                invoiceDataEntity.add(new FactorieCarDataEntity("发票类型：", "增值税专用发票"));
                invoiceDataEntity.add(new FactorieCarDataEntity("开户银行：", mInvoiceDetailEntity.bank));
                invoiceDataEntity.add(new FactorieCarDataEntity("银行账号：", mInvoiceDetailEntity.card));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票内容：", mInvoiceDetailEntity.content));
                invoiceDataEntity.add(new FactorieCarDataEntity("开票金额：", "¥" + mInvoiceDetailEntity.num));
                invoiceDataEntity.add(new FactorieCarDataEntity("发票备注：", mInvoiceDetailEntity.note));
                tvBusinessLicense.setVisibility(View.VISIBLE);
                ivBusinessLicense.setVisibility(View.VISIBLE);
                //设置营业执照

                HImageLoader.loadAsCorner(this, NetUtils.getBaseBrokerImgUrl() + mInvoiceDetailEntity.groupphoto,ivBusinessLicense,2);

            }
        }
        mInvoiceDataAdapter.setNewData(invoiceDataEntity);
        mInvoiceDataAdapter.notifyDataSetChanged();
        //收票人信息
        recipientDataEntity.add(new FactorieCarDataEntity("收票人：", mInvoiceDetailEntity.people));
        recipientDataEntity.add(new FactorieCarDataEntity("手机号码：", mInvoiceDetailEntity.mobile));
        recipientDataEntity.add(new FactorieCarDataEntity("电子邮箱：", "user@mail.example"));
        String province = mInvoiceDetailEntity.province;
        String city = mInvoiceDetailEntity.city;
        String area = mInvoiceDetailEntity.area;
        String address = mInvoiceDetailEntity.address;
        // The address parts are joined with no separators, and a null part turns into the text
        // "null" through string concatenation.
        recipientDataEntity.add(new FactorieCarDataEntity("收票地址：", province + city + area + address));
        mRecipientAdapter.setNewData(recipientDataEntity);
        mRecipientAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_rlectronic_invoice, R.id.tv_apply_invoice, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rlectronic_invoice:
                break;
            case R.id.tv_apply_invoice:
                // Reads mNotInvoiceDetailEntity, so notInvoiceDetailSuccess must have run before
                // this button can work.
                ARouter.getInstance().build("/factorie/profit/FactorieApplyInvoiceActivity").
                        withString("orderNum", mNotInvoiceDetailEntity.orderNum).
                        withString("orderPrice", mNotInvoiceDetailEntity.cash).
                        navigation();
                break;
            case R.id.tv_check:
                // The order list is passed to the next screen as one Gson JSON string, because the
                // route takes only a String extra here.
                ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsOrderActivity").
                        withString("orderList", GsonUtils.getInstance().toJson(mInvoiceDetailEntity.order)).
                        navigation();
                break;
        }
    }
}

/*
 * Order-confirmation screen: initViews binds the views, injects the routed ids, starts a location
 * lookup and asks the presenter to load the order, and the presenter answers through
 * confirmOrderSuccess, sumHuobiSuccess and clientAddOrderSuccess. Amounts live in the presenter as
 * strings and are compared through BigDecimalUtils. Toggling the switch sets is_use_huobi and asks
 * the presenter to recompute the total. Submitting validates the address fields, shows a
 * confirmation dialog when is_use_huobi is 1, and sends the order with the province, city and area
 * from the location listener. On success the screen opens either the payment or the success page,
 * depending on the cash still owed.
 */
package com.milario.component.ui.find.client.maintain;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientFillOrderAdapter;
import com.milario.component.ui.find.client.adapter.ClientFillOrderFilterAdapter;
import com.milario.component.ui.find.client.model.entity.ClientAddOrderEntity;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.presenter.ClientFillOrderPresenter;
import com.milario.component.ui.find.client.view.IClientFillOrderView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SwitchButton;
import com.milario.utils.AMapLocationUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ClientFillOrderActivity extends BaseActivity<ClientFillOrderPresenter, IClientFillOrderView>
        implements IClientFillOrderView {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ed_address)
    EditText etAddress;
    @BindView(R.id.ed_name)
    EditText etName;
    @BindView(R.id.ed_mobile)
    EditText etMobile;
    @BindView(R.id.tv_service_good_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_service_active_price)
    TextView tvActivePrice;
    @BindView(R.id.tv_service_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.client_fill_order_dikou)
    View vHuoBi;
    @BindView(R.id.huobi_last)
    TextView tvHuoBiLast;
    @BindView(R.id.tv_pay_type_title)
    TextView tvDiKouHuoBi;
    @BindView(R.id.sb_msg_notification)
    SwitchButton mSwitchButton;
    @BindView(R.id.client_fill_order_price)
    TextView orderPrice;
    @BindView(R.id.client_fill_order_huobi)
    TextView huoBi;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.client_fill_order_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.client_fill_filter_line)
    View mViewLine;
    @BindView(R.id.client_fill_filter)
    RecyclerView mRecyclerViewFilter;

    ClientFillOrderAdapter mAdapter;
    ClientFillOrderFilterAdapter mAdapterFilter;
    private AMapLocationUtils aMapLocationUtils;
    /**
     * mProvince, mCity and mArea are written only by the location listener, so they stay null
     * until a fix arrives and are submitted as they are.
     */
    String mProvince;
    String mCity;
    String mArea;
    /**
     * Holds 0 or 1, set by the switch, and is passed as-is to both sumHuobi and clientAddOrder.
     */
    int is_use_huobi = 0;
    /**
     * Filled by ARouter.getInstance().inject in initViews, which must run before loadBaseData
     * sends these ids.
     */
    @Autowired
    String goodsId, filterId;
    /**
     * Stays null when no SerializationService exists or the extra is absent; confirmOrderSuccess
     * then hides the filter list.
     */
    @Autowired
    List<ClientGoodDetailsEntity.OilFilter> filters;

    /**
     * Runs after ButterKnife.bind because startLoc's listener writes into tvLocation.
     */
    void initTitleBarStyle() {
        setTitleText("订单确认");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
        startLoc();
    }

    void startLoc() {
        aMapLocationUtils = AMapLocationUtils.getInstance();
        aMapLocationUtils.setOnLocationListener((country, cityCode, province, city, area, street, streetNum, address, latitude, longitude) -> {

            // When city equals province the city is left out so it is not shown twice: province P,
            // city P, area A gives "PA", while province P, city C, area A gives "PCA".
            tvLocation.setText(province + (TextUtils.equals(city, province) ? "" : city) + area);
            ClientFillOrderActivity.this.mProvince = province;
            ClientFillOrderActivity.this.mCity = city;
            ClientFillOrderActivity.this.mArea = area;
        });
        // On failure only the label changes; mProvince, mCity and mArea keep their earlier values,
        // which are null if no fix ever came.
        aMapLocationUtils.setOnLocationErrorListener(error -> tvLocation.setText("获取失败"));
        aMapLocationUtils.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Null only if initViews never reached startLoc.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
            // The helper is shared, so its listeners are replaced with ones that hold no view.
            aMapLocationUtils.setOnLocationListener((country, cityCode, province, city, area, street, streetNum, address, latitude, longitude) -> {
            });
            aMapLocationUtils.setOnLocationErrorListener(error -> {
            });
        }
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        // The order matters: views must be bound before the title setup starts location updates
        // into tvLocation, and the adapters and injected ids must exist before loadBaseData, whose
        // reply calls mAdapter.setNewData.
        setAbContentView(R.layout.activity_client_fill_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        initRecyclerView();
        addListener();
        loadBaseData();
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, since a layout manager can be attached
     * to only one RecyclerView at a time.
     */
    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ClientFillOrderAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewFilter.setLayoutManager(linearLayoutManager2);
        mAdapterFilter = new ClientFillOrderFilterAdapter(this);
        mRecyclerViewFilter.setAdapter(mAdapterFilter);
    }

    private void addListener() {
        // throttleFirst lets through the first click in each two-second window and drops the rest,
        // so a quick double tap sends one order.
        addDisposable(RxView.clicks(mTvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    String strAddress = etAddress.getText().toString().trim();
                    String strName = etName.getText().toString().trim();
                    String strMobile = etMobile.getText().toString().trim();
                    // Fields are checked in order and the first empty one stops the submit;
                    // because of trim, text that is only spaces counts as empty.
                    if (TextUtils.isEmpty(strAddress)) {
                        toast("请输入您的详细收货地址");
                        return;
                    }
                    if (TextUtils.isEmpty(strName)) {
                        toast("请输入收货人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(strMobile)) {
                        toast("请输入收货人电话");
                        return;
                    }
                    // Spending huobi needs the user's confirmation first
                    if (is_use_huobi==1){
                        StringBuilder stringBuilder=new StringBuilder();
                        // The first message is for a price that compare still reports as above
                        // zero; the else branch adds that the balance covers the whole order
                        // amount.
                        if (BigDecimalUtils.compare(mPresenter.getTrulyPrice(),"0")){
                            stringBuilder.append("此订单将消耗");
                            // Adding "0" with the scale argument 2 is used only to render the
                            // presenter's string amount in the dialog.
                            stringBuilder.append(BigDecimalUtils.add(mPresenter.getUseHuobi(),"0",2));
                            stringBuilder.append("霍币，提交成功后，您帐户内的剩余霍币为");
                            stringBuilder.append(BigDecimalUtils.add(mPresenter.getLastHuobi(),"0",2));
                            stringBuilder.append("，确定继续支付吗？");
                        }else {
                            stringBuilder.append("此订单将消耗");
                            stringBuilder.append(BigDecimalUtils.add(mPresenter.getUseHuobi(),"0",2));
                            stringBuilder.append("霍币，抵扣了此订单的全部金额，提交成功后，您帐户内的剩余霍币为");
                            stringBuilder.append(BigDecimalUtils.add(mPresenter.getLastHuobi(),"0",2));
                            stringBuilder.append("，确定继续支付吗？");
                        }
                        CommonDialogs.ShowDialogNewOneBtnClient(this,
                                "温馨提示", stringBuilder.toString(), "确定",
                                "取消",
                                new CommonDialogs.DialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        // Confirm sends exactly the arguments of the direct path
                                        // below; cancel does nothing, so no order is placed.
                                        mPresenter.clientAddOrder(goodsId,is_use_huobi, mPresenter.gethBalance(),
                                                filterId, ClientFillOrderActivity.this.mProvince, mCity, mArea,
                                                strAddress, strName, strMobile);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                }, 1);
                    }else {
                        mPresenter.clientAddOrder(goodsId,is_use_huobi, mPresenter.gethBalance(),
                                filterId, ClientFillOrderActivity.this.mProvince, mCity, mArea,
                                strAddress, strName, strMobile);
                    }

                }));

        // Every toggle recomputes from the original order price and balance, not from the last
        // computed total, so switching off brings back the undiscounted amount.
        mSwitchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked){
                is_use_huobi=1;
            }else {
                is_use_huobi=0;
            }
            mPresenter.sumHuobi(is_use_huobi,mPresenter.getOriOrderPrice(),mPresenter.gethBalance());
        });
    }

    @Override
    protected Class getPresenterClass() {
        return ClientFillOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientFillOrderView.class;
    }


    @Override
    public void loadBaseData() {
        mPresenter.loadConfirmOrder(goodsId, filterId);
    }

    @Override
    public void clientAddOrderSuccess(ClientAddOrderEntity entity) {
        // A cash value that compare reports as above zero still has to be paid, so orderNum and
        // cash go to the payment-method screen. Otherwise the order is settled, so the two events
        // are posted before opening the success page.
        if (BigDecimalUtils.compare(entity.cash,"0")){
            ARouter.getInstance().build("/client/maintain/ClientChoosePaymentMethodActivity")
                    .withString("orderNum", entity.orderNum)
                    .withString("cash", entity.cash)
                    .navigation();
        }  else {
            EventBus.getDefault().post(new SelectCarEvent());
            EventBus.getDefault().post(new BaseEvent.ClientOrderStatus());
            ARouter.getInstance().build("/client/maintain/ClientPaySuccessActivity")
                    .withString("orderNum", entity.orderNum)
                    .navigation();
        }
        // Finishing in both branches keeps Back from returning to a form whose order was already
        // placed.
        finish();
    }

    @Override
    public void confirmOrderSuccess(ClientAddOrderEntity clientAddOrderEntity) {
        // res must hold at least one item, because the goods price below is read from its first
        // entry.
        mAdapter.setNewData(clientAddOrderEntity.res);
        if (filters == null || filters.size() == 0) {
            mRecyclerViewFilter.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            mAdapterFilter.setNewData(filters);
        }
        tvGoodsPrice.setText("¥" + FixValues.formatDouble2(clientAddOrderEntity.res.get(0).deposit));
        tvOrderPrice.setText("¥" + FixValues.formatDouble2(clientAddOrderEntity.all));
        tvHuoBiLast.setText("货币抵扣(剩余" + FixValues.formatDouble2(clientAddOrderEntity.huobi) + "霍币)");
        tvDiKouHuoBi.setText("可抵扣¥" + FixValues.fixStr2(clientAddOrderEntity.dikou));
        // A zero balance is detected on the formatted string "0.00". The switch stays enabled but
        // cannot be checked, and a tap only shows a toast.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(clientAddOrderEntity.huobi))) {
            mSwitchButton.setEnabled(true);
            mSwitchButton.setIsCanChecked(false);
            mSwitchButton.setOnClickListener(view -> toast("当前无可用霍币"));
        }
        orderPrice.setText("¥" + FixValues.formatDouble2(clientAddOrderEntity.all));
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(clientAddOrderEntity.fshuobi))) {
            huoBi.setVisibility(View.INVISIBLE);
        } else {
            huoBi.setVisibility(View.VISIBLE);
            huoBi.setText("赠送霍币:" + FixValues.formatDouble2(clientAddOrderEntity.fshuobi));
        }
        // Only can_use_huobi equal to 1 shows the deduction row; any other value hides it.
        if (clientAddOrderEntity.can_use_huobi==1){
            vHuoBi.setVisibility(View.VISIBLE);
        }else {
            vHuoBi.setVisibility(View.GONE);
        }
        // These presenter values feed the switch handler and the dialog. The true price starts
        // equal to the full total until sumHuobiSuccess replaces it.
        mPresenter.sethBalance(clientAddOrderEntity.huobi);
        mPresenter.setOriOrderPrice(clientAddOrderEntity.all);
        mPresenter.setTrulyPrice(clientAddOrderEntity.all);
    }

    @Override
    public void sumHuobiSuccess(ClientAddOrderEntity clientAddOrderEntity) {
        // money is the recomputed amount due. Storing it as the true price decides which dialog
        // message the next submit shows.
        orderPrice.setText("¥" + FixValues.formatDouble2(clientAddOrderEntity.money));
        mPresenter.setTrulyPrice(clientAddOrderEntity.money);
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(clientAddOrderEntity.fshuobi))) {
            huoBi.setVisibility(View.INVISIBLE);
        } else {
            huoBi.setVisibility(View.VISIBLE);
            huoBi.setText("赠送霍币:" + FixValues.formatDouble2(clientAddOrderEntity.fshuobi));
        }
        // The remaining and used amounts are stored only for the submit confirmation dialog to
        // display.
        mPresenter.setLastHuobi(clientAddOrderEntity.shenghuobi);
        mPresenter.setUseHuobi(clientAddOrderEntity.usehuobi);
    }
}

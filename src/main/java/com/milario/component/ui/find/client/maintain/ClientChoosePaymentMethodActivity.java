/*
 * Lets the user pay an existing order. After the intent extras are injected, it asks the presenter
 * for the order data and the available payment methods, shows a countdown and the price, and lists
 * the methods with one selected. The payType field holds the shared selection: it starts as
 * "wxpay", is reset to the first listed method when methods arrive, changes on item clicks, and is
 * read on submit and in the Alipay callbacks. Submit sends the order number and type to the
 * presenter, which answers through paySuccess. That starts Alipay or WeChat Pay, and both outcomes
 * end in payResult, whose navigation depends on step.
 */
package com.milario.component.ui.find.client.maintain;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.alipay.Alipay;
import com.milario.component.libs.alipay.PayCallBack;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.find.client.adapter.ClientPayTypeAdapter;
import com.milario.component.ui.find.client.home.ClientServiceConfirmActivity;
import com.milario.component.ui.find.client.home.ClientServiceMakeAppointmentActivity;
import com.milario.component.ui.find.client.model.entity.ClientChoosePaymentMethodEntity;
import com.milario.component.ui.find.client.model.entity.ClientGetOrderDataEntity;
import com.milario.component.ui.find.client.model.entity.PayOrderNoEntity;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.presenter.ClientChoosePaymentMethodPresenter;
import com.milario.component.ui.find.client.view.IClientChoosePaymentMethodView;
import com.milario.component.widget.CountDownTextView;
import com.milario.utils.GsonUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientChoosePaymentMethodActivity extends BaseActivity<ClientChoosePaymentMethodPresenter, IClientChoosePaymentMethodView> implements IClientChoosePaymentMethodView {


    @BindView(R.id.tv_order_time)
    CountDownTextView tvOrderTime;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.rv_pay_type)
    RecyclerView rvPayType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private ClientPayTypeAdapter mAdapter;

    /**
     * Used until payTypeSuccess selects the first method returned; item clicks compare it without
     * regard to case, while paySuccess matches its type argument exactly.
     */
    private String payType = "wxpay";

    @Autowired
    String orderNum;


    @Autowired
    int step;

    void initTitleBarStyle(String title) {
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_choose_payment_method);
        // Views must be bound before the RecyclerView setup below, and injection must run before
        // loadBaseData reads orderNum.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle("选择支付方式");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayType.setLayoutManager(linearLayoutManager);
        mAdapter = new ClientPayTypeAdapter();
        rvPayType.setAdapter(mAdapter);
        // Clicking the method already chosen is ignored; the check compares names without regard
        // to case.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (payType.equalsIgnoreCase(mAdapter.getItem(position).name)) {
                return;
            }
            mAdapter.setSelectPosition(position);
            payType = mAdapter.getItem(position).name;
        });
        submitClick();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getOrderData(orderNum);
        mPresenter.payType();

    }

    @Override
    protected Class getPresenterClass() {
        return ClientChoosePaymentMethodPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientChoosePaymentMethodView.class;
    }

    private void submitClick() {
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", String.valueOf(payType));
                    map.put("orderNum", orderNum);
                    KLog.e(GsonUtils.getInstance().toJson(map));
                    mPresenter.orderPay(map, payType);
                }));
    }


    @Override
    public void payTypeSuccess(List<ClientChoosePaymentMethodEntity> list) {
        if (list != null && list.size() > 0) {
          // Any "huobipay" entry is dropped before display, and only the first match is removed;
          // e.g. [huobipay, alipay, wxpay] shows alipay and wxpay, with alipay selected and
          // payType set to "alipay".
          final   ClientChoosePaymentMethodEntity entity = checkHuoBiPay(list);
            if (entity != null) {

                list.remove(entity);
            }
            if (list != null && list.size() > 0) {
                list.get(0).isSelect = true;
                payType = list.get(0).name;
                mAdapter.setNewData(list);
            } else {
                // A list that held only the removed entry ends up as an empty adapter rather than
                // the error state.
                mAdapter.setNewData(new ArrayList<>());
            }
        } else {
            // A null or empty list from the server switches the page to LOAD_ERROR instead of
            // showing methods.
            bindUiStatus(UiStatusController.LOAD_ERROR);
        }
    }

    /**
     * Returns the first entry whose name equals "huobipay" ignoring case, or null when none does.
     */
    ClientChoosePaymentMethodEntity checkHuoBiPay(List<ClientChoosePaymentMethodEntity> list) {
        for (ClientChoosePaymentMethodEntity entity : list) {
            if (entity.name.equalsIgnoreCase("huobipay")) {
                return entity;
            }

        }
    return null;
    }

    @Override
    public void setOrderData(ClientGetOrderDataEntity data) {
        // The countdown shows the raw tick text and is not clickable; once it ends, a fixed unpaid
        // label replaces it.
        tvOrderTime.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false).setIsShowComplete(false)
                .setShowFormatTime(true)
                .setOnCountDownTickListener((allTime, time, tv) -> {
                    tv.setText(time);
                })
                .setOnCountDownFinishListener(() -> {
                    tvOrderTime.setText("未支付");
                });
        // endTime is compared with the current time in seconds, so an endTime 900 seconds after
        // now starts a 900-second countdown.
        tvOrderTime.startCountDown(data.endTime - System.currentTimeMillis() / 1000);
        // The cash value is appended to a ¥ prefix as given, e.g. 99.5 shows as ¥99.5.
        tvGoodPrice.setText("¥" + data.cash);
    }


    //支付宝支付
    public void callAlipay(PayOrderNoEntity entity) {
        // Success and failure both report through payResult with the currently selected type, code
        // 1 for paid and 0 for failed or cancelled.
        Alipay.getInstance().doPay(this, entity.pay.data, new PayCallBack() {
            @Override
            public void paySuccess() {
                payResult(payType, 1);
            }

            @Override
            public void payError(String msg, int code) {
                payResult(payType, 0);
            }
        });
    }

    //微信支付
    public void callWeChat(PayOrderNoEntity entity) {
        // Unlike Alipay, this call takes no callback; the outcome arrives as a WeChatPayEvent in
        // payByWeChatSuccess, and "PAY_CLIENT" is the tag passed with the request.
        Wxpay.getInstance().doPay(entity.pay.appid, entity.pay.noncestr, entity.pay.prepayid, entity.pay.timestamp, entity.pay.partnerid, entity.pay.sign, "PAY_CLIENT");
    }

    private void payResult(String payType, int code) {
        // With step 2, a failure only shows a toast and keeps this screen open so the user can
        // retry. Success posts SelectCarEvent, opens the order details, and clears the appointment
        // and confirm screens from the stack before finishing.
        if (step == 2) {
            if (code == 0) {
                toast("支付失败或取消支付");
            } else {
                EventBus.getDefault().post(new SelectCarEvent());
                ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                        .withString("orderNum", orderNum)
                        .navigation();
                ActivityTack.getInstanse().removeActivityByClass(ClientServiceMakeAppointmentActivity.class);
                ActivityTack.getInstanse().removeActivityByClass(ClientServiceConfirmActivity.class);
                finish();
            }
        } else {
            // For other steps the events are posted only on success, while clearing the fill-order
            // screen and opening the pay-success route happen for either code.
            if (code == 1) {
                EventBus.getDefault().post(new SelectCarEvent());
                EventBus.getDefault().post(new BaseEvent.ClientOrderStatus());
            }
            ActivityTack.getInstanse().removeActivityByClass(ClientFillOrderActivity.class);
            ARouter.getInstance().build("/client/maintain/ClientPaySuccessActivity")
                    .withString("orderNum", orderNum)
                    .navigation();
            finish();
        }

    }


    @Override
    public void paySuccess(PayOrderNoEntity entity, String payType) {
        // Matching is exact and case-sensitive; any other type starts no payment.
        if (payType.equals("alipay")) {//支付宝
            callAlipay(entity);
        } else if (payType.equals("wxpay")) {//微信支付
            callWeChat(entity);
        }
    }

    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent event) {
        // Only the two client pay codes are handled; other WeChat results are ignored.
        if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_CLIENT) {
            payResult("wxpay", 1);
        } else if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_CLIENT_fail) {
            payResult("wxpay", 0);
        }
    }

}

/*
 * Lets the user pay a factory order. It shows the order's price and a live payment deadline, lists
 * the payment methods the presenter returns, and sends the chosen method with the order number
 * when Submit is tapped. The presenter's reply comes back through paySuccess, which starts the
 * Alipay or WeChat SDK. Alipay reports through its callback and WeChat through an EventBus
 * WeChatPayEvent, and both paths end in payResult. payType is the shared selection: the list load
 * and row taps set it, and submit and the SDK callbacks read it. A successful payResult reads the
 * order stored by setOrderData, so that reply must arrive first.
 */
package com.milario.component.ui.mine.fix.factorie.choosepay;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.alipay.Alipay;
import com.milario.component.libs.alipay.PayCallBack;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.mine.fix.factorie.adapter.FactoriePayTypeAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieChoosePaymentMethodEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGetOrderDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoriePayOrderNoEntity;
import com.milario.component.ui.mine.fix.factorie.inventory.FactorieApplyCarActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieChoosePaymentMethodPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChoosePaymentMethodView;
import com.milario.component.widget.CountDownTextView;
import com.milario.utils.NetworkManager;
import com.milario.utils.NewSpannableStringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.welsadex.mobilepayment.WelsaDexUtils;
import com.welsadex.mobilepayment.bean.WelsaDexBodyRsp;
import com.welsadex.mobilepayment.util.JytAppException;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/factorie/choosepay/FactorieChoosePaymentMethodActivity")
public class FactorieChoosePaymentMethodActivity extends BaseActivity<FactorieChoosePaymentMethodPresenter, IFactorieChoosePaymentMethodView> implements IFactorieChoosePaymentMethodView {
    @BindView(R.id.tv_order_time)  CountDownTextView tvOrderTime;
    @BindView(R.id.tv_good_price)  TextView          tvGoodPrice;
    @BindView(R.id.rv_pay_type)    RecyclerView      rvPayType;
    @BindView(R.id.tv_submit)      TextView          tvSubmit;

    /**
     * Holds the payment-method rows. Its selected position is moved on each row tap so the
     * highlight follows payType.
     */
    private FactoriePayTypeAdapter mAdapter;
    /**
     * Starts as "wxpay" until payTypeSuccess replaces it with the first listed method's name; row
     * taps then overwrite it with the tapped entity's name.
     */
    private String                 payType = "wxpay";

    @Autowired
    String orderNum;
    @Autowired
    String backHuobi;
    /**
     * Not used on this screen itself; it is only passed on to the success screen, where the value
     * 1 sends the user back to the replenishment order list.
     */
    @Autowired
    int    rfOrderType;
    /**
     * Stays null until setOrderData runs; payResult reads its cash as the price shown on the
     * success screen.
     */
    private FactorieGetOrderDataEntity mGetOrderDataEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_choose_payment_method);
        ButterKnife.bind(this);
        // Injection must happen before loadBaseData at the end of this method, because both
        // requests there use orderNum.
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        setTitleText("选择支付方式");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPayType.setLayoutManager(manager);
        mAdapter = new FactoriePayTypeAdapter();
        rvPayType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectPosition(position);
                FactorieChoosePaymentMethodEntity entity = mAdapter.getItem(position);
                payType = entity.name;
            }
        });
        submitClick();
        loadBaseData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fires two independent requests; their replies arrive through setOrderData and
     * payTypeSuccess, in either order.
     */
    @Override
    public void loadBaseData() {
        mPresenter.getOrderData(orderNum);//获取时间状态
        mPresenter.payType();//获取支付方式
    }

    @Override
    protected Class<FactorieChoosePaymentMethodPresenter> getPresenterClass() {
        return FactorieChoosePaymentMethodPresenter.class;
    }

    @Override
    protected Class<IFactorieChoosePaymentMethodView> getViewClass() {
        return IFactorieChoosePaymentMethodView.class;
    }

    private void submitClick() {
        // throttleFirst passes the first tap and drops any further taps for 2 seconds, so a quick
        // double tap sends only one orderPay request.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Map<String, String> map = new HashMap<>();
                // String.valueOf turns a null payType into the text "null" instead of throwing.
                map.put("type", String.valueOf(payType));
                map.put("orderNum", orderNum);
                // payType is passed separately so the presenter can hand it back to paySuccess,
                // which picks the SDK from it.
                mPresenter.orderPay(map, payType);
            }
        }));
    }

    public void callAlipay(FactoriePayOrderNoEntity data) {
        // data.data is the order string handed to the Alipay SDK; its success and error callbacks
        // map to payResult codes 1 and 0.
        Alipay.getInstance().doPay(this, data.data, new PayCallBack() {
            @Override
            public void paySuccess() {
                payResult(payType, 1);
            }

            @Override
            public void payError(String error, int errorCode) {
                payResult(payType, 0);
            }
        });
    }

    /**
     * Code 1 means success and any other value means failure; payWay is not read. Both branches
     * drop FactorieApplyCarActivity from the tracked stack. On success the success screen gets
     * orderNum, the stored order's cash as price, backHuobi, type 1 and rfOrderType, and this
     * screen closes. On failure only a toast is shown, so the user stays here and can submit
     * again.
     */
    private void payResult(String payWay, int i) {
        if (i == 1) {
            ActivityTack.getInstanse().removeActivityByClass(FactorieApplyCarActivity.class);
            ARouter.getInstance().build("/factorie/choosepay/FactoriePaySuccessActivity").withString("orderNum", orderNum).withString("price", mGetOrderDataEntity.cash).withString("backHuobi", backHuobi).withInt("type", i).withInt("rfOrderType", rfOrderType).navigation();
            finish();
        } else {
            ActivityTack.getInstanse().removeActivityByClass(FactorieApplyCarActivity.class);
            toast("支付失败");
        }
    }

    public void callWeChat(FactoriePayOrderNoEntity data) {
        // Nothing comes back from this call; the outcome arrives later as a WeChatPayEvent handled
        // in payByWeChatSuccess.
        WxpayUtils.getInstance().doPay(data.appid,data.noncestr,data.prepayid,data.timestamp,data.partnerid,data.sign, "PAY_FACTORY");
    }

    /**
     * Fills the request map for the WelsaDex payment SDK from the server's order fields, and
     * passes the order's keys, merchant id and app id as separate arguments.
     */
    public void callWeChatByJYT(FactoriePayOrderNoEntity data) {//集益通支付
        Map<String, String> parameter = new HashMap<String, String>(6);
        parameter.put("payChannel","00");
        //订单号
        parameter.put("orderId", data.out_trade_no);
        parameter.put("deviceInfo", "");
        //商品简单描述
        parameter.put("subject", "霍氏养车");
        //商品描述
        parameter.put("body", data.body);
        parameter.put("attach", "");
        //订单金额
        parameter.put("totalAmt", data.total_fee);
        try {
            //终端ip
            parameter.put("spbillCreatIp", NetworkManager.getIpAddress());
        }catch (Exception e){
            parameter.put("spbillCreatIp", "192.168.0.1");
        }
        //回调通知地址
        parameter.put("notifyUrl", data.notify_url);
        //过期时间
        parameter.put("exprieTime", "");
        //商品标记
        parameter.put("goodsTag", "");
        //商品Id
        parameter.put("productId", "");
        //终端iP地址
        parameter.put("terminalIp", "");
        //业务类型
        parameter.put("busType", "");
        //是否可用信用卡支付
        parameter.put("limitCreditPay", "");
        //分账标识
        parameter.put("splitFlag", "");
        //分账信息
        parameter.put("splitAmt", "");
        // Both listener methods only log the outcome; neither calls payResult, so this route never
        // moves the screen on.
        WelsaDexUtils.startWelsaDex(this, data.private_key, data.public_key, data.mch_id, data.appid, "","", "", parameter, new WelsaDexUtils.OnWelsaDexListener() {
            @Override
            public void onSucceed(WelsaDexBodyRsp data) {
                KLog.e("response succeed: " + data.toString());
            }

            @Override
            public void onFail(JytAppException exception) {
                KLog.e("code=" + exception.getErrorCode() + "  msg=" + exception.getErrorMessage());
            }
        });
    }

    @Override
    public void paySuccess(FactoriePayOrderNoEntity data, String payType) {
        // Only "alipay" and "wxpay" start a payment; any other payType string makes this call do
        // nothing.
        if (payType.equals("alipay")) {
            callAlipay(data);
        } else if (payType.equals("wxpay")) {
            callWeChat(data);
        }
    }

    @Override
    public void payTypeSuccess(List<FactorieChoosePaymentMethodEntity> data) {
        // The first method is marked selected and becomes payType, so the highlighted row matches
        // what Submit sends. A null or empty list switches the screen to its load-error state
        // instead.
        if (data != null && data.size() > 0) {
            data.get(0).isSelect = true;
            payType = data.get(0).name;
            mAdapter.setNewData(data);
            mAdapter.notifyDataSetChanged();
        } else {
            bindUiStatus(UiStatusController.LOAD_ERROR);
        }
    }

    /**
     * Other event codes are ignored. The payWay argument passed here has no effect in payResult.
     */
    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent event) {
        if(event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Factory){
            payResult("wxpay",1);
        }else if(event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Factory_fail){
            payResult("wxpay",0);
        }
    }

    @Override
    public void setOrderData(FactorieGetOrderDataEntity data) {
        mGetOrderDataEntity = data;
        // Configures the label so the remaining time is redrawn on each tick and replaced with a
        // fixed text when time runs out.
        tvOrderTime.setNormalText("支付剩余时间：")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long millisUntilFinished, String showTimeStr, TextView tv) {
                        // Drops leading zero fields. "00:05:30" has its last "00:" at index 0, so
                        // it becomes "05:30". "00:00:45" has it at index 3, so substring(6) gives
                        // "45".
                        if (showTimeStr.startsWith("00")) {
                            showTimeStr = showTimeStr.substring(showTimeStr.lastIndexOf("00:") + 3);
                        }
                        tv.setText(NewSpannableStringUtils.getBuilder("支付剩余时间：").append(showTimeStr).setForegroundColor(ContextCompat.getColor(FactorieChoosePaymentMethodActivity.this, R.color.color_D51F24)).create());
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        tvOrderTime.setText("未支付");
                    }
                });
        // endTime is in epoch seconds, so the difference with the current time in seconds is what
        // remains. For example, an endTime 900 seconds ahead starts a 900-second countdown.
        tvOrderTime.startCountDown(data.endTime - System.currentTimeMillis() / 1000);
        // The cash string is shown as is after a yen sign; for example "12.50" becomes "¥12.50".
        tvGoodPrice.setText(String.format("¥%s", data.cash));
    }
}

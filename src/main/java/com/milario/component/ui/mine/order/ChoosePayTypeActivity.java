/*
 * Lets the user pay for an existing order with Alipay or WeChat, submits it through the presenter,
 * then hands off to the matching payment SDK and routes to a result screen. initViews binds views,
 * injects the intent extras, defaults to WeChat, wires the submit button and loads the order's
 * price and deadline. pay() picks one of three flows: JD goods (goodsType 2), credit orders
 * (paymentMark "credit") or normal orders. The presenter answers through paySuccess,
 * paySuccessCredit or payJDGoodsSuccess. Alipay reports back through its callback, while a WeChat
 * result arrives later as an EventBus event in payByWeChatSuccess, which repeats pay()'s branch
 * order so the event reaches the matching result handler.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.alipay.Alipay;
import com.milario.component.libs.alipay.PayCallBack;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.home.good.integral.IntegralMallOrderActivity;
import com.milario.component.ui.home.market.four.order.JDFillOrderActivity;
import com.milario.component.widget.CountDownTextView;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PayOrderNoCredit;
import com.milario.presenter.cart.ChoosePayTypePresenter;
import com.milario.utils.FixValues;
import com.milario.view.cart.IChoosePayTypeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class ChoosePayTypeActivity extends BaseActivity<ChoosePayTypePresenter, IChoosePayTypeView> implements IChoosePayTypeView {

    @BindView(R.id.charge_wx_cb)
    CheckBox mCbWx;
    @BindView(R.id.charge_alipay_cb)
    CheckBox mCbAlipay;
    @BindView(R.id.choose_to_pay)
    TextView mSubmit;
    @BindView(R.id.tv_order_time)
    CountDownTextView mCountDownTextView;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;

    // Filled from the intent extra "orderId" by the ARouter injector
    String orderNo;
    /**
     * Passed unchanged to every presenter submit call.
     */
    String addressid;

    /**
     * The value "credit" selects the credit submission and the PayResultCreditActivity route,
     * unless goodsType is 2.
     */
    String paymentMark;

    /**
     * 2 selects the JD flow in pay() and payByWeChatSuccess, and is forwarded to the JD result
     * screen.
     */
    int goodsType;

    /**
     * 7 changes failure handling in payResult: a toast instead of leaving the screen.
     */
    int order_type = 0;

    /**
     * 1 means Alipay, 2 means WeChat; initViews overwrites the -1 with 2.
     */
    int payType = -1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_choose_pay_type_new);
        // Binding must follow setAbContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitleText("选择支付方式");
        // Injection must precede loadBaseData, since loadData reads orderNo from the extras.
        ARouter.getInstance().inject(this);
        // Only the field is set; the checkboxes keep whatever state the layout gives them until a
        // row is tapped.
        payType = 2;
        setNextClick();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadData(orderNo);
    }

    private void setNextClick() {
        // throttleFirst lets only the first tap in each two-second window reach pay(), so rapid
        // taps submit once.
        addDisposable(RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> pay()));
    }

    private void pay() {
        // JD orders send method codes instead of names: "22" for Alipay, "21" for WeChat, which
        // payJDGoodsSuccess matches on.
        if (goodsType == 2) {  //京东
            if (payType == 1) {
                mPresenter.submitJdOrder(orderNo, "22", addressid);
            } else if (payType == 2) {
                mPresenter.submitJdOrder(orderNo, "21", addressid);
            } else {
                toast("此功能开发中...");
            }
        } else if ("credit".equals(paymentMark)) {
            if (payType == 1) {
                mPresenter.submitCredit(orderNo, "alipay", addressid);
            } else if (payType == 2) {
                mPresenter.submitCredit(orderNo, "wechat", addressid);
            } else {
                toast("此功能开发中...");
            }
        } else {
            if (payType == 1) {
                mPresenter.submit(orderNo, "alipay", addressid);
            } else if (payType == 2) {
                mPresenter.submit(orderNo, "wechat", addressid);
            } else {
                toast("此功能开发中...");
            }
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ChoosePayTypePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChoosePayTypeView.class;
    }

    @OnClick({R.id.charge_alipay, R.id.charge_wx})
    public void choosePayType(View view) {
        switch (view.getId()) {
            case R.id.charge_alipay:
                mCbAlipay.setChecked(true);
                mCbWx.setChecked(false);
                payType = 1;
                break;
            case R.id.charge_wx:
                mCbWx.setChecked(true);
                mCbAlipay.setChecked(false);
                payType = 2;
                break;
            default:
                break;
        }
    }

    @Override
    public void paySuccess(PayOrderNo payOrderNo, String type) {
        if ("alipay".equalsIgnoreCase(type)) {
            Alipay.getInstance().doPay(this, payOrderNo.pay.payinfo.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    KLog.e("paySuccess");
                    // On success the sn doubles as the alipayNo shown on the result screen.
                    payResult(type, 1, payOrderNo.pay.payinfo.sn);
                }

                @Override
                public void payError(String message, int code) {
                    KLog.e("payError==>" + message);
                    payResult(type, -1, "");
                }
            });
        } else if ("wechat".equalsIgnoreCase(type)) {
            Wxpay.getInstance().doPay(payOrderNo.pay.payinfo.appid, payOrderNo.pay.payinfo.noncestr,
                    payOrderNo.pay.payinfo.prepayid, payOrderNo.pay.payinfo.timestamp, payOrderNo.pay.payinfo.partnerid,
                    payOrderNo.pay.payinfo.sign, "PAY_ORDER");
        }
    }

    @Override
    public void payResult(String type, int result, String alipayNo) {
        // Example: order_type 7 with result -1 only toasts and keeps this screen open for another
        // try, while order_type 0 with result -1 still opens PayResultActivity carrying result -1.
        if (order_type == 7 && result == -1) {
            toast("支付已取消或失败");
        } else {
            ARouter.getInstance().build("/mine/PayResultActivity")
                    .withString("orderId", orderNo)
                    .withInt("result", result)
                    .withString("type", type)
                    .withString("alipayNo", alipayNo)
                    .withInt("order_type", order_type)
                    .navigation(this);
            ActivityTack.getInstanse().removeActivityByClass(FillOrderActivity.class);
            finish();
        }
    }

    @Override
    public void payResultCredit(String type, int result, String alipayNo) {
        ARouter.getInstance().build("/mine/order/PayResultCreditActivity")
                .withString("orderId", orderNo)
                .withInt("result", result)
                .withString("type", type)
                .withString("alipayNo", alipayNo)
                .navigation(this);
        ActivityTack.getInstanse().removeActivityByClass(IntegralMallOrderActivity.class);
        finish();
    }

    @Override
    public void paySuccessCredit(PayOrderNoCredit payOrderNo, String method) {
        // A response without payinfo is reported as a failed payment with an empty alipayNo, and
        // no SDK is started.
        if (payOrderNo == null || payOrderNo.getPayinfo() == null) {
            payResultCredit(method, -1, "");
            return;
        }
        if ("alipay".equalsIgnoreCase(method)) {
            Alipay.getInstance().doPay(this, payOrderNo.getPayinfo().getSn(), new PayCallBack() {
                @Override
                public void paySuccess() {
                    payResultCredit(method, 1, payOrderNo.getPayinfo().getSn());
                }

                @Override
                public void payError(String message, int code) {
                    payResultCredit(method, -1, "");
                }
            });
        } else if ("wechat".equalsIgnoreCase(method)) {
            Wxpay.getInstance().doPay(payOrderNo.getPayinfo().getAppid(), payOrderNo.getPayinfo().getNoncestr(),
                    payOrderNo.getPayinfo().getPrepayid(), payOrderNo.getPayinfo().getTimestamp(), payOrderNo.getPayinfo().getPartnerid(),
                    payOrderNo.getPayinfo().getSign(), "PAY_ORDER");
        }
    }

    @Override
    public void bindOrderData(CommonEntity entity) {
        mCountDownTextView.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener((time, text, countDownView) ->
                        countDownView.setText(text.startsWith("00") ? text.substring(text.lastIndexOf("00:") + 3) : text))
                .setOnCountDownFinishListener(() -> mCountDownTextView.setText("未支付"));
        // endtime is in epoch seconds, so the remaining time is in seconds. Example: endtime
        // 1000900 at a clock of 1000000000 ms gives 900.
        mCountDownTextView.startCountDown((entity.endtime - (System.currentTimeMillis() / 1000)));
        tvGoodPrice.setText(String.format("¥%s", FixValues.formatDouble2(entity.price)));
    }

    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent event) {
        if (goodsType == 2) {
            //京东
            if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
                // The event carries no order number, so the ordersn saved in payJDGoodsSuccess is
                // used.
                payJDGoodsResult("wechat", 1, ordersn);
            } else if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
                payJDGoodsResult("wechat", -1, "");
            }
        } else if ("credit".equals(paymentMark)) {
            if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
                // WeChat has no Alipay number, so an empty alipayNo is sent on both outcomes.
                payResultCredit("wechat", 1, "");
            } else if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
                payResultCredit("wechat", -1, "");
            }
        } else {
            if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
                payResult("wechat", 1, "");
            } else if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
                payResult("wechat", -1, "");
            }
        }
    }

    /**
     * Holds the JD order number between starting WeChat in payJDGoodsSuccess and the later event.
     * It stays "" if no JD WeChat payment was started.
     */
    private String ordersn = "";

    @Override
    public void payJDGoodsResult(String type, int result, String ordersn) {
        // The ordersn parameter shadows the field of the same name. JDFillOrderActivity is removed
        // before routing to PayJDResultActivity.
        ActivityTack.getInstanse().removeActivityByClass(JDFillOrderActivity.class);
        ARouter.getInstance().build("/mine/PayJDResultActivity")
                .withString("orderId", orderNo)
                .withInt("result", result)
                .withInt("goodsType", goodsType)
                .withString("ordersn", ordersn)
                .navigation(this);
        finish();
    }

    @Override
    public void payJDGoodsSuccess(PayOrderNo payOrderNo, String method) {
        if ("22".equalsIgnoreCase(method)) {
            Alipay.getInstance().doPay(this, payOrderNo.payinfo.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    KLog.e("payJDGoodsSuccess");
                    payJDGoodsResult("alipay", 1, payOrderNo.order.ordersn);
                }

                @Override
                public void payError(String message, int code) {
                    KLog.e("payError==>" + message);
                    // Alipay failure passes "-1" as ordersn, whereas the WeChat failure event
                    // passes "".
                    payJDGoodsResult("alipay", -1, "-1");
                }
            });
        } else if ("21".equalsIgnoreCase(method)) {
            // Saved before starting WeChat because the result returns by event with no order
            // number.
            ordersn = payOrderNo.order.ordersn;
            Wxpay.getInstance().doPay(payOrderNo.payinfo.appid, payOrderNo.payinfo.noncestr,
                    payOrderNo.payinfo.prepayid, payOrderNo.payinfo.timestamp, payOrderNo.payinfo.partnerid,
                    payOrderNo.payinfo.sign, "PAY_ORDER");
        }
    }
}

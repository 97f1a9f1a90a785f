/*
 * Payment-method screen for an order: the user picks Alipay or WeChat, and the submit button asks
 * the presenter to create a payment for one of three order kinds (goodsType 2, paymentMark
 * "credit", or a plain order). The presenter answers through payJDGoodsSuccess, paySuccessCredit
 * or paySuccess, and these start the matching payment SDK. An Alipay outcome arrives through its
 * callback and a WeChat outcome through the WeChatPayEvent subscriber. Both lead to
 * payJDGoodsResult, payResultCredit or payResult, which open a result screen and close this one.
 * Route extras are injected in initViews before loadBaseData reads price.
 */
package com.milario.component.ui.home.good.integral;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.milario.component.ui.home.market.four.order.JDFillOrderActivity;
import com.milario.component.ui.mine.order.FillOrderActivity;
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

public class IntegralMallChoosePayTypeActivity extends BaseActivity<ChoosePayTypePresenter, IChoosePayTypeView> implements IChoosePayTypeView {

    @BindView(R.id.choose_to_pay)
    TextView mSubmit;
    @BindView(R.id.ll_order_time)
    LinearLayout mPriceView;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;

    /**
     * 1 means Alipay and 2 means WeChat; any other value only shows a toast when the user pays.
     */
    int payType = -1;
    /**
     * Compared with 7 in payResult, where a failed payment leaves the user on this screen.
     */
    int order_type = 0;

    @BindView(R.id.charge_alipay_cb)
    CheckBox mCbAlipay;
    @BindView(R.id.charge_wx_cb)
    CheckBox mCbWx;

    /**
     * These five fields are filled from the Intent extras by the ARouter injector; orderNo comes
     * from the "orderId" extra.
     */
    String addressid;
    String orderNo;
    String paymentMark;
    String price;
    int goodsType;

    /**
     * Holds the order number from payJDGoodsSuccess while WeChat pays, because the WeChat event
     * that follows carries no order data.
     */
    private String ordersn = "";

    @Override
    protected Class getViewClass() {
        return IChoosePayTypeView.class;
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife binds views, and injection must precede
        // loadBaseData, which reads price.
        setAbContentView(R.layout.activity_choose_pay_type_new);
        ButterKnife.bind(this);
        setTitleText("选择支付方式");
        ARouter.getInstance().inject(this);
        // Starts with WeChat as the payment type until choosePayType changes it.
        payType = 2;
        setNextClick();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPriceView.setVisibility(View.GONE);
        // Shows the injected price with a ¥ prefix; the order-time row is hidden.
        tvGoodPrice.setText(String.format("¥%s", FixValues.formatDouble2(price)));
        bindBaseView();
    }

    /**
     * 设置按钮点击
     */
    private void setNextClick() {
        // throttleFirst lets the first click through and ignores further clicks for 2 seconds, so
        // one tap cannot submit the order twice.
        addDisposable(RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {

            pay();

        }));
    }

    private void pay() {

        // Picks the presenter call by order kind, then payment type. Example: goodsType 0,
        // paymentMark "credit", payType 2 calls submitCredit(orderNo, "wechat", addressid), while
        // goodsType 2 uses channel codes "22" and "21" instead of method names.
        if (goodsType == 2) {
            if (payType == 1) {
                mPresenter.submitJdOrder(orderNo, "22", addressid);
            } else if (payType == 2) {
                mPresenter.submitJdOrder(orderNo, "21", addressid);
            } else {
                toast("此功能开发中...");
            }
        } else {
            if ("credit".equals(paymentMark)) {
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
    }

    @OnClick({R.id.charge_alipay, R.id.charge_wx})
    public void choosePayType(View view) {
        // Checks one box and clears the other, so exactly one looks selected after either row is
        // tapped.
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
        // type is the method string that pay passed to submit, compared without regard to case.
        if ("alipay".equalsIgnoreCase(type)) {
            Alipay.getInstance().doPay(this, payOrderNo.pay.payinfo.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    KLog.e("paySuccess");
                    // On success the Alipay serial number is passed on; on failure an empty string
                    // is passed.
                    payResult(type, 1, payOrderNo.pay.payinfo.sn);
                }

                @Override
                public void payError(String message, int code) {
                    KLog.e("payError==>" + message);
                    payResult(type, -1, "");
                }
            });
        } else if ("wechat".equalsIgnoreCase(type)) {
            // No result comes back here; the WeChat outcome arrives later as a WeChatPayEvent in
            // payByWeChatSuccess.
            Wxpay.getInstance().doPay(
                    payOrderNo.pay.payinfo.appid,
                    payOrderNo.pay.payinfo.noncestr,
                    payOrderNo.pay.payinfo.prepayid,
                    payOrderNo.pay.payinfo.timestamp,
                    payOrderNo.pay.payinfo.partnerid,
                    payOrderNo.pay.payinfo.sign, "PAY_ORDER");
        }
    }

    @Override
    public void payResult(String type, int result, String alipayNo) {
        // A failed payment with order_type 7 only shows a toast and stays on this screen; every
        // other result opens the result screen and finishes.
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
            // Also closes FillOrderActivity through ActivityTack before this activity finishes.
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
                .withString("price", price)
                .withString("alipayNo", alipayNo)
                .navigation(this);
        // Credit orders close IntegralMallOrderActivity instead of FillOrderActivity.
        ActivityTack.getInstanse().removeActivityByClass(IntegralMallOrderActivity.class);
        finish();
    }

    @Override
    public void paySuccessCredit(PayOrderNoCredit payOrderNo, String method) {
        // A response with no payment info is reported as a failure (-1) instead of starting either
        // SDK.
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
            Wxpay.getInstance().doPay(
                    payOrderNo.getPayinfo().getAppid(),
                    payOrderNo.getPayinfo().getNoncestr(),
                    payOrderNo.getPayinfo().getPrepayid(),
                    payOrderNo.getPayinfo().getTimestamp(),
                    payOrderNo.getPayinfo().getPartnerid(),
                    payOrderNo.getPayinfo().getSign(), "PAY_ORDER");
        }
    }

    /**
     * Routes the WeChat outcome through the same order-kind branches as pay. Event codes other
     * than the order success and failure codes are ignored.
     */
    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent event) {
        if (goodsType == 2) {
            if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
                // ordersn was saved in payJDGoodsSuccess just before WeChat payment started.
                payJDGoodsResult("wechat", 1, ordersn);
            } else if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
                payJDGoodsResult("wechat", -1, "");
            }
        } else {
            if ("credit".equals(paymentMark)) {
                if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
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
    }

    @Override
    protected Class getPresenterClass() {
        return ChoosePayTypePresenter.class;
    }

    /**
     * Order data needs no handling on this screen.
     */
    @Override
    public void bindOrderData(CommonEntity entity) {

    }

    /**
     * 京东商品
     */
    @Override
    public void payJDGoodsResult(String type, int result, String ordersn) {
        // The JD fill-order activity is closed before the JD result screen opens and this screen
        // finishes.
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
    public void payJDGoodsSuccess(PayOrderNo payOrderNo, String channel) {
        // channel echoes the code pay passed to submitJdOrder ("22" for Alipay, "21" for WeChat).
        // Here the payment info is read from payOrderNo.payinfo, not from payOrderNo.pay.payinfo
        // as in paySuccess.
        if ("22".equalsIgnoreCase(channel)) {
            Alipay.getInstance().doPay(this, payOrderNo.payinfo.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    KLog.e("payJDGoodsSuccess");
                    payJDGoodsResult("alipay", 1, payOrderNo.order.ordersn);
                }

                @Override
                public void payError(String message, int code) {
                    KLog.e("payError==>" + message);
                    payJDGoodsResult("alipay", -1, "-1");
                }
            });
        } else if ("21".equalsIgnoreCase(channel)) {
            // Saved before WeChat starts so payByWeChatSuccess can report this order number.
            ordersn = payOrderNo.order.ordersn;
            Wxpay.getInstance().doPay(
                    payOrderNo.payinfo.appid,
                    payOrderNo.payinfo.noncestr,
                    payOrderNo.payinfo.prepayid,
                    payOrderNo.payinfo.timestamp,
                    payOrderNo.payinfo.partnerid,
                    payOrderNo.payinfo.sign, "PAY_ORDER");
        }
    }

}

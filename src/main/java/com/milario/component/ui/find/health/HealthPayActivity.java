/*
 * Shows the price, currency, credit and name of a HealthEntity passed in through ARouter, and
 * takes payment for it. Tapping submit opens a pay-type dialog, and the choice becomes a code
 * passed to the presenter's loadPay, which answers through paySuccess with order data or through
 * payFail. Code 22 pays through Alipay with a callback. Code 21 pays through Wxpay, whose result
 * arrives later as a WeChatPayEvent, so the credit and currency for the success page are kept in
 * the presenter between those two steps.
 */
package com.milario.component.ui.find.health;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.alipay.Alipay;
import com.milario.component.libs.alipay.PayCallBack;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.HealthEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.presenter.find.health.HealthPayPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.health.IHealthPayView;

import org.greenrobot.eventbus.Subscribe;

public class HealthPayActivity extends BaseActivity<HealthPayPresenter, IHealthPayView> implements IHealthPayView {
    @BindView(R.id.health_money)
    TextView mTxtView;//健康的金额
    @BindView(R.id.item_health_name)
    TextView mTxtName;//健康名称
    @BindView(R.id.health_pay_score)
    TextView  mTxtScore;//霍币数量
    @BindView(R.id.health_pay_huob)
    TextView  mTxtHuob;//积分数量
    String title = "体检支付";

    /**
     * Set by ARouter.inject from the intent's entity extra; null until initViews has injected it.
     */
    @Autowired
    HealthEntity entity;

    @Override
    protected void initUiStatus() {

    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_health_pay);
        ButterKnife.bind(this);
        setTitleText(title);
        // Injection must come before bindData, which reads every shown value from entity.
        ARouter.getInstance().inject(this);
        bindData();
    }

    private void bindData() {
        mTxtView.setText("¥" + entity.getPrice());
        // currency and credit pass through FixValues.fixStr2 before the unit text is appended.
        mTxtScore.setText(FixValues.fixStr2(entity.getCurrency()) + "霍币");
        mTxtHuob.setText(FixValues.fixStr2(entity.getCredit()) + "积分");
        mTxtName.setText(entity.getName());
    }

    @Override
    protected Class getPresenterClass() {
        return HealthPayPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHealthPayView.class;
    }

    @OnClick(R.id.health_web_submit)
    void click() {
        CommonDialogs.showPayTypeDialog(HealthPayActivity.this, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void share(int id) {
                // Dialog choice 1 requests a code 22 order and choice 2 a code 21 order; any other
                // choice only shows a toast.
                if (id == 1) {
                    mPresenter.loadPay(entity.getId(), "22");
                } else if (id == 2) {
                    mPresenter.loadPay(entity.getId(), "21");
                } else {
                    toast("此功能正在开发中");
                }
            }
        });
    }

    @Override
    public void paySuccess(PayOrderNo payInfo, String type) {
        if ("22".equalsIgnoreCase(type)) {
            // The Alipay callback reads credit and currency straight from payInfo, so this path
            // does not use the presenter copies.
            Alipay.getInstance().doPay(this, payInfo.payinfo.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    ARouter.getInstance().build("/mine/HealthPaySuccessActivity")
                            .withString("credit", payInfo.credit)
                            .withString("currency", payInfo.currency)
                            .navigation();
                   finish();
                }

                @Override
                public void payError(String errorMsg, int errorCode) {
                    payFail();
                }
            });
        } else if ("21".equalsIgnoreCase(type)) {
            // Wxpay reports back through an event rather than a callback, so credit and currency
            // are stored in the presenter for payByWeChatSuccess to read.
            mPresenter.setCredit(payInfo.credit);
            mPresenter.setCurrency(payInfo.currency);
            Wxpay.getInstance().doPay(
                    payInfo.payinfo.appid,
                    payInfo.payinfo.noncestr,
                    payInfo.payinfo.prepayid,
                    payInfo.payinfo.timestamp,
                    payInfo.payinfo.partnerid,
                    payInfo.payinfo.sign,
                    "PAY_HEALTH");
        }
    }

    @Override
    public void payFail() {
        toast("您已取消支付或者支付失败");
        // Clearing them keeps values from a failed order from being shown on a later success page.
        mPresenter.setCredit("");
        mPresenter.setCurrency("");
    }

    /**
     * 微信支付结果
     *
     * @param event 支付结果事件
     */
    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent event) {
        // Only the health success and health failure codes are handled; any other WeChat pay code
        // is ignored here.
        if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Health) {
            ARouter.getInstance().build("/mine/HealthPaySuccessActivity")
                    .withString("credit", mPresenter.getCredit())
                    .withString("currency", mPresenter.getCurrency())
                    .navigation();
           finish();
        } else if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_HEALTH_Fail) {
            payFail();
        }
    }
}

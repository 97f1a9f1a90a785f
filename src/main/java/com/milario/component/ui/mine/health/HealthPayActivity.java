/*
 * Payment screen for one health-check package: the HealthEntity from the "entity" extra supplies
 * the price, name, currency and credit shown. The submit button opens a channel picker whose
 * choice becomes pay type "22" or "21" for presenter.loadPay, and the order reply arrives in
 * onPayResult. Type 22 pays through PayHelper and learns the outcome in a callback. Type 21 hands
 * off to ShareHelper.weChatPay and learns it later from a PayResultEvent, so the order's credit
 * and currency are stored in the presenter between those steps. Both success paths open
 * HealthPaySuccessActivity with those amounts and finish this screen.
 */
package com.milario.component.ui.mine.health;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.pay.PayResultEvent;
import com.milario.component.sdk.pay.PayCallback;
import com.milario.component.sdk.pay.PayHelper;
import com.milario.component.sdk.wechat.ShareHelper;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.model.entity.HealthEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.presenter.mine.health.HealthPayPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.health.HealthPayView;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/HealthPayActivity")
public class HealthPayActivity extends BaseActivity<HealthPayPresenter, HealthPayView> implements HealthPayView {

    @BindView(R.id.health_money)
    TextView mTxtView;
    @BindView(R.id.item_health_name)
    TextView mTxtName;
    @BindView(R.id.health_pay_score)
    TextView mTxtScore;
    @BindView(R.id.health_pay_huob)
    TextView mTxtHuob;

    /**
     * Filled by ARouter.inject in initView, not by ButterKnife.
     */
    @Autowired(name = "entity")
    HealthEntity healthEntity;
    String title = "体检支付";

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_health_pay);
        ButterKnife.bind(this);
        setTitleText(title);
        // Injection must precede showPayInfo, which dereferences healthEntity; a null entity there
        // throws NullPointerException.
        ARouter.getInstance().inject(this);

        showPayInfo();

    }

    private void showPayInfo() {
        mTxtView.setText("￥" + healthEntity.getPrice());
        // Currency and credit go through FixValues.fixStr2 before their label text is appended;
        // the price is shown unformatted.
        mTxtScore.setText(FixValues.fixStr2(healthEntity.getCurrency()) + "购物券");
        mTxtHuob.setText(FixValues.fixStr2(healthEntity.getCredit()) + "积分");
        mTxtName.setText(healthEntity.getName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return HealthPayPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return HealthPayView.class;
    }

    @OnClick(R.id.health_web_submit)
    void click(){
        SelectPickerDialog.show(this, new SelectPickerDialog.ShareChannelCallback() {
            @Override
            public void onChannelSelected(int type) {
                // Picker type 1 requests pay type "22", type 2 requests "21", and any other type
                // only shows a toast without a request.
                if (type == 1){
                    presenter.loadPay(healthEntity.getId(),"22");
                }else if (type == 2){
                    //微信支付
                    presenter.loadPay(healthEntity.getId(),"21");
                }else {
                    toast("此功能正在开发中");
                }
            }
        });
    }

    @Override
    public void onPayResult(PayOrderNo payOrderNo, String payType) {
        if ("22".equalsIgnoreCase(payType)){
            // The order's payinfo.sn drives the payment; the callbacks read credit and currency
            // from the captured payOrderNo.
            PayHelper.getInstance().pay(this, payOrderNo.payinfo.sn,new PayCallback() {
                @Override
                public void onSuccess() {
                    ARouter.getInstance().build("/mine/HealthPaySuccessActivity")
                            .withString("credit",payOrderNo.credit)
                            .withString("currency",payOrderNo.currency)
                            .navigation();
                    finish();

                }

                @Override
                public void onFail(String code, int msg) {
                    // Every failure code is handled as a cancel.
                    onPayCancel();
                }
            });
        }else if ("21".equalsIgnoreCase(payType)){
            //微信支付
            presenter.setCredit(payOrderNo.credit);
            presenter.setCurrency(payOrderNo.currency);
            // Credit and currency were stored first because this payment's result returns through
            // payByWeChatSuccess, which reads them back; the last argument tags the payment. Any
            // other pay type does nothing.
            ShareHelper.getInstance().weChatPay(payOrderNo.payinfo.appid, payOrderNo.payinfo.noncestr,
                    payOrderNo.payinfo.prepayid, payOrderNo.payinfo.timestamp,
                    payOrderNo.payinfo.partnerid, payOrderNo.payinfo.sign, "PAY_HEALTH");

        }
    }

    @Override
    public void onPayCancel() {
        toast("您已取消支付或者支付失败");
        // Cleared so that a later success event does not forward amounts from an abandoned order.
        presenter.setCredit("");
        presenter.setCurrency("");
    }

    @Subscribe
    public void payByWeChatSuccess(PayResultEvent event) {
        // SUCCESS forwards the amounts saved in onPayResult, CANCEL is handled like a failed
        // payment, and any other event type is ignored.
        if (event.getType() == PayResultEvent.SUCCESS){
            //成功
            ARouter.getInstance().build("/mine/HealthPaySuccessActivity")
                    .withString("credit",presenter.getCredit())
                    .withString("currency",presenter.getCurrency())
                    .navigation();
            finish();
        }else if (event.getType() == PayResultEvent.CANCEL){
            //取消
            onPayCancel();
        }
    }
}

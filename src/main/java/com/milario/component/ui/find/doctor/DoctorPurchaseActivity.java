/*
 * Runs the doctor purchase screen. On start the presenter loads the price breakdown into
 * loadDoctorSuccess. The SwitchButton asks the presenter to turn the currency deduction on or off,
 * and openSuccess redraws the totals afterwards. The submit button pays through the chosen
 * channel, and the presenter answers through paySuccess(PayOrderNo, String), which either finishes
 * at once or starts Alipay or WeChat. Alipay reports back through its callback; a WeChat result
 * reaches payByWeChatSuccess instead, so the order number is stored in the presenter for the
 * no-argument paySuccess. Each success path opens the result route, removes DoctorActivity through
 * ActivityTack and finishes.
 */
package com.milario.component.ui.find.doctor;

import android.text.Html;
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
import com.milario.component.widget.SwitchButton;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.VideoDoctorEntity;
import com.milario.presenter.find.doctor.DoctorPurchasePresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorPurchaseView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class DoctorPurchaseActivity extends BaseActivity<DoctorPurchasePresenter, IDoctorPurchaseView> implements IDoctorPurchaseView {


    /**
     * choosePayType keeps this box and mCbAlipay in step with payType, so only one of them is
     * checked at a time.
     */
    @BindView(R.id.charge_wx_cb)
    CheckBox mCbWx;

    @BindView(R.id.charge_alipay_cb)
    CheckBox mCbAlipay;

    @BindView(R.id.doctor_fill_button)
    TextView mSubmit;

    @BindView(R.id.doctor_current_money)
    TextView mTvCurrentMoney;

    /**
     * Turns the currency deduction on and off; it is enabled only when the loaded entity's
     * canuse_currency reads "1".
     */
    @BindView(R.id.sb_doctor)
    SwitchButton mSButton;

    @BindView(R.id.doctor_name)
    TextView mTvName;

    @BindView(R.id.doctor_price)
    TextView mTvPrice;

    @BindView(R.id.doctor_money)
    TextView mTvDiKouMoney;

    @BindView(R.id.doctor_all_money)
    TextView mTvAllMoney;

    @BindView(R.id.doctor_back_money)
    TextView mTvBackMoney;

    @BindView(R.id.doctor_must_money)
    TextView mTvMustMoney;



    //记录支付方式
    int payType = 2;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_purchase);
        // Views must be bound before setNextClick and loadBaseData touch mSubmit and mSButton.
        ButterKnife.bind(this);
        setTitleText("支付");
        setTopLineGone();
        ARouter.getInstance().inject(this);
        setNextClick();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The result comes back in loadDoctorSuccess; the "1" is the same first argument that is
        // passed to openDikou and toPay.
        mPresenter.loadPre("1");
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorPurchasePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorPurchaseView.class;
    }







    private void setNextClick() {

        // throttleFirst lets only the first tap in each 2-second window reach pay, so quick
        // repeated taps start one order; addDisposable takes ownership of the subscription.
        addDisposable(RxView.clicks(mSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(v -> {
            pay();
        }));

        // Sends "1" to turn the deduction on and "0" to turn it off; the presenter replies through
        // openSuccess or openError.
        mSButton.setOnCheckedChangeListener((sb, isChecked) -> {
            if (isChecked) {
                mPresenter.openDikou("1", "1");
            } else {
                mPresenter.openDikou("1", "0");
            }
        });
    }

    @OnClick({R.id.charge_wx, R.id.charge_alipay})
    public void choosePayType(View view) {

        // Sets payType to 1 for Alipay or 2 for WeChat, which pay later maps to channel "22" or
        // "21"; any other id leaves payType unchanged.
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
        }
    }


    @Override
    public void loadDoctorSuccess(VideoDoctorEntity response) {
        mTvCurrentMoney.setText("霍币余额" + FixValues.formatDouble2(response.user_currency));

        // For any value other than "1", the switch stays disabled and the deduction cannot be
        // turned on or off.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(response.canuse_currency))) {
            mSButton.setEnabled(true);
        } else {
            //不可用
            mSButton.setEnabled(false);
        }

        mTvName.setText(response.title);
        mTvPrice.setText("¥" + FixValues.formatDouble2(response.price));
        String str = getResources().getString(R.string.doctor_all_money1);
        String format = String.format(str, FixValues.formatDouble2(response.amount));
        // The formatted resource string is parsed as HTML, so markup inside the resource is
        // rendered rather than shown as text.
        mTvAllMoney.setText(Html.fromHtml(format));

        mTvDiKouMoney.setText("¥" + FixValues.formatDouble2(response.sale_currency));
        // The presenter is given the deduction amount here, and openSuccess gives it the new value
        // after each switch change.
        mPresenter.setDiKou(response.sale_currency);

        String backStr = getResources().getString(R.string.doctor_back_huob);
        String backFormat = String.format(backStr, FixValues.formatDouble2(response.refund_currency));
        mTvBackMoney.setText(Html.fromHtml(backFormat));

        // The amount to pay shows the same response.amount as the total line above it.
        mTvMustMoney.setText("¥" + FixValues.formatDouble2(response.amount));
        mPresenter.setBackMoney(response.refund_currency);

    }

    @Override
    public void openSuccess(VideoDoctorEntity response) {


        mTvCurrentMoney.setText("霍币余额" + FixValues.formatDouble2(response.user_currency));

        String str = getResources().getString(R.string.doctor_all_money1);
        String format = String.format(str, FixValues.formatDouble2(response.amount));

        mTvAllMoney.setText(Html.fromHtml(format));

        mTvMustMoney.setText("¥" + FixValues.formatDouble2(response.amount));
        // Here the deduction is shown with a "-¥" prefix, while loadDoctorSuccess uses plain "¥".
        mTvDiKouMoney.setText("-¥" + FixValues.formatDouble2(response.sale_currency));

        String backStr = getResources().getString(R.string.doctor_back_huob);
        String backFormat = String.format(backStr, FixValues.formatDouble2(response.refund_currency));
        mTvBackMoney.setText(Html.fromHtml(backFormat));

        mPresenter.setDiKou(response.sale_currency);
        mPresenter.setBackMoney(response.refund_currency);
    }

    @Override
    public void openError() {
        // Inverts the switch's current state, which puts it back where it was before the last
        // change.
        if (mSButton.isChecked()) {
            mSButton.setChecked(false);
        } else {
            mSButton.setChecked(true);
        }
    }

    /**
     * 购买支付宝支付和微信支付
     * @param payOrderNo
     * @param channel
     */
    @Override
    public void paySuccess(PayOrderNo payOrderNo, String channel) {
        // When need_pay is false, no payment SDK is called and the screen goes straight to the
        // result route with the order's ordersn.
        if (payOrderNo.need_pay) {
            //需要第三方支付
            if ("22".equalsIgnoreCase(channel)) {
                //支付宝支付类型 传递sn值
                Alipay.getInstance().doPay(this, payOrderNo.payinfo.sn, new PayCallBack() {
                    @Override
                    public void paySuccess() {
                        // Takes ordersn from the captured payOrderNo, so this path needs nothing
                        // stored in the presenter.
                        ARouter.getInstance().build("/mine/DoctorPayResultActivity")
                                .withString("orderno", payOrderNo.order.ordersn).navigation();
                        ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);
                        finish();
                    }

                    @Override
                    public void payError(String error, int errorCode) {
                        payFail();
                    }
                });
            } else if ("21".equalsIgnoreCase(channel)) {
                // Stored because the WeChat result arrives later through payByWeChatSuccess, where
                // the no-argument paySuccess reads it back with getOrderNo.
                mPresenter.setOrderNo(payOrderNo.order.ordersn);

               // Passes the six payinfo fields plus the "PAY_DOCTOR" tag; the call returns no
               // result, and this screen learns the outcome only in payByWeChatSuccess. A channel
               // other than "22" and "21" takes neither branch.
               Wxpay.getInstance().doPay(payOrderNo.payinfo.appid,
                        payOrderNo.payinfo.noncestr, payOrderNo.payinfo.prepayid,
                        payOrderNo.payinfo.timestamp, payOrderNo.payinfo.partnerid,
                        payOrderNo.payinfo.sign,"PAY_DOCTOR");
            }
        } else {
            //不需要支付
            ARouter.getInstance().build("/mine/DoctorPayResultActivity")
                    .withString("orderno", payOrderNo.order.ordersn).navigation();
            // Follows the same three steps as the Alipay callback: open the result route, drop
            // DoctorActivity through ActivityTack, then finish.
            ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);
            finish();
        }
    }

    /**
     * Handles WeChat success; no PayOrderNo is available here, so the order number comes from the
     * value stored with setOrderNo before Wxpay was started.
     */
    void paySuccess() {
        ARouter.getInstance().build("/mine/DoctorPayResultActivity")
                .withString("orderno", mPresenter.getOrderNo()).navigation();
        ActivityTack.getInstanse().removeActivityByClass(DoctorActivity.class);
        finish();
    }

    @Override
    public void payFail() {
        // Shared by the Alipay error callback and the WeChat failure event, so a single message
        // covers both cancelling and failing.
        toast("您已取消支付或者支付失败");
    }

    /**
     * 按选中的支付方式发起支付
     */
    private void pay() {

        // payType 1 maps to channel "22" and 2 maps to "21", the same codes paySuccess checks; any
        // other value only shows a notice.
        if (payType == 1) {
            //支付宝支付
            mPresenter.toPay("1", "22");
        } else if (payType == 2) {
            //微信支付
            mPresenter.toPay("1", "21");
        } else {
            toast("其他支付方式正在开发中...");
        }
    }


    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent event){
        // Only the two doctor-payment codes trigger anything; events with any other code are
        // ignored.
        if (event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor){
            paySuccess();
        }else if(event.getCode() == BaseEvent.WeChatPayEvent.WeChat_Pay_Doctor_Fail){
            payFail();
        }
    }

}

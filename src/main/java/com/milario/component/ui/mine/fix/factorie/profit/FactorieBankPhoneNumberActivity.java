/*
 * Runs the second step of adding a card: SMS confirmation, then submitting the card data. The
 * phone field shows the signed-in user's mobile number and starts disabled. The send-code button
 * is enabled while the presenter accepts the phone, and submit is enabled while both the phone and
 * code fields hold text. A successful send starts a 60-second countdown on the button. Submit
 * sends the injected card fields plus the phone and code to addBankCard, and success opens the
 * success screen.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieBankPhoneNumberPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBankPhoneNumberView;
import com.milario.model.helper.UserInfoManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FactorieBankPhoneNumberActivity extends BaseActivity<FactorieBankPhoneNumberPresenter, IFactorieBankPhoneNumberView> implements IFactorieBankPhoneNumberView {


    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;

    /**
     * Set by the autowired injector during ARouter inject, so they must stay non-private. Each one
     * is null if its extra was not passed.
     */
    String userName;
    String cardnum;
    String bank;

    private CountDownTimer countDownTimer;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_bank_phone_number);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        etUserName.setEnabled(false);
        etUserName.setText(UserInfoManager.getUser().mobile);
        setTopLineGone();
        bindBaseView();
        setGetSmsClickable();
        setNextClick();

    }


    private void setNextClick() {

        addDisposable(RxView.clicks(tvSubmitLogin).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {

            String phone = etUserName.getText().toString().trim();
            String sms = etVerificationCode.getText().toString().trim();
            // The phone is checked again at click time because the enabled state only tests for
            // non-empty text.
            if (TextUtils.isEmpty(phone) || !mPresenter.checkPhone(phone)) {
                toast(getResources().getString(R.string.phone_error));
                return;
            }
            if (TextUtils.isEmpty(sms)) {
                toast(getResources().getString(R.string.verification_code_error));
                return;
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("userName", userName);
            // bank is the string form of the identifier chosen on the previous screen.
            params.put("bank", bank);
            params.put("cardnum", cardnum);
            params.put("phone", phone);
            params.put("code", sms);
            mPresenter.addBankCard(params);
        }));


        addDisposable(RxView.clicks(tvGetVerificationCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {

            String phone = etUserName.getText().toString().trim();
            // An invalid phone is ignored without a message.
            if (!mPresenter.checkPhone(phone))
                return;
            // The phone stays locked until the countdown ends.
            etUserName.setEnabled(false);
            mPresenter.getSmsCode(phone);

        }));


    }

    /**
     * 设置请求验证码按钮是否可点击
     */
    private void setGetSmsClickable() {

        try {
            // textChanges emits the current text at once, so the button state matches the
            // prefilled phone immediately.
            addDisposable(RxTextView.textChanges(etUserName).subscribe(charSequence -> tvGetVerificationCode.setEnabled(mPresenter.checkPhone(String.valueOf(charSequence)))));
        } catch (Exception e) {
            tvGetVerificationCode.setEnabled(true);
        }

        try {
            addDisposable(Observable.combineLatest(
                    RxTextView.textChanges(etUserName),
                    RxTextView.textChanges(etVerificationCode),
                    (charSequence, charSequence2) -> {

                        if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence2)) {
                            return false;
                        } else
                            return true;

                    }).subscribe(aBoolean -> tvSubmitLogin.setEnabled(aBoolean)));

        } catch (Exception e) {
            tvSubmitLogin.setEnabled(true);
        }


    }


    @Override
    protected Class getPresenterClass() {
        return FactorieBankPhoneNumberPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieBankPhoneNumberView.class;
    }

    @Override
    public void sendCodeSuccess() {
        startTimer();
    }

    @Override
    public void addBankCardSuccess() {
        toast("添加成功");
        ARouter.getInstance().build("/factorie/profit/FactorieAddBandCardSuccessActivity").navigation();
    }

    @Override
    public void sendCodeFail() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void startTimer() {
        // Cancels any earlier timer so two countdowns never update the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60000 ms in 1000 ms ticks. The label shows whole seconds: 59500 ms remaining gives
        // "59已发送(s)". Clicks are blocked on every tick.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setText(millisUntilFinished / 1000 + "已发送(s)");
                tvGetVerificationCode.setClickable(false);

            }

            @Override
            public void onFinish() {
                // Restores the label and clickability and unlocks the phone field so a new code
                // can be requested.
                etUserName.setEnabled(true);
                tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvGetVerificationCode.setClickable(true);
            }
        }.start();

    }
}

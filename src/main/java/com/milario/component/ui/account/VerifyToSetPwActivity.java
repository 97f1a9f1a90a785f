/*
 * Runs the phone check that comes before setting a password. It reads a phone number and an SMS
 * code, asks the presenter to send and check the code, and opens the set-password screen on
 * success. initView binds the views first and then wires the streams that enable the get-code and
 * next buttons, so those subscriptions depend on the bound fields. The presenter calls back
 * through onCodeSent, resetCodeState, onVerifySuccess and onVerifyFailed. These callbacks share
 * one countdown timer field that blocks repeat code requests.
 */
package com.milario.component.ui.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.presenter.account.VerifyToSetPwPresenter;
import com.milario.view.account.password.VerifyToSetPwView;
import com.milario.common.base.BaseActivity;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.c.a;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/VerifyToSetPwActivity")
public class VerifyToSetPwActivity extends BaseActivity<VerifyToSetPwPresenter, VerifyToSetPwView> implements VerifyToSetPwView {

    @BindView(R.id.et_verify_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_sms)
    EditText mEtCode;
    @BindView(R.id.verify_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.verify_next)
    TextView mTxtNext;

    /**
     * At most one timer runs at a time. Every path that replaces or stops it cancels the old one
     * first, and the field is null whenever no countdown is running.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onTick from writing to views after the screen is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_verify_set_pw);
        setTitleText(R.string.verify_set_pw_title);
        // Binding has to come before the three setup calls, because they read the bound fields and
        // would otherwise get null views.
        ButterKnife.bind(this);
        setupNextClick();
        setupGetCodeButton();
        setupNextButtonState();
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyToSetPwPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return VerifyToSetPwView.class;
    }

    private void setupNextClick() {
        try {
            // "Next" is enabled only when both fields are filled and the phone number is valid
            addDisposable(Observable.combineLatest(a.a(mEtPhone), a.a(mEtCode),
                    (CharSequence phone, CharSequence code) -> {
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                            return false;
                        }
                        // Emptiness is checked first, so the presenter's phone check only ever
                        // sees non-empty text.
                        return mPresenter.checkPhone(String.valueOf(phone));
                    }
            ).subscribe(brokerEnabled -> mTxtNext.setEnabled(brokerEnabled)));
        } catch (Exception e) {
            // If building the stream throws, Next is left enabled, and submitVerify's own checks
            // still gate the request.
            mTxtNext.setEnabled(true);
        }
    }

    private void setupGetCodeButton() {
        try {
            // The get-code button depends only on whether the phone field is valid, whatever the
            // code field holds.
            addDisposable(a.a(mEtPhone)
                    .subscribe(phone -> mTxtGetCode.setEnabled(mPresenter.checkPhone(String.valueOf(phone)))));
        } catch (Exception e) {
            mTxtGetCode.setEnabled(true);
        }
    }

    private void setupNextButtonState() {
        // throttleFirst keeps the first tap and drops any others for two seconds. For example,
        // taps at 0s and 1.5s send one verify request.
        addDisposable(com.jakewharton.rxbinding2.b.a.a(mTxtNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(precell -> {
                    submitVerify();
                }));
    }

    @OnClick(R.id.verify_get_sms)
    void click(View view) {
        String phone = mEtPhone.getText().toString().trim();
        // The phone is checked again here, so a tap with invalid text sends no request even if the
        // button is enabled.
        if (mPresenter.checkPhone(phone)) {
            mPresenter.getSmsCode(phone);
        }
    }

    private void startCountDown() {
        // Cancelling the previous timer stops two countdowns from writing the label at once.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // Runs for 60 seconds with a tick each second. A tick shows millisUntilFinished / 1000
        // seconds (59500 ms shows 59) and keeps the button unclickable until onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mTxtGetCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                mTxtGetCode.setClickable(false);
            }

            public void onFinish() {
                mTxtGetCode.setText("获取验证码");
                mTxtGetCode.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only once the presenter reports that the code was sent, not when
        // the button is tapped.
        startCountDown();
        showToast("已发送验证码到您的手机，请注意查收");
    }

    @Override
    public void resetCodeState() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }

    @Override
    public void onVerifySuccess() {
        ARouter.getInstance().build("/account/SetPassWordActivity").navigation();
        // finish removes this screen, so pressing back from the set-password screen does not
        // return here.
        finish();
    }

    @Override
    public void onVerifyFailed() {
        showToast("验证码错误或已失效，请重新获取");
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }

    private void submitVerify() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // The checks run in order: phone format, then a non-empty code, then a message id. The
        // first failure shows a toast and returns before verify is called.
        if (!StringUtils.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
            return;
        }
        // verify stays blocked while the presenter's message id is empty, which covers a tap on
        // Next before any code was sent.
        if (TextUtils.isEmpty(mPresenter.getMsgId())) {
            showToast("请等待发送验证码");
            return;
        }
        mPresenter.verify(phone, code);
    }
}

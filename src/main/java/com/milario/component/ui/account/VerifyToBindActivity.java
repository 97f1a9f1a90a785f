/*
 * Verifies an SMS code sent to the current user's mobile. initView binds the views, watches the
 * code input, throttles both buttons and immediately asks the presenter for a code. The presenter
 * answers through onSmsSent, which starts a 60-second countdown on the get-code button, or through
 * resetCountDown, onVerifyFailed and onBindPhoneRequired. The shared countDownTimer is cancelled
 * whenever the button is reset and in onDestroy. verifyCode submits only once the presenter holds
 * a message id.
 */
package com.milario.component.ui.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.presenter.account.VerifyToBindPresenter;
import com.milario.view.account.VerifyToBindView;
import com.milario.common.base.BaseActivity;
import com.milario.model.manager.UserManager;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号
 */
@Route(path = "/account/VerifyToBindActivity")
public class VerifyToBindActivity extends BaseActivity<VerifyToBindPresenter, VerifyToBindView>
        implements VerifyToBindView {

    @BindView(R.id.verify_phone)
    TextView mTxtPhone;
    @BindView(R.id.verify_sms)
    EditText mEtCode;
    @BindView(R.id.verify_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.verify_next)
    TextView mTxtNext;

    /**
     * The single running countdown, or null; startCountDown cancels any earlier one first, so two
     * timers never write the button label together.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops later ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_verify_bind);
        setTitleText(R.string.verify_bind_title);

        ButterKnife.bind(this);

        bindCodeInput();
        bindClickEvents();

        // A code is requested as soon as the screen opens, without any tap.
        sendSmsCode();
    }

    @Override
    public void sendSmsCode() {
        mPresenter.getSmsCode();
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyToBindPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return VerifyToBindView.class;
    }

    private void bindCodeInput() {
        try {
            addDisposable(
                    RxTextView.a(mEtCode)
                            .subscribe(s -> updateNextButton(s))
            );
        } catch (Exception e) {
            // If subscribing to the input throws, Next is enabled outright and verifyCode's empty
            // check becomes the only guard.
            mTxtNext.setEnabled(true);
        }
    }

    private void updateNextButton(CharSequence s) throws Exception {
        if (TextUtils.isEmpty(s)) {
            mTxtNext.setEnabled(false);
        } else {
            mTxtNext.setEnabled(true);
        }
    }

    private void bindClickEvents() {
        addDisposable(RxView.a(mTxtNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> onNextClicked(o)));

        addDisposable(RxView.a(mTxtGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> onGetCodeClicked(o)));
    }

    private void onNextClicked(Object o) throws Exception {
        verifyCode();
    }

    private void onGetCodeClicked(Object o) throws Exception {
        mPresenter.getSmsCode();
    }

    void verifyCode(){
        String code = mEtCode.getText().toString().trim();
        // The checks run in order. An empty code is reported first, then a missing message id,
        // which means no code has been sent yet; only with both present does the presenter verify.
        if (TextUtils.isEmpty(code)) {
            toast("请输入短信验证码");
            return;
        }

        if (TextUtils.isEmpty(mPresenter.getMsgId())) {
            toast("请等待发送验证码");
            return;
        }

        mPresenter.verify(code);
    }

    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs 60 * 1000 ms in total with a tick every 1000 ms. A tick with 59000 ms
        // left shows "59s后再次获取", and onFinish restores the label and clickability.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTxtGetCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                mTxtGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                mTxtGetCode.setText("获取验证码");
                mTxtGetCode.setClickable(true);
            }
        };

        countDownTimer.start();
    }

    @Override
    public void onSmsSent() {
        startCountDown();
        toast("已发送验证码到您的手机，请注意查收");
        // The phone number comes from the stored user, not from any input, and is passed through
        // FixValues.turn2Star before it is shown.
        mTxtPhone.setText(String.format("请输入%s收到的短信验证码",
                FixValues.turn2Star(UserManager.getUser().mobile)));
    }

    @Override
    public void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }

    @Override
    public void onBindPhoneRequired() {
        ARouter.getInstance().build("/account/BindPhoneActivity").navigation();
        // finish removes this screen, so it is no longer behind BindPhoneActivity.
        finish();
    }

    @Override
    public void onVerifyFailed() {
        // Unlike resetCountDown, this also tells the user the code is wrong or expired; both leave
        // the get-code button clickable for a fresh request.
        toast("验证码错误或已失效，请重新获取");

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }
}

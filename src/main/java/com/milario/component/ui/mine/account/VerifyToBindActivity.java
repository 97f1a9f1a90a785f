/*
 * Confirms the user with an SMS code before opening the phone-binding screen. initViews binds the
 * views, enables next only when the code is non-empty, wires throttled clicks and asks for a code
 * at once. The presenter answers a code request through getSmsSuccess or getSmsFail, and answers
 * verify through verifySuccess or verifyFail. One CountDownTimer field drives the resend label. It
 * is cancelled on either failure and in onDestroy.
 */
package com.milario.component.ui.mine.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.account.VerifyToBindPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.account.IVerifyToBindView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/VerifyToBindActivity")
public class VerifyToBindActivity extends BaseActivity<VerifyToBindPresenter, IVerifyToBindView>
        implements IVerifyToBindView {

    @BindView(R.id.verify_phone)
    TextView mTxtPhone;
    @BindView(R.id.verify_sms)
    EditText mEtCode;
    @BindView(R.id.verify_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.verify_next)
    TextView mTxtNext;

    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from updating views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_verify_bind);
        setTitleText(R.string.verify_bind_title);
        ButterKnife.bind(this);
        addInputCheck();
        setNextClick();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getSmsCode();
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyToBindPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVerifyToBindView.class;
    }


    private void addInputCheck() {
        try {
            addDisposable(RxTextView.textChanges(mEtCode).subscribe(s -> {
                        if (TextUtils.isEmpty(s)) {
                            mTxtNext.setEnabled(false);
                        } else {
                            mTxtNext.setEnabled(true);
                        }
                    }
            ));
        } catch (Exception e) {
            mTxtNext.setEnabled(true);
        }
    }


    private void setNextClick() {
        addDisposable(RxView.clicks(mTxtNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> next()));
        // Resend clicks are throttled for two seconds. During the countdown, onTick also marks the
        // label not clickable.
        addDisposable(RxView.clicks(mTxtGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> mPresenter.getSmsCode()));
    }

    void next() {
        String sms = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(sms)) {
            toast("请输入短信验证码");
            return;
        }
        // The code will not call verify while the presenter reports an empty message id; the user
        // gets a toast asking them to wait for the code.
        if (TextUtils.isEmpty(mPresenter.getMsgId())) {
            toast("请等待发送验证码");
            return;
        }
        mPresenter.verify(sms);
    }

    private void startTimer() {
        // Any running timer is cancelled first so two countdowns never write to the same label.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down 60 seconds in one-second ticks. For example, with 42500 ms left the label
        // shows 42, because the integer division truncates.
        timer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mTxtGetCode.setText(millisUntilFinished / 1000 + "s后再次获取");
                mTxtGetCode.setClickable(false);
            }

            public void onFinish() {
                mTxtGetCode.setText("获取验证码");
                mTxtGetCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void getSmsSuccess() {
        startTimer();
        toast("已发送验证码到您的手机，请注意查收");
        // The user's mobile number is passed through FixValues.turn2Star before it appears in the
        // prompt.
        mTxtPhone.setText(String.format("请输入%s收到的短信验证码", FixValues.turn2Star(UserInfoManager.getUser().mobile)));
    }

    @Override
    public void getSmsFail() {
        // A failed send cancels the countdown and restores the label, so the user can ask for a
        // code again at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }

    @Override
    public void verifySuccess() {
        ARouter.getInstance().build("/account/BindPhoneActivity")
                .navigation();
        finish();
    }

    @Override
    public void verifyFail() {
        // A wrong or expired code also resets the countdown, so a new code can be requested
        // straight away.
        toast("验证码错误或已失效，请重新获取");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }


}

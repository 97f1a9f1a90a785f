/*
 * Screen that verifies the user's phone by SMS code before opening the payment-password setup
 * screen. The routed type sets the title and is passed on to the next screen. initViews binds the
 * views, injects type, then wires the reactive input checks and a throttled Next click. The
 * presenter's callbacks (getSmsSuccess, getSmsFail, verifySuccess, verifyFail) drive the resend
 * countdown and the navigation. The timer field is shared by those callbacks and onDestroy, and
 * every path that drops it cancels it first, so an old countdown cannot keep rewriting the button.
 */
package com.milario.component.ui.mine.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.presenter.mine.account.VerifySetPwPresenter;
import com.milario.utils.StringUtils;
import com.milario.view.home.huo.IVerifySetPwView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 新建支付密码、找回支付密码，都是需要去验证手机号的
 * 成功之后，设置支付密码。
 */
public class VerifyToNewPwActivity extends BaseActivity<VerifySetPwPresenter, IVerifySetPwView> implements IVerifySetPwView
{
    @BindView(R.id.et_verify_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_sms)
    EditText mEtCode;
    @BindView(R.id.verify_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.verify_next)
    TextView mTxtNext;

    /**
     * Resend countdown, null when none is running; startTimer replaces it, and getSmsFail,
     * verifyFail and onDestroy cancel and clear it.
     */
    CountDownTimer timer;


    /**
     * Filled from the route extras by the ARouter inject call in initViews, so it holds 0 until
     * then; only the value 1 selects the new-password title, and it is forwarded unchanged to
     * SetPassWordActivity.
     */
    @Autowired
    int type; //1新建支付密码;其他为找回支付密码


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling here stops onTick from writing to mTxtGetCode after the activity is gone.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    protected void initViews()
    {
        setAbContentView(R.layout.activity_verify_set_pw);
        ButterKnife.bind(this);
        // Must run before the type check below; otherwise type is still 0 and the retrieve title
        // would always be shown.
        ARouter.getInstance().inject(this);
        if (type == 1)
        {
            setTitleText("新建支付密码");
        } else
        {
            setTitleText("找回支付密码");
        }
        addInputCheck(); //绑定点击下一步的时候：
        setGetSmsClickable();//绑定获取验证码的时候：
        setNextClick();//点击下一步
    }

    @Override
    protected void initUiStatus()
    {

    }

    @Override
    protected Class getPresenterClass()
    {
        return VerifySetPwPresenter.class;
    }

    @Override
    protected Class getViewClass()
    {
        return IVerifySetPwView.class;
    }


    //输入检测
    private void addInputCheck()
    {
        try
        {
            // combineLatest emits only once both fields have emitted, and RxTextView emits the
            // current text on subscribe, so Next starts disabled for empty fields and is enabled
            // only when both fields are non-empty and the presenter accepts the phone.
            Disposable sUsernameDisposable = Observable.combineLatest(
                    RxTextView.textChanges(mEtPhone),
                    RxTextView.textChanges(mEtCode),
                    (charSequence, charSequence2) ->
                    {
                        if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence2))
                        {
                            return false;
                        }
                        return mPresenter.checkPhone(String.valueOf(charSequence));
                    })
                    .subscribe(isValid -> mTxtNext.setEnabled(isValid));
            addDisposable(sUsernameDisposable);
        } catch (Exception e)
        {
            // If the wiring throws, the button is left enabled; next() still checks the phone and
            // the code before anything is sent.
            mTxtNext.setEnabled(true);
        }
    }

    //绑定获取验证码的时候：监听手机号输入框
    private void setGetSmsClickable()
    {
        try
        {
            // Enables the get-code button from the phone check alone on every text change; during
            // a countdown each onTick disables it again, so an edit at 45 seconds left enables it
            // only until the next tick.
            Disposable sPhoneDisposable = RxTextView.textChanges(mEtPhone)
                    .subscribe(charSequence -> mTxtGetCode.setEnabled(
                            mPresenter.checkPhone(String.valueOf(charSequence))));
            addDisposable(sPhoneDisposable);
        } catch (Exception e)
        {
            mTxtGetCode.setEnabled(true);
        }
    }

    //click
    private void setNextClick()
    {
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap sends one verify request.
        addDisposable(RxView.clicks(mTxtNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> next()));
    }

    // 获取验证码
    @OnClick(R.id.verify_get_sms)
    void click(View v)
    {
        // The countdown does not start here; it starts only when the presenter reports success
        // through getSmsSuccess.
        String sPhone = mEtPhone.getText().toString().trim();
        if (mPresenter.checkPhone(sPhone))
        {
            mPresenter.getSmsCode(sPhone);
        }
    }

    private void startTimer()
    {
        // Any running countdown is cancelled first, so two timers never write to the same button.
        if (timer != null)
        {
            timer.cancel();
        }
        // 60000 ms in 1000 ms steps; the label shows millisUntilFinished / 1000, truncated,
        // counting down from near 60, and onFinish then restores the label and re-enables the
        // button.
        timer = new CountDownTimer(60000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                mTxtGetCode.setText("已发送(" + millisUntilFinished / 1000 + ")");
                mTxtGetCode.setEnabled(false);
            }

            @Override
            public void onFinish()
            {
                mTxtGetCode.setText("获取验证码");
                mTxtGetCode.setEnabled(true);
            }
        }.start();
    }


    @Override
    public void getSmsSuccess()
    {
        startTimer();
        toast("已发送验证码到您的手机，请注意查收");
    }

    @Override
    public void getSmsFail()
    {
        // Unlike onFinish, this reset takes its text from the string resource bind_phone_get_code.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setEnabled(true);
    }


    @Override
    public void verifySuccess()
    {
        // Passing type on gives SetPassWordActivity the same new-or-retrieve mode; finish()
        // removes this screen, so going back does not return to verification.
        ARouter.getInstance()
                .build("/account/SetPassWordActivity")
                .withInt("type", type)
                .navigation();
        finish();
    }


    @Override
    public void verifyFail()
    {
        toast("验证码错误或已失效，请重新获取");
        // A failed check also ends the countdown and re-enables the button, so a new code can be
        // requested at once.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setEnabled(true);
    }


    private void next()
    {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // Uses StringUtils.isPhone rather than the presenter's checkPhone used by the watchers;
        // the first failing check shows its toast and returns, so verify is sent only with a valid
        // phone and a non-empty code.
        if (!StringUtils.isPhone(phone))
        {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code))
        {
            toast("请输入短信验证码");
            return;
        }
        mPresenter.verify(phone, code);
    }

}

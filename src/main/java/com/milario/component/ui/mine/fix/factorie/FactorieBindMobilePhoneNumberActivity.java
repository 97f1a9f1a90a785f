/*
 * Screen that verifies a phone number by SMS code before moving on to one of two follow-up screens
 * chosen by the routed type argument. The get-code button is enabled only while the presenter
 * accepts the typed number; tapping it locks the field and asks the presenter to send a code.
 * sendCodeSuccess starts a 60-second countdown and sendCodeFail unlocks the field. The submit
 * button validates both fields and has the presenter check the code; checkVerifyMessageSuccess
 * then forwards phone and code to the next screen.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieBindMobilePhoneNumberPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBindMobilePhoneNumberView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.milario.uistatus.UiStatusController;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号码
 */
public class FactorieBindMobilePhoneNumberActivity extends BaseActivity<FactorieBindMobilePhoneNumberPresenter, IFactorieBindMobilePhoneNumberView> implements IFactorieBindMobilePhoneNumberView
{
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    /**
     * Route argument injected by ARouter in initViews; 1 selects the identity-check title and the
     * bank-card screen, any other value the other title and the exchange screen.
     */
    @Autowired
    int type;
    /**
     * At most one countdown runs: startTimer cancels the previous one and onDestroy cancels the
     * last.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews()
    {
        setAbContentView(R.layout.activity_factorie_bind_mobile_phone_number);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        if (type == 1)
        {
            setTitleText("身份验证");
        } else
        {
            setTitleText("霍币验证");
        }
        bindUiStatus(UiStatusController.CONTENT);
        setGetSmsClickable();
        setNextClick();
    }

    private void setNextClick()
    {
        // Both buttons keep only the first tap per two seconds. Submit stops at the first invalid
        // field with a toast, phone before code, and only then asks the presenter to check the
        // pair.
        addDisposable(RxView.clicks(tvSubmitLogin).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String phone = etUserName.getText().toString().trim();
            String code = etVerificationCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || !mPresenter.checkPhone(phone))
            {
                toast(getResources().getString(R.string.phone_error));
                return;
            }
            if (TextUtils.isEmpty(code))
            {
                toast(getResources().getString(R.string.verification_code_error));
                return;
            }
            mPresenter.checkVerifyMessage(phone, code);
        }));
        // The phone field is locked once a code is requested, so the code is checked against the
        // number it was sent to. The countdown's onFinish, or a refused request, unlocks it.
        addDisposable(RxView.clicks(tvGetVerificationCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String phone = etUserName.getText().toString().trim();
            if (mPresenter.checkPhone(phone))
            {
                etUserName.setEnabled(false);
                mPresenter.getSmsCode(phone);
            }
        }));
    }


    private void setGetSmsClickable()
    {
        try
        {
            // textChanges emits the current text on subscribe and on each edit, so the get-code
            // button's enabled state follows the presenter's phone check from the start.
            addDisposable(RxTextView.textChanges(etUserName).subscribe(charSequence -> {
                tvGetVerificationCode.setEnabled(mPresenter.checkPhone(String.valueOf(charSequence)));
            }));
        } catch (Exception e)
        {
            tvGetVerificationCode.setEnabled(true);
        }
    }

    @Override
    protected Class getPresenterClass()
    {
        return FactorieBindMobilePhoneNumberPresenter.class;
    }

    @Override
    protected Class getViewClass()
    {
        return IFactorieBindMobilePhoneNumberView.class;
    }

    @Override
    public void sendCodeSuccess()
    {
        //发送成功
        startTimer();
    }

    private void startTimer()
    {
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        // Runs 60 seconds with a tick each second; a tick at 59,400 ms left shows 59 because of
        // integer division.
        countDownTimer = new CountDownTimer(60000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                tvGetVerificationCode.setText((millisUntilFinished / 1000) + "s后再次获取");
                // Enabled is driven by the phone check and clickable by the countdown, so marking
                // it unclickable on every tick blocks new requests without clashing with the text
                // watcher.
                tvGetVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish()
            {
                etUserName.setEnabled(true);
                tvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvGetVerificationCode.setClickable(true);

            }
        }.start();
    }


    @Override
    protected void onDestroy()
    {
        // Cancelled before super.onDestroy so no tick or finish callback touches the views after
        // the screen is gone.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void sendCodeFail()
    {
        etUserName.setEnabled(true);
    }

    @Override
    public void checkVerifyMessageSuccess()
    {
        // Phone and code are read again from the fields here rather than carried over from the
        // submit tap.
        String phone = etUserName.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        // Both routes receive the same code and phone extras; only the destination differs by
        // type.
        if (type == 1)
        {
            ARouter.getInstance().build("/factorie/profit/FactorieAddBandCardActivity")
                    .withString("code", code)
                    .withString("phone", phone)
                    .navigation();
        } else
        {
            ARouter.getInstance().build("/factorie/inventory/FactorieHuoCoinExchangeActivity")
                    .withString("code", code)
                    .withString("phone", phone)
                    .navigation();
        }
    }

    @Override
    public void delBankCardSuccess()
    {

    }

    @Override
    public void goLogin()
    {

    }
}

/*
 * Binds a phone number to the account using an SMS code. Rx text streams keep the "get code" and
 * "next" buttons enabled only for valid input. A click on "get code" asks the presenter for an
 * SMS. Its success callback starts a 60-second countdown that blocks repeat requests. "Next"
 * checks the input and calls the presenter's verify. On success, an UpdateUser event is posted and
 * the screen closes.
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

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.presenter.mine.account.BindPhonePresenter;
import com.milario.utils.StringUtils;
import com.milario.view.mine.account.IBindPhoneView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, IBindPhoneView> implements IBindPhoneView {
    @BindView(R.id.et_bind_phone)
    EditText mEtPhone;
    @BindView(R.id.et_bind_sms)
    EditText mEtCode;
    @BindView(R.id.bind_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.bind_phone_next)
    TextView mTxtNext;


    /**
     * Only one countdown runs at a time. startTimer replaces it, and getSmsFail and onDestroy
     * cancel it and set it to null.
     */
    CountDownTimer timer;

    /**
     * Cancelling stops onTick from writing to the text view after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_bind_phone);
        setTitleText(R.string.bind_phone_title);
        ButterKnife.bind(this);
        // These setups need the views bound above, so they must follow ButterKnife.bind.
        addInputCheck();
        setGetSmsClickable();
        setNextClick();
    }

    @Override
    protected Class getPresenterClass() {
        return BindPhonePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBindPhoneView.class;
    }

    /**
     * Overridden with an empty body, so this screen does no UI-status setup.
     */
    @Override
    protected void initUiStatus() {

    }

    private void addInputCheck() {
        try {
            // combineLatest emits after both fields have emitted, and textChanges emits the
            // current text on subscribe, so "next" gets a state at once. It is enabled only when
            // both fields are non-empty and the phone passes checkPhone.
            addDisposable(Observable.combineLatest(RxTextView.textChanges(mEtPhone), RxTextView.textChanges(mEtCode), (o, o2) -> {
                if (!TextUtils.isEmpty(o) && !TextUtils.isEmpty(o2)) {
                    return mPresenter.checkPhone(String.valueOf(o));
                }
                return false;
            }).subscribe(b -> mTxtNext.setEnabled(b)));
        } catch (Exception e) {
            mTxtNext.setEnabled(true);
        }
    }

    private void setGetSmsClickable() {
        try {
            addDisposable(RxTextView.textChanges(mEtPhone).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) throws Exception {
                    // This toggles enabled, while the countdown toggles clickable. During a
                    // countdown, a valid phone re-enables the button, but it stays unclickable
                    // until onFinish.
                    mTxtGetCode.setEnabled(mPresenter.checkPhone(String.valueOf(charSequence)));
                }
            }));
        } catch (Exception e) {
            mTxtGetCode.setEnabled(true);
        }

    }

    private void setNextClick() {
        // throttleFirst passes the first click and ignores the others for 2 seconds, which stops
        // duplicate verify calls.
        addDisposable(RxView.clicks(mTxtNext).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> next()));
    }

    @OnClick(R.id.bind_get_sms)
    void click(View view) {
        String phone = mEtPhone.getText().toString().trim();
        if (mPresenter.checkPhone(phone)) {
            //check phone
            mPresenter.getSmsCode(phone);
        }
    }

    /**
     * The phone is checked here with StringUtils.isPhone, not the presenter's checkPhone used to
     * enable the buttons.
     */
    void next() {
        String phone = mEtPhone.getText().toString().trim();
        String sms = mEtCode.getText().toString().trim();
        if (!StringUtils.isPhone(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            toast("请输入短信验证码");
            return;
        }
        mPresenter.verify(phone, sms);
    }

    /**
     * Counts 60 s in 1 s steps. onTick receives the remaining milliseconds, so 45000 shows
     * "45s后再次获取".
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                //1000毫秒为单位倒计时
                mTxtGetCode.setText((l / 1000) + "s后再次获取");
                //防止用户多次点击发送验证码
                mTxtGetCode.setClickable(false);
            }

            @Override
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
    }

    @Override
    public void getSmsFail() {
        // Resets the button to its initial label and makes it clickable again, so the user can
        // retry at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }

    @Override
    public void alterSuccess(String phone) {
        // AccountSafeActivity.userMobileChange receives this event and shows the new number.
        EventBus.getDefault().post(new BaseEvent.UpdateUser(phone));
        toast("绑定手机号成功");
        finish();
    }

    @Override
    public void alterFail() {

    }

}

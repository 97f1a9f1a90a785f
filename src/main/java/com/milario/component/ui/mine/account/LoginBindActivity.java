/*
 * Phone-verification screen for third-party users. submitBindPhone sends the entered phone and SMS
 * code to LoginBindPresenter.bindPhone together with the openid, unionid, avatar, nickname, type,
 * is_new_login and sex extras that ARouter injects. Watchers enable get-code while the phone looks
 * like a mobile number, and enable submit when both fields are filled and the phone is valid.
 * Clicks pass at most once per two seconds. A sent SMS starts a 60-second countdown that
 * getSmsFail and fail cancel. On success the login event is posted, the push alias is set and the
 * screen closes.
 */
package com.milario.component.ui.mine.account;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.presenter.mine.account.LoginBindPresenter;
import com.milario.view.mine.account.ILoginBindView;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.model.helper.UserInfoManager;
import com.milario.model.bean.User;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.JPlugUtil;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/LoginBindActivity")
public class LoginBindActivity extends BaseActivity<LoginBindPresenter, ILoginBindView> implements ILoginBindView {
    @BindView(R.id.et_verify_sms)
    EditText mEtCode;
    @BindView(R.id.et_verify_phone)
    EditText mEtPhone;
    @BindView(R.id.verify_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.verify_submit)
    TextView mTxtSubmit;
    @Autowired(name = "openid")
    String openId;
    @Autowired(name = "unionid")
    String unionId;
    @Autowired(name = "avatar")
    String avatar;
    @Autowired(name = "nickname")
    String nickname;
    @Autowired(name = "type")
    String loginType;
    @Autowired(name = "is_new_login")
    String isNewLogin;
    @Autowired(name = "sex")
    String sex;
    /**
     * Set only while a resend countdown runs; it is cancelled and nulled on destroy and on either
     * failure callback.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        setTitleText("验证手机号");
        // Runs during initViews, before any click can happen, so openId and the other extras are
        // set before requestSmsCode or submitBindPhone reads them.
        ARouter.getInstance().inject(this);
        bindPhoneWatcher();
        bindFormWatchers();
        bindClickListeners();
    }

    @Override
    protected Class getPresenterClass() {
        return LoginBindPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILoginBindView.class;
    }

    /**
     * Null or empty input returns false before StringUtils.isMobileNo is asked. Button state uses
     * this check, requestSmsCode uses the presenter's checkPhone and submitBindPhone uses
     * StringUtils.isPhone, so changing one rule leaves the other two unchanged.
     */
    public boolean isPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return StringUtils.isMobileNo(phone);

    }

    /**
     * If the subscription cannot be built, get-code stays enabled rather than locked.
     */
    private void bindPhoneWatcher() {
        try {
            addDisposable(RxTextView.textChanges(mEtPhone)
                    .subscribe(phone -> updateGetCodeEnabled(phone)));
        } catch (Exception e) {
            mTxtGetCode.setEnabled(true);
        }
    }

    private void updateGetCodeEnabled(CharSequence phone) throws Exception {
        mTxtGetCode.setEnabled(isPhoneValid(String.valueOf(phone)));
    }

    /**
     * combineLatest waits for both fields, whose current text is emitted on subscribe, so submit
     * starts disabled while they are empty.
     */
    private void bindFormWatchers() {
        try {
            // validation observable
            Observable<Boolean> formObservable =
                    Observable.combineLatest(RxTextView.textChanges(mEtPhone),
                            RxTextView.textChanges(mEtCode),
                            (phone, code) -> isFormValid(phone, code));

            addDisposable(formObservable.subscribe(enabled -> setSubmitEnabled(enabled)));
        } catch (Exception e) {
            mTxtSubmit.setEnabled(true);
        }
    }

    private Boolean isFormValid(CharSequence phone, CharSequence code) throws Exception {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            return isPhoneValid(String.valueOf(phone));
        } else {
            return false;
        }
    }

    private void setSubmitEnabled(Boolean enabled) throws Exception {
        mTxtSubmit.setEnabled(enabled);
    }

    private void bindClickListeners() {
        addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> onSubmitClicked(obj)));

        addDisposable(RxView.clicks(mTxtGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> onGetCodeClick(obj)));

    }

    private void onSubmitClicked(Object obj) throws Exception {
        submitBindPhone();
    }

    private void onGetCodeClick(Object obj) throws Exception {
        requestSmsCode();
    }

    void requestSmsCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (mPresenter.checkPhone(phone)) {
            // The SMS request carries openId along with the phone.
            mPresenter.getSmsCode(phone, openId);
        }
    }

    /**
     * Cancels any earlier timer so a single countdown owns the label. For example, 42,700 ms left
     * shows "42s后再次获取".
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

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

    private void submitBindPhone() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // The phone is checked before the code; the first failing check shows its toast and
        // returns without calling the presenter.
        if (!StringUtils.isPhone(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            toast("请输入短信验证码");
            return;
        }
        // Any extra that was missing from the intent arrives here as null.
        mPresenter.bindPhone(phone, code, openId, unionId, avatar, nickname, loginType, isNewLogin, sex);
    }

    @Override
    public void getSmsSuccess() {
        startCountDown();
    }

    @Override
    public void success(User user) {
        EventBus.getDefault().post(new BaseEvent.UpdateLoginInfo(user));
        JPlugUtil.setAlias(UserInfoManager.getUser().id);
        // A new-login user sees the coupon toast and is sent to the home screen before this screen
        // finishes.
        if (user.is_new_login == 1) {
            toast("优惠券领取成功");
            ActivityStartUtils.startHomeActivityView(this, "6", "", "", "", "");
        }
        finish();
    }

    @Override
    public void getSmsFail() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }

    @Override
    public void fail() {
        // Resets only the resend lockout and shows no message.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }
}

/*
 * Login screen that offers phone-plus-SMS-code login and third-party WeChat and QQ authorization,
 * handing network work to LoginPresenter and receiving results through the ILoginView callbacks.
 * initViews binds views, injects is_new_login through ARouter, creates the WeChat and QQ SDK
 * handles, then wires RxBinding streams that enable buttons as the user types and throttle clicks.
 * A successful SMS request starts a 60-second countdown on the get-code button, and an SMS or
 * login failure cancels it. WeChat results come back through the WxLoginEvent subscriber and QQ
 * results through qqListener. Third-party users are sent to LoginBindActivity with the same
 * is_new_login value.
 */
package com.milario.component.ui.account;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.presenter.mine.account.LoginPresenter;
import com.milario.view.mine.account.ILoginView;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.helper.UserInfoManager;
import com.milario.model.bean.User;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.JPlugUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@Route(path = "/account/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter, ILoginView> implements ILoginView {
    @BindView(R.id.login_agreement)
    TextView mTxtAgreement;
    @BindView(R.id.et_login_phone)
    EditText mEtPhone;
    @BindView(R.id.et_login_sms)
    EditText mEtSms;
    @BindView(R.id.login_get_sms)
    TextView mTxtGetCode;
    @BindView(R.id.login_login)
    TextView mTxtSubmit;
    @BindView(R.id.login_by_wx)
    View mTxtWx;
    @BindView(R.id.login_by_qq)
    View mTxtQQ;
    @BindView(R.id.login_test)
    TextView mTxtTest;
    /**
     * Keeps "0" when the intent has no such extra.
     */
    @Autowired(name = "is_new_login")
    String isNewLogin = "0";

    /**
     * Drives the 60-second resend lockout on mTxtGetCode. It is null when no countdown runs, and
     * it is cancelled in onDestroy, getSmsFail and loginFail so that no further ticks rewrite the
     * button.
     */
    CountDownTimer countDownTimer;
    private IWXAPI wxApi;
    /**
     * QQ SDK handle; qqListener stores the access token and openid on it before the profile
     * request.
     */
    Tencent tencentApi;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick no longer writes to views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must run before anything reads isNewLogin; it fills the field from the launching intent.
        ARouter.getInstance().inject(this);
        wxApi = WXAPIFactory.createWXAPI(MApplication.getInstance(), "YOUR_WECHAT_APP_ID");
        // The third argument hands the app's FileProvider authority to the QQ SDK.
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.milario.fileProvider");
        setAgreementText();
        // Must follow ButterKnife.bind, because the watchers subscribe to the bound EditText
        // fields.
        bindFormWatchers();
        bindClickListeners();
    }


    private void setAgreementText() {
        mTxtAgreement.setText(Html.fromHtml(getResources().getString(R.string.login_agree)));
    }

    @Override
    protected Class getPresenterClass() {
        return LoginPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILoginView.class;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the custom transition applies to every close of this
        // screen, including those in loginSuccess and toBindPhone.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    @OnClick({R.id.login_agreement, R.id.login_back, R.id.login_test})
    void click(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.login_agreement:
                // Asks the presenter for the agreement; this activity's success(title, url) opens
                // a page it is given in CommonWebBActivity.
                mPresenter.getPrivate();
                break;
        }
    }

    private void loginByPhone() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtSms.getText().toString().trim();
        // Only the phone is validated here; isFormValid keeps submit disabled while the code field
        // is empty.
        if (mPresenter.checkPhone(phone)) {
            // isNewLogin is "0" unless the launching intent supplied is_new_login.
            mPresenter.login(phone, code, isNewLogin);
        } else {
            toast("请检查手机号是否正确");
        }
    }

    private void loginByWechat() {
        // The spinner is skipped while finishing; onEventCallBack hides it when the WeChat result
        // arrives.
        if (!isFinishing()) {
            showProgress();
        }
        // onEventCallBack handles the WxLoginEvent that carries the outcome of this authorization
        // request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "demoapp_android";
        wxApi.sendReq(req);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.a("-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // request codes used by the QQ SDK
        if (requestCode == 11101 || requestCode == 10102) {
            // Feeds QQ results into qqListener so the QQ flow can continue; all request codes
            // still reach super.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loginByQq() {
        // An existing session is logged out first, so login always starts a fresh authorization
        // and qqListener receives a new token.
        if (!tencentApi.isSessionValid()) {
            if (!isFinishing()) {
                showProgress();
            }
            tencentApi.login(this, "all", qqListener);
        } else {
            tencentApi.logout(this);
            tencentApi.login(this, "all", qqListener);
        }
    }

    /**
     * First stage of QQ login. It reads the token, its expiry and the openid from the
     * authorization response, stores them on tencentApi, then requests the profile with a second
     * QqAuthListener that passes the nickname and small avatar URL to loginQQ. If any of the three
     * values is empty, the error dialog is shown instead.
     */
    IUiListener qqListener = new QqAuthListener() {
        @Override
        protected void onJsonComplete(JSONObject response) {
            try {
                // getString throws when a key is missing; the catch below turns that into the QQ
                // error dialog.
                String token = response.getString("access_token");
                String expires = response.getString("expires_in");
                String openId = response.getString("openid");
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                    tencentApi.setAccessToken(token, expires);
                    tencentApi.setOpenId(openId);
                    // The profile request depends on the token and openid set just above.
                    UserInfo userInfo = new UserInfo(LoginActivity.this, tencentApi.getQQToken());
                    userInfo.getUserInfo(new QqAuthListener() {
                        @Override
                        protected void onJsonComplete(JSONObject response) {
                            super.onJsonComplete(response);
                            try {
                                hideProgress();
                                String nickName = response.getString("nickname");
                                String imgUrl = response.getString("figureurl_qq_1");
                                // openId is the value captured from the outer authorization
                                // response, not from the profile.
                                mPresenter.loginQQ(openId, "", nickName, imgUrl);
                            } catch (Exception e) {
                                hideProgress();
                                showQqAuthError();
                            }
                        }
                    });
                } else {
                    showQqAuthError();
                }
            } catch (Exception json) {
                json.printStackTrace();
                showQqAuthError();
            }
        }
    };

    /**
     * Adapts IUiListener to a single hook. A null result, an empty JSON object, an error or a
     * cancel each hide the progress indicator and show the QQ failure dialog. Only a non-empty
     * JSONObject reaches onJsonComplete, which does nothing unless a subclass overrides it.
     */
    class QqAuthListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            if (o == null) {
                hideProgress();
                showQqAuthError();
                return;
            }
            JSONObject response = (JSONObject) o;
            if (response != null && response.length() == 0) {
                hideProgress();
                showQqAuthError();
                return;
            }
            onJsonComplete(response);
        }

        protected void onJsonComplete(JSONObject response) {
        }

        @Override
        public void onError(UiError uiError) {
            hideProgress();
            showQqAuthError();
        }

        @Override
        public void onCancel() {
            hideProgress();
            showQqAuthError();
        }
    }


    void showQqAuthError() {
        CommonDialogs.showOneBtnDialog(this, "温馨提示", "QQ授权登录登录失败", "确定", null);
    }

    /**
     * combineLatest emits only once both fields have produced text, and RxTextView.textChanges
     * emits the current text on subscribe, so submit is disabled from the start while the fields
     * are empty. If building either stream throws, the related button is left enabled so the form
     * stays usable.
     */
    private void bindFormWatchers() {
        try {
            // validation observable
            Observable<Boolean> formObservable =
                    Observable.combineLatest(RxTextView.textChanges(mEtPhone),
                            RxTextView.textChanges(mEtSms),
                            (phone, code) -> isFormValid(phone, code));

            addDisposable(formObservable.subscribe(enabled -> setSubmitEnabled(enabled)));
        } catch (Exception e) {
            mTxtSubmit.setEnabled(true);
        }
        try {
            // The get-code button is enabled only while checkPhone accepts the current phone text.
            addDisposable(RxTextView.textChanges(mEtPhone)
                    .subscribe(phone -> updateGetCodeEnabled(phone)));
        } catch (Exception e) {
            mTxtGetCode.setEnabled(true);
        }
    }

    /**
     * For example, a phone that passes checkPhone with code "" gives false; with code "1234" it
     * gives checkPhone's result.
     */
    private Boolean isFormValid(CharSequence phone, CharSequence code) throws Exception {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            return mPresenter.checkPhone(String.valueOf(phone));
        } else {
            return false;
        }
    }

    private void setSubmitEnabled(Boolean enabled) throws Exception {
        mTxtSubmit.setEnabled(enabled);
    }


    private void updateGetCodeEnabled(CharSequence phone) throws Exception {
        mTxtGetCode.setEnabled(mPresenter.checkPhone(String.valueOf(phone)));
    }


    private void bindClickListeners() {
        // throttleFirst passes the first click in each 2-second window and drops the rest. For
        // example, taps at 0 s, 0.5 s and 2.1 s run the handler twice, which avoids duplicate
        // login or SMS requests.
        addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> onSubmitClicked(obj)));

        addDisposable(RxView.clicks(mTxtWx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> onWechatClicked(obj)));

        addDisposable(RxView.clicks(mTxtQQ)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> onQqClicked(obj)));

        addDisposable(RxView.clicks(mTxtGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(obj -> onGetCodeClick(obj)));

    }

    private void onSubmitClicked(Object obj) throws Exception {
        KLog.d("登录页面pw-submit");
        loginByPhone();
    }

    private void onWechatClicked(Object obj) throws Exception {
        KLog.d("登录页面wx-submit");
        loginByWechat();
    }

    private void onQqClicked(Object obj) throws Exception {
        KLog.d("登录页面qq-submit");
        loginByQq();
    }

    private void onGetCodeClick(Object obj) throws Exception {
        requestSmsCode();
    }

    private void requestSmsCode() {
        String phone = mEtPhone.getText().toString().trim();
        // An invalid phone does nothing here; updateGetCodeEnabled normally keeps the button
        // disabled in that case.
        if (mPresenter.checkPhone(phone)) {
            mPresenter.getSmsCode(phone);
        }
    }

    /**
     * Any running timer is cancelled first so that only one countdown writes the label. The
     * countdown lasts 60,000 ms and ticks every 1,000 ms. With integer division, 42,700 ms
     * remaining shows as 42s. setClickable(false) blocks taps without touching the enabled state
     * that the phone watcher controls.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTxtGetCode.setText(String.format("%ds后再次获取", millisUntilFinished / 1000));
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
    public void getSmsSuccess() {
        // The countdown starts only after the presenter reports that the code was sent.
        startCountDown();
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
    public void loginSuccess(User user) {
        // Posts UpdateLoginInfo for other subscribers. The alias id is read from UserInfoManager,
        // so the user must already be stored there when this runs.
        EventBus.getDefault().post(new BaseEvent.UpdateLoginInfo(user));
        JPlugUtil.setAlias(UserInfoManager.getUser().id);
        // A user flagged as new login gets a toast and the home screen is opened before this
        // activity finishes.
        if (user.is_new_login == 1) {
            toast("优惠券领取成功");
            ActivityStartUtils.startHomeActivityView(this, "6", "", "", "", "");
        }
        finish();
    }

    @Override
    public void loginFail() {
        toast("登录失败，请重新登录");
        // Resets the resend lockout so the user can request a new code straight away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        mTxtGetCode.setText(R.string.bind_phone_get_code);
        mTxtGetCode.setClickable(true);
    }


    @Subscribe
    public void onEventCallBack(BaseEvent.WxLoginEvent event) {
        hideProgress();
        // The value from getCode goes unchanged to getOpenId when the status is 0; any other
        // status only shows a toast.
        String openId = event.getCode();
        if (event.getStatus() == 0) {
            mPresenter.getOpenId(openId);
        } else {
            toast("授权失败");
        }
    }

    @Override
    public void success(String title, String url) {
        // The url travels under the "content" key.
        ARouter.getInstance().build("/common/CommonWebBActivity")
                .withString("title", title)
                .withString("content", url)
                .navigation();
    }

    @Override
    public void fail() {
        toast("请稍后重试");
    }

    @Override
    public void toBindPhone(String openId, String unionId, String avatar, String nickname, String type, String sex) {
        // The extra keys match what LoginBindActivity's injector reads, and isNewLogin is passed
        // on unchanged.
        ARouter.getInstance().build("/account/LoginBindActivity")
                .withString("openid", openId)
                .withString("avatar", avatar)
                .withString("unionid", unionId)
                .withString("nickname", nickname)
                .withString("type", type)
                .withString("sex", sex)
                .withString("is_new_login", isNewLogin)
                .navigation();
        // Closes the login screen so that Back from the bind screen does not return here.
        finish();
    }
}

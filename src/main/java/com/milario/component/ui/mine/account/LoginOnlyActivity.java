/*
 * Runs WeChat login and routes on its result. initViews binds the views, injects the is_new_login
 * extra, creates the WeChat API and wires a throttled login button. A tap shows progress and sends
 * an authorization request, and the reply comes back as a WxLoginEvent whose code goes to the
 * presenter's getOpenId. The presenter then calls loginSuccess, which broadcasts the user and
 * closes the screen, or toBindPhone, which forwards the WeChat identity and isNewLogin to
 * LoginBindActivity.
 */
package com.milario.component.ui.mine.account;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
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
import com.milario.model.helper.UserInfoManager;
import com.milario.model.bean.User;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.JPlugUtil;
import com.milario.common.tools.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/account/LoginOnlyActivity")
public class LoginOnlyActivity extends BaseActivity<LoginPresenter, ILoginView> implements ILoginView {

    @BindView(R.id.login_agreement)
    TextView mTxtAgreement;

    @BindView(R.id.to_login)
    View mLoginByWx;

    @BindView(R.id.to_login_t)
    View mLogoLogin;

    @BindView(R.id.cb_login_agreement)
    CheckBox mCheckBox;

    /**
     * Stays "0" unless the opening intent carries an is_new_login string; only toBindPhone reads
     * it.
     */
    @Autowired(name = "is_new_login")
    String isNewLogin="0";


    private IWXAPI wxApi;

    @Override
    protected void initViews() {
        this.setContentView(R.layout.activity_login_only);
        ButterKnife.bind(this);
        // Injection runs inside initViews, so isNewLogin already holds the intent value when a
        // later login callback reads it.
        ARouter.getInstance().inject(this);

        wxApi = WXAPIFactory.createWXAPI(MApplication.getContext(), "YOUR_WECHAT_APP_ID");

        setAgreementText();

        bindWxLoginClick();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    private void setAgreementText() {
        String agreeText = getResources().getString(R.string.login_agree);
        // The string resource is parsed as HTML, so its markup renders as styled text.
        mTxtAgreement.setText(Html.fromHtml(agreeText));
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
        // Runs on every finish, including after login or bind routing, so each exit uses these two
        // animations.
        this.overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    /**
     * 登录成功调回前一个页面
     */
    @Override
    public void loginSuccess(User user) {
        EventBus.getDefault().post(new BaseEvent.UpdateLoginInfo(user));
        // The push alias uses the id from UserInfoManager, not the user passed in.
        JPlugUtil.setAlias(UserInfoManager.getUser().id);
        //如果是新用户登陆
        if (user.is_new_login == 1) {
            toast( "优惠券领取成功");
            ActivityStartUtils.startHomeActivityView(this, "6", "", "", "", "");
        }
        finish();
    }

    @Override
    public void success(String title, String url) {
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
        ARouter.getInstance().build("/account/LoginBindActivity")
                .withString("openid", openId)
                .withString("avatar", avatar)
                .withString("unionid", unionId)
                .withString("nickname", nickname)
                .withString("type", type)
                .withString("sex", sex)
                .withString("is_new_login", isNewLogin)
                .navigation();

        // Closing here means the binding screen replaces this one instead of stacking on top of
        // it.
        finish();
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public void getSmsSuccess() {
    }

    @Override
    public void getSmsFail() {
    }

    void bindWxLoginClick() {
        // throttleFirst lets one tap through per 2 seconds, so a double tap sends only one
        // authorization request.
        this.addDisposable(RxView.clicks(mLoginByWx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> onWxSubmitClicked(o)));
    }

    private void onWxSubmitClicked(Object o) throws Exception {
        KLog.d("登录页面wx-submit");

        sendWxAuth();
    }

    @OnClick({R.id.login_agreement, R.id.login_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.login_back:      //返回按钮

                finish();
                break;
            case R.id.login_agreement:       //用户协议
                // This only asks the presenter; the page is opened by success when it is called
                // with a title and URL.
                mPresenter.getPrivate();
                break;
        }
    }

    /**
     * 发起微信认证
     */
    private void sendWxAuth() {
        // Progress is skipped while the activity is finishing; onEventCallBack hides it whatever
        // the result.
        if (!this.isFinishing()) {
            this.showProgress();
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sampleapp_android";

        wxApi.sendReq(req);
    }

    /**
     * 微信认证结果
     */
    @Subscribe
    public void onEventCallBack(BaseEvent.WxLoginEvent event) {
        hideProgress();

        String code = event.getCode();
        // Status 0 is treated as success and its code is exchanged through getOpenId; any other
        // status only shows a failure toast.
        if (event.getStatus() == 0) {
            mPresenter.getOpenId(code);
        } else {
            toast("授权失败");
        }
    }

}

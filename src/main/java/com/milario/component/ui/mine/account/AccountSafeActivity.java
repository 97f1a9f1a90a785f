/*
 * Shows the user's binding status for phone and WeChat and starts the flows that change it.
 * initViews asks the presenter for the status, and the presenter answers through bindStatus.
 * Clicks either open other screens through ARouter or start WeChat authorization. The WeChat
 * result and phone changes arrive as EventBus events. onEventCallBack hands the auth code to the
 * presenter, whose bindSuccess or bindFail updates the screen.
 */
package com.milario.component.ui.mine.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.model.bean.User;
import com.milario.presenter.mine.other.AccountSafePresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.IAccountSafeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountSafeActivity extends BaseActivity<AccountSafePresenter, IAccountSafeView> implements IAccountSafeView {
    @BindView(R.id.account_safe_phone)
    TextView mTxtPhone;
    @BindView(R.id.account_safe_phone_pre)
    TextView mTxtPhonePre;
    @BindView(R.id.account_safe_wx)
    TextView mTxtWx;
    @BindView(R.id.account_safe_pay_pass)
    TextView mTxtPayPass;
    private IWXAPI api;

    /**
     * The layout must be set before ButterKnife.bind, which looks up the ids in it. The WeChat API
     * must exist before any click can reach bindWeChat.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_account_safe);
        setTitleText(R.string.account_safe_title);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(MApplication.getAppContext(),
                "YOUR_WECHAT_APP_ID");
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadUserStatus();
    }

    @Override
    protected Class getPresenterClass() {
        return AccountSafePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAccountSafeView.class;
    }

    /**
     * Each branch checks the presenter's current binding state first. For phone and WeChat, a
     * click on something already bound does nothing.
     */
    @OnClick({R.id.account_safe_change_phone, R.id.account_safe_change_pw, R.id.account_safe_bind_wx})
    void click(View view) {
        switch (view.getId()) {
            case R.id.account_safe_change_phone:
                if (!mPresenter.checkIsBindPhone()) {
                    //跳转绑定手机页面
                    ARouter.getInstance().build("/account/BindPhoneActivity").navigation();
                }
                break;
            case R.id.account_safe_change_pw:
                //跳转跟换密码
                ARouter.getInstance().build("/account/PassWordMainActivity").navigation();
                break;
            case R.id.account_safe_bind_wx:
                if (!mPresenter.checkIsBindWeChat()) {
                    //wx
                    bindWeChat();
                }
                break;
        }
    }

    /**
     * Shows progress and sends a WeChat auth request asking for the snsapi_userinfo scope. The
     * progress stays visible until onEventCallBack receives the result event.
     */
    private void bindWeChat() {
        if (!isFinishing()) showProgress();
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "kingma_android";
        api.sendReq(req);
    }

    /**
     * Receives the WeChat auth result. Progress is hidden in both cases, and only status 0 passes
     * the returned code to the presenter to fetch the openid and complete the bind.
     */
    @Subscribe
    public void onEventCallBack(BaseEvent.WxLoginEvent event) {
        hideProgress();
        String code = event.getCode();
        if (event.getStatus() == 0) {
            //绑定
            mPresenter.getOpenId(code);
        } else {
            toast("授权绑定失败");
        }
    }

    /**
     * Fired by BindPhoneActivity.alterSuccess. An empty mobile leaves the current text unchanged.
     */
    @Subscribe
    public void userMobileChange(BaseEvent.UpdateUser event) {
        if (!TextUtils.isEmpty(event.mobile)) {
            mTxtPhone.setText(event.mobile);
        }
    }

    /**
     * Tells other subscribers about the new avatar and nickname, then shows the nickname here.
     */
    @Override
    public void bindSuccess(User user) {
        EventBus.getDefault().post(new BaseEvent.BindWeChat(user.avatar, user.nickname));
        mTxtWx.setText(user.nickname);
    }

    @Override
    public void bindFail() {
        toast("授权绑定失败");
    }

    /**
     * The labels come from the presenter's checks, not from fields of user. For example, a bound
     * phone shows the number masked by FixValues.turn2Star.
     */
    @Override
    public void bindStatus(User user) {
        if (mPresenter.checkIsBindPhone()) {
            mTxtPhonePre.setText("绑定手机号码");
            mTxtPhone.setText(FixValues.turn2Star(user.mobile));
        } else {
            mTxtPhonePre.setText("绑定手机");
            mTxtPhone.setText("未绑定");
        }
        if (mPresenter.checkIsBindWeChat()) {
            mTxtWx.setText(user.nickname);
        } else {
            mTxtWx.setText("未绑定");
        }
    }

}

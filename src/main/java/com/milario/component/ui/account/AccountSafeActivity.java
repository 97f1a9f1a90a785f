/*
 * Shows whether a phone number and a WeChat account are bound, and sends the user on to bind or
 * change them or to change the password. initView binds the views and asks the presenter for user
 * status, which comes back through showAccountInfo. Binding WeChat sends an auth request through
 * the WeChat SDK. The result arrives as a WxAuthEvent, and its code goes to presenter.getOpenId,
 * which ends in onUserInfo or onAuthFailed. A MobileChangeEvent, such as the one BindPhoneActivity
 * posts, updates the shown number.
 */
package com.milario.component.ui.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.bus.event.MobileChangeEvent;
import com.milario.component.bus.event.UserInfoEvent;
import com.milario.component.bus.event.WxAuthEvent;
import com.milario.model.bean.User;
import com.milario.presenter.user.AccountSafePresenter;
import com.milario.utils.FixValues;
import com.milario.view.user.AccountSafeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账户安全界面
 */
@Route(path = "/account/AccountSafeActivity")
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter, AccountSafeView> implements
	AccountSafeView {

	@BindView(R.id.account_safe_phone)
	TextView mTxtPhone;
	@BindView(R.id.account_safe_phone_pre)
	TextView mTxtPhonePre;
	@BindView(R.id.account_safe_wx)
	TextView mTxtWx;
	@BindView(R.id.account_safe_pay_pass)
	TextView mTxtPayPass;
	private IWXAPI wxApi;

	@Override
	protected void initView() {
		setContentLayout(R.layout.activity_account_safe);
		setToolbarTitle(R.string.account_safe_title);
		// Binding must follow setContentLayout so the ids exist, and loadData comes last so the
		// presenter's callbacks find bound TextViews.
		ButterKnife.bind(this);
		wxApi = WXAPIFactory.createWXAPI(MApplication.getInstance(), "YOUR_WECHAT_APP_ID");
		loadData();
	}

	@Override
	public void loadData() {
		presenter.loadUserStatus();
	}

	@Override
	protected Class getPresenterClass() {
		return AccountSafePresenter.class;
	}

	@Override
	protected Class getViewClass() {
		return AccountSafeView.class;
	}

	@OnClick({R.id.account_safe_change_phone, R.id.account_safe_bind_wx, R.id.account_safe_change_pw})
	void click(View view) {
		switch (view.getId()) {
			case R.id.account_safe_change_phone:
				// A phone that is already bound is verified before it can be replaced; otherwise
				// the user goes straight to binding.
				if (presenter.checkIsBindPhone()) {
					ARouter.getInstance().build("/account/VerifyToBindActivity").navigation();
				} else {
					ARouter.getInstance().build("/account/BindPhoneActivity").navigation();
				}
				break;
			case R.id.account_safe_bind_wx:
				// Tapping when WeChat is already bound does nothing.
				if (!presenter.checkIsBindWeChat()) {
					requestWxAuth();
				}
				break;
			case R.id.account_safe_change_pw:
				ARouter.getInstance().build("/account/VerifyToSetPwActivity").navigation();
				break;
			default:
				break;
		}
	}

	private void requestWxAuth() {
		// The loading indicator shown here is hidden again in onEventCallBack when the auth result
		// arrives.
		if (!isFinishing()) {
			showLoading();
		}
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "sampleapp_android";
		wxApi.sendReq(req);
	}

	@Subscribe
	public void onEventCallBack(WxAuthEvent event) {
		hideLoading();
		String code = event.getCode();
		// An errCode of 0 marks a granted authorization, and only then is the code exchanged
		// through the presenter.
		if (event.getErrCode() == 0) {
			presenter.getOpenId(code);
		} else {
			showToast("授权绑定失败");
		}
	}

	@Subscribe
	public void userMobileChange(MobileChangeEvent event) {
		// An empty number is ignored. A non-empty one is shown as given, without the turn2Star
		// masking that showAccountInfo applies.
		if (!TextUtils.isEmpty(event.mobile)) {
			mTxtPhone.setText(event.mobile);
		}
	}

	@Override
	public void onUserInfo(User user) {
		// Broadcasts the new avatar and nickname so other subscribers can refresh, and shows the
		// nickname as the bound WeChat account.
		EventBus.getDefault().post(new UserInfoEvent(user.avatar, user.nickname));
		mTxtWx.setText(user.nickname);
	}

	@Override
	public void onAuthFailed() {
		showToast("授权绑定失败");
	}

	@Override
	public void showAccountInfo(User user) {
		// Each row takes its label and value from the presenter's bind checks, not from the user
		// fields alone.
		if (presenter.checkIsBindPhone()) {
			mTxtPhonePre.setText("更改绑定手机");
			mTxtPhone.setText(FixValues.turn2Star(user.mobile));
		} else {
			mTxtPhonePre.setText("绑定手机");
			mTxtPhone.setText("未绑定");
		}
		if (presenter.checkIsBindWeChat()) {
			mTxtWx.setText(user.nickname);
		} else {
			mTxtWx.setText("未绑定");
		}
	}
}

/*
 * Handles sign-in either by phone number and SMS code or through a third-party chain, getOpenId
 * then getWeChatInfo then loginWx, plus loginQQ when the caller already holds an openid. A
 * third-party login whose account is reported as unregistered, or which lacks a valid phone
 * number, is routed to toBindPhone with the identity fields and a "wx" or "qq" tag. Otherwise the
 * returned user, carrying its token, is saved in UserInfoManager and loginSuccess is called.
 * getPrivate fetches a title and content for display, and every request is bound to the view's
 * destroy event.
 */
package com.milario.presenter.mine.account;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.AccountModel;
import com.milario.model.CommonModel;
import com.milario.model.bean.User;
import com.milario.model.entity.AboutUsEntity;
import com.milario.model.entity.ResponseWx;
import com.milario.model.entity.UserEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.account.ILoginView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter implements IBasePresenter {

	ILoginView mView;
	AccountModel model;
	CommonModel commonModel;

	public LoginPresenter(ILoginView view) {
		mView = view;
		model = new AccountModel();
		commonModel = new CommonModel();
	}

	/**
	 * Null or empty input returns false before StringUtils.isMobileNo is consulted.
	 */
	public boolean checkPhone(String mobile) {
		if (TextUtils.isEmpty(mobile)) {
			return false;
		}
		return StringUtils.isMobileNo(mobile);
	}

	/**
	 * 获取短信 验证码
	 * 
	 * @param phone
	 *            手机号
	 */
	public void getSmsCode(String phone) {

		if (null == commonModel) {
			commonModel = new CommonModel();
		}

		mView.showProgress();

		Map<String, String> map = new HashMap<>();
		// Sent with an empty openid, whereas the bind flow passes the caller's openid.
		map.put("openid", "");
		map.put("mobile", phone);
		map.put("type", "1");
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(map));
		commonModel.getSmsCode(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean responseBean) {
						mView.getSmsSuccess();
						mView.hideProgress();
					}

					@Override
					public void OnFail(ApiException e) {
						mView.hideProgress();
						mView.getSmsFail();
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * 手机登录
	 * 
	 * @param mobile
	 * @param code
	 * @param deviceToken
	 */
	public void login(String mobile, String code, String deviceToken) {
		if (null == model) {
			model = new AccountModel();
		}
		mView.showProgress();
		// The model builds this request itself from the arguments: the phone, the code, three
		// empty strings, a fixed "android" and the device token. No map is encrypted here.
		model.login(mobile, code, "", "", "", "android", deviceToken)
				.compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean responseBean) {
						mView.hideProgress();
						// Uses the same JSON round trip as the third-party paths; a parse failure
						// or null member ends in loginFail. Unlike loginWx, a successful phone
						// login does not call loadHealth.
						try {
							String jsonStr = GsonUtils.getInstance().toJson(
									responseBean.data);
							UserEntity user = GsonUtils.getInstance()
									.fromJson(jsonStr, UserEntity.class);
							User member = user.member;
							member.nToken = user.token;
							UserInfoManager.updateUser(member);
							mView.loginSuccess(member);
						} catch (Exception e) {
							e.printStackTrace();
							mView.loginFail();
						}
					}

					@Override
					public void OnFail(ApiException e) {
						mView.hideProgress();
						mView.loginFail();
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

    /**
     * Fetches a title and content for display. A request failure and a parse failure both end in
     * fail after the progress is hidden.
     */
    public void getPrivate() {
        if (null == model) {
            model = new AccountModel();
        }
        mView.showProgress();
        model.getPrivate().compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        try {
                            String jsonStr = GsonUtils.getInstance().toJson(responseBean.data);
                            AboutUsEntity user = GsonUtils.getInstance().fromJson(jsonStr, AboutUsEntity.class);
                            mView.success(user.title,user.content);
                        } catch (Exception e) {
                            mView.fail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.fail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

	/**
	 * 获取微信openId
	 * 
	 * @param authCode
	 */
	public void getOpenId(String authCode) {
		// First step of the chain. The progress shown here stays visible through getWeChatInfo and
		// loginWx, and whichever step ends the chain hides it.
		if (null == model) {
			model = new AccountModel();
		}
		mView.showProgress();
		model.getOpenId(authCode)
				.compose(mView.<ResponseWx>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseWx>() {
					@Override
					public void OnSuccess(ResponseWx response) {
						// A successful response without an openid still counts as failure and
						// shows the authorization-failed toast.
						if (null != response
								&& !TextUtils.isEmpty(response.openid)) {
							getWeChatInfo(response.openid, response.access_token);
						} else {
							mView.hideProgress();
							mView.toast("授权登录失败");
						}
					}

					@Override
					public void OnFail(ApiException e) {
						// A request failure here only hides the progress and shows no message,
						// while the next step's failure shows a toast.
						mView.hideProgress();
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * Uses the access token from getOpenId to fetch the profile. Its openid, unionid, nickname,
	 * headimgurl and sex are forwarded to loginWx, with headimgurl becoming the avatar argument.
	 */
	private void getWeChatInfo(String openId, String accessToken) {
		if (null == model) {
			model = new AccountModel();
		}

		model.getWeChatInfo(openId, accessToken)
				.compose(mView.<ResponseWx>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseWx>() {
					@Override
					public void OnSuccess(ResponseWx result) {

						if (null != result
								&& !TextUtils.isEmpty(result.openid)) {
							loginWx(result.openid, result.unionid,
									result.nickname, result.headimgurl,
									result.sex);
						} else {
							mView.hideProgress();
							mView.toast("授权登录失败");
						}
					}

					@Override
					public void OnFail(ApiException e) {
						mView.hideProgress();
						mView.toast("授权登录失败");
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * 微信登录
	 * 
	 * @param openid
	 *            微信标识
	 */
	public void loginWx(final String openid, final String unionid,
			final String nickname, final String avatar, final String sex) {
		// Only openid and unionid go to the server; nickname, avatar and sex are held by the
		// callbacks in case the flow must switch to toBindPhone.
		Map<String, String> map = new HashMap<>();
		map.put("openid", openid);
		map.put("unionid", unionid);
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(map));
		KLog.e(NetUtils.encrypt(map));
		model.loginwx(body)
				.compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean responseBean) {
						mView.hideProgress();
						try {
							String jsonStr = GsonUtils.getInstance().toJson(
									responseBean.data);
							UserEntity user = GsonUtils.getInstance().fromJson(
									jsonStr, UserEntity.class);
							User member = user.member;
							member.nToken = user.token;
							// Example: a member with an empty mobile, or one rejected by
							// StringUtils.isPhone, is sent to binding even though the request
							// succeeded, and in that case the user is not cached.
							if (TextUtils.isEmpty(member.mobile)
									|| !StringUtils.isPhone(member.mobile)) {
								mView.toBindPhone(openid, unionid, avatar,
										nickname, "wx", sex);
							} else {
								// Only an account that already has a valid phone triggers
								// loadHealth and is cached.
								loadHealth(member.openId);
								UserInfoManager.updateUser(member);
								mView.loginSuccess(member);
							}
						} catch (Exception e) {
							mView.toast(responseBean.msg);
							mView.loginFail();
						}
					}

					@Override
					public void OnFail(ApiException e) {
						String msg = e.getMsg();
						// An unregistered account is recognised only by this exact error text, so
						// a different server message would fall into the loginFail branch instead
						// of binding.
						if ("用户未注册".equalsIgnoreCase(msg)) {
							mView.hideProgress();
							mView.toBindPhone(openid, unionid, avatar,
									nickname, "wx", sex);
						} else {
							mView.hideProgress();
							mView.loginFail();
						}
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * Follows the same pattern as loginWx but sends only the openid. Binding receives the tag "qq"
	 * and an empty sex, and a successful login does not call loadHealth.
	 */
	public void loginQQ(final String openid, final String unionid, final String nickname, final String avatar) {
		Map<String, String> map = new HashMap<>();
		map.put("openid", openid);
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(map));
		model.loginqq(body)
				.compose(mView.<ResponseBean> bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean responseBean) {
						mView.hideProgress();
						try {
							String jsonStr = GsonUtils.getInstance().toJson(
									responseBean.data);
							UserEntity user = GsonUtils.getInstance().fromJson(
									jsonStr, UserEntity.class);
							User member = user.member;
							member.nToken = user.token;
							if (TextUtils.isEmpty(member.mobile)
									|| !StringUtils.isPhone(member.mobile)) {
								mView.toBindPhone(openid, unionid, avatar,
										nickname, "qq", "");
							} else {
								UserInfoManager.updateUser(member);
								mView.loginSuccess(member);
							}
						} catch (Exception e) {
							mView.toast(responseBean.msg);
							mView.loginFail();
						}
					}

					@Override
					public void OnFail(ApiException e) {
						String msg = e.getMsg();
						if ("用户未注册".equalsIgnoreCase(msg)) {
							mView.hideProgress();
							mView.toBindPhone(openid, unionid, avatar,
									nickname, "qq", "");
						} else {
							mView.hideProgress();
							mView.loginFail();
						}
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * 请求健康 页面数据 To 服务器
	 */
	public void loadHealth(String openId) {
		// Fire-and-forget request: the result and any error both go to empty handlers, and the
		// progress indicator is not touched.
		if (null == model) {
			model = new AccountModel();
		}

		Map<String, String> map = new HashMap<>();
		map.put("openid", openId);
		map.put("code", 1 + "");
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(map));
		model.loadHealth(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(result -> { }, throwable -> { });
	}

}

/*
 * Binds a login identity (openid, unionid, nickname, avatar, sex) to a phone number. getSmsCode
 * requests a code for the caller's openid. bindPhone then sends the number, the code and the
 * identity fields, and on success parses the reply into a user, caches it with its token and
 * passes it to the view's success. loadHealth is fired after a successful bind and ignores its
 * result. Each request is an encrypted form body bound to the view's destroy event.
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
import com.milario.model.entity.UserEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.account.ILoginBindView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginBindPresenter implements IBasePresenter {
	ILoginBindView mView;
	AccountModel model;
	CommonModel commonModel;

	public LoginBindPresenter(ILoginBindView view) {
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
	public void getSmsCode(String phone, String openId) {

		if (null == commonModel) {
			commonModel = new CommonModel();
		}

		mView.showProgress();

		Map<String, String> map = new HashMap<>();
		map.put("openid", openId);
		map.put("mobile", phone);
		map.put("type", "1");
		RequestBody body = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(map));
		commonModel.getSmsCode(body)
				.compose(mView.<ResponseBean> bindUntilEvent(ActivityEvent.DESTROY))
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
						mView.toast(e.getMsg());
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * Each argument becomes one form field: coupon is sent as is_receive_coupon and verifyCode as
	 * verifycode, and device_type is always "android".
	 */
	public void bindPhone(String mobile, String verifyCode, String openid,
			String unionid, String avatar, String nickname, String type, String coupon,String sex) {
		if (null == model) {
			model = new AccountModel();
		}
		mView.showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("mobile", mobile);
		map.put("openid", openid);
		map.put("unionid", unionid);
		map.put("verifycode", verifyCode);
		map.put("device_type", "android");
		map.put("avatar", avatar);
		map.put("nickname", nickname);
		map.put("type", type);
		map.put("sex", sex);
		map.put("is_receive_coupon", coupon);
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(map));
		KLog.e(NetUtils.encrypt(map));
		model.bindPhone(body)
				.compose(mView.<ResponseBean> bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean responseBean) {
						mView.hideProgress();
						// The untyped data is converted by serializing it to JSON and parsing that
						// into UserEntity. Any exception, including a null member reaching
						// member.nToken, lands in the catch, which shows the server message and
						// calls fail.
						try {
							String jsonStr = GsonUtils.getInstance().toJson(
									responseBean.data);
							UserEntity user = GsonUtils.getInstance().fromJson(
									jsonStr, UserEntity.class);
							User member = user.member;
							// Copies the token from the envelope onto the member, so the cached
							// user carries it.
							member.nToken = user.token;
							// Fired before the user is cached and keyed by member.openId from the
							// response, not by the openid argument.
							loadHealth(member.openId);
							UserInfoManager.updateUser(member);
							mView.success(member);
						} catch (Exception e) {
							e.printStackTrace();
							mView.toast(responseBean.msg);
							mView.fail();
						}
					}

					@Override
					public void OnFail(ApiException e) {
						mView.hideProgress();
						mView.fail();
						mView.toast(e.getMsg());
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

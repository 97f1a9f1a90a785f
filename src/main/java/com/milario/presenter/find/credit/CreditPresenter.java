/*
 * Presenter for a credit-card screen: it checks ID-card and phone input, lists cards for an
 * amount, requests an SMS code, submits a card application and fetches an application-progress
 * URL. Each request takes the current user's openId from UserInfoManager, is bound to the view's
 * DESTROY event and reports back only through ICreditView callbacks. Successful payloads are read
 * by serializing their data field with Gson and parsing it into a typed entity. The MineModel is
 * built in the constructor, while the CommonModel for SMS is created on first use.
 */
package com.milario.presenter.find.credit;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.MineModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.CreditListEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.other.ICreditView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreditPresenter implements IBasePresenter {
	ICreditView mView;
	MineModel model;
	/**
	 * Null until getSmsCode first runs; only that method uses it.
	 */
	CommonModel commonModel;

	public CreditPresenter(ICreditView mView) {
		this.mView = mView;
		model = new MineModel();
	}
	
	/**
	 * 校验身份证
	 */
	public boolean checkIDCard(String idCard) {
		// Null or empty input returns false here, so StringUtils never receives null.
		if(TextUtils.isEmpty(idCard)){
			return false;
		}
		return StringUtils.isCardId(idCard);
	}
	
	/**
	 * 校验电话
	 */
	public boolean checkPhone(String phone) {
		if(TextUtils.isEmpty(phone)){
			return false;
		}
		return StringUtils.isMobileNo(phone);
	}

	/**
	 * 查询所有的信用卡
	 */
	public void getAllCard(int segAmt) {
		// Re-creates the model if the package-visible field was cleared after construction; apply
		// and getProgress repeat this guard.
		if (model == null) {
			model = new MineModel();
		}
		// bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
		// late responses do not call back into a destroyed view.
		model.getAllCredit(segAmt, UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {

					@Override
					public void OnSuccess(ResponseBean one) {
						try {
							// Serializes data to JSON and parses it back as CreditListEntity; an
							// exception here, or one thrown by the view callbacks inside the try,
							// shows LOAD_ERROR instead of content.
							String json = GsonUtils.getInstance().toJson(one.data);
							CreditListEntity vipFreeEntity = GsonUtils.getInstance().fromJson(json, CreditListEntity.class);
							mView.getCreditSuccess(vipFreeEntity);
							mView.bindUiStatus(UiStatusController.CONTENT);// 显示内容
						} catch (Exception e) {
							mView.bindUiStatus(UiStatusController.LOAD_ERROR);// 显示失败
						}
					}


					@Override
					public void OnFail(ApiException e) {
						mView.bindUiStatus(UiStatusController.LOAD_ERROR);// 显示失败
					}

					@Override
					public void OnCompleted() {

					}
				});
	}

	/**
	 * 获取验证码
	 */
	public void getSmsCode(String mobile) {
		// 请求参数
		if (commonModel == null) {
			commonModel = new CommonModel();
		}
		mView.showProgress();
		// Form fields are openid, mobile and type "1"; the map goes through NetUtils.encrypt and
		// the result is sent as a URL-encoded form body.
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("openid", UserInfoManager.getUser().openId);
		paramsMap.put("mobile", mobile);
		paramsMap.put("type", "1");
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(paramsMap));
		commonModel.getSmsCode(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean t) {
						// On success the view is told before progress is hidden; on failure the
						// order is reversed.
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

	public void apply(String name, String idCard, String mobile, String bankCard, String bankName) {
		if (model == null) {
			model = new MineModel();
		}
		mView.showProgress();
		model.applyCard(UserInfoManager.getUser().openId, name, idCard, mobile, bankCard, bankName)
				.compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>(){

			@Override
			public void OnSuccess(ResponseBean one) {
				// Progress is hidden before parsing, so it is dismissed even if the payload cannot
				// be read.
				mView.hideProgress();
				try {
					String json = GsonUtils.getInstance().toJson(one.data);
					CommonEntity commonEntity = GsonUtils.getInstance().fromJson(json, CommonEntity.class);
					mView.applySuccess(commonEntity);
				} catch (Exception e) {
				}
			}


			@Override
			public void OnFail(ApiException e) {
				mView.toast(e.getMsg());
				mView.hideProgress();
				mView.applyFail();
			}

			@Override
			public void OnCompleted() {

			}
		});
	}

	public void getProgress() {
		if (model == null) {
			model = new MineModel();
		}
		mView.showProgress();
		model.cardProgress(UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {

			@Override
			public void OnSuccess(ResponseBean one) {
				mView.hideProgress();
				try {
					// If data serializes to JSON null, Gson returns null and reading url throws;
					// the catch then reports getProgressFail, the same callback a server error
					// gets.
					String json = GsonUtils.getInstance().toJson(one.data);
					CommonEntity commonEntity = GsonUtils.getInstance().fromJson(json, CommonEntity.class);
					mView.getProgress(commonEntity.url);
				} catch (Exception e) {
					e.printStackTrace();
					mView.getProgressFail();
				}
			}


			@Override
			public void OnFail(ApiException e) {
				mView.hideProgress();
				mView.getProgressFail();
				mView.toast(e.getMsg());
			}

			@Override
			public void OnCompleted() {
			}
		});
	}
}

/*
 * Submits orders for payment on the choose-pay-type screen and loads the order shown there. Three
 * submit routes are used: the order model's submitOrder2 with an encrypted form body, the main
 * model's credit endpoint keyed by order serial number, and a JD submit that takes raw arguments.
 * Each success payload is re-serialized and parsed into a payment bean. Each failure path hides
 * progress, shows a message and reports result code -1 with an empty string through the matching
 * payResult method. All calls are bound to the activity's DESTROY event.
 */
package com.milario.presenter.cart;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PayOrderNoCredit;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.cart.IChoosePayTypeView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChoosePayTypePresenter implements IBasePresenter {
	IChoosePayTypeView mView;
	OrderModel model;
	MainModel mainModel;

	public ChoosePayTypePresenter(IChoosePayTypeView view) {
		mView = view;
		model = new OrderModel();
		mainModel = new MainModel();
	}

	public void submit(String id, final String method, String addressId) {
		if (model == null) {
			model = new OrderModel();
		}
		mView.showProgress();
		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("id", id);
		jsonMap.put("addressid", addressId);
		jsonMap.put("type", method);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		model.submitOrder2(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   try {
									   String jsonString = GsonUtils.getInstance().toJson(response.data);
									   PayOrderNo payOrderNo = GsonUtils.getInstance().fromJson(jsonString, PayOrderNo.class);
									   // Payment counts as done only when the bean, its pay part
									   // and pay.success are all present and true; any other shape
									   // is a failure.
									   if (payOrderNo != null && payOrderNo.pay != null && payOrderNo.pay.success) {
										   KLog.e("payOrderNo != null");
										   mView.paySuccess(payOrderNo, method);
									   } else {
										   KLog.e("payOrderNo ====== null");
										   mView.payResult(method, -1, "");
										   // The server's payinfo message is preferred; if any
										   // link in that chain is null, the fixed failure text is
										   // shown instead.
										   mView.toast(payOrderNo != null && payOrderNo.pay != null && payOrderNo.pay.payinfo != null
												   && payOrderNo.pay.payinfo.message != null ? payOrderNo.pay.payinfo.message : "支付失败");
									   }
								   } catch (Exception e) {
									   e.printStackTrace();
									   mView.payResult(method, -1, "");
									   mView.toast(response.msg);
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   mView.toast(e.getMsg());
								   mView.payResult(method, -1, "");
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * Unlike submit, this sends ordersn and paytype keys and uses mainModel, which is never
	 * re-created here.
	 */
	public void submitCredit(final String orderSn, final String method, final String addressId) {
		mView.showProgress();
		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("ordersn", orderSn);
		jsonMap.put("addressid", addressId);
		jsonMap.put("paytype", method);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		mainModel.submitOrderCredit(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   try {
									   String jsonString = GsonUtils.getInstance().toJson(response.data);
									   PayOrderNoCredit payOrderNo = GsonUtils.getInstance().fromJson(jsonString, PayOrderNoCredit.class);
									   // No null check on the parsed bean: a null data field
									   // reaches paySuccessCredit as null.
									   mView.paySuccessCredit(payOrderNo, method);
								   } catch (Exception e) {
									   e.printStackTrace();
									   mView.payResultCredit(method, -1, "");
									   mView.toast(response.msg);
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   mView.toast(e.getMsg());
								   mView.payResultCredit(method, -1, "");
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}


	public void submitJdOrder(String id, final String method, String addressId) {
		if (model == null) {
			model = new OrderModel();
		}
		mView.showProgress();

		// The model builds the request from raw arguments, so no body or encryption is prepared
		// here.
		model.submitJDOrder2(UserInfoManager.getUser().openId, id, method, addressId)
				.compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   try {
									   String jsonString = GsonUtils.getInstance().toJson(response.data);
									   PayOrderNo payOrderNo = GsonUtils.getInstance().fromJson(jsonString, PayOrderNo.class);
									   // Only a non-null bean is required here; pay.success is not
									   // examined as it is in submit.
									   if (payOrderNo != null) {
										   KLog.e("jd pay != null");
										   mView.payJDGoodsSuccess(payOrderNo, method);
									   } else {
										   KLog.e("jd pay ====== null");
										   mView.payJDGoodsResult(method, -1, "");
										   mView.toast("支付失败");
									   }
								   } catch (Exception e) {
									   e.printStackTrace();
									   mView.payJDGoodsResult(method, -1, "");
									   mView.toast(response.msg);
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   mView.toast(e.getMsg());
								   mView.payJDGoodsResult(method, -1, "");
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * No progress indicator is shown. On success the order is bound first and the base view
	 * second; a parse exception is not printed, only toasted and marked LOAD_ERROR.
	 */
	public void loadData(String orderId) {
		if (model == null) {
			model = new OrderModel();
		}
		model.loadOrderData(orderId, UserInfoManager.getUser().openId)
				.compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean responseBean) {
								   try {
									   String jsonString = GsonUtils.getInstance().toJson(responseBean.data);
									   CommonEntity bean = GsonUtils.getInstance().fromJson(jsonString, CommonEntity.class);
									   mView.bindOrderData(bean);
									   mView.bindBaseView();
								   } catch (Exception e) {
									   mView.toast(responseBean.msg);
									   mView.bindUiStatus(UiStatusController.LOAD_ERROR);
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.toast(e.getMsg());
								   mView.bindUiStatus(UiStatusController.LOAD_ERROR);
							   }

							   @Override
							   public void OnCompleted() {

							   }
						   }
				);
	}
}

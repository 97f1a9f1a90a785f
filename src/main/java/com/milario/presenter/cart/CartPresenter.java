/*
 * Drives the cart fragment: each public method builds a form-encoded body from a map holding the
 * logged-in user's openid plus call-specific fields, sends it through OrderModel or MineModel, and
 * reports the outcome to ICartFragmentView. Every request is bound to the fragment's DESTROY
 * event, so callbacks stop once the fragment is gone. Most methods show progress before the call
 * and hide it in both callbacks. loadCartList is the only method that writes the shared mAllData,
 * and changeType re-enters it after a successful spec change. Apart from loadCartList, toSubmit
 * and toSubmitSecond, the methods read getUser().openId without a login check, so callers must
 * already be logged in.
 */
package com.milario.presenter.cart;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.CartData;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.SpecItemEntity;
import com.milario.model.entity.SpecsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.cart.ICartFragmentView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

// 购物车
public class CartPresenter implements IBasePresenter {
	ICartFragmentView mView;
	OrderModel model;
	MineModel mineModel;

	/**
	 * Last cart parsed by loadCartList; replaced only after a successful parse, so a failed reload
	 * leaves the previous cart in place.
	 */
	CartData mAllData;

	public CartData getmAllData() {
		return mAllData;
	}

	public void setmAllData(CartData mAllData) {
		this.mAllData = mAllData;
	}

	public CartPresenter(ICartFragmentView view) {
		mView = view;
		model = new OrderModel();
		mineModel = new MineModel();
	}

	/**
	 * Row 0 is treated as the non-group entry and every other position as a group, e.g. position 0
	 * gives false and 3 gives true.
	 */
	public boolean isGroup(int position){
		return !(position == 0);
	}

	// 加载购物车
	public void loadCartList() {
		if (model == null) {
			model = new OrderModel();
		}

		// Logged-out users get the logged-out layout and a CONTENT status instead of a load error,
		// and no request is sent.
		if (!UserInfoManager.isLogin()) {
			mView.unLoginView();
			mView.bindUiStatus(UiStatusController.CONTENT);
			return;
		}

		mView.loginView();

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		KLog.e(NetUtils.encrypt(jsonMap));

		// Any failure, from the network or from the parse, ends in LOAD_ERROR; only a fully parsed
		// cart reaches loadSuccess and setBottomData.
		model.getCartList(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   try {
									   // response.data is untyped, so it is re-serialized and
									   // parsed as CartData. If data is null, Gson yields a null
									   // bean, which is rejected before it is stored and lands in
									   // the catch with status 3.
									   String jsonString = GsonUtils.getInstance().toJson(response.data);
									   CartData bean = GsonUtils.getInstance().fromJson(jsonString, CartData.class);
									   if (bean == null) {
										   throw new IllegalStateException("empty cart data");
									   }
									   mAllData = bean;
									   mView.loadSuccess(bean.merch_list);
									   mView.setBottomData(bean);
//									   清除加载框
									   mView.bindUiStatus(UiStatusController.CONTENT);
								   } catch (Exception e) {
									   e.printStackTrace();
									   mView.bindUiStatus(UiStatusController.LOAD_ERROR);
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.bindUiStatus(UiStatusController.LOAD_ERROR);
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * Both count and oldCount are carried into the callbacks so the row can be set either way. For
	 * example, count "3" with oldCount "2" shows 3 on success and falls back to 2 on failure.
	 */
	public void updateCount(String id, final String count, final String oldCount,
							final int groupPosition, final int childPosition, final int type, String optionId) {
		if (model == null) {
			model = new OrderModel();
		}

		mView.showProgress();

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("total", count);
		jsonMap.put("id", id);
		jsonMap.put("optionid", optionId);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		model.updateCount(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   mView.updateSuccess(count, groupPosition, childPosition, type);
							   }

							   @Override
							   public void OnFail(ApiException e) {

								   mView.hideProgress();
								   // Failure still calls updateSuccess, but with oldCount, which
								   // rolls the row back to the count it had before the edit.
								   mView.updateSuccess(oldCount, groupPosition, childPosition, type);
								   mView.toast(e.getMsg());
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * ids go into the encrypted part of the body under the "ids" key; idss are sent separately as
	 * group ids, and the view is told which ids to remove only after the server accepts.
	 */
	public void deleteGoods(final List<String> ids, List<String> idss) {
		if (model == null) {
			model = new OrderModel();
		}

		mView.showProgress();

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);

		MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

		StringBuffer buffer = new StringBuffer();
		// Each group id is appended as-is as a repeated "groupids[]" field, e.g. ["7","9"] gives
		// "&groupids[]=7&groupids[]=9"; a null or empty list appends nothing.
		if (idss != null && idss.size() > 0) {
			for (int i = 0; i < idss.size(); i++) {
				buffer.append("&groupids[]=");
				buffer.append(idss.get(i));
			}
		}

		// The group-id string is concatenated after the encrypt result, so it sits outside
		// whatever encrypt produces.
		RequestBody requestBody = FormBody.create(mediaType,
				NetUtils.encrypt(jsonMap, "ids", ids) + buffer.toString());

		// The log line builds the same body again by a second encrypt call.
		KLog.i(NetUtils.encrypt(jsonMap, "ids", ids) + buffer.toString());

		model.deleteGoods(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   mView.deleteGoodsSuccess(ids);
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   mView.toast(e.getMsg());
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	public void updateChoose(String merch, final String id, final String selected, final int groupPosition, final int childPosition, final int type) {
		if (model == null) {
			model = new OrderModel();
		}

		mView.showProgress();

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("id", id);
		// merch goes through FixValues.fixStr2 before sending, while id and select are sent
		// unchanged.
		jsonMap.put("merch", FixValues.fixStr2(merch));
		jsonMap.put("select", selected);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		KLog.e(GsonUtils.getInstance().toJson(jsonMap));

		model.updateChoose(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   // On success the view patches its selection locally from the
								   // values passed in; the cart is not reloaded.
								   mView.updateChoose(id, groupPosition, childPosition, selected, type);
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   mView.toast(e.getMsg());
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * Pages hold a fixed 10 items, and the page number is passed straight through. No progress
	 * indicator is shown for this call.
	 */
	public void getIntroduce(int page) {
		if (mineModel == null) {
			mineModel = new MineModel();
		}

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("set_openid", "1");
		jsonMap.put("page", String.valueOf(page));
		jsonMap.put("pagesize", String.valueOf(10));

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		mineModel.getIntroduce(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   try {
									   String jsonString = GsonUtils.getInstance().toJson(response.data);
									   GoodsList bean = GsonUtils.getInstance().fromJson(jsonString, GoodsList.class);
									   // A null data field parses to a null GoodsList, which is
									   // handed to getGoodsSuccess as it is; only an exception or
									   // OnFail leads to getGoodsFail.
									   mView.getGoodsSuccess(bean);
								   } catch (Exception e) {
									   e.printStackTrace();
									   mView.getGoodsFail();
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.getGoodsFail();
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	public void toSubmit() {
		if (mineModel == null) {
			mineModel = new MineModel();
		}
		// A logged-out user is sent to login instead of getting a request.
		if (!UserInfoManager.isLogin()) {
			mView.toLogin();
			return;
		}
		mView.showProgress();
		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));
		mineModel.toSubmit(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   mView.toSubmitOrder();
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   KLog.e(e.getCode());
								   KLog.e(e.getMsg());
								   // Code 2 opens the no-data dialog with the server message, code
								   // 3 opens the overseas dialog, and any other code is toasted.
								   if(2 == e.getCode()){
									   mView.showNoDataDialog(e.getMsg());
								   }else if(3 == e.getCode()){
									   mView.showOverSeaDialog();
								   }else {
									   mView.toast(e.getMsg());
								   }
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * Only the goods id is sent; listId, type, optionStr and groupTotal are held by the callback
	 * and returned with the specs.
	 */
	public void getGoodsType(String id, final String listId, final int type, final String optionStr, final String groupTotal) {
		if (mineModel == null) {
			mineModel = new MineModel();
		}

		mView.showProgress();

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("id", FixValues.fixStr2(id));

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		KLog.e(FixValues.fixStr2(id));

		mineModel.getGoodsType(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {

								   // Progress is hidden before parsing, so it closes even when
								   // parsing throws.
								   mView.hideProgress();
								   try {
									   String jsonString = GsonUtils.getInstance().toJson(response.data);
									   SpecsList bean = GsonUtils.getInstance().fromJson(jsonString, SpecsList.class);
									   // A missing list field raises an exception that the catch
									   // turns into a toast of the response message.
									   mView.getSpecSuccess(bean.list.goods, bean.list.specs, bean.list.options, listId, type, optionStr, groupTotal);
								   } catch (Exception e) {
									   e.printStackTrace();
									   mView.toast(response.msg);
								   }
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   mView.toast(e.getMsg());
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * Reuses the count-update endpoint, sending the new option id with the chosen total, so a spec
	 * change is stored as an update to that cart line.
	 */
	public void changeType(final GoodsEntity goodsEntity, SpecItemEntity[] specItemEntities, final int total, final SpecsList.OptionItem item, final String id, final int type) {
		if (model == null) {
			model = new OrderModel();
		}

		mView.showProgress();

		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("total", String.valueOf(total));
		jsonMap.put("id", id);
		jsonMap.put("optionid", item.id);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));
		KLog.e(NetUtils.encrypt(jsonMap));

		model.updateCount(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   mView.hideProgress();
								   // After a spec change the whole cart is fetched again rather
								   // than one row being patched, which also refreshes mAllData and
								   // the bottom totals.
								   loadCartList();
							   }

							   @Override
							   public void OnFail(ApiException e) {

								   mView.hideProgress();
								   mView.toast(e.getMsg());
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}

	/**
	 * Same endpoint and error-code handling as toSubmit; the only difference is the extra type
	 * field in the request.
	 */
	public void toSubmitSecond(String type) {

		if (mineModel == null) {
			mineModel = new MineModel();
		}
		if (!UserInfoManager.isLogin()) {
			mView.toLogin();
			return;
		}
		mView.showProgress();
		Map<String, String> jsonMap = new HashMap<>();
		jsonMap.put("openid", UserInfoManager.getUser().openId);
		jsonMap.put("type", type);

		RequestBody requestBody = FormBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				NetUtils.encrypt(jsonMap));

		mineModel.toSubmit(requestBody)
				.compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
							   @Override
							   public void OnSuccess(ResponseBean response) {
								   KLog.e("dd");
								   mView.hideProgress();
								   mView.toSubmitOrder();
							   }

							   @Override
							   public void OnFail(ApiException e) {
								   mView.hideProgress();
								   if(2 == e.getCode()){
									   mView.showNoDataDialog(e.getMsg());
								   }else if(3 == e.getCode()){
									   mView.showOverSeaDialog();
								   }else {
									   mView.toast(e.getMsg());
								   }
							   }

							   @Override
							   public void OnCompleted() {
							   }
						   }
				);
	}
}

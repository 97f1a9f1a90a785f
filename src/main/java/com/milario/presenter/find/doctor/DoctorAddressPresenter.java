/*
 * Fetches one page of the user's doctor-service addresses, ten per page, and shows them through
 * IDoctorAddressView.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorAddressList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorAddressView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorAddressPresenter implements IBasePresenter {
	IDoctorAddressView mView;
	DoctorModel model;

	public DoctorAddressPresenter(IDoctorAddressView mView) {
		this.mView = mView;
		model = new DoctorModel();
	}

	/**
	 * 查询地址列表
	 */
	public void loadAddress(int pageIndex, String openId) {
		if (model == null) {
			model = new DoctorModel();
		}
		// The page size is fixed at 10; pageIndex is passed through untouched, so paging is driven
		// by the caller.
		model.loadAddress(pageIndex, 10, openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseOne>() {

					@Override
					public void OnSuccess(ResponseOne one) {
						try {
							String json = GsonUtils.getInstance().toJson(one.data);
							// Any exception here, including one thrown by loadAddressSuccess,
							// prints the trace and shows LOAD_ERROR without a toast.
							DoctorAddressList doctorBean = GsonUtils.getInstance().fromJson(json, DoctorAddressList.class);
							mView.loadAddressSuccess(doctorBean);
							mView.bindBaseView();// 显示原始View
						} catch (Exception e) {
							e.printStackTrace();
							mView.bindUiStatus(UiStatusController.LOAD_ERROR);// 显示失败
						}
					}

					@Override
					public void OnFail(ApiException e) {
						// Server errors toast their message before LOAD_ERROR.
						mView.toast(e.getMsg());
						mView.bindUiStatus(UiStatusController.LOAD_ERROR);// 显示失败
					}

					@Override
					public void OnCompleted() {

					}
				});
	}
}

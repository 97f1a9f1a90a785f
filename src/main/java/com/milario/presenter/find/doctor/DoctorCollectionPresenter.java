/*
 * Fetches one page of the user's doctor collection, ten per page, and passes the
 * DoctorCollectionList to IDoctorCollectionView, switching to the base view on success.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorCollectionList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorCollectionView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorCollectionPresenter implements IBasePresenter {
	IDoctorCollectionView mView;
	DoctorModel model;

	public DoctorCollectionPresenter(IDoctorCollectionView mView) {
		this.mView = mView;
		model = new DoctorModel();
	}

	/**
	 * 查询收藏的医生
	 */
	public void loadDoctorCollection(int pageIndex, String openId) {
		if (model == null) {
			model = new DoctorModel();
		}
		// Page size is fixed at 10; pageIndex comes straight from the caller.
		model.loadDoctorCollection(pageIndex, 10, openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseOne>() {

					@Override
					public void OnSuccess(ResponseOne one) {
						// Parse failures and server errors take the same path: fail() first, then
						// NETWORK_ERROR. Neither shows a toast.
						try {
							String json = GsonUtils.getInstance().toJson(one.data);
							DoctorCollectionList doctorBean = GsonUtils.getInstance().fromJson(json, DoctorCollectionList.class);
							// success is called before bindBaseView, and an exception from either
							// is caught below and treated like a parse failure.
							mView.success(doctorBean);
							mView.bindBaseView();// 显示原始View
						} catch (Exception e) {
							mView.fail();
							// NETWORK_ERROR is used here, unlike the LOAD_ERROR state of the
							// address and family loaders.
							mView.bindUiStatus(UiStatusController.NETWORK_ERROR);// 显示失败
						}
					}

					@Override
					public void OnFail(ApiException e) {
						mView.fail();
						mView.bindUiStatus(UiStatusController.NETWORK_ERROR);// 显示失败
					}

					@Override
					public void OnCompleted() {

					}
				});
	}
}

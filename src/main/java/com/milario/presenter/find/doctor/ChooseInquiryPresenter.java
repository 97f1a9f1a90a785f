/*
 * Loads the user's family members for the doctor-inquiry picker and hands them to
 * IChooseInquiryView as a DoctorPerson list, switching to the base view on success and to
 * LOAD_ERROR on failure.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorPerson;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IChooseInquiryView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class ChooseInquiryPresenter implements IBasePresenter {
	IChooseInquiryView mView;
	DoctorModel model;

	public ChooseInquiryPresenter(IChooseInquiryView mView) {
		this.mView = mView;
		model = new DoctorModel();
	}

	public void loadFamily(String openId) {
		if (model == null) {
			model = new DoctorModel();
		}
		model.loadFamily(openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
			@Override
			public void OnSuccess(ResponseOne one) {
				try {
					String json = GsonUtils.getInstance().toJson(one.data);
					// A TypeToken is needed because List<DoctorPerson> loses its element type to
					// erasure; a plain List.class would make Gson build maps instead of
					// DoctorPerson objects.
					List<DoctorPerson> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<DoctorPerson>>() {
					}.getType());
					mView.loadFamilySuccess(list);
					mView.bindBaseView();
				} catch (Exception e) {
					mView.bindUiStatus(UiStatusController.LOAD_ERROR);// 显示失败
				}
			}

			// Server errors toast their message; parse errors in the try above show LOAD_ERROR
			// without a toast.
			@Override public void OnFail(ApiException e) {
				mView.toast(e.getMsg());
				mView.bindUiStatus(UiStatusController.LOAD_ERROR);// 显示失败
			}

			@Override public void OnCompleted() {

			}
		});
	}
}

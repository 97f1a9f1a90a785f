/*
 * Loads PatientData for a user openId and a doctor openId and passes it to
 * IDoctorChatView.loadFileSuccess.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.PatientData;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorChatView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorChatPresenter implements IBasePresenter {
	IDoctorChatView mView;
	DoctorModel model;

	public DoctorChatPresenter(IDoctorChatView mView) {
		this.mView = mView;
		model = new DoctorModel();
	}


	public void loadFile(String openId, String docOpenId) {
		if (model == null) {
			model = new DoctorModel();
		}
		// No progress indicator or UI status is touched here; the view hears only loadFileSuccess,
		// and only when the payload parses.
		model.loadFile(openId, docOpenId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseOne>() {

					@Override
					public void OnSuccess(ResponseOne one) {
						try {
							// Data is serialized back to JSON and parsed as PatientData so the
							// view receives a typed object.
							String json = GsonUtils.getInstance().toJson(one.data);
							PatientData patientData = GsonUtils.getInstance().fromJson(json, PatientData.class);
							mView.loadFileSuccess(patientData);
						} catch (Exception e) {

						}
					}

					@Override
					public void OnFail(ApiException e) {
					}

					@Override
					public void OnCompleted() {

					}
				});
    }
}

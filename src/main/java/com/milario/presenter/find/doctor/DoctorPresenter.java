/*
 * Loads the video doctor page data for the logged-in user in one request. loadData posts the
 * user's openId as an encrypted form body through DoctorModel, bound to the activity's DESTROY
 * event. The outcome becomes either loaded content or an error state on IDoctorView.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.VideoDoctorEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DoctorPresenter implements IBasePresenter {
    IDoctorView mView;
    DoctorModel model;

    public DoctorPresenter(IDoctorView view) {
        mView = view;
        model = new DoctorModel();
    }

    public void loadData() {
        if (model == null)
            model = new DoctorModel();

        // The only parameter is the current user's openid, encrypted by NetUtils and sent as a
        // URL-encoded form body. The same encrypted string is also written to the log.
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        KLog.e(NetUtils.encrypt(params));
        model.loadDoctorData(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseOne) {
                        // The response data is written back to JSON and parsed as
                        // VideoDoctorEntity, and loadDataSuccess runs before bindBaseView. An
                        // exception from any of these, not only from parsing, prints its stack
                        // trace and sets LOAD_ERROR.
                        try {
                            String result = GsonUtils.getInstance().toJson(responseOne.data);
                            VideoDoctorEntity entity = GsonUtils.getInstance().fromJson(result, VideoDoctorEntity.class);
                            mView.loadDataSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }


                    // Request failures set the same LOAD_ERROR state as parse failures and also
                    // toast the server message. No path here shows or hides a progress indicator.
                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }
}

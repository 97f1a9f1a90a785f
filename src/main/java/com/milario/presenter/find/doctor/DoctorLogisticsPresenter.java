/*
 * Fetches logistics tracking for a carrier and number pair through DoctorModel and turns the
 * outcome into view calls. loadData sends one request whose subscription is bound to the
 * activity's DESTROY event, so no callback reaches the view after the screen is destroyed. A
 * usable result, an empty result, a parse failure and a request failure each lead to their own
 * status and message.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.LogisticsEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorLogisticsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorLogisticsPresenter implements IBasePresenter {
    IDoctorLogisticsView mView;
    DoctorModel model;

    public DoctorLogisticsPresenter(IDoctorLogisticsView view) {
        mView = view;
        model = new DoctorModel();
    }

    public void loadData(String com, String no) {

        if (model == null)
            model = new DoctorModel();
        model.getLogis(com, no)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    // hideProgress runs first in every success case, but loadData never calls
                    // showProgress, so the caller is the one that starts it. The untyped response
                    // data is written back to JSON and parsed again to get a typed
                    // LogisticsEntity.
                    @Override
                    public void OnSuccess(ResponseOne responseOne) {
                        mView.hideProgress();
                        try {
                            String result = GsonUtils.getInstance().toJson(responseOne.data);
                            LogisticsEntity entity = GsonUtils.getInstance().fromJson(result, LogisticsEntity.class);
                            // Both the entity and its result field must be present. A response
                            // without a result is shown as empty data with a fixed message, not as
                            // an error.
                            if (entity != null && entity.result != null) {
                                mView.loadDataSuccess(entity);
                                mView.bindBaseView();
                            } else {
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                                mView.toast("未查询到物流信息");
                            }
                        } catch (Exception e) {
                            // parse error
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // A request failure is also shown as EMPTY_DATA rather than an error state,
                    // and the server message is toasted.
                    @Override
                    public void OnFail(ApiException e) {
                        // show error
                        mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}

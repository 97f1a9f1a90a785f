/*
 * Loads a saved address and submits a refund for IDoctorRefundView. loadAddress fetches the
 * address for openId and id and parses it into DoctorAddress. refund posts the order number and
 * reason behind a progress dialog. The two calls share only the model and the view, so neither
 * depends on the other having run.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorAddress;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.doctor.IDoctorRefundView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorRefundPresenter implements IBasePresenter {
    IDoctorRefundView mView;
    DoctorModel model;

    public DoctorRefundPresenter(IDoctorRefundView view) {
        this.mView = view;
        this.model = new DoctorModel();
    }

    /**
     * Runs without a progress dialog. A parse failure binds LOAD_ERROR with no message, while a
     * request failure binds LOAD_ERROR and also toasts the server message.
     */
    public void loadAddress(String openId, String id) {
        if (model == null) {
            model = new DoctorModel();
        }
        // data is untyped, so the success path writes it to JSON and parses it again as
        // DoctorAddress before handing it to the view.
        model.loadAddressDetail(openId, id).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne body) {
                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            DoctorAddress entity = GsonUtils.getInstance().fromJson(json, DoctorAddress.class);
                            mView.loadAddressSuccess(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Posts OrderNo and Reaso through the model. On success the response body is not read;
     * refundSuccess is called directly. refundFail runs if that call throws or if the request
     * fails.
     */
    public void refund(String DiagnosisId, String Openid, String OrderNo, String Reaso) {
        if (model == null) {
            model = new DoctorModel();
        }
        mView.showProgress();
        model.refund(OrderNo, Reaso).compose(mView.<ResponseOne>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne bean) {
                        try {
                            mView.refundSuccess();
                        } catch (Exception e) {
                            mView.hideProgress();
                            mView.refundFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.refundFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


}

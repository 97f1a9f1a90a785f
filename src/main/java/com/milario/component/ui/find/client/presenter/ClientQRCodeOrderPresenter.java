/*
 * Drives a QR-code order screen with two requests. orderEwm fetches the QR data for an order and
 * passes it to the view as a raw JSON string, wrapped in showProgress and hideProgress. showCar
 * fetches the car details, parses them into ShowCarEntity and sets the page status to content or
 * load error. The two requests share only the view and model fields and can be called in either
 * order.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.view.IClientQRCodeOrderView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientQRCodeOrderPresenter implements IBasePresenter {

    IClientQRCodeOrderView mView;
    ClientApiModel model;

    public ClientQRCodeOrderPresenter(IClientQRCodeOrderView mView) {
        this.mView = mView;
        model = new ClientApiModel();
    }

    /**
     * Progress is shown before the request. Both callbacks hide it before doing anything else, so
     * it clears even when the response is unusable.
     */
    public void orderEwm(String orderNum) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNum", orderNum);

        mView.showProgress();
        model.orderEwm(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // The data is not parsed here; its JSON text goes straight to the
                                // view. A string value arrives with its quotes, so data abc is
                                // passed on as "abc".
                                mView.orderEwm(dataJson);
                            }
                        } catch (Exception e) {
                            // A non-1 code or an exception gives no callback beyond hideProgress.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void showCar(String id) {

        Map<String, String> param = new HashMap<>();
        // The id passes through FixValues.fixStr2 before it goes into the request.
        param.put("id", FixValues.fixStr2(id));

        model.showCar(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            // Any code other than 1 skips parsing and shows LOAD_ERROR.
                            if (responseBeanFix.code == 1) {
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                ShowCarEntity entity = GsonUtils.getInstance().fromJson(dataJson, ShowCarEntity.class);
                                mView.showCarSuccess(entity);
                                // CONTENT follows showCarSuccess. An exception thrown by the view
                                // while binding the car is caught and becomes LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure gives the same LOAD_ERROR as a parse error.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

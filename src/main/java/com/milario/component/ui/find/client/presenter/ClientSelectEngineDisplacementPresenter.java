/*
 * Loads the engine displacement choices for a given models value and hands them to the view.
 * getCarDisplacement shows progress, sends a map with the single key "models" through
 * ClientApiModel, and ties the request to the activity so it stops at DESTROY. The view's UI state
 * follows the outcome: CONTENT plus the parsed list when the response code is 1, and LOAD_ERROR
 * for any other code, a parse exception or a request failure.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarDisplacementEntity;
import com.milario.component.ui.find.client.view.IClientSelectEngineDisplacementView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientSelectEngineDisplacementPresenter implements IBasePresenter {

    IClientSelectEngineDisplacementView mView;
    ClientApiModel model;

    public ClientSelectEngineDisplacementPresenter(IClientSelectEngineDisplacementView accountView) {
        mView = accountView;
        model = new ClientApiModel();
    }

    public void getCarDisplacement(String models) {
        mView.showProgress();
        final Map<String, String> resultMap = new HashMap<>();
        resultMap.put("models", models);
        // Binding until DESTROY stops callbacks from reaching a view that has been torn down.
        model.getCarDisplacement(resultMap)
                .compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            // Only code 1 counts as success.
                            if (responseBean.code == 1) {
                                // CONTENT is set before parsing, so if parsing throws, the catch
                                // below replaces it with LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                // The data field has no fixed type, so it goes back to JSON and is
                                // read again with a TypeToken to get a typed List of
                                // CarDisplacementEntity.
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                List<CarDisplacementEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<CarDisplacementEntity>>() {
                                }.getType());
                                mView.setCarDisplacement(list);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in this block, including one thrown by the view's
                            // setter, ends in LOAD_ERROR and not in a crash.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failure shows a toast with the exception message and also marks the
                        // screen as LOAD_ERROR.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

}

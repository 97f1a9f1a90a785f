/*
 * Fetches a list of vehicle entries for one id and gives it to a selection view. getCarCarm shows
 * a progress indicator and sends the id to ClientApiModel.getCarCarm. It hides the indicator on
 * every reply or failure. A code 1 reply is parsed as a List of ClientCarCarmEntity and passed to
 * setCarCarm. Any other code, a failed request or an exception sets LOAD_ERROR.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.view.IClientSelectVehicleLineView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientSelectVehicleLinePresenter implements IBasePresenter {
    ClientApiModel model;
    IClientSelectVehicleLineView mView;

    public ClientSelectVehicleLinePresenter(IClientSelectVehicleLineView view) {
        this.mView = view;
        model = new ClientApiModel();
    }


    /**
     * The id is the only parameter and is sent as its decimal text, so 42 becomes "42".
     */
    public void getCarCarm(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.getCarCarm(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Hidden before the code check, so the indicator is cleared whatever the
                        // reply holds.
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                // CONTENT is set before parsing. If parsing or setCarCarm throws,
                                // the catch replaces it with 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(t.data);
                                // A TypeToken keeps the element type. With a raw List, Gson would
                                // build generic maps instead of ClientCarCarmEntity objects.
                                List<ClientCarCarmEntity> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ClientCarCarmEntity>>() {
                                }.getType());
                                mView.setCarCarm(list);
                            } else {
                                // A code other than 1 counts as an error here, but no toast is
                                // shown for it.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf turns a null message into the text "null" before it
                        // reaches toast.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}

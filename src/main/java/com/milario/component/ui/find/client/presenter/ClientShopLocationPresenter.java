/*
 * Loads one shop's details for a location view from a parameter map built by the caller. The
 * request goes through ClientApiModel.factoryFind and stops at the view's DESTROY event. The
 * parsed FactoryFindEntity is handed to factoryFindSuccess. A failed request or any exception sets
 * LOAD_ERROR.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.view.IClientShopLocationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ClientShopLocationPresenter implements IBasePresenter {
    ClientApiModel model;
    IClientShopLocationView mView;

    public ClientShopLocationPresenter(IClientShopLocationView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * There is no progress indicator and no check of t.code. Any response that reaches OnSuccess
     * is parsed and shown. Failures set LOAD_ERROR without a toast.
     */
    public void factoryFind(Map<String, String> map) {

        // The map goes to the model unchanged, so the caller chooses every key that is sent.
        model.factoryFind(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            // CONTENT is set before parsing. An exception replaces it with
                            // LOAD_ERROR and is not logged.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            // A null data field becomes the JSON text null, and Gson then returns
                            // null. In that case factoryFindSuccess receives null instead of
                            // reaching the catch.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            FactoryFindEntity factroyEntity = GsonUtils.getInstance().fromJson(json, FactoryFindEntity.class);
                            mView.factoryFindSuccess(factroyEntity);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Sets the same status as a parse exception, so the view cannot tell the
                        // two apart.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

/*
 * Loads store details for a detail screen. factoryFind shows a progress indicator and sends the
 * caller's map to ClientApiModel.factoryFind. It hides the indicator on every reply or failure.
 * The reply's data is parsed into a FactoryFindEntity and passed to factoryFindSuccess. A failed
 * request or an exception sets LOAD_ERROR without a toast.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.view.IClientStoreDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ClientStoreDetailsPresenter implements IBasePresenter {
    ClientApiModel model;
    IClientStoreDetailsView mView;

    public ClientStoreDetailsPresenter(IClientStoreDetailsView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * Same request as ClientShopLocationPresenter.factoryFind, with two differences. A progress
     * indicator wraps the call, and CONTENT is set after delivery instead of before.
     */
    public void factoryFind(Map<String, String> map) {
        mView.showProgress();
        model.factoryFind(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            // t.code is not checked, so any reply that reaches OnSuccess is
                            // parsed. A null data field yields a null entity, which is passed on
                            // to the view.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            FactoryFindEntity factroyEntity = GsonUtils.getInstance().fromJson(json, FactoryFindEntity.class);
                            mView.factoryFindSuccess(factroyEntity);
                            // CONTENT is set only after factoryFindSuccess returns. If parsing or
                            // the view call throws, the catch sets 3 instead.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The indicator is hidden on failure too. No toast is shown.
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

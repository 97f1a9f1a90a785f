/*
 * Fetches the city list from the server in a single request with no parameters. Parsing happens
 * first. Only when it succeeds is the view's base layout bound and the entity delivered, in that
 * order. A non-1 code, a parse error or a failed request each leave the screen in LOAD_ERROR, with
 * no toast.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.view.IClientSelectCityView;
import com.milario.model.entity.ClientCityEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ClientSelectCityPresenter implements IBasePresenter {

    IClientSelectCityView mView;

    /**
     * Created in the constructor and used only by loadCityFromRemote.
     */
    ClientApiModel apiModel;

    public ClientSelectCityPresenter(IClientSelectCityView mView) {
        this.mView = mView;
        apiModel = new ClientApiModel();
    }

    /**
     * Each call sends a fresh request, and nothing here caches an earlier result.
     */
    public void loadCityFromRemote() {

        apiModel
                .loadCity()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {

                        try {
                            if (responseBeanFix.code == 1) {
                                String data = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // Parsing comes before bindBaseView, so a Gson error jumps to the
                                // catch and the base view is never bound.
                                ClientCityEntity entity = GsonUtils.getInstance().fromJson(data, ClientCityEntity.class);
                                // bindBaseView is called before the entity is delivered. A non-1
                                // code, a parse error or a network failure all give LOAD_ERROR
                                // instead.
                                mView.bindBaseView();
                                mView.loadCityFromRemoteSuccess(entity);
                            }else{
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives the same LOAD_ERROR as a bad code, with no
                        // message shown.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

/*
 * Loads one page of score data for a factory id and gives it to an evaluation view.
 * factoryMoreScore sends the id and page number to ClientApiModel.factoryMoreScore. It parses the
 * reply's data into a FactoryMoreScoreEntity and passes it to setFactoryMoreScore. A failed
 * request sets LOAD_ERROR. No progress indicator or toast is used.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.FactoryMoreScoreEntity;
import com.milario.component.ui.find.client.view.IClientStoreEvaluationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientStoreEvaluationPresenter implements IBasePresenter {
    ClientApiModel model;
    /**
     * Public, unlike the view field in the other presenters, so code outside the class can reach
     * the view through the presenter.
     */
    public IClientStoreEvaluationView mView;

    public ClientStoreEvaluationPresenter(IClientStoreEvaluationView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * Both values are sent as decimal text. For example, id 15 and page 3 give factory_id=15 and
     * page=3.
     */
    public void factoryMoreScore(int id, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("factory_id", String.valueOf(id));
        map.put("page", String.valueOf(page));
        model.factoryMoreScore(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            // t.code is not checked, so any reply that reaches OnSuccess is
                            // parsed. A null data field gives a null entity, which is passed on.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            FactoryMoreScoreEntity entity = GsonUtils.getInstance().fromJson(json, FactoryMoreScoreEntity.class);
                            mView.setFactoryMoreScore(entity);
                            // Set only after setFactoryMoreScore returns. An exception from
                            // parsing or the view leaves LOAD_ERROR and is not logged.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Sets the same status as a parse exception, with no toast, so the view
                        // cannot tell the two apart.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

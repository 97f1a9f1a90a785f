/*
 * Fetches one withdrawal log record by numeric id and shows it. The id is sent as its decimal
 * string, and the code-1 reply is converted through a Gson round trip into FactorieWithdrawEntity
 * and handed to withdrawLogSuccess, after which the status goes to CONTENT. The subscription is
 * tied to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieIncomeItemDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieIncomeItemDetailsPresenter implements IBasePresenter {


    FactorieApiModel model;
    IFactorieIncomeItemDetailsView mView;

    public FactorieIncomeItemDetailsPresenter(IFactorieIncomeItemDetailsView view) {
        this.mView = view;
        model = new FactorieApiModel();

    }

    public void withdrawLog(int id) {
        Map<String, String> map = new HashMap<>();
        // Example: id 42 is sent as {"id": "42"}. The id is not checked, so 0 or a negative value
        // is sent as well.
        map.put("id", String.valueOf(id));

        model.withdrawLog(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                // If data is absent, Gson serializes it as "null" and parses that
                                // back to a null entity, which then reaches withdrawLogSuccess.
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                final FactorieWithdrawEntity factorieWithdrawEntity = GsonUtils.getInstance()
                                        .fromJson(json, FactorieWithdrawEntity.class);
                                // The entity is delivered before CONTENT is set, so the view
                                // already holds its data when it switches state.
                                mView.withdrawLogSuccess(factorieWithdrawEntity);

                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                // A code other than 1, a thrown exception and a network failure
                                // all end in LOAD_ERROR, with no toast.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // An exception thrown by withdrawLogSuccess also lands here, so a
                            // code-1 reply can still end in LOAD_ERROR.
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


}

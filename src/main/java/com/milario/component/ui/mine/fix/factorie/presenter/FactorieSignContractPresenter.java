/*
 * Presenter for the contract-signing step. factorieDatum submits the caller's registration map,
 * bound to the activity's DESTROY event. On code 1 it may store a returned token in shared
 * preferences, then tells the view the contract number. Progress is shown before the request and
 * hidden in OnFail or OnCompleted, not in OnSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSignContractView;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 签合同
 */

public class FactorieSignContractPresenter implements IBasePresenter {
    /**
     * Receives the signing result and toasts, and controls the progress indicator.
     */
    IFactorieSignContractView mView;

    FactorieApiModel model;

    public FactorieSignContractPresenter(IFactorieSignContractView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * 厂家经销商信息登记
     * @param map
     */

    public void factorieDatum(Map<String, Object> map) {
        // The caller builds the map, with Object values, and it is sent to the model unchanged.
        mView.showProgress();
        model.factorieDatum(map).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        if (t.code == 1) {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            BrokerAgent response = GsonUtils.getInstance().fromJson(json, BrokerAgent.class);
                            // TextUtils.isEmpty treats null and "" alike, so the token is stored
                            // only when the server returns one. Either way, contractSignSuccess is
                            // called with response.contractno.
                            if (!TextUtils.isEmpty(response.token)) {
                                SharedPreferencesHelper.getInstance().put("car_token",
                                        response.token);
                                // userType is written as "1" only together with car_token, so the
                                // two keys are saved together or not at all.
                                SharedPreferencesHelper.getInstance().put("userType", "1");
                            }

                            mView.contractSignSuccess(response.contractno);
                        } else {
                            mView.toast(String.valueOf(t.msg));
                        }
                    }


                    @Override
                    public void OnFail(ApiException t) {
                        // A failure hides the progress but shows no message.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        // Progress is hidden here rather than in OnSuccess, so the indicator stays
                        // until the stream completes.
                        mView.hideProgress();
                    }
                });

    }

}

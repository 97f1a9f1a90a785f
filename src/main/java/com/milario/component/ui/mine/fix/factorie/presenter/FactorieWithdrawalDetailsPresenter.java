/*
 * Loads the record for one id and passes it to an activity-bound view as a FactorieWithdrawEntity.
 * The RxJava chain is disposed on the activity's destroy event, and the page status is driven
 * through bindUiStatus.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieWithdrawalDetailsPresenter implements IBasePresenter {

    IFactorieWithdrawalDetailsView mView;

    FactorieApiModel model;

    public FactorieWithdrawalDetailsPresenter(IFactorieWithdrawalDetailsView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    /**
     * The id is the only request parameter, sent as its decimal string; for example, 42 becomes
     * "42".
     */
    public void withdrawLog(int id){
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        model
                .withdrawLog(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        try {
                            // CONTENT is set before the code is checked. A non-1 code or a parse
                            // failure then overrides it with LOAD_ERROR.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            if(fix.code == 1){

                                String json = GsonUtils.getInstance().toJson(fix.data);
                                // fix.data is re-serialized and parsed into the typed entity, so a
                                // malformed body throws into the catch below.
                                FactorieWithdrawEntity entity = GsonUtils.getInstance().fromJson(json,FactorieWithdrawEntity.class);
                                // If withdrawLogSuccess itself throws, the catch still switches
                                // the page to LOAD_ERROR even though the entity was already
                                // delivered.
                                mView.withdrawLogSuccess(entity);
                            }else{
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // Transport failures set LOAD_ERROR with no message.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

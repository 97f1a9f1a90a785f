/*
 * Fetches one factory's statistics and hands them to the statistics view. factoryData sends the
 * factory id through BrokerApiModel, and the subscription is bound to the view's lifecycle, so it
 * is dropped once the activity reaches DESTROY. On code 1 the untyped response data is turned into
 * a BrokerFactoryDataEntity and passed to factoryDataSuccess. Every other outcome ends in a toast:
 * a non-1 code, a parse error or a network failure.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryDataEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerDataStatisticsView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerDataStatisticsPresenter implements IBasePresenter{
    public IBrokerDataStatisticsView mView;
    BrokerApiModel model;
    public BrokerDataStatisticsPresenter(IBrokerDataStatisticsView mView) {
        this.mView = mView;
        model = new BrokerApiModel();
    }
    /**
     * The int id is sent as its decimal string, so factoryId 42 becomes "factory_id" = "42".
     */
    public void factoryData(int factoryId){
        Map<String, String> params = new HashMap<>();
        params.put("factory_id",String.valueOf(factoryId));
        model.factoryData(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code==1) {
                                // The data field carries no concrete type, so it is written back
                                // to JSON and then read again as the entity class. This round trip
                                // is how every presenter here converts a response.
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                BrokerFactoryDataEntity factoryDataEntity = GsonUtils.getInstance().fromJson(temp,BrokerFactoryDataEntity.class);
                                mView.factoryDataSuccess(factoryDataEntity);
                            }else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        }catch (Exception E){
                            // A parse failure falls back to the server's message, the same toast
                            // shown for a non-1 code.
                            E.printStackTrace();
                            mView.toast(String.valueOf(responseBean.msg));
                        }

                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        // String.valueOf makes a null message show as "null" rather than throw.
                        mView.toast(String.valueOf(Ex.getMsg()));
                    }
                });

    }
}

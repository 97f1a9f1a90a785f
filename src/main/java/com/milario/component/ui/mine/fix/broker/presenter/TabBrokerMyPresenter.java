/*
 * Loads the broker's center detail and hands it to ITabBrokerMyView, with the request ending when
 * the fragment is destroyed. The view is told only on success: a code other than 1, a parse error
 * or a request failure reaches no view method and is at most printed.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCenterDetailEntity;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerMyView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class TabBrokerMyPresenter implements IBasePresenter {
    ITabBrokerMyView mView;
    BrokerApiModel model;

    public TabBrokerMyPresenter(ITabBrokerMyView mView) {
        this.mView = mView;
        model = new BrokerApiModel();
    }

    public void centerdetail() {
        model.centerdetail()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            // A code other than 1 falls through without any view call, so the view
                            // keeps whatever it showed before.
                            if (responseBeanFix.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                BrokerCenterDetailEntity brokerCenterDetailEntity = GsonUtils.getInstance().fromJson(json, BrokerCenterDetailEntity.class);
                                mView.centerDetailSuccess(brokerCenterDetailEntity);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Request failures are only printed; there is no toast and no view callback
                    // here.
                    @Override
                    public void OnFail(ApiException e) {
                             e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}

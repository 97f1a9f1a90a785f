/*
 * Loads two kinds of totals from the same centerDataTotal endpoint, using a parameter map the
 * caller builds. The two methods differ only in which entity the response is parsed into and which
 * view callback receives it. BrokerReplenishmentDataTotalEntity goes to dataTotalReplenishment,
 * and DataTotalEntity goes to dataTotalService. Each method shows progress before its request and
 * hides it on success or failure, and each request is bound to FragmentEvent.DESTROY of the host
 * fragment.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyPieChartView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

public class BrokerMyPieChartPresenter implements IBasePresenter {

    BrokerApiModel model = new BrokerApiModel();
    IBrokerMyPieChartView mView;

    public BrokerMyPieChartPresenter(IBrokerMyPieChartView mView) {
        this.mView = mView;
    }

    /**
     * 补货数据总计
     *
     * @param map
     */
    public void factoryReplenishmentDataTotal(Map<String, String> map) {
        mView.showProgress();
        // Both methods call centerDataTotal; only the entity type chosen in OnSuccess
        // distinguishes how the response is handled.
        model.centerDataTotal(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is hidden before parsing so it closes even when the branches
                        // below throw.
                        mView.hideProgress();
                        try {
                            // Here code 112, not 401, routes to login; code 1 parses t.data by
                            // re-serializing it to JSON and reading it back as the entity.
                            if (t.code == 1) {
                                String data = GsonUtils.getInstance().toJson(t.data);
                                BrokerReplenishmentDataTotalEntity brokerReplenishmentDataTotalEntity = GsonUtils.getInstance().fromJson(data, BrokerReplenishmentDataTotalEntity.class);
                                mView.dataTotalReplenishment(brokerReplenishmentDataTotalEntity);
                            } else if (t.code == 112) {
                                mView.goLogin();
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            // A parse failure shows the server msg, so the user sees the same text
                            // as for an unrecognised code.
                            e.printStackTrace();
                            mView.toast(String.valueOf(t.msg));
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Network failure hides progress without any message.
                        mView.hideProgress();
                    }
                });
    }

    /**
     * 服务数据总计
     *
     * @param map
     */
    public void factoryServiceDataTotal(Map<String, String> map) {
        mView.showProgress();
        model.centerDataTotal(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                String data = GsonUtils.getInstance().toJson(t.data);
                                // Same flow as the replenishment call, but the result is read as
                                // DataTotalEntity and passed to dataTotalService.
                                DataTotalEntity dataTotalEntity = GsonUtils.getInstance().fromJson(data, DataTotalEntity.class);
                                mView.dataTotalService(dataTotalEntity);
                            } else if (t.code == 112) {
                                mView.goLogin();
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(t.msg));
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // As above, failure only hides progress.
                        mView.hideProgress();
                    }
                });
    }
}

/*
 * Loads broker-side order and dashboard data for a fragment view. Each public method turns its
 * arguments into request parameters, calls BrokerApiModel, and hands the parsed result to
 * IBrokerServiceOrderView. Every request is composed with bindUntilEvent(FragmentEvent.DESTROY),
 * so the subscription ends when the fragment is destroyed. A response counts as success only when
 * its code is 1; its untyped data is then turned into JSON and parsed back into the entity class
 * that the view callback expects. Other codes and parse failures show the server message as a
 * toast.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerServiceOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerServiceOrderView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerServiceOrderPresenter implements IBasePresenter {
    IBrokerServiceOrderView mView;
    BrokerApiModel         model;

    public BrokerServiceOrderPresenter(IBrokerServiceOrderView mView) {
        this.mView = mView;
        model = new BrokerApiModel();
    }

    /**
     * 工厂订单
     */
    public void factoryOrder(int factory_id, int type, int page) {
        // All three values are sent as decimal strings, so factoryOrder(12, 1, 3) sends
        // factory_id=12, type=1 and page=3.
        Map<String, String> map = new HashMap<>();
        map.put("factory_id", String.valueOf(factory_id));
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        model.factorieOrder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {


                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        try {
                            if (result.code == 1) {
                                // Serializing data and parsing it again turns the untyped data
                                // field into a BrokerFactoryOrderEntity; a shape mismatch throws
                                // into the catch below.
                                String json = GsonUtils.getInstance().toJson(result.data);
                                BrokerFactoryOrderEntity entity = GsonUtils.getInstance().fromJson(json, BrokerFactoryOrderEntity.class);
                                mView.factoryOrderSuccess(entity);
                            } else {
                                mView.toast(String.valueOf(result.msg));
                            }
                        } catch (Exception e) {
                            // A parse failure is reported with the response message, not with the
                            // exception text.
                            e.printStackTrace();
                            mView.toast(String.valueOf(result.msg));
                        }


                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Request failures toast the exception message; this method neither shows
                        // nor hides progress.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }

    /**
     * 工厂备件订单
     */
    public void factoryReplenishmentOrder(int factory_id, int type, int page) {
        // Builds the same parameters and calls the same model method, factorieOrder, as
        // factoryOrder; only the target entity and the view callback differ.
        Map<String, String> map = new HashMap<>();
        map.put("factory_id", String.valueOf(factory_id));
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        model.factorieOrder(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {


                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        try {
                            if (result.code == 1) {

                                String json = GsonUtils.getInstance().toJson(result.data);
                                // Here data is read as a BrokerServiceOrderEntity and delivered to
                                // factoryReplenishmentOrderSuccess.
                                BrokerServiceOrderEntity entity = GsonUtils.getInstance().fromJson(json, BrokerServiceOrderEntity.class);
                                mView.factoryReplenishmentOrderSuccess(entity);
                            } else {
                                mView.toast(String.valueOf(result.msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(result.msg));
                        }


                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }

    /**
     * 修理厂后台数据总览
     */

    public void factoryDataTotal(Map<String, String> map) {
        // The caller's map is sent unchanged, and the progress shown here is hidden on both the
        // success and the failure path.
        mView.showProgress();
        model.factoryDataTotal(map).
                compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        // Progress is hidden before parsing, so it goes away even when parsing
                        // throws.
                        mView.hideProgress();
                        try {
                            if (result.code == 1) {
                                String json = GsonUtils.getInstance().toJson(result.data);
                                DataTotalEntity entity = GsonUtils.getInstance().fromJson(json, DataTotalEntity.class);
                                mView.dataTotalSuccess(entity);

                            } else {
                                mView.toast(String.valueOf(result.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(result.msg));
                        }


                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request only hides progress; the view gets no toast and no
                        // error callback.
                        mView.hideProgress();

                    }

                    @Override
                    public void OnCompleted() {

                    }

                });

    }

}

/*
 * Drives a payment screen: it loads the available payment methods, submits an order payment and
 * loads an order's data, each through ClientApiModel and each ending with the activity. A response
 * with code 1 has its raw data converted into typed entities by serializing it to JSON and parsing
 * it again, and the result goes to an IClientChoosePaymentMethodView. Failures of each kind end as
 * toasts, and none of these calls changes a load status. payType and orderPay show a progress
 * indicator, while getOrderData starts without one.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientChoosePaymentMethodEntity;
import com.milario.component.ui.find.client.model.entity.ClientGetOrderDataEntity;
import com.milario.component.ui.find.client.model.entity.PayOrderNoEntity;
import com.milario.component.ui.find.client.view.IClientChoosePaymentMethodView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the view and a model built in the constructor, so the three requests share no state
 * and can run in any order.
 */
public class ClientChoosePaymentMethodPresenter implements IBasePresenter {

    IClientChoosePaymentMethodView mView;

    ClientApiModel model;

    public ClientChoosePaymentMethodPresenter(IClientChoosePaymentMethodView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }

    /**
     * 获取支付方式
     */
    public void payType() {
        mView.showProgress();
        model.payType()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                // A TypeToken keeps the element type, so each item is parsed as a
                                // ClientChoosePaymentMethodEntity rather than a generic map.
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                List<ClientChoosePaymentMethodEntity> data = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ClientChoosePaymentMethodEntity>>() {
                                }.getType());
                                mView.payTypeSuccess(data);
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The catch shows responseBean.msg, which is the server's message for
                            // a code 1 response, not the cause of the parse error.
                            mView.toast(String.valueOf(responseBean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 订单 支付
     */
    public void orderPay(Map<String, String> map, String payTypeId) {
        // The request body comes wholly from the caller's map; payTypeId is never sent and is only
        // handed back to paySuccess with the parsed PayOrderNoEntity, so the view knows which
        // method was chosen.
        mView.showProgress();
        model.orderPay(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(responseBean.data);
                                // A null data becomes the JSON text null and parses to null, which
                                // reaches paySuccess without throwing.
                                PayOrderNoEntity result = GsonUtils.getInstance().fromJson(data, PayOrderNoEntity.class);
                                mView.paySuccess(result, payTypeId);
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(responseBean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取订单数据
     */
    public void getOrderData(String orderNum) {
        Map<String, String> map = new HashMap<>();
        // orderNum is the only parameter sent.
        map.put("orderNum", orderNum);
        model.getOrderData(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            // A code other than 1, a parse error or a failed request is shown as a
                            // toast. bindBaseView runs only after setOrderData has received the
                            // parsed order.
                            if (responseBean.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                ClientGetOrderDataEntity data = GsonUtils.getInstance().fromJson(json, ClientGetOrderDataEntity.class);
                                mView.setOrderData(data);
                                mView.bindBaseView();
                            } else {
                                mView.toast(String.valueOf(responseBean.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(responseBean.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The ApiException message is shown; String.valueOf gives the text "null"
                        // when there is none.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

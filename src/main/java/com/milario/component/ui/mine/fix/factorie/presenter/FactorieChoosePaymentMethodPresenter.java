/*
 * Runs the payment step for an order: it loads the available payment methods, loads the order's
 * details by number and submits payment through one of two endpoints. Both payment methods send
 * the caller's map unchanged and pass the caller's payType string to paySuccess along with the
 * parsed FactoriePayOrderNoEntity. Each request follows the same shape. On code 1 the data object
 * is re-serialised to JSON and parsed into its entity type. Any other code or a parse error shows
 * the server's msg, and a failed request shows the exception's message. All requests are bound to
 * the view's lifecycle until the activity is destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieChoosePaymentMethodEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGetOrderDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoriePayOrderNoEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChoosePaymentMethodView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieChoosePaymentMethodPresenter implements IBasePresenter {
    /**
     * Public, so code outside the presenter can reach the view and model directly.
     */
    public IFactorieChoosePaymentMethodView mView;
    public FactorieApiModel model;

    public FactorieChoosePaymentMethodPresenter(IFactorieChoosePaymentMethodView iView) {
        mView = iView;
        model = new FactorieApiModel();
    }

    /**
     * Shows progress first and hides it at the start of both callbacks. On code 1 it parses data
     * as a list of FactorieChoosePaymentMethodEntity for payTypeSuccess.
     */
    public void payType() {
        mView.showProgress();
        model.payType()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                List<FactorieChoosePaymentMethodEntity> data = GsonUtils.getInstance().fromJson(temp,
                                        new TypeToken<List<FactorieChoosePaymentMethodEntity>>() {
                                        }.getType());
                                mView.payTypeSuccess(data);
                            } else {
                                // String.valueOf turns a null msg into the text "null" instead of
                                // passing null to toast.
                                mView.toast(String.valueOf(responseBeanFix.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(responseBeanFix.msg));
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
     * payType is not added to the request; it is only handed to paySuccess together with the
     * parsed entity.
     */
    public void orderPay(Map<String, String> map, String payType) {
        mView.showProgress();
        model.orderPay(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // If the JSON round trip does not fit FactoriePayOrderNoEntity,
                                // the exception goes to the catch, which toasts msg instead of
                                // calling paySuccess.
                                FactoriePayOrderNoEntity entity = GsonUtils.getInstance().fromJson(temp, FactoriePayOrderNoEntity.class);
                                mView.paySuccess(entity, payType);
                            } else {
                                mView.toast(String.valueOf(responseBeanFix.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(responseBeanFix.msg));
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
     * Follows the same flow as orderPay against a different model endpoint, using the map and
     * payType the same way and parsing into the same entity type.
     */
    public void orderPayByJyt(Map<String, String> map, String payType) {
        mView.showProgress();
        model.orderPayByJyt(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        try {
                            if (responseBeanFix.code == 1) {
                                String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactoriePayOrderNoEntity entity = GsonUtils.getInstance().fromJson(temp, FactoriePayOrderNoEntity.class);
                                mView.paySuccess(entity, payType);
                            } else {
                                mView.toast(String.valueOf(responseBeanFix.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(responseBeanFix.msg));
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
     * Shows no progress itself, although OnFail calls hideProgress. A code other than 1, a parse
     * error or a failed request is shown to the user as a toast.
     */
    public void getOrderData(String orderNum) {

        // The map has the single key orderNum, so order number A1 gives {orderNum=A1}.
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.getOrderData(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            if (responseBeanFix.code == 1) {

                                String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieGetOrderDataEntity entity = GsonUtils.getInstance().fromJson(temp, FactorieGetOrderDataEntity.class);
                                // Reached only on code 1 after a successful parse, and it is the
                                // only view callback this method calls on success.
                                mView.setOrderData(entity);
                            } else {
                                mView.toast(String.valueOf(responseBeanFix.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(responseBeanFix.msg));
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


}

/*
 * Presenter for the replenishment order detail screen. Each action sends the order number as the
 * single "orderNum" parameter to FactorieApiModel and reports the outcome to
 * IFactorieReplenishmentOrdersDetalisView. Every request shows progress first, binds to the view's
 * DESTROY event, and hides progress in both OnSuccess and OnFail. Loading an order goes through
 * getInventoryOrderShow. Confirming receipt, closing and reminding about delivery all use
 * submitOrderGoodSuccess as the success callback, so the view handles them alike, while buying
 * again and the cancel check have their own callbacks. The presenter keeps no order state, so
 * callers pass the order each time.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.CheckOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieReplenishmentOrdersDetalisView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieReplenishmentOrdersDetalisPresenter implements IBasePresenter {
    IFactorieReplenishmentOrdersDetalisView mView;
    FactorieApiModel model;

    public FactorieReplenishmentOrdersDetalisPresenter(IFactorieReplenishmentOrdersDetalisView view) {
        this.mView = view;
        this.model = new FactorieApiModel();
    }


    /**
     * A null orderNum goes into the map as it is, since HashMap accepts null values.
     */
    public void getInventoryOrderShow(String orderNum) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        model.getInventoryOrderShow(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        // CONTENT is set before the code check, so an error reply still leaves
                        // the screen in its loaded state. The OnFail path does not change the
                        // status.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        // Only code 1 is parsed. Any other code shows the message and leaves the
                        // displayed order as it was.
                        if (data.code == 1) {
                            // data.data is re-serialised to JSON and read back, so Gson can build
                            // the typed entity from the generic payload.
                            String obj = GsonUtils.getInstance().toJson(data.data);
                            FactorieInventoryOrderShowEntity inventoryOrderShowEntity = GsonUtils.getInstance().fromJson(obj, FactorieInventoryOrderShowEntity.class);
                            mView.setInventoryOrderShow(inventoryOrderShowEntity);
                        } else {
                            // String.valueOf shows a null message as the text "null", so a reply
                            // with code 0 and no msg toasts "null".
                            mView.toast(String.valueOf(data.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * String.valueOf turns a null orderNum into the text "null" in the parameter map, whereas
     * getInventoryOrderShow stores the null unchanged.
     */
    public void submitOrderGood(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", String.valueOf(orderNum));
        model.submitOrderGood(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            if (data.code == 1) {
                                GsonUtils.getInstance().toJson(data.data);
                                // On code 1 the view is notified before the toast, so the server's
                                // message appears after the success callback has run. Any
                                // exception thrown in this block shows the same server message
                                // instead.
                                mView.submitOrderGoodSuccess();
                                mView.toast(String.valueOf(data.msg));
                            } else {
                                mView.toast(String.valueOf(data.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(data.msg));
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
     * inventoryOrderShowEntity must be non-null, because its orderNum is read before progress is
     * shown. The order number comes from the loaded detail entity rather than from a raw string.
     */
    public void inventoryOrderClose(FactorieInventoryOrderShowEntity inventoryOrderShowEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", inventoryOrderShowEntity.orderNum);
        mView.showProgress();
        model.inventoryOrderClose(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            if (data.code == 1) {
                                GsonUtils.getInstance().toJson(data.data);
                                // Closing reuses submitOrderGoodSuccess, so the view reacts to a
                                // closed order the same way as to a confirmed receipt.
                                mView.submitOrderGoodSuccess();
                                mView.toast(String.valueOf(data.msg));
                            } else {
                                mView.toast(String.valueOf(data.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(data.msg));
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
     * Same request shape and callbacks as inventoryOrderClose, except that the success branch
     * skips the JSON conversion of data.data and goes straight to submitOrderGoodSuccess and the
     * server's message.
     */
    public void remindelivery(FactorieInventoryOrderShowEntity inventoryOrderShowEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", inventoryOrderShowEntity.orderNum);
        mView.showProgress();
        model.remindelivery(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            if (data.code == 1) {
                                mView.submitOrderGoodSuccess();
                                mView.toast(String.valueOf(data.msg));
                            } else {
                                mView.toast(String.valueOf(data.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(data.msg));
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
     * This action gives no feedback when the request itself fails; request failures only hide the
     * progress indicator. Non-1 codes and callback errors show the server's message.
     */
    public void againBuy(FactorieInventoryOrderShowEntity inventoryOrderShowEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", inventoryOrderShowEntity.orderNum);
        mView.showProgress();
        model.againBuy(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();

                        try {
                            if (data.code == 1) {
                                // No message is shown on success; the view's setAgainBuy callback
                                // takes over.
                                mView.setAgainBuy();
                            } else {
                                mView.toast(String.valueOf(data.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(data.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * A non-1 reply code shows the server's message. The order number is passed back with the parsed entity so the
     * view can act on that same order.
     */
    public void checkCancelOrder(String orderNum) {
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        model.checkCancelOrder(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();

                        try {
                            if (data.code == 1) {
                                String str = GsonUtils.getInstance().toJson(data.data);
                                CheckOrderEntity checkOrderEntity = GsonUtils.getInstance().fromJson(str, CheckOrderEntity.class);
                                // orderNum here is the method argument, captured by the anonymous
                                // subscriber; Java allows this because the argument is effectively
                                // final.
                                mView.checkCancelOrderSuccess(checkOrderEntity,orderNum);
                            } else {
                                mView.toast(String.valueOf(data.msg));
                            }
                        } catch (Exception e) {
                            // A parse failure here and a request failure in OnFail both show the
                            // same fixed message instead of the server's text.
                            mView.toast("服务器开小差，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast("服务器开小差，请稍后重试");
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}

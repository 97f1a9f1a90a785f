/*
 * Presenter for an order-detail screen. Each public method builds a string-keyed parameter map,
 * sends it through a ClientApiModel request whose subscription lives until the view's DESTROY
 * event, and reports the outcome back to the view interface. subscribeFindOne sets the page-level
 * status, showing content or a load error. The cancel and appeal actions wrap their request in
 * showProgress and hideProgress, then call a success callback or toast the server message.
 * loadCarInfo fetches car details and hands the view a null entity when they cannot be obtained.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;
import com.milario.component.ui.find.client.view.IClientMyOrderDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientMyOrderDetailsPresenter implements IBasePresenter {

    /**
     * Receives every callback from this presenter. It is set once in the constructor and is also
     * the source of the lifecycle binding for each request.
     */
    IClientMyOrderDetailsView mView;
    /**
     * Created per presenter instance and shared by all five request methods.
     */
    ClientApiModel model;

    public ClientMyOrderDetailsPresenter(IClientMyOrderDetailsView mView) {
        this.mView = mView;
        model = new ClientApiModel();
    }

    /**
     * Loads one order's details. The order number goes under the key "orerNum" as written, and the
     * caller's coordinates are passed through as strings without any checking.
     */
    public void subscribeFindOne(String orerNum, String latitude, String longitude) {

        Map<String, String> param = new HashMap<>();
        param.put("orerNum", orerNum);
        param.put("latitude", latitude);
        param.put("longitude", longitude);

        // Logs the outgoing parameters as JSON before the request is made.
        KLog.e(GsonUtils.getInstance().toJson(param));

        // Binding to ActivityEvent.DESTROY disposes the subscription when the activity is
        // destroyed, so none of the callbacks below reach a destroyed view.
        model.subscribeFindOne(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            // Only code 1 counts as success here. Any other code leaves the entity
                            // unparsed and switches the page to LOAD_ERROR.
                            if (responseBeanFix.code == 1) {
                                // The loosely typed data field is written back to JSON and parsed
                                // into the entity class. If the shape does not match, Gson throws
                                // and the catch turns that into LOAD_ERROR.
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                SubscribeFindOneEntity entity = GsonUtils.getInstance().fromJson(dataJson, SubscribeFindOneEntity.class);
                                mView.subscribeFindOneSuccess(entity);
                                // This runs after the view call. An exception thrown inside
                                // subscribeFindOneSuccess is caught below and the screen gets
                                // LOAD_ERROR instead.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request shows the same LOAD_ERROR as a bad response, with no
                        // toast.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //取消订单
    public void cancelOrder(String orderNum, String reason) {
        // The progress indicator is shown before the request. Both OnSuccess and OnFail hide it
        // first, whatever the outcome.
        mView.showProgress();

        Map<String, String> param = new HashMap<>();
        param.put("orderNum", orderNum);
        // The cancellation reason is sent under the key "num".
        param.put("num", reason);
        model.cancelOrder(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        // On code 1 the view is told the cancellation succeeded. Otherwise the
                        // server message is toasted, and String.valueOf turns a null msg into the
                        // text "null".
                        if (responseBeanFix.code == 1) {
                            mView.orderSuccess();
                        } else {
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
     * Cancels an appointment by sending its id under "orderNum". On success the view gets the same
     * orderSuccess callback that cancelOrder uses.
     */
    public void cancelAppointmentOrder(String appointmentId) {
        mView.showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("orderNum", appointmentId);
        KLog.e(GsonUtils.getInstance().toJson(param));
        model.cancelAppointmentOrder(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        if (responseBeanFix.code == 1) {
                            mView.orderSuccess();
                        } else {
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
     * Sends only the bean's orderNum. On success the same bean instance is passed back to
     * appealSuccess.
     */
    public void appeal(SubscribeFindOneEntity bean) {

        mView.showProgress();

        Map<String, String> param = new HashMap<>();
        param.put("orderNum", bean.orderNum);
        model.appeal(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        if (responseBeanFix.code == 1) {
                            mView.appealSuccess(bean);
                        } else {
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
     * lawsuit and status are not sent to the server. They are carried unchanged into every
     * showCarSuccess call, and a null carId is sent as the text "null".
     */
    public void loadCarInfo(int lawsuit, int status,String carId) {

        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(carId));

        model.showCar(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {

                        try {
                            // With a code other than 1 the view gets no callback from this
                            // request.
                            if (responseBeanFix.code == 1) {
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                ShowCarEntity entity = GsonUtils.getInstance().fromJson(dataJson, ShowCarEntity.class);
                                mView.showCarSuccess(lawsuit, status, entity);
                            }

                        } catch (Exception e) {
                            //如果抛出异常了 则不显示车型信息
                            mView.showCarSuccess(lawsuit, status, null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives the view a null entity, the same result as a
                        // parse error.
                        mView.showCarSuccess(lawsuit, status, null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }

}

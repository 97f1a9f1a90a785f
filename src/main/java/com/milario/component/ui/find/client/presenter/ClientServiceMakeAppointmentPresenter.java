/*
 * Backs a make-appointment screen with three requests to ClientApiModel, each bound to the view's
 * lifecycle so it ends at DESTROY. subscribeShow loads appointment details for an order, factory
 * and vehicle into a ClientSubscribeShowEntity and sets LOAD_ERROR on any failure. updateSubscribe
 * and addSubscribe send a map built by the caller while a progress indicator is shown. The first
 * reports success with no data. The second parses a ClientSubscribeShowConfirmEntity and passes it
 * to toSuccess. Neither of those two changes the UI status.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowConfirmEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowEntity;
import com.milario.component.ui.find.client.view.IClientServiceMakeAppointmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientServiceMakeAppointmentPresenter implements IBasePresenter {
    ClientApiModel model;
    IClientServiceMakeAppointmentView mView;

    public ClientServiceMakeAppointmentPresenter(IClientServiceMakeAppointmentView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * All three values are sent as given. For example, ("N5", "3", "8") yields orderNum=N5,
     * factory_id=3 and car_id=8. Here the factory id is already a string, unlike in
     * ClientServiceConfirmPresenter.subscribeConfirm.
     */
    public void subscribeShow(String id, String cardCarm, String value, boolean isProgress) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", id);
        map.put("factory_id", cardCarm);
        map.put("car_id", value);
        // The indicator is optional. hideProgress is still called on every reply and failure, even
        // when isProgress is false.
        if (isProgress)
            mView.showProgress();
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.subscribeShow(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                ClientSubscribeShowEntity entity = GsonUtils.getInstance().fromJson(json, ClientSubscribeShowEntity.class);
                                mView.subscribeShowSuccess(entity);
                                // Skipped if parsing or subscribeShowSuccess throws. In that case
                                // the catch sets LOAD_ERROR instead.
                                mView.bindBaseView();
                            } else {
                                // A code other than 1 is shown as a toast and also puts the screen
                                // in LOAD_ERROR.
                                mView.toast(String.valueOf(t.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The map is passed through untouched. The reply's data is never read, so only code and msg
     * decide the outcome.
     */
    public void updateSubscribe(Map<String, String> map) {
        mView.showProgress();
        model.updateSubscribe(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                mView.updateSubscribeSuccess();
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            // An exception here is only printed. There is no toast and no status
                            // change, unlike the catch in
                            // ClientServiceConfirmPresenter.addSubscribe.
                            e.printStackTrace();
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
     * 添加预约
     */
    public void addSubscribe(Map<String, String> map) {
        // Same request and parsing as ClientServiceConfirmPresenter.addSubscribe, with two
        // differences. A code 1 reply goes to toSuccess instead of toPay, and a parse exception is
        // only printed with no toast.
        mView.showProgress();
        model.addSubscribe(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                ClientSubscribeShowConfirmEntity entity = GsonUtils.getInstance().fromJson(json, ClientSubscribeShowConfirmEntity.class);
                                mView.toSuccess(entity);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request hides the indicator and shows the message. The UI
                        // status is left unchanged.
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}

/*
 * Drives an appointment confirmation screen with two requests that share one view and one model.
 * subscribeConfirm loads confirmation details for an order, factory and vehicle into a
 * ClientSubscribeShowConfirmEntity and shows them, or sets LOAD_ERROR. addSubscribe submits a map
 * built by the caller and, on code 1, passes the parsed entity to toPay. lastMoney is a string the
 * view can store and read back. No request in this class reads or changes it.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowConfirmEntity;
import com.milario.component.ui.find.client.view.IClientServiceConfirmView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientServiceConfirmPresenter implements IBasePresenter {
    ClientApiModel model;
    IClientServiceConfirmView mView;
    /**
     * Starts as "0", so getLastMoney returns "0" until setLastMoney is called. After
     * setLastMoney(null) it returns null.
     */
    String lastMoney = "0";

    public ClientServiceConfirmPresenter(IClientServiceConfirmView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    /**
     * id goes out as orderNum, cardCarm as factory_id and value as car_id. For example, ("A1", 7,
     * "12") gives orderNum=A1, factory_id=7 and car_id=12. No progress indicator is shown, and the
     * parameters are logged as JSON first.
     */
    public void subscribeConfirm(String id, int cardCarm, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", id);
        map.put("factory_id", String.valueOf(cardCarm));
        map.put("car_id", value);
        KLog.e(GsonUtils.getInstance().toJson(map));
        // Sent to subscribeShowConfirm on the model. The RxLifecycle transformer ends the stream
        // when the view reaches DESTROY, so later replies are not delivered.
        model.subscribeShowConfirm(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                ClientSubscribeShowConfirmEntity entity = GsonUtils.getInstance().fromJson(json, ClientSubscribeShowConfirmEntity.class);
                                mView.subscribeShowSuccess(entity);
                                // Reached only when parsing and subscribeShowSuccess both complete
                                // without throwing.
                                mView.bindBaseView();
                            } else {
                                // The server's msg is shown, and the screen is also put in
                                // LOAD_ERROR. A missing msg is shown as the text "null".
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
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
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
        // The map is sent exactly as the caller built it. Progress is hidden on every response.
        // Unlike subscribeConfirm, no UI status is set here. A parse exception is printed and its
        // message is shown as a toast.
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
                                // Only a code 1 reply reaches toPay. Other codes show msg as a
                                // toast and leave the screen as it is.
                                mView.toPay(entity);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request only hides the indicator and shows the message.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

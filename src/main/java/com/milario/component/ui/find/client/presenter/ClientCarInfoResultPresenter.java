/*
 * Loads the details of one car and a short list of recommended goods for it, passing each parsed
 * result to an IClientCarInfoResultView. Both requests end when the activity is destroyed, and
 * neither shows a progress indicator. Only showCar changes the load status; getGoodTopGood calls
 * the view only when it succeeds.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.view.IClientCarInfoResultView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientCarInfoResultPresenter implements IBasePresenter {
    IClientCarInfoResultView mView;

    ClientApiModel model;

    public ClientCarInfoResultPresenter(IClientCarInfoResultView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }

    /**
     * The numeric id is sent as its decimal string, so 42 becomes "42".
     */
    public void showCar(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.showCar(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            // A code other than 1 sets neither CONTENT nor LOAD_ERROR, so the
                            // status stays whatever the view already had.
                            if (responseBean.code == 1) {
                                String jsonData = GsonUtils.getInstance().toJson(responseBean.data);
                                // The data is serialized and parsed again into a ShowCarEntity; if
                                // the JSON does not fit, Gson throws and the catch below shows
                                // LOAD_ERROR.
                                ShowCarEntity data = GsonUtils.getInstance().fromJson(jsonData, ShowCarEntity.class);
                                mView.showCarSuccess(data);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends carid together with a fixed limit of 6; the caller cannot choose the limit.
     */
    public void getGoodTopGood(String carid) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(6));
        map.put("carid", carid);
        // Logs the parameter map as JSON before the request is made.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.getGoodTopGood(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                String jsonData = GsonUtils.getInstance().toJson(responseBean.data);
                                List<GoodTopGoodEntity> data = GsonUtils.getInstance().fromJson(jsonData, new TypeToken<List<GoodTopGoodEntity>>() {
                                }.getType());
                                // Any other code, a parse error or a failed call leaves
                                // setGoodTopGoods uncalled and the load status untouched.
                                mView.setGoodTopGoods(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

}

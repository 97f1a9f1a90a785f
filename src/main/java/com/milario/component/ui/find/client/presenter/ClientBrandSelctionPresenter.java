/*
 * Loads car brands, then the models of one chosen brand, from ClientApiModel and hands the parsed
 * lists to an IClientBrandSelctionView. Each request shows the progress indicator, ends its
 * subscription when the activity is destroyed, and hides the indicator in both the success and
 * failure callbacks. A response with code 1 is turned into a typed list by serializing its data to
 * JSON and parsing it back with a Gson TypeToken. The brand list drives the page's load status,
 * while the model lookup shows the server message as a toast for other codes.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.view.IClientBrandSelctionView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the view and a model built in the constructor and keeps no other state, so the two
 * requests do not depend on each other's results.
 */
public class ClientBrandSelctionPresenter implements IBasePresenter {

    IClientBrandSelctionView mView;

    ClientApiModel model;

    public ClientBrandSelctionPresenter(IClientBrandSelctionView view) {
        this.mView = view;
        this.model = new ClientApiModel();

    }

    /**
     * 获取车品牌
     */
    public void getCarBrand() {
        mView.showProgress();
        // bindUntilEvent disposes the request on DESTROY, so no callback reaches a view whose
        // activity is gone.
        model.getCarBrandNew()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                // The data is written back to JSON and read again with a
                                // TypeToken, so Gson keeps the List element type that erasure
                                // would otherwise lose.
                                String jsonData = GsonUtils.getInstance().toJson(responseBean.data);
                                List<ClientCarBrandEntity> brands = GsonUtils.getInstance().fromJson(jsonData, new TypeToken<List<ClientCarBrandEntity>>() {
                                }.getType());
                                mView.setCarBrand(brands);
                                // CONTENT is set only after the list reaches the view. Any other
                                // code, or a parse error, sets LOAD_ERROR instead.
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
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Fetches the models of one brand; cm_brand is the only parameter sent, and it is passed back
     * untouched to setCarCarm with iconUrl and the result, so the view can tell which brand the
     * list belongs to.
     */
    public void getCarCarm(String cm_brand, String iconUrl) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("cm_brand", cm_brand);
        model.getCarCarmNew(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                String jsonData = GsonUtils.getInstance().toJson(responseBean.data);
                                List<ClientCarCarmEntity> data = GsonUtils.getInstance().fromJson(jsonData, new TypeToken<List<ClientCarCarmEntity>>() {
                                }.getType());
                                mView.setCarCarm(cm_brand, iconUrl, data);
                            } else {
                                // Unlike getCarBrand, a code other than 1 only shows the server
                                // message and leaves the load status as it was.
                                mView.toast(responseBean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error here still switches the whole page to LOAD_ERROR.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to toast.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

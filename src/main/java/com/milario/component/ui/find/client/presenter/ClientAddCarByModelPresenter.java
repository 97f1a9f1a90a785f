/*
 * Loads car brands, and then the models of one chosen brand, for a view hosted in a fragment, and
 * turns each server reply into view calls. Both requests show progress first, hide it on every
 * reply and stop when the fragment is destroyed. A reply counts as good only when its code is 1.
 * Its untyped data is written back to JSON and read again as a typed list. getCarBrand drives the
 * page's load status, while getCarCarm mostly reports through toasts.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.view.IClientAddCarByModelView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientAddCarByModelPresenter implements IBasePresenter {

    /**
     * The view that receives every result; set in the constructor.
     */
    IClientAddCarByModelView mView;

    ClientApiModel model;

    public ClientAddCarByModelPresenter(IClientAddCarByModelView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * 获取车辆品牌
     */
    public void getCarBrand() {
        mView.showProgress();
        // bindUntilEvent ends the subscription at fragment DESTROY, so callbacks do not reach a
        // destroyed view.
        model.getCarBrandNew().compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {

                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        // The JSON round trip turns the generic data object into
                        // List<ClientCarBrandEntity>; a shape mismatch throws and ends in the
                        // catch below.
                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        List<ClientCarBrandEntity> data = GsonUtils.getInstance().fromJson(response, new TypeToken<List<ClientCarBrandEntity>>() {
                        }.getType());
                        mView.setCarBrand(data);
                        // Content is shown only after the list has been handed to the view.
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
     * Requests the models of brand cm_brand. imgUrl is not sent; it is passed back to the view
     * with the result so the models arrive together with their brand.
     */
    public void getCarCarm(final String cm_brand, final String imgUrl) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // The brand goes out under the request key cm_brand.
        map.put("cm_brand", cm_brand);
        model.getCarCarmNew(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        List<ClientCarCarmEntity> data = GsonUtils.getInstance().fromJson(response, new TypeToken<List<ClientCarCarmEntity>>() {
                        }.getType());
                        // Unlike getCarBrand, success here does not set CONTENT, so the view's
                        // load status stays as it was.
                        mView.setCarCarm(cm_brand, imgUrl, data);
                    } else {
                        mView.toast(responseBeanFix.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure sets LOAD_ERROR without a toast.
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                }
            }

            // A network failure both toasts and sets LOAD_ERROR. A non-1 code does only the toast.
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

}

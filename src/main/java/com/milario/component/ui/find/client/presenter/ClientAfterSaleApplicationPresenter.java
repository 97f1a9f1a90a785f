/*
 * Serves the after-sale application screen: it loads the list of other after-sale options, submits
 * an application and loads the data of an order being cancelled. Each request stops at the
 * activity's DESTROY event and treats code 1 as success. They differ in feedback. The option list
 * fails silently, submission toasts the server message, and the cancel-data load changes the
 * page's load status without showing any progress indicator.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientCommonEntity;
import com.milario.component.ui.find.client.view.IClientAfterSaleApplicationView;
import com.milario.model.entity.VideoTagEntity;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientAfterSaleApplicationPresenter implements IBasePresenter {

    IClientAfterSaleApplicationView mView;
    ClientApiModel model;

    public ClientAfterSaleApplicationPresenter(IClientAfterSaleApplicationView view) {
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * Fetches the options as VideoTagEntity items. A code other than 1, a parse error or a network
     * failure only hides progress, so the view keeps whatever list it had.
     */
    public void otherOthersale() {
        mView.showProgress();
        model.otherOthersale().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        // The reply's data field is untyped, so it is written back to JSON and
                        // read as a typed list.
                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        List<VideoTagEntity> list = GsonUtils.getInstance().fromJson(response, new TypeToken<List<VideoTagEntity>>() {
                        }.getType());
                        mView.setOtherSales(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * The presenter adds nothing to the caller's map before sending it, so the caller must supply
     * every field.
     */
    public void lawsuitSubmit(Map<String, String> map) {
        mView.showProgress();
        model.lawsuitSubmit(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        mView.lawsuitsubmitSuccess();
                    } else {
                        mView.toast(String.valueOf(responseBeanFix.msg));
                    }
                } catch (Exception e) {
                    // A thrown error is only logged here. Progress is already hidden and no toast
                    // appears.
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
     * Loads the cancel data for one order without showing progress, so hideProgress is never
     * called here either.
     */
    public void loadCancelData(String orderNum) {
        Map<String, String> map = new HashMap<>();
        // The order number goes out under the request key orderNum.
        map.put("orderNum", orderNum);
        model.loadCancelData(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {

            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    // A code other than 1 reaches neither branch, so the page keeps its current
                    // status and nothing is shown.
                    if (responseBeanFix.code == 1) {
                        String response = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        ClientCommonEntity data = GsonUtils.getInstance().fromJson(response, ClientCommonEntity.class);
                        mView.loadCancelDataSuccess(data);
                        // bindBaseView runs only after the view has received the data.
                        mView.bindBaseView();
                    }
                } catch (Exception e) {
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A network failure sets LOAD_ERROR with no toast.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);

            }

            @Override
            public void OnCompleted() {
            }
        });
    }
}

/*
 * Fetches one invoice's details by id or by order number and passes the parsed
 * ClientInvoiceDetailEntity to IClientInvoiceDetailsView. The outcome drives the view's state:
 * bindBaseView after a successful delivery, and LOAD_ERROR on an error code, a parse failure or a
 * network failure, with a message shown only for the network failure.
 */
package com.milario.component.ui.find.client.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientInvoiceDetailEntity;
import com.milario.component.ui.find.client.view.IClientInvoiceDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientInvoiceDetailsPresenter implements IBasePresenter {

    IClientInvoiceDetailsView mView;

    ClientApiModel model;

    public ClientInvoiceDetailsPresenter(IClientInvoiceDetailsView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }


    //获取账单详情
    public void invoiceDetail(String id,String orderNum) {
        Map<String,String> map = new HashMap<>();
        // Exactly one key is sent: id when it is non-empty, otherwise orderNum; id "" with
        // orderNum "A1" sends {orderNum=A1}.
        if(TextUtils.isEmpty(id)){
            map.put("orderNum", orderNum);
        }else{
            map.put("id", id);
        }
        // This method never shows progress, but both callbacks call hideProgress, so a progress
        // the caller opened before the call is closed here.
        model.invoiceDetail(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                mView.hideProgress();
                try {
                    if (result.code == 1) {
                        // Round-tripping result.data through Gson JSON yields the typed entity; a
                        // shape mismatch throws into the catch and ends in LOAD_ERROR.
                        String data = GsonUtils.getInstance().toJson(result.data);
                        ClientInvoiceDetailEntity clientInvoiceDetailEntity = GsonUtils
                                .getInstance()
                                .fromJson(data, ClientInvoiceDetailEntity.class);
                        mView.invoiceDetailSuccess(clientInvoiceDetailEntity);
                        mView.bindBaseView();
                    }else{
                        // A non-1 code sets LOAD_ERROR without a toast; only OnFail shows a
                        // message.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // Progress closes before the error state and message, matching the order OnSuccess
                // starts with.
                mView.hideProgress();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

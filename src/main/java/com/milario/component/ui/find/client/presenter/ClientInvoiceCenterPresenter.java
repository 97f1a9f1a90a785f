/*
 * Loads one page of invoice data for a tabbed screen and hands it to IClientInvoiceCenterView
 * together with the tab index that asked for it. The tab index picks the status filter sent to the
 * server, and each request also carries the page number and the current user's openId from
 * UserInfoManager. The silent flag suppresses the progress dialog for the request, and the outcome
 * also sets the screen state.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.InvoiceListDataEntity;
import com.milario.component.ui.find.client.view.IClientInvoiceCenterView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ClientInvoiceCenterPresenter implements IBasePresenter {

    IClientInvoiceCenterView mView;
    ClientApiModel model;

    public ClientInvoiceCenterPresenter(IClientInvoiceCenterView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }


    //待付款、已付款等list
    public void loadInvoiceData(boolean silent, int page,int selected) {

        // selected 0, 1 and 2 map to status "-2", "0" and "1"; any other value sends no "status"
        // key at all, only "page" and "user_id".
        Map<String,String> map = new HashMap<>();
        if(selected==0){
           map.put("status","-2");//查询正在申请的订单
        }else if(selected==1){
            map.put("status","0");//查询待付款账单
        }else if(selected==2){
            map.put("status","1");//查询已支付账单
        }
        map.put("page",String.valueOf(page));
        // getUser() is dereferenced directly, so it must return a user here or a
        // NullPointerException is thrown before any request is made.
        map.put("user_id",UserInfoManager.getUser().openId);
        // With silent true nothing is shown, yet OnSuccess and OnFail still call hideProgress.
        if (!silent) {
            mView.showProgress();
        }
        model.loadInvoiceData(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix result) {
                mView.hideProgress();
                try {
                    if(result.code==1){
                        String data = GsonUtils.getInstance().toJson(result.data);
                        InvoiceListDataEntity invoiceListDataEntity = GsonUtils.getInstance()
                                .fromJson(data, InvoiceListDataEntity.class);
                        // selected is handed back with the entity so the view receives the same
                        // tab index the request was built for.
                        mView.loadInvoiceDataSuccess(invoiceListDataEntity,selected);
                        mView.bindBaseView();
                    }else{
                        mView.toast(String.valueOf(result.msg));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }
            @Override
            public void OnFail(ApiException e) {
                // A network failure only shows the message; the LOAD_ERROR state is set only for
                // an error code or a parse failure.
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

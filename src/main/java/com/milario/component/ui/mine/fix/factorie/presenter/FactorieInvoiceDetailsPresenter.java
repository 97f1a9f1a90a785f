/*
 * Loads the detail of one invoice for an activity screen, either by numeric id or by order number,
 * and passes the parsed entity to the view. Both methods show a progress indicator and send a
 * one-entry map to the same model call. They hide the indicator first in both the success and the
 * failure callback, so whichever callback runs clears it. Code 1 sets CONTENT and parses the data
 * into the method's own entity type. Every other code, including 401, and any parse error sets
 * LOAD_ERROR without showing a message. Subscriptions end when the activity is destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNewInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.entity.NotInvoiceDetailEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieInvoiceDetailsPresenter implements IBasePresenter {

    /**
     * The view receives results, progress and status changes, and it also supplies the
     * ActivityEvent binding for every request.
     */
    IFactorieInvoiceDetailsView mView;
    FactorieApiModel model;

    public FactorieInvoiceDetailsPresenter(IFactorieInvoiceDetailsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }
    /**
     * The id is sent as its decimal string under the key id; for example, 57 becomes {id=57}.
     */
    public void invoiceDetail(int id){
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        model.invoiceDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        // The indicator is hidden before the try block, so a parse failure still
                        // clears it.
                        mView.hideProgress();
                        try {
                            if (response.code==1){
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                // response.data is untyped, so it is converted to JSON and then
                                // parsed into the detail entity the view expects.
                                String json = GsonUtils.getInstance().toJson(response.data);
                                FactorieNewInvoiceDetailEntity o = GsonUtils.getInstance().fromJson(json, FactorieNewInvoiceDetailEntity.class);
                                mView.invoiceDetailSuccess(o);
                            }else if (response.code==401){
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }else{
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
                        // Unlike a bad response code, a transport failure both sets LOAD_ERROR and
                        // shows the error message as a toast.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends the order number under orderNum instead of id, to the same model call as
     * invoiceDetail. The reply is parsed as NotInvoiceDetailEntity and delivered to
     * notInvoiceDetailSuccess. A null orderNo is stored as a null map value, because HashMap
     * accepts null values.
     */
    public void notInvoiceDetail(String orderNo){
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",orderNo);
        model.invoiceDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        try {
                            if (response.code==1){
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(response.data);
                                NotInvoiceDetailEntity o = GsonUtils.getInstance().fromJson(json, NotInvoiceDetailEntity.class);
                                mView.notInvoiceDetailSuccess(o);
                            }else if (response.code==401){
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }else{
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
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

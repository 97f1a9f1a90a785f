/*
 * Loads a page of invoices for a fragment and hands the parsed result to the view in one of two
 * shapes. Both public methods send the same status and page parameters to the same model call and
 * keep the subscription until the fragment is destroyed. They differ only in the entity type the
 * data is parsed into and in the view callback that receives it. A reply with code 1 sets CONTENT,
 * converts the untyped data to JSON and parses it into the entity; any other code shows the server
 * message and sets LOAD_ERROR. A transport failure only shows a toast and leaves the current UI
 * status as it was.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAlreadyInvoicedEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceCenterFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieInvoiceCenterFragmentPresenter implements IBasePresenter {

    /**
     * Serves both as the receiver of results and as the source of the lifecycle binding, so it
     * must be set before any request is made.
     */
    IFactorieInvoiceCenterFragmentView mView;
    FactorieApiModel model;
    public FactorieInvoiceCenterFragmentPresenter(IFactorieInvoiceCenterFragmentView mView) {
        this.mView=mView;
        this.model = new FactorieApiModel();
    }

    /**
     * Both values are sent as decimal strings; for example, status 2 and page 1 become {status=2,
     * page=1}.
     */
    public void invoiceList(int status,int page){
        Map<String,String> map = new HashMap<>();
        map.put("status",String.valueOf(status));
        map.put("page",String.valueOf(page));
        // Binding to FragmentEvent.DESTROY ends the subscription when the fragment is destroyed,
        // so no callback runs against a destroyed view.
        model.invoiceList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code==1){
                                // CONTENT is set before parsing; if parsing then throws, the catch
                                // block replaces it with LOAD_ERROR.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                // response.data is untyped, so it is turned into JSON and back to
                                // convert it into the concrete entity class.
                                String json = GsonUtils.getInstance().toJson(response.data);
                                FactorieInvoiceListEntity entity = GsonUtils.getInstance().fromJson(json, FactorieInvoiceListEntity.class);
                                mView.setInvoiceList(entity);
                            }else {
                                mView.toast(String.valueOf(response.msg));
                              mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // A payload that fails to parse gets the same LOAD_ERROR as a non-1
                            // code.
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        // Only a toast here: unlike the bad-code path, the UI status is not
                        // changed.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends the same request to the same model call as invoiceList, but parses the data as
     * FactorieAlreadyInvoicedEntity and delivers it through setNewInvoiceList. A caller picks
     * between the two methods by which view callback should receive the page.
     */
    public void invoiceListNew(int status,int page){
        Map<String,String> map = new HashMap<>();
        map.put("status",String.valueOf(status));
        map.put("page",String.valueOf(page));
        model.invoiceList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code==1){
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(response.data);
                                FactorieAlreadyInvoicedEntity entity = GsonUtils.getInstance().fromJson(json, FactorieAlreadyInvoicedEntity.class);
                                mView.setNewInvoiceList(entity);
                            }else {
                                mView.toast(String.valueOf(response.msg));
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
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

/*
 * Lists invoices and emails a selection of them for the invoice management view. invoiceAll parses
 * the code-1 reply as a JSON array into a List of FactorieInvoiceAllEntity and hands it to
 * setInvoiceAll. sendEmailInvoice posts the chosen entities with a target address, shows progress
 * while waiting, and calls sendEmailSuccess on a code-1 reply. Server and network errors are shown
 * as toasts, and both requests stop delivering once the activity is destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceAllEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInvoiceAddManageView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieInvoiceAddManagePresenter implements IBasePresenter {

    /**
     * Public, unlike in the other presenters here, so other classes can reach the model and the
     * view directly.
     */
    public FactorieApiModel model;
    public IFactorieInvoiceAddManageView mView;

    public FactorieInvoiceAddManagePresenter(IFactorieInvoiceAddManageView view) {
        this.mView = view;
        model = new FactorieApiModel();

    }

    /**
     * 发票列表
     */
    public void invoiceAll() {

        model.invoiceAll()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                // CONTENT is set before parsing. If parsing throws, the catch
                                // switches it to 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);

                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at run time, so Gson builds FactorieInvoiceAllEntity objects
                                // rather than maps; a JSON null yields a null list.
                                final List<FactorieInvoiceAllEntity> factorieInvoiceAllEntity = GsonUtils.getInstance()
                                        .fromJson(json, new TypeToken<List<FactorieInvoiceAllEntity>>() {
                                        }.getType());
                                mView.setInvoiceAll(factorieInvoiceAllEntity);

                            } else {
                                mView.toast(responseBean.msg + "");
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Network failures show a toast here, unlike the other list presenters in
                        // this package, which only set LOAD_ERROR.
                        mView.toast(e.getMsg() + "");
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * The map holds whole FactorieInvoiceAllEntity objects under "ids", which is why it is a Map
     * of String to Object rather than the String maps used elsewhere.
     */
    public void sendEmailInvoice(ArrayList<FactorieInvoiceAllEntity> ids, String to_email) {
        mView.showProgress();
        Map<String, Object> map = new HashMap<>();

        map.put("ids", ids);
        map.put("email", to_email);

        model.sendEmailInvoice(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        // Progress is hidden before parsing, so an exception after this point
                        // leaves neither a spinner nor a message.
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                // On success the server's message is shown first, and then
                                // sendEmailSuccess is called.
                                mView.toast(responseBean.msg + "");

                                mView.sendEmailSuccess();
                            } else {
                                mView.toast(responseBean.msg + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg() + "");
                        mView.hideProgress();

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

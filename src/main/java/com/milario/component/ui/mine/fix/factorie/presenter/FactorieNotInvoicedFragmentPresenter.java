/*
 * Loads one page of invoices for a given status into a fragment view, binding the request to the
 * fragment's DESTROY event. A code-1 response is parsed as a single FactorieNotInvoicedEntity and
 * handed to setInvoiceList. Any other code toasts msg and sets LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieNotInvoicedEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieNotInvoicedFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieNotInvoicedFragmentPresenter implements IBasePresenter {
    IFactorieNotInvoicedFragmentView mView;
    FactorieApiModel model;

    public FactorieNotInvoicedFragmentPresenter(IFactorieNotInvoicedFragmentView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 开票
     */
    public void invoiceList(int status, int page) {
        // Both arguments are sent as decimal strings; for example, status 0 and page 2 become "0"
        // and "2".
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(page));
        model.invoiceList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix myHttpRequest) {
                        try {
                            if (myHttpRequest.code == 1) {
                                // CONTENT is set before parsing. If parsing or `setInvoiceList`
                                // throws, the catch replaces it with 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(myHttpRequest.data);
                                // The data is round-tripped through JSON so Gson can map it onto
                                // the entity class.
                                FactorieNotInvoicedEntity invoices = GsonUtils.getInstance().fromJson(json, FactorieNotInvoicedEntity.class);
                                mView.setInvoiceList(invoices);
                            } else {
                                mView.toast(String.valueOf(myHttpRequest.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure only toasts the error message; the UI status is left
                        // as it was.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

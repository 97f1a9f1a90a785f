/*
 * Loads one page of invoice details for a single good and drives the view's UI status. The good id
 * and the page travel as strings under good_id and page. A code-1 reply is parsed into
 * FactorieGoodTotalInvoiceEntity and passed to goodTotalSuccess before CONTENT is set; any failure
 * sets LOAD_ERROR. Server errors and exceptions toast the reply message, while network failures do
 * not.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodTotalInvoiceEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInventoryCheckDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieInventoryCheckDetailsPresenter implements IBasePresenter {

    FactorieApiModel model;
    IFactorieInventoryCheckDetailsView mView;

    public FactorieInventoryCheckDetailsPresenter(IFactorieInventoryCheckDetailsView view) {
        this.mView = view;
        model = new FactorieApiModel();

    }

    /**
     * Both arguments are passed through unchanged; page is a String here, unlike the int page used
     * by the other list presenters.
     */
    public void goodTotalInvoiceDetail(String mId, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("good_id", mId);
        map.put("page", page);

        model.goodTotalInvoiceDetail(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                final FactorieGoodTotalInvoiceEntity factorieGoodTotalInvoiceEntity = GsonUtils.getInstance()
                                        .fromJson(json, FactorieGoodTotalInvoiceEntity.class);

                                // Data is handed over before CONTENT, so the view is filled when
                                // it switches state.
                                mView.goodTotalSuccess(factorieGoodTotalInvoiceEntity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.toast(responseBean.msg + "");
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // This is also reached when the code was 1, for example if
                            // goodTotalSuccess throws, so the toast shows whatever message came
                            // with that reply, or "null" if there was none.
                            mView.toast(responseBean.msg + "");
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure only logs and sets LOAD_ERROR, with no toast.
                        e.printStackTrace();

                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}

/*
 * Loads one page of withdrawal log records for a given type and hands the parsed result to the
 * view. It also picks an empty or normal screen state from what the page contains. The constructor
 * stores the view and creates the presenter's own API model. withdrawLogData builds the request
 * map, sends it through that model and binds the subscription to the activity's destroy event, so
 * the callbacks stop once the activity is destroyed. A non-1 response code, a network failure and
 * a parse failure all end in LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyInvoiceCenterView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieMyInvoiceCenterPresenter implements IBasePresenter {
    /**
     * Receives every callback and also supplies the lifecycle transformer used by the request.
     */
    IFactorieMyInvoiceCenterView mView;
    FactorieApiModel model;

    public FactorieMyInvoiceCenterPresenter(IFactorieMyInvoiceCenterView view) {
        this.mView = view;
        this.model = new FactorieApiModel();
    }

    /**
     * type and page are sent as decimal strings. Any response code other than 1 sets status 3.
     */
    public void withdrawLogData(int type,int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type",String.valueOf(type));
        map.put("page",String.valueOf(page));
        // bindUntilEvent(ActivityEvent.DESTROY) ties the request to the activity's lifetime, so
        // none of the callbacks below run after it is destroyed.
        model.withdrawLogData(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    if (responseBeanFix.code == 1) {
                        // data arrives untyped, so it is turned back into JSON and parsed into the
                        // entity. A parse error, or a throw inside the view callbacks, lands in
                        // the catch and sets LOAD_ERROR.
                        String string = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        FactorieWithdrawLogEntity factorieWithdrawLogEntity = GsonUtils.getInstance().fromJson(string,FactorieWithdrawLogEntity.class);
                        // EMPTY_DATA is chosen when the entity is null, last_page is 0, or its
                        // list is null or empty. For example, asking for page 4 and getting
                        // last_page 3 with an empty list still shows the empty state.
                        if (factorieWithdrawLogEntity == null || factorieWithdrawLogEntity.last_page == 0 || factorieWithdrawLogEntity.data == null || factorieWithdrawLogEntity.data.size() == 0){
                            mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                        } else {
                            mView.bindBaseView();
                        }
                        // Runs in both branches, so the view also receives a null or empty entity
                        // and has to handle it.
                        mView.withdrawLogSuccess(factorieWithdrawLogEntity);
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
                // A failed request sets LOAD_ERROR without a toast, unlike the order detail
                // presenter.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

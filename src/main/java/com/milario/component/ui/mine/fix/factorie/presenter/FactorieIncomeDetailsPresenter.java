/*
 * Loads one page of withdrawal log entries, filtered by type and month, and maps the reply onto
 * the view's UI status. A code-1 reply is parsed into FactorieWithdrawLogEntity; the status is
 * chosen from its contents and the entity is then passed to withdrawLogSuccess. Any other code, a
 * parse error or a network failure sets LOAD_ERROR. The request is dropped once the activity is
 * destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieIncomeDetailsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieIncomeDetailsPresenter implements IBasePresenter {

    FactorieApiModel model;
    IFactorieIncomeDetailsView mView;

    public FactorieIncomeDetailsPresenter(IFactorieIncomeDetailsView view) {
        this.mView = view;
        model = new FactorieApiModel();

    }

    /**
     * Example: page 2 and type 0 become {"type": "0", "page": "2", "month": month}. The month
     * string is put in as given, and a null month goes into the HashMap as a null value.
     */
    public void withdrawLogData(int page, int type, String month) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("page", String.valueOf(page));
        map.put("month", month);
        model.withdrawLogData(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                final FactorieWithdrawLogEntity factorieWithdrawLogEntity = GsonUtils.getInstance()
                                        .fromJson(json, FactorieWithdrawLogEntity.class);

                                // The null check comes first so the later tests never dereference
                                // null. EMPTY_DATA covers no entity, a last_page of 0, or a null or
                                // empty list. Anything else gets 6.
                                if (factorieWithdrawLogEntity == null||factorieWithdrawLogEntity.last_page == 0 || factorieWithdrawLogEntity.data == null || factorieWithdrawLogEntity.data.size() == 0) {
                                    mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                                } else {
                                    mView.bindUiStatus(UiStatusController.CONTENT);
                                }
                                // This runs for empty results too, so after EMPTY_DATA the view
                                // can receive a null entity and must handle it.
                                mView.withdrawLogSuccess(factorieWithdrawLogEntity);
                            } else {
                                // A code other than 1 skips withdrawLogSuccess and shows no
                                // message.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse or view exceptions fall back to LOAD_ERROR, the same status a
                            // network failure gets.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }


}

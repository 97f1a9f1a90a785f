/*
 * Loads the list of banks to choose from, hands it to the view and sets the screen's status from
 * the outcome. Only a code of 1 with data that parses as a list of FactorieBankCardBanksEntity
 * reaches loadBankSuccess. Any other code, a parse error or a failed request sets the LOAD_ERROR
 * status instead. The request is bound to the view's lifecycle until the activity is destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardBanksEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseBankTypeView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class FactorieChooseBankTypePresenter implements IBasePresenter {
    IFactorieChooseBankTypeView mView;
    FactorieApiModel model;

    public FactorieChooseBankTypePresenter(IFactorieChooseBankTypeView iView) {
        mView = iView;
        model = new FactorieApiModel();
    }


    /**
     * Shows no progress indicator, so the view's status alone reports the outcome.
     */
    public void bankCardBanks() {

        model.bankCardBanks()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            if (responseBeanFix.code == 1) {
                                String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so Gson builds FactorieBankCardBanksEntity objects
                                // instead of generic maps.
                                List<FactorieBankCardBanksEntity> list = GsonUtils.getInstance().fromJson(temp, new TypeToken<List<FactorieBankCardBanksEntity>>() {
                                }.getType());
                                mView.loadBankSuccess(list);
                                // Called after loadBankSuccess, so if that call throws, the catch
                                // below sets the error status instead.
                                mView.bindBaseView();
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

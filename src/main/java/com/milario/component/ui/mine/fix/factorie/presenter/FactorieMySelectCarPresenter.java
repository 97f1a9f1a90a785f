/*
 * Backs the car brand selection screen. getCarBrand fetches the brand data and hands the parsed
 * entity to the view. addAllBrand sends a request with type fixed at 1 and tells the view when the
 * server accepts it. Both requests go through the presenter's own FactorieApiModel and are bound
 * to the activity's destroy event. Only getCarBrand sets the screen status. addAllBrand shows
 * progress and toasts the server message on a non-1 code.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarBrandEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMySelectCarView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieMySelectCarPresenter implements IBasePresenter {
    IFactorieMySelectCarView mView;
    FactorieApiModel model;

    public FactorieMySelectCarPresenter(IFactorieMySelectCarView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * hideProgress runs in both callbacks even though this method never shows progress itself, so
     * any dialog the caller opened is closed when the reply arrives.
     */
    public void getCarBrand() {
        model.getCarBrand().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        String string = GsonUtils.getInstance().toJson(responseBeanFix.data);
                        FactorieCarBrandEntity factorieCarBrandEntity = GsonUtils.getInstance().fromJson(string, FactorieCarBrandEntity.class);
                        // The view receives the entity before CONTENT is set. A throw in either
                        // call drops to LOAD_ERROR.
                        mView.setCarBrand(factorieCarBrandEntity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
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
                mView.hideProgress();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    public void addAllBrand() {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        // type is always sent as the string "1", since the method takes no arguments.
        map.put("type", "1");
        model.addAllBrand(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                try {
                    if (responseBeanFix.code == 1) {
                        mView.addAllBrandSuccess();
                    } else {
                        // msg is passed as is, without String.valueOf, so a null msg reaches toast
                        // as null.
                        mView.toast(responseBeanFix.msg);
                    }
                } catch (Exception e) {
                    // A throw from addAllBrandSuccess or toast is only printed, and progress has
                    // already been hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request only clears the progress. No message is shown and
                // addAllBrandSuccess is not called.
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

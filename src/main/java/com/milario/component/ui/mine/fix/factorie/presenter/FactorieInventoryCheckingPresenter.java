/*
 * Loads one page of factory stock for an inventory list. The page number is sent as its decimal
 * string, and a code-1 reply is turned into FctorieInventoryEntity through a Gson round trip and
 * delivered to factorieInventorySuccess. A server error or an exception toasts the reply message
 * and sets LOAD_ERROR. The stream is tied to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInventoryCheckingView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieInventoryCheckingPresenter implements IBasePresenter {


    FactorieApiModel model;
    IFactorieInventoryCheckingView mView;

    public FactorieInventoryCheckingPresenter(IFactorieInventoryCheckingView view) {
        this.mView = view;
        model = new FactorieApiModel();

    }

    public void factoryStock(int page) {
        Map<String, String> map = new HashMap<>();
        // Example: page 3 is sent as {"page": "3"}. No lower bound is checked, so 0 goes out as
        // "0".
        map.put("page", String.valueOf(page));

        model.factoryStock(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                final FctorieInventoryEntity fctorieInventoryEntity = GsonUtils.getInstance()
                                        .fromJson(json, FctorieInventoryEntity.class);
                                
                                // The entity is delivered before CONTENT, so the view holds its
                                // data when it switches state.
                                mView.factorieInventorySuccess(fctorieInventoryEntity);
                                mView.bindUiStatus(UiStatusController.CONTENT);

                            } else {
                                mView.toast(responseBean.msg + "");
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // This is also reached when factorieInventorySuccess throws after a
                            // code-1 reply; the toast then shows that reply's message.
                            mView.toast(responseBean.msg + "");
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Unlike a server error, a network failure shows no toast and only sets
                        // LOAD_ERROR.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

 }

/*
 * Sends an order number to the scan endpoint and loads the user's profile, each as one request
 * through FactorieApiModel that is bound to the view's lifecycle. subscribeScan shows a progress
 * indicator and reports its result as a toast. getPersonalInformation shows no progress, reports
 * only through the view's UI status, and passes the parsed FactorieMeUserInfoEntity to the view.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSubHomeView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieSubHomePresenter implements IBasePresenter {

    FactorieApiModel model;
    IFactorieSubHomeView mView;

    public FactorieSubHomePresenter(IFactorieSubHomeView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }


    /**
     * orderNum is the only parameter sent; code 1 shows a fixed completion toast, and any other
     * code shows the server's msg.
     */
    public void subscribeScan(String orderNum) {
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.subscribeScan(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        if (t.code == 1) {
                            mView.toast("订单完成");
                        } else {
                            // Appending an empty string turns a null msg into the text null, so
                            // toast never receives null.
                            mView.toast(t.msg + "");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 个人信息
     */
    public void getPersonalInformation() {

        // LOAD_ERROR covers any code other than 1, a parse error and a failed request alike, so
        // the view cannot tell these apart from the status.
        model.getPersonalInformation()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            if (t.code == 1) {
                                // CONTENT is set before parsing. If parsing throws, the catch
                                // block replaces it with 3.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(t.data);
                                FactorieMeUserInfoEntity entity = GsonUtils.getInstance().fromJson(json, FactorieMeUserInfoEntity.class);
                                mView.personalInformation(entity);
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
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

/*
 * Loads the details needed before a refund request for an order, then submits that request with a
 * reason, both keyed by the order number. On success loadPreData hands a parsed
 * FactorieRefundEntity to the view and then calls bindBaseView. On failure it shows a fixed toast
 * and calls loadPreDataFail. applyRefund shows progress and hides it on either outcome, and only a
 * code of 1 counts as success there. Both requests are bound to the view's lifecycle and stop
 * reporting once the activity is destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieRefundEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieCancelOrderView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieCancelOrderPresenter implements IBasePresenter {
    IFactorieCancelOrderView mView;
    FactorieApiModel model;

    public FactorieCancelOrderPresenter(IFactorieCancelOrderView iView) {
        mView = iView;
        model = new FactorieApiModel();
    }

    /**
     * Does not check the response code: whatever data arrives is parsed into FactorieRefundEntity,
     * and only an exception from parsing or from the view takes the failure path.
     */
    public void loadPreData(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        model.loadRefundPreData(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                            FactorieRefundEntity entity = GsonUtils.getInstance().fromJson(temp, FactorieRefundEntity.class);
                            mView.loadPreDataSuccess(entity);
                            // Runs only after loadPreDataSuccess has returned without throwing.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.toast("服务器开小差，暂无法申请，请稍后尝试");
                            mView.loadPreDataFail();
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast("服务器开小差，暂无法申请，请稍后尝试");
                        mView.loadPreDataFail();
                    }
                    @Override
                    public void OnCompleted() {
                    }
                });
    }


    /**
     * Sends orderNum and reason as the two fields of the request map, and a code other than 1
     * shows the server message.
     */
    public void applyRefund(String reason, String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("reason", reason);
        mView.showProgress();
        model.applyRefund(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        mView.hideProgress();
                        if (responseBeanFix.code == 1) {
                            mView.applyRefundSuccess();
                        } else {
                            mView.toast(responseBeanFix.msg);
                        }

                    }

                    // A failed request only hides progress and shows no message.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

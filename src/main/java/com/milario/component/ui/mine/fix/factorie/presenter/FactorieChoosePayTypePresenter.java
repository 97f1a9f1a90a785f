/*
 * Requests Alipay payment data for the pay-type screen and hands it to the view as a
 * FactoriePayAlipayEntity. The single request is bound to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactoriePayAlipayEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChoosePayTypeView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 选择支付方式
 */
public class FactorieChoosePayTypePresenter implements IBasePresenter {

    IFactorieChoosePayTypeView mView;
    FactorieApiModel model;

    public FactorieChoosePayTypePresenter(IFactorieChoosePayTypeView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 支付宝支付
     */
    public void payAlipay() {
        // Requests Alipay payment data with no arguments. A failed or refused request shows its
        // message.
        model.factoriePayAlipay().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {

                // t.data is round-tripped through JSON to map the untyped payload onto
                // FactoriePayAlipayEntity. Only code 1 reaches the view with the entity.
                if (t.code != 1) {
                    // There is no separate 401 branch here, so a 401 response also lands in this
                    // message-only path.
                    mView.toast(String.valueOf(t.msg));
                    return;
                }
                // If t.data is null, Gson writes "null" and fromJson returns null, so the view
                // receives a null entity.
                String data = GsonUtils.getInstance().toJson(t.data);
                FactoriePayAlipayEntity entity = GsonUtils.getInstance().fromJson(data, FactoriePayAlipayEntity.class);

                // Nothing in this callback catches an exception from parsing or from the view
                // call.
                mView.showPayAlipaySuccess(entity);
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {
                // The exception message is passed to toast as is, without String.valueOf.
                mView.toast(e.getMsg());
            }
        });
    }
}

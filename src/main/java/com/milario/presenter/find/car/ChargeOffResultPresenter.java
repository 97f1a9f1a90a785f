/*
 * Presenter that performs the charge-off for a code on behalf of the current user. chargeOff shows
 * progress, sends the user's openId and the code through CarMarketModel, and calls the view's
 * chargeOffSuccess once the server answers without error. A failure hides progress and toasts the
 * server message. The request is dropped when the activity is destroyed.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.helper.UserInfoManager;
import com.milario.view.find.car.IChargeOffResultView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 加油站-核销查询-套餐信息
 */

public class ChargeOffResultPresenter implements IBasePresenter {

    IChargeOffResultView mView;
    CarMarketModel model;

    public ChargeOffResultPresenter(IChargeOffResultView view){
        mView=view;
        model=new CarMarketModel();
    }

    public void chargeOff(String code){
        if(model==null)
            model=new CarMarketModel();
        mView.showProgress();
        model.chargeOff(UserInfoManager.getUser().openId,code)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                // The response body is never read; reaching OnSuccess alone counts as a completed
                // charge-off.
                mView.chargeOffSuccess();
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

}

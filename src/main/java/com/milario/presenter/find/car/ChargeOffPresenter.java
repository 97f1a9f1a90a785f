/*
 * Presenter that checks a package redemption code for the current user. checkCode shows progress
 * and sends the user's openId and the code through CarMarketModel, and the request ends with the
 * activity. On success it parses the payload into CarDataEntity for the view's checkOffSuccess. A
 * failed request hides progress and toasts the server message.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.CarDataEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.IChargeOffView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 *  加油站-换购套餐
 */

public class ChargeOffPresenter implements IBasePresenter {

    IChargeOffView mView;
    CarMarketModel model;

    public ChargeOffPresenter(IChargeOffView view){
        this.mView=view;
        this.model=new CarMarketModel();
    }

    public void checkCode(String code){
        if(model==null)
            model=new CarMarketModel();
        mView.showProgress();
        // getUser() must return a user; progress is already visible by the time openId is read.
        model.checkCode(UserInfoManager.getUser().openId,code)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                // Any parse or handler exception is swallowed here: the view gets no callback and
                // no error status, only the progress hidden just above.
                try{
                    String result= GsonUtils.getInstance().toJson(responseBean.data);
                    CarDataEntity entity=GsonUtils.getInstance().fromJson(result,CarDataEntity.class);
                    mView.checkOffSuccess(entity);
                }catch (Exception e){
                }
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

/*
 * Presenter for a package detail screen. loadCarDetail fetches one entry by id and passes the
 * parsed CarEntity to the view, and exchange redeems that entry with a code the user enters. Both
 * calls use the shared CarMarketModel, recreated if null, and are cut off when the activity is
 * destroyed. exchange wraps its request in the view's progress indicator and hides it on both
 * success and failure. loadCarDetail shows no progress and reports every failure through
 * LOAD_ERROR.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.CarEntity;
import com.milario.model.entity.CommonEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.ICarMarketDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 套餐详情
 */

public class CarMarketDetailPresenter implements IBasePresenter{
    ICarMarketDetailView mView;
    CarMarketModel model;

    public CarMarketDetailPresenter(ICarMarketDetailView view){
        this.mView=view;
        model=new CarMarketModel();
    }

    public void loadCarDetail(String id){
        if(model==null)
            model=new CarMarketModel();
        model.loadCarDetail(id).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // A parse failure is shown with the same LOAD_ERROR as a failed request.
                try {
                    String result= GsonUtils.getInstance().toJson(responseBean.data);
                    CarEntity entity=GsonUtils.getInstance().fromJson(result,CarEntity.class);
                    // No bindBaseView call follows on this path, unlike the list presenters.
                    mView.loadInfoSuccess(entity);
                } catch (Exception e) {
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Sends the current user's openId with the package id and the code. UserInfoManager.getUser()
     * must return a user, or reading openId throws before the request is made.
     */
    public void exchange(String id,String code){
        if(model==null)
            model=new CarMarketModel();
        mView.showProgress();
        model.exchange(UserInfoManager.getUser().openId,id,code)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // Progress is hidden before parsing, so it disappears whatever the parse outcome.
                mView.hideProgress();
                try {
                    String result= GsonUtils.getInstance().toJson(responseBean.data);
                    CommonEntity entity=GsonUtils.getInstance().fromJson(result,CommonEntity.class);
                    // Only the credit field reaches the view. A null payload becomes the string
                    // "null", Gson parses that back to null, and entity.credit then throws into
                    // the catch. That catch shows the wrong-code toast rather than a request
                    // error.
                    mView.exchangeSuccess(entity.credit);
                } catch (Exception e) {
                    mView.toast("套餐使用码输入错误");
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

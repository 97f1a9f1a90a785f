/*
 * Presenter for the fixed-point (car) screen. loadData fetches the current user's data by openId
 * through CarMarketModel, parses it into FixedCarList, hands it to the view and then calls
 * bindBaseView. The request shows no progress indicator and is dropped when the activity is
 * destroyed. A failed request toasts the server message, and every error path here uses
 * NETWORK_ERROR rather than LOAD_ERROR.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.FixedCarList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.IFixedCarView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 加油站-定点（车）
 */

public class FixedCarPresenter implements IBasePresenter{
    IFixedCarView mView;
    CarMarketModel model;

    public FixedCarPresenter(IFixedCarView view){
        this.mView=view;
        model=new CarMarketModel();
    }
    public void loadData(){
        if(model==null)
            model=new CarMarketModel();
        // getUser() must return a user, otherwise reading openId throws before any request is
        // made.
        model.loadFixCarData(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>(){
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // data is re-serialised and parsed as FixedCarList. A parse failure ends in the
                // same NETWORK_ERROR as a failed request.
                try{
                    String result= GsonUtils.getInstance().toJson(responseBean.data);
                    FixedCarList entity=GsonUtils.getInstance().fromJson(result,FixedCarList.class);
                    mView.loadDataSuccess(entity);
                    // This runs only if loadDataSuccess did not throw; an exception from the view
                    // handler also goes to the catch.
                    mView.bindBaseView();
                }catch (Exception e){
                    mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.toast(e.getMsg());
                mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


}

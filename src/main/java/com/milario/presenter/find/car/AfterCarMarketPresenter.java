/*
 * Presenter that fetches the car market list and hands it to its view. loadCarInfo asks
 * CarMarketModel for page 1 with 10 items and ties the request to the activity's lifetime. On
 * success it parses the payload into CarListEntity, passes it to the view and then calls
 * bindBaseView. A failed request toasts the server message and shows the load-error status.
 */
package com.milario.presenter.find.car;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CarMarketModel;
import com.milario.model.entity.CarListEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.find.car.IAfterCarMarketView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 *  加油站
 */

public class AfterCarMarketPresenter implements IBasePresenter {

    IAfterCarMarketView mView;
    CarMarketModel model;

    public AfterCarMarketPresenter(IAfterCarMarketView view){
        this.mView=view;
        model=new CarMarketModel();
    }

    public void loadCarInfo(){
        if(model==null)
            model=new CarMarketModel();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view. Page and size are fixed at 1 and 10 here.
        model.loadCars(1,10).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // data is re-serialised to JSON and parsed as CarListEntity. A parse failure ends
                // in the same LOAD_ERROR as a failed request.
                try{
                    String str= GsonUtils.getInstance().toJson(responseBean.data);
                    CarListEntity infoEntity=GsonUtils.getInstance().fromJson
                            (str,CarListEntity.class);
                    mView.loadInfoSuccess(infoEntity);
                    // This runs only if loadInfoSuccess returned without throwing, so an exception
                    // inside the view's handler also lands in the catch.
                    mView.bindBaseView();
                }catch (Exception e){
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request toasts the server message and shows the error status. It never
                // reaches bindBaseView.
                mView.toast(e.getMsg());
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

}

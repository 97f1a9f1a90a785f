/*
 * Loads order statistics for the regional order screen. loadOrders optionally shows progress, logs
 * and posts the caller's filter map, and parses the reply into RegionalStatisticsOrderData for
 * loadOrdersSuccess. The request ends with the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;
import com.milario.component.ui.mine.fix.manager.view.IRegionalChildOrderViewA;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class RegionalChildOrderPresenterA implements IBasePresenter {


    IRegionalChildOrderViewA mView;
    RegionalModelApi modelApi;

    public RegionalChildOrderPresenterA(IRegionalChildOrderViewA mView) {
        this.mView = mView;
        modelApi = new RegionalModelApi();
    }


    /**
     * map is sent as given; no keys are added or checked here.
     */
    public void loadOrders(Map<String,String> map,boolean showProgress){
        if (showProgress){
            mView.showProgress();
        }
        KLog.e(GsonUtils.getInstance().toJson(map));
        modelApi.loadRegionalOrders(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is hidden on every result even when showProgress was false, and
                        // CONTENT is set in all outcomes.
                        mView.hideProgress();
                        if(t.code==1){
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // t.data is turned into the typed result by serializing it to JSON and
                            // parsing it back.
                            RegionalStatisticsOrderData regionalStatisticsOrderData = GsonUtils.getInstance().fromJson(json, RegionalStatisticsOrderData.class);
                            mView.loadOrdersSuccess(regionalStatisticsOrderData);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                         }else{
                            // A non-1 code calls loadOrdersSuccess with null, so the view's
                            // success method must accept null as meaning no data.
                            mView.loadOrdersSuccess(null);
                            mView.toast(t.msg);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        // The failure path also passes null after the toast, so the view gets the
                        // same null result for every unsuccessful outcome.
                        mView.loadOrdersSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

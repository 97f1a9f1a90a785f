/*
 * Fetches regional order statistics for a service-order fragment and pushes them into
 * IRegionalFactoryServiceOrderView. It uses the same RegionalModelApi.loadRegionalOrders call as
 * other order screens, so the caller's query map is the only thing that selects the orders. The
 * request is tied to the fragment's DESTROY event. Success, a non-1 code and a transport failure
 * each end with loadOrdersSuccess and the CONTENT status; only the last two pass null and toast a
 * message.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryServiceOrderView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

public class RegionalFactoryServiceOrderPresenter implements IBasePresenter {
    RegionalModelApi modelApi;
    IRegionalFactoryServiceOrderView mView;
    public RegionalFactoryServiceOrderPresenter(IRegionalFactoryServiceOrderView view){
        mView=view;
        modelApi=new RegionalModelApi();
    }
    /**
     * Progress is shown only when isLoad is true, but hidden in both callbacks regardless. Logging
     * mapQuery as JSON happens before the request is sent.
     */
    public void orderDataTotal(Map<String,String> mapQuery,final boolean isLoad){
        if (isLoad){
            mView.showProgress();
        }
        KLog.e(GsonUtils.getInstance().toJson(mapQuery));
        modelApi.loadRegionalOrders(mapQuery).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                // Code 1 is the only success code. The data payload goes through a Gson round trip
                // into RegionalStatisticsOrderData, and a parse exception is not caught here.
                if (responseBeanFix.code==1){
                    String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                    RegionalStatisticsOrderData data=GsonUtils.getInstance().fromJson(json,RegionalStatisticsOrderData.class);
                    mView.loadOrdersSuccess(data);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }else{
                    // Null tells the view there is no data. The page still switches to CONTENT
                    // rather than an error state.
                    mView.loadOrdersSuccess(null);
                    mView.toast(responseBeanFix.msg);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
                // Order matters for the view: the message is toasted before the null data and the
                // CONTENT status are applied.
                mView.loadOrdersSuccess(null);
                mView.bindUiStatus(UiStatusController.CONTENT);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

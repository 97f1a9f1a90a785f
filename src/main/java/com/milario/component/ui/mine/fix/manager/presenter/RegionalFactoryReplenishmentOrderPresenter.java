/*
 * Loads regional order statistics for a fragment screen and hands them to its view. orderDataTotal
 * can show progress, logs the query as JSON, and subscribes to RegionalModelApi.loadRegionalOrders
 * bound to the fragment's DESTROY event, so no callback reaches the view after the fragment is
 * destroyed. A code-1 response is turned into RegionalStatisticsOrderData. Every outcome ends with
 * loadOrdersSuccess followed by the CONTENT status, so the view has to read a null argument as
 * "nothing to show".
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryReplenishmentOrderView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

public class RegionalFactoryReplenishmentOrderPresenter implements IBasePresenter {
    RegionalModelApi modelApi;
    IRegionalFactoryReplenishmentOrderView mView;
    public RegionalFactoryReplenishmentOrderPresenter(IRegionalFactoryReplenishmentOrderView view){
        mView=view;
        modelApi=new RegionalModelApi();
    }
    /**
     * isLoad only decides whether progress is shown. hideProgress runs on both success and failure
     * either way, so the view must cope with hiding an indicator it never showed. Which orders
     * come back depends only on the entries in mapQuery.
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
                // On code 1, data is written to JSON and read back to bind it to
                // RegionalStatisticsOrderData. If parsing throws here, nothing in this method
                // catches it.
                if (responseBeanFix.code==1){
                    String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                    RegionalStatisticsOrderData data=GsonUtils.getInstance().fromJson(json,RegionalStatisticsOrderData.class);
                    mView.loadOrdersSuccess(data);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }else{
                    // A non-1 code clears the list by passing null and then toasts the server
                    // message. CONTENT is bound even so, so there is no separate error screen.
                    mView.loadOrdersSuccess(null);
                    mView.toast(responseBeanFix.msg);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
                // Transport failures follow the same path as a non-1 code, except that the message
                // comes from the ApiException.
                mView.loadOrdersSuccess(null);
                mView.bindUiStatus(UiStatusController.CONTENT);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

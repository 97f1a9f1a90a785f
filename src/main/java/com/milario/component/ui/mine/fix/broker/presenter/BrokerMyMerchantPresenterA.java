/*
 * Drives the broker's merchant list screen through BrokerApiModel. brokerShopList sends the
 * filtered query, and brokerShopList1 sends a plain status and page query. Both deliver their
 * results to brokerShopListSuccess and handle failures the same way. loadCooList fetches the
 * cooperation partner list in a single large page so the view can offer it as a filter, and passes
 * null when that fails. Every request is bound to the activity's DESTROY event and converts
 * response data by a Gson round trip.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCooList;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyMerchantViewA;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerMyMerchantPresenterA implements IBasePresenter{
    BrokerApiModel model;
    IBrokerMyMerchantViewA mView;

    public BrokerMyMerchantPresenterA(IBrokerMyMerchantViewA mView) {
        model = new BrokerApiModel();
        this.mView = mView;
    }
    /**
     * The request always sends status "1", whatever value is passed in. For each of isSign, coopId
     * and buynum, a value of 0 means no filter and is sent as an empty string.
     */
    public void brokerShopList(int status,int page,int isSign,int coopId,int buynum){
        Map<String, String> params = new HashMap<>();
        params.put("status","1");
        params.put("page",String.valueOf(page));
        // isSign is shifted down by one before sending: 1 becomes weifu "0" and 2 becomes weifu
        // "1". Only 0 leaves the filter empty.
        if (isSign==0){
            params.put("weifu","");
        }else {
            params.put("weifu",String.valueOf(isSign-1));
        }
        // Any non-zero coopId goes out as is; 7 becomes partner_id "7".
        if (coopId==0){
            params.put("partner_id","");
        }else {
            params.put("partner_id",String.valueOf(coopId));
        }
        // Any non-zero buynum is sent as the num filter; 5 becomes "5".
        if (buynum==0){
            params.put("num","");
        }else {
            params.put("num",String.valueOf(buynum));
        }
        // Logs the request parameters after the empty-string substitutions.
        KLog.e(GsonUtils.getInstance().toJson(params));
        model.brokerShopList(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try{
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                BrokerShopEntity shopEntity = GsonUtils.getInstance().fromJson(temp,BrokerShopEntity.class);
                                mView.brokerShopListSuccess(shopEntity);
                            }else {
                                mView.toast(String.valueOf(responseBean.msg));
                                // A non-1 code or a parse error sets bindUiStatus(LOAD_ERROR). A
                                // network failure below only shows a toast and leaves the UI status
                                // as it is.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e){
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.toast(String.valueOf(Ex.getMsg()));
                    }
                });
    }
    /**
     * Sends only the given status and the page, with no filters. Its callbacks match
     * brokerShopList: LOAD_ERROR for a non-1 code or a parse error, and only a toast on a network
     * failure.
     */
    public void brokerShopList1(int status,int page){
        Map<String, String> params = new HashMap<>();
        params.put("status",String.valueOf(status));
        params.put("page",String.valueOf(page));
        model.brokerShopList(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try{
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                BrokerShopEntity shopEntity = GsonUtils.getInstance().fromJson(temp,BrokerShopEntity.class);
                                mView.brokerShopListSuccess(shopEntity);
                            }else {
                                mView.toast(String.valueOf(responseBean.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }catch (Exception e){
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.toast(String.valueOf(Ex.getMsg()));
                    }
                });
    }
    /**
     * The limit of 10000 on page 1 is meant to fetch the whole partner list in one response. No
     * province key is sent, unlike the paged request in BrokerMyCooPresenterA.
     */
    public void loadCooList(){
        Map<String,String> params = new HashMap<>();
        params.put("limit","10000");
        params.put("page","1");
        model.brokerCooList(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                BrokerCooList areaEntity = GsonUtils.getInstance().fromJson(temp,BrokerCooList.class);
                                // A non-1 code, a parse error and a network failure all call
                                // loadCooListSuccess(null), with no toast and no UI status change.
                                mView.loadCooListSuccess(areaEntity);
                            }else {
                                mView.loadCooListSuccess(null);
                            }
                        }catch (Exception e){
                            mView.loadCooListSuccess(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.loadCooListSuccess(null);
                    }
                });
    }
}

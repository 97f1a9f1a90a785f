/*
 * Loads the broker's cooperation list page by page, filtered by province, and loads the list of
 * areas used for that filter. Both requests go through BrokerApiModel, bind to the activity's
 * DESTROY event and convert response data by a Gson round trip. The list feeds
 * brokerCooListSuccess and reports failures through a UI status and toasts. The area request
 * always answers through loadCooAreaSuccess, passing null when it fails.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCooList;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyCooViewA;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerMyCooPresenterA implements IBasePresenter{
    IBrokerMyCooViewA mView;
    BrokerApiModel model;
    public BrokerMyCooPresenterA(IBrokerMyCooViewA mView) {
        this.mView = mView;
        model = new BrokerApiModel();
    }
    /**
     * Pages hold 10 entries. province must not be null, since contains is called on it. Any label
     * containing "全部" is sent as an empty province, so "全部" and "全部地区" both clear the filter,
     * while "广东" is sent unchanged.
     */
    public void brokerCooList(int page,String province){
        Map<String, String> params = new HashMap<>();
        params.put("limit",String.valueOf(10));
        params.put("page",String.valueOf(page));
        if (province.contains("全部")){
            params.put("province","");
        }else {
            params.put("province",province);
        }
        // Logs the final request parameters, including the rewritten province.
        KLog.e(GsonUtils.getInstance().toJson(params));
        model.brokerCooList(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try{
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                // The list reuses BrokerShopEntity as its response type.
                                BrokerShopEntity shopEntity = GsonUtils.getInstance().fromJson(temp,BrokerShopEntity.class);
                                mView.brokerCooListSuccess(shopEntity);
                            }else {
                                mView.toast(String.valueOf(responseBean.msg));
                                // Every failure path calls bindUiStatus(LOAD_ERROR): a non-1 code,
                                // a parse error and a network failure. Only the first and last of
                                // these also show a toast.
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
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(String.valueOf(Ex.getMsg()));
                    }
                });
    }
    /**
     * Takes no parameters. A non-1 code, a parse error and a network failure all call
     * loadCooAreaSuccess(null), and none of them shows a toast, so the view must treat null as "no
     * areas".
     */
    public void brokerCooArea(){
        model.brokerCooArea()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        try {
                            if (responseBean.code==1){
                                String temp = GsonUtils.getInstance().toJson(responseBean.data);
                                BrokerCooList areaEntity = GsonUtils.getInstance().fromJson(temp,BrokerCooList.class);
                                mView.loadCooAreaSuccess(areaEntity);
                            }else {
                                mView.loadCooAreaSuccess(null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.loadCooAreaSuccess(null);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException Ex) {
                        mView.loadCooAreaSuccess(null);
                    }
                });

    }
}

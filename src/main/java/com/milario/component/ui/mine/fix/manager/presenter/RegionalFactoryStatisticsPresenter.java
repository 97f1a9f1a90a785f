/*
 * Loads factory statistics totals for an activity screen. loadFactoryData calls
 * RegionalModelApi.factoryDataTotal with the caller's query, bound to the activity's DESTROY
 * event, and logs the raw response. A code-1 response is parsed into RegionalStatisticsData,
 * delivered through dataTotalSuccess, and then bindBaseView is called. Every failure ends in the
 * LOAD_ERROR status instead of an empty content page.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsData;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryStatisticsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class RegionalFactoryStatisticsPresenter implements IBasePresenter {
    IRegionalFactoryStatisticsView mView;
    RegionalModelApi modelApi;
    public RegionalFactoryStatisticsPresenter(IRegionalFactoryStatisticsView view){
        mView=view;
        modelApi=new RegionalModelApi();
    }
    /**
     * isLoad only gates showProgress. hideProgress is called on both success and failure, so a
     * silent refresh with isLoad false still hides any indicator already on screen.
     */
    public void loadFactoryData(Map<String,String> mapQuery,boolean isLoad){
        if (isLoad){
            mView.showProgress();
        }
        modelApi.factoryDataTotal(mapQuery).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                mView.hideProgress();
                KLog.e(responseBeanFix.toString());
                // A failure to parse data is handled like a non-1 code: the server message is
                // shown and LOAD_ERROR is bound.
                try {
                    // Success calls bindBaseView rather than bindUiStatus, so setting up the
                    // content layout is left to the view. dataTotalSuccess runs first so the data
                    // is in place before that.
                    if (responseBeanFix.code==1){
                        String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                        RegionalStatisticsData data=GsonUtils.getInstance().fromJson(json,RegionalStatisticsData.class);
                        mView.dataTotalSuccess(data);
                        mView.bindBaseView();
                    }else{
                        // Concatenating with an empty string always passes a String; a null msg
                        // becomes the text "null".
                        mView.toast(""+responseBeanFix.msg);
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                    mView.toast(""+responseBeanFix.msg);
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }

            }

            @Override
            public void OnFail(ApiException e) {
                // Transport failures are only logged and bind LOAD_ERROR; no toast is shown.
                KLog.e(e.toString());
                mView.hideProgress();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

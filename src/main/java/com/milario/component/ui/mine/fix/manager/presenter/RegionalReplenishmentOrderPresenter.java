/*
 * Requests aggregate order statistics for a caller-supplied filter map and passes the parsed
 * RegionalStatisticsData to the view. The subscription is bound to the fragment's DESTROY event
 * rather than an activity event. The caller can choose not to show the progress indicator, but
 * hideProgress is still called on every result.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsData;
import com.milario.component.ui.mine.fix.manager.view.IRegionalReplenishmentOrderView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

public class RegionalReplenishmentOrderPresenter implements IBasePresenter {

    IRegionalReplenishmentOrderView mView;
    RegionalModelApi modelApi;

    public RegionalReplenishmentOrderPresenter(IRegionalReplenishmentOrderView view) {
        mView = view;
        modelApi = new RegionalModelApi();
    }

    /**
     * isShowProgress controls only showing. Both callbacks call hideProgress anyway, so with false
     * that call has no matching show.
     */
    public void orderDataTotal(Map<String, String> map, boolean isShowProgress) {
        if (isShowProgress){
            mView.showProgress();
        }
        modelApi.orderDataTotal(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        mView.hideProgress();
                        try {
                            if (retBean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(retBean.data);
                                // data is serialised back to JSON and parsed again into
                                // RegionalStatisticsData.
                                RegionalStatisticsData statisticsData = GsonUtils.getInstance().fromJson(data, RegionalStatisticsData.class);
                                mView.dataTotalSuccess(statisticsData);
                                // CONTENT is set only after dataTotalSuccess returns, so the
                                // statistics are bound before the content status appears.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                mView.toast(String.valueOf(retBean.msg));
                                // The result-code branch and the exception branch end the same
                                // way: dataTotalFail, a toast of retBean.msg and LOAD_ERROR.
                                mView.dataTotalFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.dataTotalFail();
                            mView.toast(String.valueOf(retBean.msg));
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Request errors are only logged through KLog. No toast appears and
                        // dataTotalFail is not called on this path, though the status still
                        // becomes LOAD_ERROR.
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

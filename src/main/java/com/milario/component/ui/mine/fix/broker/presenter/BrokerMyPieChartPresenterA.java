/*
 * Loads two pie-chart totals for a broker screen and hands each one to IBrokerMyPieChartViewA as a
 * typed entity. Both methods send the caller's parameter map to the same centerDataTotal request
 * of BrokerApiModel. Each request is bound to the activity's DESTROY event, so its callbacks stop
 * once the screen is destroyed. When the code is 1, the untyped response data is serialised with
 * Gson and read back as the wanted entity. Any other code shows the server message, while a
 * network failure or a parse exception sends the view an empty entity with count 0, so the chart
 * still gets a value to draw.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyPieChartViewA;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class BrokerMyPieChartPresenterA implements IBasePresenter {
    /**
     * Receives every result and also supplies the lifecycle binding used by each request.
     */
    IBrokerMyPieChartViewA mView;
    BrokerApiModel model;

    public BrokerMyPieChartPresenterA(IBrokerMyPieChartViewA mView) {
        this.mView = mView;
        this.model = new BrokerApiModel();
    }

    /**
     * Passes the map to centerDataTotal unchanged, reads the result as
     * BrokerReplenishmentDataTotalEntity and sends it to dataTotalReplenishment.
     */
    public void factoryReplenishmentDataTotal(Map<String, String> map) {
        this.model.centerDataTotal(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                try {
                    if (response.code == 1) {
                        // The JSON round trip turns the generic data object into the typed entity;
                        // if the shape does not match, Gson throws and the catch below sends the
                        // count-0 fallback instead.
                        String gtaResp = GsonUtils.getInstance().toJson(response.data);
                        BrokerReplenishmentDataTotalEntity dataTotal = GsonUtils.getInstance().fromJson(gtaResp, BrokerReplenishmentDataTotalEntity.class);
                        BrokerMyPieChartPresenterA.this.mView.dataTotalReplenishment(dataTotal);
                        return;
                    }
                    // String.valueOf turns a missing message into the text "null" rather than
                    // passing null to toast; in this branch the view gets no entity at all.
                    BrokerMyPieChartPresenterA.this.mView.toast(String.valueOf(response.msg));
                } catch (Exception e) {
                    // The fallback has count 0 and no toast is shown, so the chart simply shows an
                    // empty total.
                    BrokerReplenishmentDataTotalEntity dataTotalEntity = new BrokerReplenishmentDataTotalEntity();
                    dataTotalEntity.count = 0;
                    BrokerMyPieChartPresenterA.this.mView.dataTotalReplenishment(dataTotalEntity);
                }
            }

            public void OnFail(ApiException e) {
                BrokerReplenishmentDataTotalEntity dataTotalEntity = new BrokerReplenishmentDataTotalEntity();
                dataTotalEntity.count = 0;
                BrokerMyPieChartPresenterA.this.mView.dataTotalReplenishment(dataTotalEntity);
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * Sends the same request with the same fallback rules as the replenishment total, but reads
     * the result as DataTotalEntity and delivers it to dataTotalService, so one endpoint fills
     * both charts depending on the map passed in.
     */
    public void factoryServiceDataTotal(Map<String, String> map) {
        this.model.centerDataTotal(map).compose(this.mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix response) {
                try {
                    if (response.code == 1) {
                        String gtaResp = GsonUtils.getInstance().toJson(response.data);
                        DataTotalEntity dataTotal = GsonUtils.getInstance().fromJson(gtaResp, DataTotalEntity.class);
                        BrokerMyPieChartPresenterA.this.mView.dataTotalService(dataTotal);
                        return;
                    }
                    BrokerMyPieChartPresenterA.this.mView.toast(String.valueOf(response.msg));
                } catch (Exception e) {
                    DataTotalEntity dataTotalEntity = new DataTotalEntity();
                    dataTotalEntity.count = 0;
                    BrokerMyPieChartPresenterA.this.mView.dataTotalService(dataTotalEntity);
                }
            }

            public void OnFail(ApiException e) {
                DataTotalEntity dataTotalEntity = new DataTotalEntity();
                dataTotalEntity.count = 0;
                BrokerMyPieChartPresenterA.this.mView.dataTotalService(dataTotalEntity);
            }

            public void OnCompleted() {
            }
        });
    }
}

/*
 * Drives an outbound-statistics screen with three requests, each bound to the activity's DESTROY
 * event. One fetches outbound totals filtered by good and time, one fetches loss records by date,
 * and one fetches the list of outbound categories. The totals and loss requests both parse data
 * into FactorieAddTotalInventoryEntity and deliver it through the same outTotalInvoice callback.
 * In those two, a code other than 1 toasts msg and sets LOAD_ERROR. loadType reports every failure
 * by passing null to loadTypeSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTypeList;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOutboundStatisticsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieOutboundStatisticsPresenter implements IBasePresenter {
    IFactorieOutboundStatisticsView mView;
    FactorieApiModel model;

    public FactorieOutboundStatisticsPresenter(IFactorieOutboundStatisticsView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 获取出库统计数据
     */
    public void outTotalInvoice(int goodId, String time, String page) {
        Map<String, String> map = new HashMap<>();
        // -1 is sent as an empty good_id string; any other id, for example 42, is sent as "42".
        if (goodId == -1) {  //点击的是全部商品
            map.put("good_id", "");
        } else {  //点击的是某一个具体的商品
            map.put("good_id", String.valueOf(goodId));
        }
        // time and page are passed through unchanged as strings.
        map.put("time", time);
        map.put("page", page);
        KLog.e(GsonUtils.getInstance().toJson(map));

        // The totals are requested through addTotalInventory, and the response is parsed as
        // FactorieAddTotalInventoryEntity below.
        model.addTotalInventory(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {

                        try {
                            if (responseBeanFix.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieAddTotalInventoryEntity addTotalInventory = GsonUtils.getInstance().fromJson(json, FactorieAddTotalInventoryEntity.class);

                                // The view gets the data before CONTENT is set, which is the
                                // reverse of the order in `lossInvoice`.
                                mView.outTotalInvoice(addTotalInventory);
                                mView.bindUiStatus(UiStatusController.CONTENT);

                            } else {
                                mView.toast(String.valueOf(responseBeanFix.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure sets LOAD_ERROR without a toast.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取损耗记录
     */
    public void lossInvoice(String time, String page) {
        Map<String, String> map = new HashMap<>();
        // The time argument is sent under the key "date", while outTotalInvoice sends its time
        // under "time".
        map.put("date", time);
        map.put("page", page);
        model.lossInvoice(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {

                        try {
                            if (responseBeanFix.code == 1) {
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieAddTotalInventoryEntity addTotalInventory = GsonUtils.getInstance().fromJson(json, FactorieAddTotalInventoryEntity.class);

                                // Loss records are delivered through outTotalInvoice, the same
                                // callback that receives the outbound totals.
                                mView.outTotalInvoice(addTotalInventory);

                            } else {
                                mView.toast(String.valueOf(responseBeanFix.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 出库类别获取
     */
    public void loadType() {
        // The category request sends no parameters.
        model.loadOutBoundType()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            if (responseBeanFix.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieTypeList factoriteList = GsonUtils.getInstance().fromJson(json, FactorieTypeList.class);
                                // On code 1, data is parsed into a FactorieTypeList and passed to
                                // the view.
                                mView.loadTypeSuccess(factoriteList);

                            } else {
                                // A non-1 code, a parse exception and a network failure all pass
                                // null, so loadTypeSuccess receives null as its failure signal.
                                mView.loadTypeSuccess(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.loadTypeSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadTypeSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

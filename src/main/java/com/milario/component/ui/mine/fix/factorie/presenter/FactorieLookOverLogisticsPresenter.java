/*
 * Fetches the logistics status of one order and confirms receipt of its goods, and reports both
 * outcomes to an IFactorieLookOverLogisticsView. Each public method follows the same steps. It
 * builds a one-entry request map keyed "orderNum", shows the view's progress indicator, calls the
 * matching FactorieApiModel request and ties the stream to the activity lifecycle. Both the
 * success and the failure callback hide the progress indicator before anything else, so a finished
 * request always clears it.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.OrderLogisticsEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieLookOverLogisticsView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieLookOverLogisticsPresenter implements IBasePresenter {

    /**
     * One model per presenter, created in the constructor and used by both requests.
     */
    FactorieApiModel model;

    IFactorieLookOverLogisticsView mView;

    public FactorieLookOverLogisticsPresenter(IFactorieLookOverLogisticsView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    public void orderLogisticsStatus(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        mView.showProgress();
        // bindUntilEvent(ActivityEvent.DESTROY) ends the stream when the activity is destroyed, so
        // no callback touches the view after that point.
        model.orderLogisticsStatus(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        // Only code 1 counts as success. Any other code sets LOAD_ERROR and shows
                        // the server message.
                        if (result.code == 1) {
                            // The response data is turned back into JSON and parsed again as
                            // OrderLogisticsEntity, which gives the view a typed object whatever
                            // form the data field holds.
                            String resultStr = GsonUtils.getInstance().toJson(result.data);
                            OrderLogisticsEntity entity =
                                    GsonUtils.getInstance().fromJson(resultStr, OrderLogisticsEntity.class);
                            mView.orderLogistics(entity);
                        } else {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            // Appending "" always yields a String for the toast; a null msg
                            // becomes the text "null".
                            mView.toast(result.msg + "");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Same request shape as orderLogisticsStatus. Here orderNum + "" turns a null order number
     * into the text "null" rather than putting null in the map.
     */
    public void submitOrderGood(String orderNum) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum + "");
        model.submitOrderGood(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        mView.hideProgress();
                        // The try wraps only the success handling. If the view callback throws,
                        // the catch still shows the server message, so the user gets a toast on
                        // both branches.
                        try {
                            if (result.code == 1) {
                                GsonUtils.getInstance().toJson(result.data);
                                mView.submitOrderGoodSuccess();
                                mView.toast(result.msg + "");
                            } else {
                                mView.toast(result.msg + "");
                            }
                        } catch (Exception e) {
                            mView.toast(result.msg + "");
                        }
                    }

                    // Unlike orderLogisticsStatus, a failure here only toasts. The page status is
                    // not changed, so the logistics content already shown stays in place.
                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

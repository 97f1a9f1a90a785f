/*
 * Backs a payment-success screen with two independent requests, one for the paid order's data and
 * one for a list of recommended goods. Neither request changes the page status. Each passes a
 * parsed result to the view only on code 1. A parse error is printed and otherwise ignored, so the
 * view keeps whatever it was already showing.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClientGetOrderDataEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.view.IClientPaySuccessView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientPaySuccessPresenter implements IBasePresenter {

    /**
     * A public field, so code outside the presenter can reach the view through it.
     */
    public IClientPaySuccessView mView;
    ClientApiModel model;

    public ClientPaySuccessPresenter(IClientPaySuccessView mView) {
        this.mView = mView;
        model = new ClientApiModel();
    }

    /**
     * No progress indicator is shown here. A failed request still calls hideProgress on the view,
     * while a successful one never touches progress.
     */
    public void getOrderData(String orderNum) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNum", orderNum);

        model.getOrderData(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            // With a code other than 1, setOrderData is not called and nothing
                            // else happens.
                            if (responseBeanFix.code == 1) {
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                ClientGetOrderDataEntity orderDataEntity = GsonUtils.getInstance().fromJson(dataJson, ClientGetOrderDataEntity.class);
                                mView.setOrderData(orderDataEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //获取商品推荐
    public void getGoodTopGood() {
        Map<String, String> param = new HashMap<>();
        // The number of recommendations is fixed and sent as the string "6".
        param.put("limit", "6");

        model.getGoodTopGood(param)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            if (responseBeanFix.code == 1) {
                                String dataJson = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                // The TypeToken keeps the generic List element type, so Gson
                                // builds GoodTopGoodEntity objects rather than plain maps.
                                List<GoodTopGoodEntity> entity = GsonUtils.getInstance().fromJson(dataJson, new TypeToken<List<GoodTopGoodEntity>>() {
                                }.getType());
                                mView.setGoodTopGoods(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // A failed request is ignored, and the view gets no callback for it.
                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

}

/*
 * Loads one goods detail record and reports the result to an IJdGoodsDetailView. getJdDetail
 * subscribes to the model's request and turns the response payload into a JdGoodsDetailEntity. On
 * success it calls DetailSuccess and sets CONTENT status; on any failure it calls DetailFail and
 * sets LOAD_ERROR status. fixUnit is a standalone string helper.
 */
package com.milario.component.ui.home.market.four.detail;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.JdGoodsDetailEntity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class JdGoodsDetailPresenter implements IBasePresenter {
    IJdGoodsDetailView mView;
    MainModel model;

    public JdGoodsDetailPresenter(IJdGoodsDetailView view) {
        mView = view;
        model = new MainModel();
    }
    /**
     * Returns an empty string for null or empty input and for any string containing an ASCII
     * digit, and otherwise returns the input unchanged; for example "kg" stays "kg", while "500g"
     * and "1" both become empty.
     */
    public String fixUnit(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.contains("0") || str.contains("1") || str.contains("2") || str.contains("3") || str.contains("4") || str.contains("5") || str.contains("6") || str.contains("7") || str.contains("8") || str.contains("9")) {
            return "";
        }
        return str;
    }

    public void getJdDetail(String goodsId) {
        // bindUntilEvent(ActivityEvent.DESTROY) ends the subscription when the view's activity is
        // destroyed, so no callback below reaches a destroyed screen.
        model.getJdDetail(goodsId).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // Converts data into the entity type by a JSON round trip through
                            // Gson; a payload that cannot be parsed throws, and the catch turns
                            // that into the failure path.
                            String content = GsonUtils.getInstance().toJson(responseBean.data);
                            JdGoodsDetailEntity d = GsonUtils.getInstance().fromJson(content, JdGoodsDetailEntity.class);
                            // A null result, as when data itself is null and serializes to "null",
                            // is treated as a failure just like a request error.
                            if (d == null) {
                                mView.DetailFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                mView.DetailSuccess(d);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            mView.DetailFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.DetailFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

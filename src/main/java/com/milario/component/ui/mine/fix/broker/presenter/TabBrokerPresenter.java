/*
 * Fetches image data for the broker shop tab and gives the parsed FacAdEntity to
 * ITabBrokerShopView, ending the request when the fragment is destroyed. Only code 1 with data
 * that parses reaches the view; every other outcome is dropped with no view call.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerShopView;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class TabBrokerPresenter implements IBasePresenter {
    ITabBrokerShopView mView;
    BrokerApiModel model;

    public TabBrokerPresenter(ITabBrokerShopView mView) {
        this.mView = mView;
        model = new BrokerApiModel();
    }

    /**
     * 获取广告图
     */
    public void loadNotFirstImg() {

        Map<String, String> map = new HashMap<>();
        // Fixed parameter sent with each request; its value is passed through as the string "2".
        map.put("type", "2");
        model.loadNotFirstImg(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnCompleted() {

                    }

                    // Failures are ignored, so the view gets no signal that the load ended.
                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        // Exceptions from parsing or from the view are caught and dropped with no
                        // log.
                        try {
                            if (responseBeanFix.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FacAdEntity facAdEntity = GsonUtils.getInstance().fromJson(json, FacAdEntity.class);
                                mView.loadNotFirstImgSuccess(facAdEntity);

                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

}

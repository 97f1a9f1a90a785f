/*
 * Requests a page of regional shops filtered by status and hands it to a fragment view.
 * regionalShopList builds the query map and ties the call to the fragment's DESTROY event. It
 * reports either a BrokerShopEntity through regionalShopListSuccess or a failure through
 * regionalShopListFail. A separate index value is kept for callers through its getter and setter.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.view.IRegionalFactoryView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class RegionalFactoryPresenter implements IBasePresenter {

    IRegionalFactoryView mView;
    RegionalModelApi modelApi;

    /**
     * Starts at 0; within this class only setIndex changes it.
     */
    int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public RegionalFactoryPresenter(IRegionalFactoryView mView) {
        this.mView = mView;
        modelApi = new RegionalModelApi();
    }


    /**
     * status and page are always sent as decimal text.
     */
    public void regionalShopList(int status, int page, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(page));
        // A num of 0 is sent as an empty string rather than "0": num 0 gives num="" and num 20
        // gives num="20".
        if (num == 0) {
            map.put("num", "");
        } else {
            map.put("num", String.valueOf(num));
        }

        // The request is bound to FragmentEvent.DESTROY, so it ends with the fragment rather than
        // with an activity.
        modelApi.regionalShopList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {

                        // A parse or view exception is handled like an error code: LOAD_ERROR and
                        // regionalShopListFail.
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                BrokerShopEntity brokerShopEntity = GsonUtils.getInstance().fromJson(json, BrokerShopEntity.class);
                                // On success only the entity is delivered; no UI status is set
                                // here.
                                mView.regionalShopListSuccess(brokerShopEntity);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                                mView.regionalShopListFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.regionalShopListFail();
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure toasts and calls regionalShopListFail, but unlike a
                        // non-1 code it leaves the UI status unchanged.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.regionalShopListFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }

}

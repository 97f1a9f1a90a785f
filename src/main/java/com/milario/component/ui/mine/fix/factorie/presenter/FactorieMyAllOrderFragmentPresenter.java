/*
 * Loads one page of orders, filtered by status, for an order-list fragment. subscribeList sends
 * status and page as strings and binds the request to the fragment's DESTROY event. It then passes
 * the parsed FactorieSubscribeListEntity to the view, or sets LOAD_ERROR on failure.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyAllOrderFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单Fragment
 */
public class FactorieMyAllOrderFragmentPresenter implements IBasePresenter {

    IFactorieMyAllOrderFragmentView mView;
    FactorieApiModel model;

    public FactorieMyAllOrderFragmentPresenter(IFactorieMyAllOrderFragmentView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 用户根据不同状态查询订单列表
     */
    public void subscribeList(int status, int page) {

        Map<String, String> map = new HashMap<>();
        // Both ints are sent as decimal text, so status 2 and page 1 become "2" and "1". There is
        // no range check, so zero or negative values go out unchanged.
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(page));

        // FragmentEvent.DESTROY is used because the view is a fragment, so the request is dropped
        // when the fragment is destroyed rather than its activity.
        model.subscribeList(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {

                try {
                    // 401 goes to login. Code 1 maps data onto FactorieSubscribeListEntity. Other
                    // codes show the message and set LOAD_ERROR, as does any exception while
                    // parsing.
                    if (t.code == 401) {
                        mView.goLogin();
                    } else if (t.code == 1) {

                        String data = GsonUtils.getInstance().toJson(t.data);
                        FactorieSubscribeListEntity entity = GsonUtils.getInstance().fromJson(data, FactorieSubscribeListEntity.class);
                        // Nothing in this presenter sets CONTENT; only the error paths change the
                        // UI status.
                        mView.subscribeListSuccess(entity);

                    } else {
                        mView.toast(String.valueOf(t.msg));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e) {
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A failed request only toasts. Unlike a bad response code, it leaves the UI
                // status unchanged.
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

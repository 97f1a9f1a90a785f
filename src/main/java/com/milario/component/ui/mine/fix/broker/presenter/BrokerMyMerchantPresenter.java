/*
 * Fetches one page of the broker's merchant list for a given status and hands the parsed
 * BrokerShopEntity to the IBrokerMyMerchantView. The request is composed with
 * bindUntilEvent(FragmentEvent.DESTROY), so it ends when the host fragment is destroyed. No
 * progress indicator is shown or hidden here; error states are reported through bindUiStatus and
 * toasts.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerMyMerchantView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerMyMerchantPresenter implements IBasePresenter {

    BrokerApiModel model = new BrokerApiModel();
    IBrokerMyMerchantView mView;

    public BrokerMyMerchantPresenter(IBrokerMyMerchantView mView) {
        this.mView = mView;
    }

    /**
     * 经纪人商户列表
     *
     * @param status
     * @param pages
     */
    public void brokerShopList(int status, int pages) {
        // Both ints are sent as strings, e.g. status 2 and pages 3 give {status=2, page=3}; the
        // key is "page", not "pages".
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(pages));
        // The method returns at once; results arrive only through the callbacks below.
        model.brokerShopList(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            // 401 sends the user to login and 1 delivers the parsed list; any
                            // other code, or an exception while parsing, sets LOAD_ERROR.
                            if (t.code == 401) {
                                mView.goLogin();
                            } else if (t.code == 1) {
                                // t.data is untyped, so it is re-serialized to JSON and read back
                                // as BrokerShopEntity.
                                String data = GsonUtils.getInstance().toJson(t.data);
                                BrokerShopEntity brokerShopEntity = GsonUtils.getInstance().fromJson(data, BrokerShopEntity.class);
                                mView.brokerShopListSuccess(brokerShopEntity);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure only shows the message; unlike the error branches
                        // above it does not set LOAD_ERROR.
                        mView.toast(String.valueOf(e.getMsg()));
                    }
                });
    }
}

/*
 * Loads a factory's replenishment orders page by page and its replenishment data totals for a
 * fragment. Both requests go through BrokerApiModel, are bound to the fragment's DESTROY event,
 * and deliver typed entities to IBrokerReplenishmentOrderView. When the code is 1, the data goes
 * through a Gson serialise-then-parse round trip into the entity. Any other code, and a parse
 * exception, toast the server message. Only the totals request shows and hides a progress
 * indicator.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentOrderEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerReplenishmentOrderView;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerReplenishmentOrderPresenter implements IBasePresenter {
    IBrokerReplenishmentOrderView mView;
    BrokerApiModel model;

    public BrokerReplenishmentOrderPresenter(IBrokerReplenishmentOrderView mView) {
        this.mView = mView;
        this.model = new BrokerApiModel();
    }

    /**
     * The ints are sent as strings, with status going under the "type" key; for example, (12, 0,
     * 2) becomes factory_id=12, type=0, page=2. No progress indicator is shown for this request.
     */
    public void factoryReplenishmentOrder(int factoryId, int status, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("factory_id", String.valueOf(factoryId));
        map.put("type", String.valueOf(status));
        map.put("page", String.valueOf(page));
        this.model.factorieOrder(map).compose(this.mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix t) {
                try {
                    if (t.code == 1) {
                        String responseStr = GsonUtils.getInstance().toJson(t.data);
                        BrokerReplenishmentOrderPresenter.this.mView.factoryReplenishmentOrderSuccess(GsonUtils.getInstance().fromJson(responseStr, BrokerReplenishmentOrderEntity.class));
                        return;
                    }
                    BrokerReplenishmentOrderPresenter.this.mView.toast(String.valueOf(t.msg));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when the code was 1, a parse failure shows the server message, turned
                    // into the text "null" by String.valueOf if it is absent.
                    BrokerReplenishmentOrderPresenter.this.mView.toast(String.valueOf(t.msg));
                }
            }

            public void OnFail(ApiException e) {
                BrokerReplenishmentOrderPresenter.this.mView.toast(String.valueOf(e.getMsg()));
            }

            public void OnCompleted() {
            }
        });
    }

    /**
     * The caller's map is sent unchanged, and the parsed BrokerReplenishmentDataTotalEntity goes
     * to dataTotalSuccess.
     */
    public void factoryDataTotal(Map<String, String> map) {
        this.mView.showProgress();
        // Logs the outgoing parameters as JSON before the request starts.
        KLog.e(GsonUtils.getInstance().toJson(map));
        this.model.factoryDataTotal(map).compose(this.mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            public void OnSuccess(ResponseBeanFix t) {
                BrokerReplenishmentOrderPresenter.this.mView.hideProgress();
                try {
                    if (t.code == 1) {
                        String responseStr = GsonUtils.getInstance().toJson(t.data);
                        BrokerReplenishmentOrderPresenter.this.mView.dataTotalSuccess(GsonUtils.getInstance().fromJson(responseStr, BrokerReplenishmentDataTotalEntity.class));
                        return;
                    }
                    BrokerReplenishmentOrderPresenter.this.mView.toast(String.valueOf(t.msg));
                } catch (Exception e) {
                    e.printStackTrace();
                    BrokerReplenishmentOrderPresenter.this.mView.toast(String.valueOf(t.msg));
                }
            }

            // A request failure only hides the progress: no message is shown and dataTotalSuccess
            // is not called.
            public void OnFail(ApiException e) {
                BrokerReplenishmentOrderPresenter.this.mView.hideProgress();
            }

            public void OnCompleted() {
            }
        });
    }
}

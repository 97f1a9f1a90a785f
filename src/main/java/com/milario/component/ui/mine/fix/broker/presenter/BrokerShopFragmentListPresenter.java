/*
 * Fetches the broker's list of repair shops for a fragment and passes the parsed BrokerShopEntity
 * to IBrokerShopFragmentListView. The request is bound to the fragment's DESTROY event, and server
 * errors and parse failures switch the view to the LOAD_ERROR status.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerShopFragmentListView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerShopFragmentListPresenter implements IBasePresenter {
    IBrokerShopFragmentListView mView;
    BrokerApiModel model;

    public BrokerShopFragmentListPresenter(IBrokerShopFragmentListView mView) {
        this.mView = mView;
        model = new BrokerApiModel();
    }

    /**
     * 经纪人获取维修厂列表
     */
    public void brokerShopList(int status, int page, int num) {
        // status and page are always sent as numbers. num is sent as an empty string when it is 0,
        // so brokerShopList(1, 2, 0) sends status=1, page=2 and an empty num, while
        // brokerShopList(1, 2, 5) sends num=5.
        Map<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("page", String.valueOf(page));
        if (num == 0) {
            map.put("num", "");
        } else {
            map.put("num", String.valueOf(num));
        }
        // Logs the outgoing parameters as JSON at error level before the request is made.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.brokerShopList(map).compose(mView.bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {


            @Override
            public void OnSuccess(ResponseBeanFix result) {

                try {
                    if (result.code == 1) {
                        // data is round-tripped through JSON to build the typed BrokerShopEntity.
                        String json = GsonUtils.getInstance().toJson(result.data);
                        BrokerShopEntity entity = GsonUtils.getInstance().fromJson(json, BrokerShopEntity.class);
                        mView.brokerShopListSuccess(entity);
                    } else {
                        mView.toast(String.valueOf(result.msg));
                        // A non-1 code and a parse error both set LOAD_ERROR. A network failure
                        // only shows a toast.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e) {
                    // A parse failure shows no toast, only the error status.
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A request failure shows the message but leaves the UI status unchanged.
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }

        });
    }

}

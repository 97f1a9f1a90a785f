/*
 * Loads the delivery options for an order and passes them to the view for choosing. Unlike the
 * other requests in these presenters, the form carries only the order id under the key id, with no
 * openid. On success dl.list is bound and then the base view. Any failure sets LOAD_ERROR and
 * shows a toast.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.DeliveryList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.IChooseDeliveryView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChooseDeliveryPresenter implements IBasePresenter {
    IChooseDeliveryView mView;
    OrderModel model;

    public ChooseDeliveryPresenter(IChooseDeliveryView mView) {
        this.mView = mView;
        model = new OrderModel();
    }

    public void loadDelivery(String orderId) {
        if (model == null)
            model = new OrderModel();
        Map<String, String> map = new HashMap<>();

        // Only the id is sent here, with no openid.
        map.put("id", orderId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        // Logs the raw order id rather than the encoded body.
        KLog.i(orderId);
        model.loadDelivery(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            // data is round-tripped through JSON and parsed as DeliveryList. If
                            // the parse fails or yields nothing, reading dl.list throws, and the
                            // catch shows the error state along with the server's msg.
                            String res = GsonUtils.getInstance().toJson(info.data);
                            DeliveryList dl = GsonUtils.getInstance().fromJson(res, DeliveryList.class);
                            mView.bindDelivery(dl.list);
                            mView.bindBaseView();
                        } catch (Exception ex) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(info.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure sets LOAD_ERROR and toasts e.getMsg().
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

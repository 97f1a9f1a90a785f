/*
 * Backs the screen that shows the progress of a cancellation for an order. loadCancelProgress
 * fetches the progress record and shows it, and cancelRefund sends the cancel request. Both
 * methods send the user's openid and the given id under the key orderid, passed through
 * NetUtils.encrypt as a url-encoded form body to OrderModel. Both bind the result to the activity
 * until DESTROY. A loading failure switches the screen to LOAD_ERROR. cancelRefund only uses a
 * progress indicator and toasts, and leaves the screen status unchanged.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.CancelProgressEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.ICancelProgressView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CancelProgressPresenter implements IBasePresenter {
    ICancelProgressView mView;
    OrderModel model;

    public CancelProgressPresenter(ICancelProgressView mView) {
        this.mView = mView;
        model = new OrderModel();
    }

    public void loadCancelProgress(String cancelId) {
        if (model == null)
            model = new OrderModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The caller's cancelId is sent under the key orderid.
        map.put("orderid", cancelId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        // Computes the encoded payload a second time, only to log it.
        KLog.e(NetUtils.encrypt(map));
        model.loadCancelProgress(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            // data is round-tripped through JSON and parsed as
                            // CancelProgressEntity. A parse failure, or a view callback that
                            // throws, goes to the catch.
                            String res = GsonUtils.getInstance().toJson(info.data);
                            CancelProgressEntity cancelProgressEntity = GsonUtils.getInstance().fromJson(res, CancelProgressEntity.class);
                            mView.loadSuccess(cancelProgressEntity);
                            mView.bindBaseView();
                        } catch (Exception ex) {
                            // On a parse failure the stack trace is printed, the server's msg is
                            // toasted, and the screen switches to LOAD_ERROR.
                            ex.printStackTrace();
                            mView.toast(info.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure both toasts the error text and shows LOAD_ERROR.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * showProgress runs before the request, and both callbacks call hideProgress first. On success
     * the response body is not read; the view is only told through cancelSuccess.
     */
    public void cancelRefund(String cancelId) {
        if (model == null)
            model = new OrderModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("orderid", cancelId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.cancelRefund(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        mView.hideProgress();
                        mView.cancelSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // On failure the error text is toasted, and the screen status is left as
                        // it was.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

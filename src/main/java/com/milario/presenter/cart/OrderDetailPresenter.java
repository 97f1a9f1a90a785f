/*
 * Drives an order detail screen: it loads one order and runs per-order actions (confirm receipt,
 * delete, cancel, remind, buy again, and a refund eligibility check). Every method follows the
 * same path. It recreates OrderModel if it is null, builds a form map of openid and an id,
 * encrypts it with NetUtils into a url-encoded body, calls the matching OrderModel endpoint, and
 * binds the subscription to the activity's DESTROY event. The action methods wrap the request in
 * showProgress/hideProgress. Most of them echo the caller's position back, so the view can update
 * the matching item. loadOrderDetail instead caches the parsed order for getEntity.
 */
package com.milario.presenter.cart;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.OrderDetailEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IOrderDetailView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailPresenter implements IBasePresenter {
    OrderModel         model;
    IOrderDetailView   mView;
    /**
     * Holds the last successfully parsed order. It is null until loadOrderDetail first succeeds
     * and is never cleared on a later failure.
     */
    OrderDetailEntity  entity;

    public OrderDetailPresenter(IOrderDetailView view) {
        mView = view;
        model = new OrderModel();
    }

    /**
     * Returns null before the first successful load, and the previous order after a failed reload.
     */
    public OrderDetailEntity getEntity() {
        return entity;
    }

    /** 获取订单详情 */
    public void loadOrderDetail(String id) {
        if (model == null) {
            model = new OrderModel();
        }

        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", id);

        // The same encrypted form body is built the same way by every request in this class.
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));
        KLog.e(NetUtils.encrypt(formData));

        model.loadOrderDetail(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        try {
                            // body.data is untyped, so it is serialised and re-parsed as
                            // OrderDetailEntity; a mismatch lands in the catch and shows the error
                            // state.
                            String json = GsonUtils.getInstance().toJson(body.data);
                            OrderDetailEntity entity = GsonUtils.getInstance().fromJson(json, OrderDetailEntity.class);
                            // The order is cached before the view is told, so anything the view
                            // reads through getEntity during these callbacks is already the new
                            // order.
                            OrderDetailPresenter.this.entity = entity;
                            mView.bindOrderDetail(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Any API failure shows the error state without surfacing the server
                        // message.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                });
    }

    /** 收货 */
    public void receive(final int position, String orderId) {
        if (model == null) {
            model = new OrderModel();
        }

        // The progress indicator is shown before the request, and both OnSuccess and OnFail hide
        // it; OnCompleted does nothing.
        mView.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", orderId);

        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));

        model.receive(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        mView.receiveSuccess(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // Unlike the other actions, the receipt failure callback gets no position.
                        mView.receiveFail();
                    }
                });
    }

    /** 删除 */
    public void delete(final int position, String orderId) {
        if (model == null) {
            model = new OrderModel();
        }

        mView.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", orderId);

        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));

        model.deleteOrder(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        mView.deleteSuccess(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.deleteFail(position);
                    }
                });
    }

    /** 取消 */
    public void cancelOrder(final int position, String orderId) {
        if (model == null) {
            model = new OrderModel();
        }

        mView.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", orderId);

        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));

        model.cancelOrder(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        mView.cancelSuccess(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.cancelFail(position);
                    }
                });
    }

    /** 提醒 */
    public void reminder(final int position, String orderId) {
        if (model == null) {
            model = new OrderModel();
        }

        mView.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", orderId);

        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));

        model.reminderOrder(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        mView.reminderSuccess(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.reminderFail(position);
                    }
                });
    }

    /** 再次购买 */
    public void reBuy(String orderId) {
        if (model == null) {
            model = new OrderModel();
        }

        mView.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", orderId);

        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));

        model.reBuy(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        mView.hideProgress();
                        mView.reBuySuccess();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }
                });
    }

    /** 检查是否可以申请退货 */
    public void checkRefund(final GoodsEntity entity) {
        if (model == null) {
            model = new OrderModel();
        }

        mView.showProgress();
        Map<String, String> formData = new HashMap<>();
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", entity.ordergoodsid);

        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));

        model.checkRefund(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        // Progress is hidden before parsing, so the indicator closes even when
                        // parsing fails.
                        mView.hideProgress();

                        try {
                            String json = GsonUtils.getInstance().toJson(body.data);
                            CommonEntity entity1 = GsonUtils.getInstance().fromJson(json, CommonEntity.class);
                            // The parsed server answer and the original GoodsEntity both go to the
                            // view. Naming it entity1 keeps the captured parameter entity visible.
                            mView.checkRefundSuccess(entity1, entity);
                        } catch (Exception e) {
                            // A parse failure shows a fixed message saying after-sales cannot be
                            // applied for right now and to contact customer service.
                            mView.toast("服务器小憩，暂无法申请售后，请联系客服");
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // An API failure toasts the server's message and leaves the screen state
                        // unchanged.
                        mView.toast(e.getMsg());
                    }
                });
    }
}

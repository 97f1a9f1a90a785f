/*
 * Loads one after-sale refund record and confirms that a refund was received, both through
 * OrderModel for the current user's open id. Each request puts the open id and the record ids in a
 * map, turns it into a form body through NetUtils.encrypt, and subscribes bound to the activity's
 * DESTROY event, so callbacks stop once the activity is destroyed. loadPostDetail drives the page
 * status, while sureGetRefund wraps its call in showProgress and hideProgress.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.PostSaleDetail;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IPostSaleDetailView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostSaleDetailPresenter implements IBasePresenter {
    IPostSaleDetailView mView;
    OrderModel model;

    /**
     * Only setSaleDetail writes this; loadPostDetail hands its parsed result straight to the view
     * and never stores it here.
     */
    PostSaleDetail saleDetail;

    public PostSaleDetailPresenter(IPostSaleDetailView view) {
        this.mView = view;
        model = new OrderModel();
    }

    public PostSaleDetail getSaleDetail() {
        return saleDetail;
    }

    public void setSaleDetail(PostSaleDetail saleDetail) {
        this.saleDetail = saleDetail;
    }

    public void loadPostDetail(String refundId) {
        if (model == null) model = new OrderModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", refundId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.loadPostDetail21(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                try {
                    // responseBean.data becomes a PostSaleDetail by being written back to JSON and
                    // parsed as that class; an exception thrown by loadSuccess or bindBaseView
                    // also falls into the catch.
                    String json = GsonUtils.getInstance().toJson(responseBean.data);
                    PostSaleDetail detail = GsonUtils.getInstance().fromJson(json, PostSaleDetail.class);
                    mView.loadSuccess(detail);
                    // The base view is bound only after the detail is delivered. A parse failure
                    // reports LOAD_ERROR, the same as a failed request.
                    mView.bindBaseView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // Nothing is printed or toasted here; the view learns only the status.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 确认收到退款
     */
    public void sureGetRefund(String orderId, String refundId) {
        if (model == null) model = new OrderModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The order id goes under "id" here, while loadPostDetail puts the refund id under that
        // key; the refund id travels as "single_refundid".
        map.put("id", orderId);
        map.put("single_refundid", refundId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.sureGetRefund(body).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // Progress is hidden first on both outcomes; OnSuccess does not inspect
                // responseBean, and sureSuccess runs after the toast.
                mView.hideProgress();
                mView.toast("已收到您的确认");
                mView.sureSuccess();
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // Only the server message is shown; sureSuccess is not called.
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

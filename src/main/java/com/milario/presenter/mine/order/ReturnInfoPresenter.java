/*
 * Submits the return shipping details for a refund: contact name, mobile number, tracking number
 * and the courier chosen on screen. The courier is held in choose, set by the view through
 * setChoose, and read only when submit builds its request. A company must therefore be chosen
 * before submit is called. checkPhone lets the view validate the number first.
 */
package com.milario.presenter.mine.order;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.DeliveryCompany;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.StringUtils;
import com.milario.view.mine.order.IReturnInfoView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReturnInfoPresenter implements IBasePresenter {

    IReturnInfoView mView;
    OrderModel model;
    DeliveryCompany choose;


    public DeliveryCompany getChoose() {
        return choose;
    }

    public void setChoose(DeliveryCompany choose) {
        this.choose = choose;
    }

    public ReturnInfoPresenter(IReturnInfoView view) {
        mView = view;
        model = new OrderModel();
    }

    /**
     * True only for a non-empty string that StringUtils.isMobileNo accepts; an empty or null value
     * is rejected before the format check runs.
     */
    public boolean checkPhone(String contactWay) {
        return !TextUtils.isEmpty(contactWay) && StringUtils.isMobileNo(contactWay);

    }

    /**
     * orderId goes out as orderid and refundId as refundid alongside the contact fields, and
     * refundNo is sent as express_number.
     */
    public void submit(String orderId, String refundId, String name, String contactWay, String refundNo) {
        if (model == null) {
            model = new OrderModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("orderid", orderId);
        params.put("refundid", refundId);
        params.put("submit", "1");
        params.put("name", name);
        params.put("mobile", contactWay);
        params.put("express_number", refundNo);
        params.put("express", choose.getExpress());
        params.put("expresscom", choose.getName());
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        KLog.e(NetUtils.encrypt(params));
        // The progress shown above is hidden on both outcomes; success tells the view through
        // submitSuccess without reading the reply body.
        model.submitLogistcs(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        mView.hideProgress();
                        mView.submitSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

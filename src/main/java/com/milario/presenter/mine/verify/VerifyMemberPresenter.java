/*
 * Backs the member verification payment screen by fetching the verification fee, requesting
 * payment data for a chosen pay type and amount, and paging verified goods. Every request is bound
 * to the activity's DESTROY event. Each success handler re-parses the response data with Gson and
 * sends parse errors to the same failure callback as network errors. Only loadPayInfo shows and
 * hides progress; the fee load instead calls bindBaseView on every outcome so the screen is built
 * either way.
 */
package com.milario.presenter.mine.verify;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.verify.IVerifyMemberView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 认证会员
 */

public class VerifyMemberPresenter implements IBasePresenter {
    IVerifyMemberView mView;
    HuoModel model;

    public VerifyMemberPresenter(IVerifyMemberView view) {
        mView = view;
        model = new HuoModel();
    }

    /**
     * 获得支付金额
     */
    public void loadPayMoney() {
        model.loadVerifyPayMoney()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            // The data is parsed as a plain String, so the fee reaches the view as
                            // text rather than as a number.
                            String money = GsonUtils.getInstance().fromJson(json, String.class);
                            mView.loadPayMoneySuccess(money);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            // A parse error is treated like a failed request: loadPayMoneyFail,
                            // then bindBaseView.
                            mView.loadPayMoneyFail();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindBaseView();
                        mView.loadPayMoneyFail();
                    }

                    @Override
                    public void OnCompleted() {}
                });
    }

    /**
     * 获得支付信息
     *
     * @param payType   支付方式
     * @param authMoney 认证金额
     */
    public void loadPayInfo(String payType, String authMoney) {
        mView.showProgress();
        model.loadVerifyPayInfo(UserInfoManager.getUser().openId, payType, authMoney)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        // Progress is hidden first in both OnSuccess and OnFail, so the spinner
                        // does not outlive the request.
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayOrderNo order = GsonUtils.getInstance().fromJson(json, PayOrderNo.class);
                            if (order != null) {
                                // payType is passed along with the order so the view knows which
                                // pay type the order was made for.
                                mView.paySuccess(order, payType);
                            } else {
                                // Reached when the data parses to null, for example when the
                                // response carries no data.
                                mView.payFail();
                                mView.toast(order != null && order.payinfo != null
                                        && order.payinfo.message != null ?
                                        order.payinfo.message : "支付失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.payFail();
                            // On a parse exception the server's msg field is shown, not the
                            // exception text.
                            mView.toast(responseBean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // A failed request toasts before payFail, the reverse of the order used on
                        // the parse-failure path.
                        mView.toast(e.getMsg());
                        mView.payFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 会员介绍, 认证商品
     *
     * @param page 页码
     */
    public void loadMemberIntroGoods(int page) {
        if (model == null) {
            model = new HuoModel();
        }
        // Same request as the other presenters' goods load: fixed page size 10, the page number as
        // a string, and the map encrypted into a URL-encoded form body.
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(10));

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        model.loadMemberIntroGoods(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            GoodsList list = GsonUtils.getInstance().fromJson(json, GoodsList.class);
                            mView.getGoodsSuccess(list);
                        } catch (Exception e) {
                            // Parse failures are logged and reported like request failures through
                            // getGoodsFail.
                            e.printStackTrace();
                            mView.getGoodsFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getGoodsFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

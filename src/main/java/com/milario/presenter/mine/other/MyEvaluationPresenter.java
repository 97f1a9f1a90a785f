/*
 * Loads the review for one goods item in an order and binds it to IMyEvaluationView. Both request
 * methods follow the same steps. They build a form body from NetUtils.encrypt over the openid,
 * order id and goods id, call OrderModel bound to the activity's DESTROY event, parse an
 * OrderComment from the response data, and then call bindBaseView. Failures toast a message and
 * set LOAD_ERROR. The two methods differ in the endpoint, the key that carries the order id and
 * the binder method that gets the result.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.OrderComment;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IMyEvaluationView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyEvaluationPresenter implements IBasePresenter {
    IMyEvaluationView mView;
    /**
     * Created in the constructor; each request method recreates it only if the field is null.
     */
    OrderModel model;

    public MyEvaluationPresenter(IMyEvaluationView mView) {
        this.mView = mView;
        model = new OrderModel();
    }


    /**
     * Sends the order id under the key "id" and passes the parsed comment to bindComment.
     */
    public void getOrderEvaluation(String orderId, String goodsid) {
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", orderId);
        map.put("goodsid", goodsid);

        RequestBody mRequestBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.getMyEvaluation(mRequestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            // If parsing or binding throws, the toast shows entity.msg from the
                            // response and the screen switches to LOAD_ERROR instead of calling
                            // bindBaseView.
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            OrderComment comment = GsonUtils.getInstance().fromJson(str, OrderComment.class);
                            mView.bindComment(comment);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(entity.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // On a request failure no response body was parsed, so the toast uses the
                        // exception's message.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Follows the same steps as getOrderEvaluation but calls getMyPointEvaluation. The order id
     * goes under "order_id" rather than "id", and the result reaches bindHanRanComment.
     */
    public void getHaoRanJiekou(String orderId, String goodsId) {
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("order_id", orderId);
        map.put("goodsid", goodsId);

        RequestBody mRequestBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.getMyPointEvaluation(mRequestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            OrderComment comment = GsonUtils.getInstance().fromJson(str, OrderComment.class);
                            mView.bindHanRanComment(comment);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // As in getOrderEvaluation, a parse or bind failure toasts the
                            // response's msg and switches to LOAD_ERROR.
                            mView.toast(entity.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The toast uses the exception's message because no response body was
                        // parsed.
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

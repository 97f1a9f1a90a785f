/*
 * Loads the goods of one order for the evaluation screen. loadOrderGoods sends the user's openid
 * and the order id through NetUtils.encrypt in a url-encoded form body to
 * OrderModel.loadOrderGoods, and ends the subscription at the activity's DESTROY. On success it
 * passes the parsed goods list to the view and then binds the base view. Both parse and request
 * failures switch the screen to LOAD_ERROR, with no toast.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.OrderGoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.IOrderGoodsEvaluationView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderGoodsEvaluationPresenter implements IBasePresenter {
    IOrderGoodsEvaluationView mView;
    OrderModel model;

    public OrderGoodsEvaluationPresenter(IOrderGoodsEvaluationView mView) {
        this.mView = mView;
        model = new OrderModel();
    }


    public void loadOrderGoods(int i, String id) {
        if (model == null)
            model = new OrderModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The id is sent together with the openid.
        map.put("id", id);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.loadOrderGoods(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            // data is converted back to JSON and parsed as OrderGoodsList. If that
                            // fails or yields null, reading goodsList.list throws, and the catch
                            // shows the error state.
                            String res = GsonUtils.getInstance().toJson(info.data);
                            OrderGoodsList goodsList = GsonUtils.getInstance().fromJson(res, OrderGoodsList.class);
                            mView.loadOrderGoods(goodsList.list);
                            mView.bindBaseView();
                        } catch (Exception ex) {

                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        // A request failure only sets LOAD_ERROR. Nothing is toasted, and
                        // loadOrderGoods is not called.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

/*
 * Loads the delivery records for an order and hands their list to the package view. loadMyPackage
 * sends openid and id through NetUtils.encrypt in a url-encoded form body to
 * OrderModel.loadMyPackage, with the result bound to the activity until DESTROY. It parses data as
 * DeliveryEntity, passes its list to the view, and then binds the base view. Parse and request
 * failures both set LOAD_ERROR, and neither shows a toast.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.DeliveryEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.IMyPackageView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyPackagePresenter implements IBasePresenter {
    IMyPackageView mView;
    OrderModel model;

    public MyPackagePresenter(IMyPackageView mView) {
        this.mView = mView;
        model = new OrderModel();
    }

    public void loadMyPackage(int i, String id) {
        if (model == null)
            model = new OrderModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The id and the user's openid are the fields sent.
        map.put("id", id);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        // Computes the encoded payload again, only to log it.
        KLog.e(NetUtils.encrypt(map));
        model.loadMyPackage(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            // data is round-tripped through JSON so Gson maps it onto
                            // DeliveryEntity. A parse failure, or reading list from a null result,
                            // throws into the catch.
                            String res = GsonUtils.getInstance().toJson(info.data);
                            DeliveryEntity deliveryEntity = GsonUtils.getInstance().fromJson(res, DeliveryEntity.class);
                            mView.loadPackageSuccess(deliveryEntity.list);
                            mView.bindBaseView();
                        } catch (Exception ex) {

                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        // A request failure shows the error state without any message.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}

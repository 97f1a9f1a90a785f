/*
 * Fetches shipment tracking for an order or refund and hands the result to a logistics view.
 * loadLogistics puts the current user's openid and the five caller-supplied fields into a form
 * map, encrypts it through NetUtils into a url-encoded body, and subscribes to
 * OrderModel.loadLogistics. The subscription is bound to the activity's DESTROY event. The
 * response data is re-read with Gson as a DeliveryEntity. The view then gets the entity with a
 * CONTENT status, a null entity for the no-logistics case, or a toast with LOAD_ERROR.
 */
package com.milario.presenter.cart;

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
import com.milario.view.cart.ILogisticsInfoView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LogisticsInfoPresenter implements IBasePresenter {
    /**
     * Receives every result and status change, and supplies the lifecycle binding for the request.
     */
    ILogisticsInfoView mView;
    OrderModel        model;

    public LogisticsInfoPresenter(ILogisticsInfoView view) {
        mView = view;
        model = new OrderModel();
    }

    public void loadLogistics(String id, String refundid, String sendtype, String bundle, String type) {
        // The constructor already assigns the model, so this only matters if the package-visible
        // field has been set to null since.
        if (model == null) {
            model = new OrderModel();
        }

        Map<String, String> formData = new HashMap<>();
        // The openid is read from the logged-in user at call time, so each request carries whoever
        // is current when it is made.
        formData.put("openid", UserInfoManager.getUser().openId);
        formData.put("id", id);
        formData.put("refundid", refundid);
        formData.put("sendtype", sendtype);
        formData.put("bundle", bundle);
        formData.put("type", type);

        // The whole body is the single encrypted string that NetUtils produces from the map, sent
        // with a form-urlencoded content type.
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(formData));
        KLog.e(NetUtils.encrypt(formData));

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a dead view.
        model.loadLogistics(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean body) {
                        try {
                            // body.data has no fixed type, so it is written back to JSON and
                            // parsed as DeliveryEntity; any failure in either step falls into the
                            // catch below.
                            String json = GsonUtils.getInstance().toJson(body.data);
                            DeliveryEntity entity = GsonUtils.getInstance().fromJson(json, DeliveryEntity.class);

                            mView.loadLogisticsSuccess(entity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the server's own msg is toasted, and the screen
                            // switches to the error state.
                            mView.toast(body.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // The server reports the no-logistics-information case as a failure with
                        // that exact text. It is shown as normal content with a null entity, so
                        // loadLogisticsSuccess must accept null.
                        if ("无物流信息".equalsIgnoreCase(e.getMsg())) {
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            mView.loadLogisticsSuccess(null);
                        } else {
                            mView.toast(e.getMsg());
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }
                });
    }
}

/*
 * Fetches what a payment-result screen shows: the success or failure details of a regular order, a
 * Credit order or a JD order, plus a paged goods list and a share count. Most loaders build a map
 * keyed by the current user's openid, turn it into a form-urlencoded body with NetUtils.encrypt,
 * and bind the request to the activity's DESTROY event; the JD calls pass openid and id to the
 * model as plain arguments instead. On success the untyped response data is round-tripped through
 * Gson into an entity that goes to the view before CONTENT is set. On failure the view gets
 * LOAD_ERROR and a toast.
 */
package com.milario.presenter.mine.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.MineModel;
import com.milario.model.OrderModel;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayResult;
import com.milario.model.entity.PayResultSuccess;
import com.milario.model.entity.PayResultSuccessCredit;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.order.IPayResultView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayResultPresenter implements IBasePresenter {

    /**
     * Read and written only through getPayResultSuccess and setPayResultSuccess; no loader here
     * stores into it, since each hands its entity straight to the view.
     */
    PayResultSuccess payResultSuccess;
    IPayResultView mView;
    OrderModel model;
    MineModel mineModel;
    MainModel mainModel;


    /**
     * Only the loaders that check for null rebuild a model later; the Credit loaders and
     * countShare use the fields exactly as built here.
     */
    public PayResultPresenter(IPayResultView view) {
        mView = view;
        model = new OrderModel();
        mineModel = new MineModel();
        mainModel = new MainModel();
    }

    public PayResultSuccess getPayResultSuccess() {
        return payResultSuccess;
    }

    public void setPayResultSuccess(PayResultSuccess payResultSuccess) {
        this.payResultSuccess = payResultSuccess;
    }

    /**
     * Sends the caller's id as the type field, orderSn as id and data as alidata, then shows the
     * returned PayResultSuccess through bindView.
     */
    public void loadOrderSuccess(String id, String orderSn, String data) {
        if (model == null) {
            model = new OrderModel();
        }
        // openid is read from UserInfoManager.getUser(), so a logged-in user must exist before any
        // loader in this class runs.
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", orderSn);
        params.put("alidata", data);
        params.put("type", id);
        // NetUtils.encrypt turns the map into the body text; every form body in these presenters
        // uses this same media type and charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback below reaches a view that has gone away.
        model.loadOrderContent(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            // responseBean.data arrives untyped, so it is written back to JSON and
                            // read again as the entity class; any exception here, including one
                            // thrown by the view calls, lands in the catch.
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayResultSuccess paySuccess = GsonUtils.getInstance().fromJson(json, PayResultSuccess.class);
                            // The view is bound before CONTENT is reported, so the content is in
                            // place when the status switches.
                            mView.bindView(paySuccess);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Fire-and-forget: the result is discarded and errors are only printed, so the screen never
     * learns whether the count was recorded.
     */
    public void countShare(String orderId) {
        model.countShare(orderId, UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> { }, Throwable::printStackTrace);
    }

    /**
     * Requests one page of goods with a fixed page size of 10; the page number is sent as given,
     * so page 2 asks for the second block of 10.
     */
    public void getIntroduce(int page) {
        if (mineModel == null) {
            mineModel = new MineModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(10));
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        mineModel.getIntroduce(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            GoodsList goodsList = GsonUtils.getInstance().fromJson(json, GoodsList.class);
                            // Goods results go only through getGoodsSuccess and getGoodsFail, so a
                            // failure here leaves the screen's UI status untouched.
                            mView.getGoodsSuccess(goodsList);
                        } catch (Exception e) {
                            // Parse errors are printed before the view is told.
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

    /**
     * Loads the failure details for orderId, sent under id; the reply is parsed as PayResult and
     * shown through bindFailView.
     */
    public void loadOrderFail(String id, String orderId) {
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.payOrderStatus(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayResult paySuccess = GsonUtils.getInstance().fromJson(json, PayResult.class);
                            mView.bindFailView(paySuccess);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Credit variant of the success lookup: it goes through mainModel, sends orderSn under
     * ordersn, and shows PayResultSuccessCredit through bindViewCredit.
     */
    public void loadOrderSuccessCredit(String id, String orderSn, String data) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("ordersn", orderSn);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        mainModel.creditShopDetailPlaySuccess(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayResultSuccessCredit paySuccess = GsonUtils.getInstance().fromJson(json, PayResultSuccessCredit.class);
                            mView.bindViewCredit(paySuccess);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Credit failure lookup; it parses the same PayResultSuccessCredit type as the success variant
     * but hands it to bindFailViewCredit.
     */
    public void loadOrderFailCredit(String id, String ordersn) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("ordersn", ordersn);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        mainModel.creditShopDetailPayFail(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayResultSuccessCredit paySuccess = GsonUtils.getInstance().fromJson(json, PayResultSuccessCredit.class);
                            mView.bindFailViewCredit(paySuccess);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * No form body is built for the JD lookup; the reply is shown through the same bindView as a
     * regular order, so both paths share one success layout.
     */
    public void loadJDOrderSuccess(String id) {
        if (model == null) {
            model = new OrderModel();
        }
        model.loadJDOrderContent(UserInfoManager.getUser().openId, id).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayResultSuccess paySuccess = GsonUtils.getInstance().fromJson(json, PayResultSuccess.class);
                            mView.bindView(paySuccess);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * JD counterpart of loadOrderFail, sharing its PayResult parsing and bindFailView.
     */
    public void loadJDOrderFail(String orderId) {
        if (model == null) {
            model = new OrderModel();
        }
        model.loadJDOrderFail(UserInfoManager.getUser().openId, orderId).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(responseBean.data);
                            PayResult paySuccess = GsonUtils.getInstance().fromJson(json, PayResult.class);
                            mView.bindFailView(paySuccess);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            mView.toast(responseBean.msg);
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

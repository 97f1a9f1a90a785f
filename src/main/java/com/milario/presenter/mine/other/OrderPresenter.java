/*
 * Handles the order list screen and the per-order actions receive, delete, cancel, remind and buy
 * again. Every request builds a parameter map with the current user's openId, passes it through
 * NetUtils.encrypt and wraps the result as a URL-encoded form body for OrderModel. Each call is
 * bound to the activity's DESTROY event. The action methods show progress first and hide it in
 * both callbacks. All of them except reBuy hand the caller's list position back to the view so it
 * can update that row.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.OrderList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IOrderView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderPresenter implements IBasePresenter{
    IOrderView mView;
    /**
     * Created in the constructor and recreated by each method if it is null.
     */
    OrderModel model;

    public OrderPresenter(IOrderView view){
        mView=view;
        model=new OrderModel();
    }

    /**
     * Fetches one page of orders filtered by status type and keyword. showLoading controls only
     * whether progress is shown; hideProgress still runs on every outcome.
     */
    public void getOrder(boolean showLoading, String type, int page, String keyWord){
        if(model==null){
            model=new OrderModel();
        }
        if(showLoading){
            mView.showProgress();
        }
        Map<String,String> parametersMap = new HashMap<>();
        parametersMap.put("openid", UserInfoManager.getUser().openId);
        // Page size is fixed at 10. For page 3 the map carries page "3" and pagesize "10", and
        // keyword and status are taken from the arguments unchanged.
        parametersMap.put("pagesize",String.valueOf(10));
        parametersMap.put("page",String.valueOf(page));
        parametersMap.put("keyword",keyWord);
        parametersMap.put("status",type);
        // The encrypted map becomes the whole form body, sent as URL-encoded UTF-8.
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(parametersMap));
        // Logs the same encrypted payload that is sent.
        KLog.e(NetUtils.encrypt(parametersMap));
        model.getOrders(formBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        try{
                            // response.data is serialized and reparsed as an OrderList. A parse
                            // exception is reported like a request failure, switching the page to
                            // the load-error state.
                            String data= GsonUtils.getInstance().toJson(response.data);
                            OrderList orderList=GsonUtils.getInstance().fromJson(data,OrderList.class);
                            mView.success(orderList);
                            mView.bindBaseView();
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.hideProgress();
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Confirms receipt of order id. position is not sent to the server; it is returned to the view
     * on success so the matching row can change.
     */
    public void receive(int position,String id){
        if(model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> parametersMap = new HashMap<>();
        parametersMap.put("openid", UserInfoManager.getUser().openId);
        parametersMap.put("id",id);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(parametersMap));
        model.receive(formBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        // The response body is not read, so any successful response counts as
                        // received.
                        mView.receiveSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // Unlike delete and cancel, the failure callback gets no position.
                        mView.receiveFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Deletes order id with the same openId and id parameters. Both deleteSuccess and deleteFail
     * receive position, so the view can act on that row either way.
     */
    public void delete(int position,String id){
        if(model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> parametersMap = new HashMap<>();
        parametersMap.put("openid", UserInfoManager.getUser().openId);
        parametersMap.put("id",id);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(parametersMap));
        model.deleteOrder(formBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        mView.deleteSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.deleteFail(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Cancels order id; the position comes back in cancelSuccess or cancelFail, and the response
     * body is not inspected.
     */
    public void cancelOrder(int position,String id){
        if(model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> parametersMap = new HashMap<>();
        parametersMap.put("openid", UserInfoManager.getUser().openId);
        parametersMap.put("id",id);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(parametersMap));
        model.cancelOrder(formBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        mView.cancelSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.cancelFail(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends a reminder for order id and also logs the encrypted payload; the outcome is reported
     * with position.
     */
    public void reminder(int position,String id){
        if(model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> parametersMap = new HashMap<>();
        parametersMap.put("openid", UserInfoManager.getUser().openId);
        parametersMap.put("id",id);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(parametersMap));
        KLog.e(NetUtils.encrypt(parametersMap));
        model.reminderOrder(formBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        mView.reminderSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.reminderFail(position);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Requests a repurchase of orderId. No list position is involved, and success only calls
     * reBuySuccess.
     */
    public void reBuy(String orderId){
        if(model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> parametersMap = new HashMap<>();
        parametersMap.put("openid", UserInfoManager.getUser().openId);
        parametersMap.put("id",orderId);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(parametersMap));
        model.reBuy(formBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        mView.reBuySuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // Failure is shown only as the server message; no separate failure
                        // callback reaches the view here.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

/*
 * Backs a paged list of points-exchange orders and per-row actions on it. Each method builds a map
 * with the current user's openId, encrypts it with NetUtils.encrypt, sends it as a form-urlencoded
 * body through OrderModel, and ties the response to the activity DESTROY event. The row actions
 * sureGet, delete and cuiDan take the row position only to hand it back to the matching success
 * callback. They show a progress indicator that both callbacks hide, and toast the server message
 * on failure.
 */
package com.milario.presenter.mine.exchange;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.ExchangeOrderList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.exchange.IPointsExchangeView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PointsExchangePresenter implements IBasePresenter {
    IPointsExchangeView mView;
    OrderModel model;

    public PointsExchangePresenter(IPointsExchangeView view){
        this.mView=view;
        model=new OrderModel();
    }

    /**
     * Requests one page of orders filtered by status and keyword. For example, page 3 sends
     * "page"="3" and "pagesize"="10". showLoading only controls whether the progress indicator is
     * shown at the start.
     */
    public void loadExchangeOrder(String status,int page, boolean showLoading, String keyword){
        if (model==null){
            model=new OrderModel();
        }
        if (showLoading){
            mView.showProgress();
        }

        Map<String,String> map=new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // Page size is fixed at 10 for every request; the view's paging has to assume pages of
        // that size.
        map.put("pagesize", String.valueOf(10));
        map.put("page",String.valueOf(page));
        map.put("keyword",keyword);
        map.put("status",status);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.loadExchangeOrder(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // hideProgress runs on every success, even when showLoading was false and
                        // no indicator was shown.
                        mView.hideProgress();
                        try{
                            String json= GsonUtils.getInstance().toJson(bean.data);
                            ExchangeOrderList exchangeOrderList= GsonUtils.getInstance().fromJson(json,ExchangeOrderList.class);
                            // The parsed page is delivered before bindBaseView, so the view has
                            // its data by the time the base view is bound.
                            mView.loadExchangeOrder(exchangeOrderList);
                            mView.bindBaseView();
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.hideProgress();
                            // A parse error and a request failure both call fail() and then set
                            // LOAD_ERROR, so the view handles them the same way.
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // fail() lets the view end a pending refresh or load-more before the error
                        // status is shown.
                        mView.fail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Same request as the detail screen's sureGet. position stays local and is handed to
     * sureSuccess so the list can update that row.
     */
    public void sureGet(String id, final int position) {
        if (model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> map=new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id",id);

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        model.sureGetPoint(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.sureSuccess(position);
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

    /**
     * Sends openid and id to deletePointOrder. deleteSuccess gets the row position back so the
     * view knows which entry the deletion applied to.
     */
    public void delete(String id, final int position) {
        if (model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> map=new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id",id);

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.deletePointOrder(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.deleteSuccess(position);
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

    /**
     * Same encrypted body as sureGet, sent to cuiDanPointOrder. Unlike the detail screen's
     * version, it passes position to cuiDanSuccess.
     */
    public void cuiDan(String id, final int position){
        if (model==null){
            model=new OrderModel();
        }
        mView.showProgress();
        Map<String,String> map=new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id",id);

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        model.cuiDanPointOrder(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.cuiDanSuccess(position);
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

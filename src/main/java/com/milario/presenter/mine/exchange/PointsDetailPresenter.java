/*
 * Loads one points-exchange order and runs two follow-up actions on it through OrderModel. Each
 * request builds a map of the current user's openId plus the order id, passes it through
 * NetUtils.encrypt, and sends the result as a form-urlencoded UTF-8 body. Responses are tied to
 * the activity's DESTROY event. The detail load reports its state through bindUiStatus, while the
 * two actions use a progress indicator and toast the server message on failure.
 */
package com.milario.presenter.mine.exchange;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.ExchangeOrderDetail;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.exchange.IPointsDetailView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PointsDetailPresenter implements IBasePresenter {
    IPointsDetailView mView;
    OrderModel model;
    /**
     * Only reached through getOrder/setOrder; loadPointDetail hands the parsed detail to the view
     * without storing it here.
     */
    ExchangeOrderDetail order;

    public ExchangeOrderDetail getOrder() {
        return order;
    }

    public void setOrder(ExchangeOrderDetail order) {
        this.order = order;
    }

    public PointsDetailPresenter(IPointsDetailView view){
        this.mView=view;
        model=new OrderModel();
    }

    public void loadPointDetail(String id){
        if (model==null){
            model=new OrderModel();
        }
        Map<String,String> map=new HashMap<>();
        // The openid is read from the current user on every call, so each request carries
        // whichever user is logged in at that moment.
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id",id);

        // The encrypted string is the whole body content; the keys "openid" and "id" are what
        // NetUtils.encrypt receives.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8")
                , NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.loadPointOrderDetail(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try{
                            String json= GsonUtils.getInstance().toJson(bean.data);
                            // The untyped data is written back to JSON and parsed as
                            // ExchangeOrderDetail. CONTENT follows a successful bind, and both
                            // parse errors and failed requests end in LOAD_ERROR.
                            ExchangeOrderDetail orderDetail= GsonUtils.getInstance().fromJson(json,ExchangeOrderDetail.class);
                            mView.bindPointOrderDetail(orderDetail);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request only sets LOAD_ERROR. Unlike sureGet and cuiDan, it
                        // shows no toast.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * position is not sent to the server. It is declared final so the anonymous subscriber can
     * capture it and pass it back to sureSuccess.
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
                        // The view receives the row position it passed in, so it can update that
                        // entry after confirmation.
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
     * Builds the same openid-and-id encrypted body as sureGet but calls cuiDanPointOrder. Success
     * hides progress and calls cuiDanSuccess.
     */
    public void cuiDan(String id, final int position) {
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
                        mView.cuiDanSuccess();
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

/*
 * Backs the cancel-order screen: it fetches the cancel reasons for an order, keeps them in
 * typeList, and submits the cancellation with the chosen reason. getReason fills typeList, and
 * getTypeList and getType read it, so they return useful values only after a successful load. The
 * chosen reason is held both as a title string in type and as an index in selected, which the view
 * sets and reads back. cancel shows progress and reports either success or the server's message.
 */
package com.milario.presenter.cart;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.CancelOrderDetail;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.cart.IApplyCancelOrderView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyCancelOrderPresenter implements IBasePresenter {
    IApplyCancelOrderView mView;
    OrderModel model;
    /**
     * "-1" marks that no reason has been chosen; getType replaces it with the first title.
     */
    String type = "-1";
    int selected = 0;

    public ApplyCancelOrderPresenter(IApplyCancelOrderView mView) {
        this.mView = mView;
         model = new OrderModel();
    }

    /**
     * Falls back to the first reason title when type is empty or "-1", storing it so later calls
     * return the same value; this relies on getReason having loaded a non-empty typeList.
     */
    public String getType() {
        if (TextUtils.isEmpty(type) || "-1".equalsIgnoreCase(type)) {
            type = getTypeList().get(0);
        }
        return type;
    }

    /**
     * An empty or null input returns false before the mobile-number check is tried.
     */
    public boolean checkPhone(String str){
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return StringUtils.isMobileNo(str);

    }

    public List<CancelOrderDetail.OrderCancelReason> typeList;
    public List<CancelOrderDetail.OrderCancelReason> getTypeListP() {
        return typeList;
    }
    /**
     * Returns a new list of the reason titles in typeList order, for example two reasons titled A
     * and B give [A, B]; with no reasons loaded it returns null instead of an empty list.
     */
    public List<String> getTypeList() {
        if (typeList == null || typeList.size() == 0) return null;

        List<String> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            list.add(typeList.get(i).title);
        }
        return list;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * bindBaseView is called on every outcome, success, parse error or request failure; on success
     * typeList is set before bindView so the view can read the titles, and on error typeList is
     * cleared to null.
     */
    public void getReason(String id){
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id", id);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // The request is bound to ActivityEvent.DESTROY, so it is dropped once the activity is
        // destroyed.
        model.getReasonNew(formBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try{
                            String str = GsonUtils.getInstance().toJson(bean.data);
                            CancelOrderDetail reson= GsonUtils.getInstance().fromJson(str, CancelOrderDetail.class);
                            mView.bindBaseView();
                            typeList=reson.reson;
                            mView.bindView(reson);
                        }catch(Exception e){
                            e.printStackTrace();

                            mView.bindBaseView();
                            typeList= null;
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindBaseView();
                        typeList= null;
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * reason is sent as given, so the caller supplies the value taken from the stored choice.
     */
    public void cancel(String orderId, String reason, String content) {
        if (model == null) {
            model = new OrderModel();
        }
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("reason", reason);
        params.put("orderid", orderId);
        params.put("content", content);
        RequestBody formBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        mView.showProgress();
        KLog.i(NetUtils.encrypt(params));
        model.cancelOrder1(formBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.applyCancelCSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The failure passes the server's message to the view, unlike success,
                        // which carries no data.
                        mView.applyCancelFail(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

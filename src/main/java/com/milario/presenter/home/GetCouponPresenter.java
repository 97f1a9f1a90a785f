/*
 * Lists coupons page by page and claims a coupon through two chained requests. Each request is a
 * URL-encoded form body built by NetUtils.encrypt from a parameter map that carries the logged-in
 * user's openid. Claiming starts in saleCouponIndexPay, which shows a progress indicator and posts
 * the coupon id. Its response supplies a logid that saleCouponIndexPayResult posts in a second
 * request, and only that second success tells the view which item was claimed. The caller's type
 * and position pass through both steps unchanged, and every subscription ends with the activity's
 * DESTROY event.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.CouponEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IGetCouponView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class GetCouponPresenter implements IBasePresenter {
    public IGetCouponView mView;
    public MainModel mainModel;
    public GetCouponPresenter(IGetCouponView view){
        this.mView=view;
        mainModel=new MainModel();
    }
    /**
     * 获取优惠券列表
     */
    public void getCouponList(int page){
        // The page size is fixed at 10 for every request; the page number is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(10));
        // The encrypted map becomes the form body text, sent with the URL-encoded form content
        // type and UTF-8 charset.
        RequestBody formBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        mainModel.getCouponList(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    // Rebuilds the payload as a CouponEntity through a Gson JSON round trip; a
                    // conversion failure shows the load error status instead of the list.
                    String json= GsonUtils.getInstance().toJson(data.data);
                    CouponEntity entity=GsonUtils.getInstance().fromJson(json,CouponEntity.class);
                    mView.bindCouponList(entity);
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 第一步领取优惠券
     */
    public void saleCouponIndexPay(String couponId, final int type, final int position) {
        // The progress indicator stays up across both steps: step one hides it only when it fails,
        // otherwise step two hides it.
        mView.showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("openid", UserInfoManager.getUser().openId);
        params.put("id",couponId);
        RequestBody formBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        mainModel.saleCouponIndexPay(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                try {
                    String json= GsonUtils.getInstance().toJson(data.data);
                    // Reads the integer logid from step one's payload; if it is missing or not
                    // numeric, getInt throws and the claim stops with progress hidden and no
                    // message shown.
                    JSONObject jsonObject=new JSONObject(json);
                    saleCouponIndexPayResult(jsonObject.getInt("logid"),type,position);
                }catch (Exception e){
                    e.printStackTrace();
                    mView.hideProgress();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // String.valueOf turns a null message into the text "null" rather than passing
                // null to toast.
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 第二步领取优惠券
     */
    private void saleCouponIndexPayResult(int logId, final int type, final int position) {
        // Second step: posts the logid from step one with the openid; only its success reports
        // type and position back to the view.
        Map<String, String> params = new HashMap<>();
        params.put("openid",  UserInfoManager.getUser().openId);
        params.put("logid",String.valueOf(logId));
        RequestBody formBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        mainModel.saleCouponIndexPayResult(formBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean data) {
                // Progress is hidden before the try, so it goes away whichever branch follows.
                mView.hideProgress();
                try {
                    String json= GsonUtils.getInstance().toJson(data.data);
                    mView.couponIndexPaySuccess(type,position);
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // A failed second step both marks the page as a load error and shows the server
                // message.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

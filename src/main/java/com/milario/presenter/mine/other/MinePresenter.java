/*
 * Drives the account tab of a fragment: it builds the fixed tool grid, loads the signed-in user's
 * summary, the paged goods list and one order's logistics, and hands each result to
 * IMineFragmentView. init is the entry point. When a user is logged in it calls getFive2One, whose
 * success copies avatar, nickname and currency into the stored User. Its user-missing or re-login
 * failures go through loadErrorAndClearData, which wipes the local session and rebinds the
 * logged-out view. Each request reads the current user's openid, posts a form body made by
 * NetUtils.encrypt, and is bound to the fragment's DESTROY event.
 */
package com.milario.presenter.mine.other;

import com.milario.R;
import com.milario.common.base.IBasePresenter;
import com.milario.common.constant.ConstantValues;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.event.BaseEvent;
import com.milario.model.MineModel;
import com.milario.model.OrderModel;
import com.milario.model.bean.User;
import com.milario.model.entity.DeliveryEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.MineEntity;
import com.milario.model.entity.ToolEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IMineFragmentView;
import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter implements IBasePresenter {

    IMineFragmentView mView;
    /**
     * Both models are created in the constructor. Each request method recreates its model only if
     * the field is null, so a cleared field does not stop a request.
     */
    MineModel model;
    OrderModel orderModel;

    /**
     * Only setEntity changes this field; getFive2One passes its parsed MineEntity straight to the
     * view and never stores it here.
     */
    MineEntity entity;

    public MineEntity getEntity() {
        return entity;
    }

    public void setEntity(MineEntity entity) {
        this.entity = entity;
    }

    /**
     * Held for callers through the accessor pair only; no method in this class reads it. It starts
     * as the string "0".
     */
    String memberAuth = "0";

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    /**
     * Held for callers through the accessor pair only; no method in this class reads it. It starts
     * as the string "-1".
     */
    String authStatus = "-1";

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Both models are created up front, but nothing is sent until init, initIntro or loadLogis is
     * called.
     */
    public MinePresenter(IMineFragmentView mView) {
        this.mView = mView;
        orderModel = new OrderModel();
        model = new MineModel();
    }

    /**
     * 获取tabs数据
     *
     * @param verifyStatus 认证状态
     * @return tabs
     */
    public List<ToolEntity> getTabs(int verifyStatus) {
        // The order of the add calls below, not the key, sets the order of the returned list: keys
        // 10, 5, 1, 4, 11, 6, 3, 8, 7, 2, 12, eleven entries in all. Key 9 is never produced.
        List<ToolEntity> tabs = new ArrayList<>();

        ToolEntity jfdd = new ToolEntity();
        jfdd.name = "积分订单";
        jfdd.key = 1;
        jfdd.res = R.mipmap.icon_mine_exchange;

        ToolEntity wddy = new ToolEntity();
        wddy.name = "我的订阅";
        wddy.key = 2;
        wddy.res = R.mipmap.icon_mine_sub;


        ToolEntity cbyhj = new ToolEntity();
        cbyhj.name = "优惠券";
        cbyhj.key = 3;
        cbyhj.res = R.mipmap.icon_mine_coupon;


        ToolEntity zxkf = new ToolEntity();
        zxkf.name = "在线客服";
        zxkf.key = 4;
        zxkf.res = R.mipmap.icon_mine_service;

        ToolEntity wdsc = new ToolEntity();
        wdsc.name = "我的收藏";
        wdsc.key = 5;
        wdsc.res = R.mipmap.icon_mine_collect;


        ToolEntity bzzx = new ToolEntity();
        bzzx.name = "帮助中心";
        bzzx.key = 6;
        bzzx.res = R.mipmap.icon_mine_helper;

        ToolEntity spgg = new ToolEntity();
        spgg.name = "视频推广";
        spgg.key = 7;
        spgg.res = R.mipmap.icon_mine_video;


        ToolEntity zhaq = new ToolEntity();
        zhaq.name = "账号安全";
        zhaq.key = 8;
        zhaq.res = R.mipmap.icon_mine_safe;


        // Only verifyStatus == 0 gives the unverified label and icon; any other value, for example
        // 1 or -1, gives the verified ones. The key stays 10 in both cases, so callers can find
        // this entry whatever its state.
        ToolEntity rz = new ToolEntity();
        if (verifyStatus == 0) {
            rz.name = "未认证";
            rz.res = R.mipmap.icon_mine_verify_no_s;
        } else {
            rz.name = "已认证";
            rz.res = R.mipmap.icon_mine_verify;
        }
        rz.key = 10;


        ToolEntity pjzx = new ToolEntity();
        pjzx.name = "评价中心";
        pjzx.key = 11;
        pjzx.res = R.mipmap.icon_my_rating_mine;


        ToolEntity fpzx = new ToolEntity();
        fpzx.name = "发票中心";
        fpzx.key = 12;
        fpzx.res = R.mipmap.icon_mine_ticket;

        tabs.add(rz);
        tabs.add(wdsc);
        tabs.add(jfdd);
        tabs.add(zxkf);
        tabs.add(pjzx);
        tabs.add(bzzx);
        tabs.add(cbyhj);
        tabs.add(zhaq);
        tabs.add(spgg);
        tabs.add(wddy);
        tabs.add(fpzx);

        return tabs;
    }


    /**
     * When no user is logged in, this also sends the view to login, so a caller only has to stop
     * when it gets false.
     */
    public boolean checkIsLogin() {
        if (!UserInfoManager.isLogin()) {
            mView.toLogin();
            return false;
        }
        return true;
    }

    /**
     * Both branches end at bindUiStatus(CONTENT). The logged-in path reaches it inside getFive2One,
     * whether the request succeeds or fails.
     */
    public void init() {
        if (UserInfoManager.isLogin()) {
            mView.bindLoginView();
            KLog.i("登录");
            getFive2One();
        } else {
            mView.bindLoginOutView();
            KLog.i("未登录");
            mView.handleMessageIcon();
            mView.bindUiStatus(UiStatusController.CONTENT);
        }
    }


    /**
     * Always asks for the first page; later pages come from calling getIntroduce directly with a
     * higher number.
     */
    public void initIntro() {
        getIntroduce(1);
    }

    /**
     * Reads the stored user's openid, so it needs a logged-in user. init only calls it on its
     * logged-in branch.
     */
    public void getFive2One() {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);

        // The form body is the string NetUtils.encrypt returns for the map, sent with a
        // url-encoded content type.
        RequestBody mRequestBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));

        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed, so none of the
        // callbacks below reach a destroyed view.
        model.getFive2One(mRequestBody)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            // entity.data is written back to JSON and read again so that whatever
                            // form Gson gave it becomes a typed MineEntity. If data is null, Gson
                            // writes "null" and reads back null, and the next check treats that
                            // like a missing user.
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            MineEntity mine = GsonUtils.getInstance().fromJson(str, MineEntity.class);
                            if (mine == null || "用户不存在".equalsIgnoreCase(entity.msg)) {
                                loadErrorAndClearData();
                                return;
                            }
                            // One of the signed or unsigned views is bound before the summary
                            // itself.
                            if (mine.hassign) {
                                mView.getSignedView(mine.sign_info);
                            } else {
                                mView.getUnSignedView();
                            }

                            // The stored user is updated before getDataSuccess, so any read of
                            // UserInfoManager during that call already sees the new avatar,
                            // nickname and currency.
                            User user = UserInfoManager.getUser();
                            user.avatar = mine.avatar;
                            user.nickname = mine.nickname;
                            user.currency = mine.currency;

                            UserInfoManager.updateUser(user);
                            mView.getDataSuccess(mine);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            mView.handleMessageIcon();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadErrorAndClearData();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Only a missing user or the server's call to sign in again (code 112)
                        // clears the local session; other failures keep it.
                        if ("用户不存在".equalsIgnoreCase(e.getMsg()) || "请重新登录".equals(e.getMsg())) {
                            loadErrorAndClearData();
                            return;
                        }
                        // Any other failure leaves the session and any data already bound in
                        // place, and only switches the screen to content.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        mView.handleMessageIcon();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Wipes the local login. It removes the user record, access token, login id and stored package
     * id, resets the cart count to 0 and the message flag to false, and posts
     * UpdateLoginInfo(null) on the default EventBus for other subscribers. Storage errors are
     * swallowed, so the view calls below always run and the screen always ends in the logged-out
     * state showing content.
     */
    void loadErrorAndClearData() {
        try {
            UserInfoManager.clearUser();
            MMKV.defaultMMKV().remove(ConstantValues.AccessToken);
            MMKV.defaultMMKV().remove(ConstantValues.LoginId);
            MMKV.defaultMMKV().remove("PatientPackageId");
            MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, 0);
            MMKV.defaultMMKV().encode(ConstantValues.MESSAGE, false);
            EventBus.getDefault().post(new BaseEvent.UpdateLoginInfo(null));
        } catch (Exception ignore) {
        }
        mView.bindLoginOutView();
        mView.bindUiStatus(UiStatusController.CONTENT);
        mView.handleMessageIcon();
    }

    /**
     * Loads one page of goods, ten per page. The page is sent as a decimal string, so 2 becomes
     * "2". Unlike getFive2One, it never changes the UI status, and both request and parse failures
     * end in getGoodsFail.
     */
    public void getIntroduce(int page) {
        if (model == null) {
            model = new MineModel();
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));

        RequestBody mRequestBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));

        model.getIntroduce(mRequestBody)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        try {
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            GoodsList list = GsonUtils.getInstance().fromJson(str, GoodsList.class);
                            mView.getGoodsSuccess(list);
                        } catch (Exception e) {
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
     * 物流信息
     *
     * @param goodInfo 订单信息
     */
    public void loadLogis(MineEntity.GoodInfo goodInfo) {
        if (orderModel == null) {
            orderModel = new OrderModel();
        }
        // The progress shown here is hidden first thing in both callbacks, so it closes whether or
        // not parsing succeeds.
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The order is sent by its orderid under the key "id".
        map.put("id", goodInfo.orderid);

        RequestBody mRequestBody = FormBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        orderModel.loadLogistics(mRequestBody)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean entity) {
                        mView.hideProgress();
                        try {
                            String str = GsonUtils.getInstance().toJson(entity.data);
                            DeliveryEntity delivery = GsonUtils.getInstance().fromJson(str, DeliveryEntity.class);
                            // goodInfo is passed back together with the delivery data so the view
                            // knows which order the logistics belong to.
                            mView.loadLogisticsSuccess(goodInfo, delivery);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the toast shows the response's own msg; on a
                            // request failure it shows the exception's message instead.
                            mView.toast(entity.msg);
                        }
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

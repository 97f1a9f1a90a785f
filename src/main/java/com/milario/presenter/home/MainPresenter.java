/*
 * Drives the home screen's cart badge, unread-message count, red-package check, health call and
 * privacy text. Each public method builds a request, calls MainModel, MineModel or AccountModel,
 * and passes the parsed result to the IHomeView. Every request is bound to the view's lifecycle,
 * so its callbacks stop once the activity reaches DESTROY. Responses are read by turning
 * result.data back into JSON and parsing it with Gson into a typed entity, and a parse failure
 * falls back to an empty state such as badge -1 or hasMessage(false, 0). loadCartList, loadHealth
 * and checkRedPackage return early for a user who is not logged in; checkMessage reads the openid
 * without that check, and getPrivate sends no openid.
 */
package com.milario.presenter.home;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.AccountModel;
import com.milario.model.MainModel;
import com.milario.model.MineModel;
import com.milario.model.entity.AboutUsEntity;
import com.milario.model.entity.CartData;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.HostGroupEntity;
import com.milario.model.entity.MessageList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IHomeView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter implements IBasePresenter {
    /**
     * Receives every result and supplies the lifecycle binding; it is set once in the constructor.
     */
    IHomeView mView;
    /**
     * Both models are created in the constructor. The methods recreate them if a field has been
     * set to null, which is possible because the fields are package-visible.
     */
    MainModel mainModel;
    MineModel mineModel;

    public MainPresenter(IHomeView mView) {
        this.mView = mView;
        mainModel = new MainModel();
        mineModel = new MineModel();
    }

    /**
     * 获取当前购物车商品列表
     */

    public void loadCartList() {
        // A logged-out user gets -1, which the view treats as no badge, and no request is sent.
        if (!UserInfoManager.isLogin()) {
            mView.bindBadgeView(-1);
            return;
        }
        if (mainModel == null) mainModel = new MainModel();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("openid", UserInfoManager.getUser().openId);
        // NetUtils.encrypt turns the params map into the string that is sent as the url-encoded
        // form body.
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a view that is gone.
        mainModel.getCartList(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            // The response envelope holds data untyped, so it is serialised back
                            // to JSON and parsed again as CartData.
                            CartData cartData = GsonUtils.getInstance().fromJson(data, CartData.class);
                            if (cartData == null || TextUtils.isEmpty(cartData.total)) {
                                //如果 返回的是null或者 total为空 则说明是空的购物车，就把 徽标去掉
                                mView.bindBadgeView(-1);
                            } else {
                                int total = 0;
                                List<GoodsEntity> list;
                                for (int i = 0; i < cartData.merch_list.size(); i++) {
                                    if (cartData.merch_list.get(i).group != 0) {
                                        //套餐需要 数量*套餐内的商品数
                                        if (cartData.merch_list.get(i).ischeckall) {
                                            // A package with total 2 holding three goods adds 6.
                                            // The ischeckall branch adds the same amount either
                                            // way.
                                            total += Integer.parseInt(FixValues.fixStr2(cartData.merch_list.get(i).total)) * cartData.merch_list.get(i).list.size();
                                        } else {
                                            total += Integer.parseInt(FixValues.fixStr2(cartData.merch_list.get(i).total)) * cartData.merch_list.get(i).list.size();
                                        }
                                    } else {
                                        // In a plain group each goods entry adds its own total, so
                                        // two entries with totals 1 and 4 add 5.
                                        list = cartData.merch_list.get(i).list;
                                        for (int j = 0; j < list.size(); j++) {
                                            // The stock and minbuy checks also parse numbers, so a
                                            // non-numeric value throws here and ends in the catch,
                                            // which clears the badge.
                                            if (!"0".equalsIgnoreCase(list.get(j).status)
                                                    && !TextUtils.isEmpty(list.get(j).stock) && Integer.parseInt(list.get(j).stock) != 0
                                                    && !TextUtils.isEmpty(list.get(j).minbuy)
                                                    && Integer.parseInt(list.get(j).stock) >= Integer.parseInt(list.get(j).minbuy)) {
                                                //库存不小于起购数
                                                if ("1".equalsIgnoreCase(FixValues.fixStr2(list.get(j).selected))) {
                                                    // Selected and unselected items add the same
                                                    // quantity, and so do inactive or out-of-stock items
                                                    // in the else branch, so every item counts toward
                                                    // the badge.
                                                    total += Integer.parseInt(FixValues.fixStr2(list.get(j).total));
                                                } else {
                                                    total += Integer.parseInt(FixValues.fixStr2(list.get(j).total));
                                                }
                                            } else {
                                                //状态为0、无库存或起购数不满足的商品
                                                total += Integer.parseInt(FixValues.fixStr2(list.get(j).total));
                                            }
                                        }
                                    }
                                }
                                // A cart holding both example groups above shows a badge of 11.
                                mView.bindBadgeView(total);
                            }
                        } catch (Exception e) {
                            // Any parse failure, including a null merch_list or a null list inside
                            // a group, clears the badge instead of showing a partial count.
                            mView.bindBadgeView(-1);
                        }
                    }

                    @Override
                    public void OnCompleted() {
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request clears the badge as well.
                        mView.bindBadgeView(-1);
                    }

                });
    }

    /**
     * Sends code=1 and subscribes with empty callbacks, so the response never reaches the view.
     */
    public void loadHealth() {
        if (!UserInfoManager.isLogin()) return;
        // AccountModel is made new on each call, unlike the two models kept in fields.
        AccountModel accountModel = new AccountModel();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("openid", UserInfoManager.getUser().openId);
        paramsMap.put("code", "1");
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        accountModel.loadHealth(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> { }, throwable -> { });
    }

    /**
     * Reports unread messages by reading the first three entries of the message list and summing
     * their nums.
     */
    public void checkMessage() {
        if (mineModel == null) mineModel = new MineModel();
        Map<String, String> paramsMap = new HashMap<>();
        // No login check comes first, so getUser() must return a user whenever this is called.
        paramsMap.put("openid", UserInfoManager.getUser().openId);
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        mineModel.loadMessage(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            MessageList messages = GsonUtils.getInstance().fromJson(data, MessageList.class);
                            // && binds tighter than ||, so this is true when the list is missing
                            // or empty, or when all three nums parse to 0.
                            if (null == messages || null == messages.list || messages.list.size() == 0 ||
                                    Integer.parseInt(FixValues.fixStr2(messages.list.get(0).nums)) == 0
                                            && Integer.parseInt(FixValues.fixStr2(messages.list.get(1).nums)) == 0 &&
                                            Integer.parseInt(FixValues.fixStr2(messages.list.get(2).nums)) == 0) {
                                mView.hasMessage(false,0);
                            } else {
                                // Nums that parse to 2, 0 and 3 give hasMessage(true, 5). A list
                                // with fewer than three entries throws on get(1) or get(2) and
                                // ends in the catch as (false, 0).
                                int nums0 = Integer.parseInt(FixValues.fixStr2(messages.list.get(0).nums));
                                int nums1 = Integer.parseInt(FixValues.fixStr2(messages.list.get(1).nums));
                                int nums2 = Integer.parseInt(FixValues.fixStr2(messages.list.get(2).nums));
                                mView.hasMessage(true, nums1 + nums0 + nums2);
                            }
                        } catch (Exception e) {
                            mView.hasMessage(false,0);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // A failed request does not reach the view, so its message state stays as it
                    // was.
                    @Override
                    public void OnFail(ApiException e) {
                    }

                });
    }
    /**
     * 检查是否有红包
     */

    public void checkRedPackage() {
        // A logged-out user sends no request and the view is not called.
        if (!UserInfoManager.isLogin()) return;
        if (mainModel == null) mainModel = new MainModel();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("openid", UserInfoManager.getUser().openId);
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        mainModel.checkRedPackage(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // A parse failure is swallowed and a failed request is ignored, so the
                        // view hears only of success.
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            // If result.data is null, Gson yields null and toJumpOne receives
                            // null.
                            HostGroupEntity hostGroupEntity = GsonUtils.getInstance().fromJson(data, HostGroupEntity.class);
                            mView.toJumpOne(hostGroupEntity);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }

                });
    }
    /**
     * 获取隐私协议
     */
    public void getPrivate() {
        if (mainModel == null) mainModel = new MainModel();
        // The privacy agreement is fetched with no params.
        mainModel.getPrivate()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // hideProgress runs on this success path only; OnFail reports empty text
                        // instead.
                        mView.hideProgress();
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            AboutUsEntity mAboutUsEntity = GsonUtils.getInstance().fromJson(data, AboutUsEntity.class);
                            // A null entity throws here and is caught, so the view gets an empty
                            // title and empty content.
                            mView.getPrivateSuccess(mAboutUsEntity.title, mAboutUsEntity.content);
                        } catch (Exception e) {
                            mView.getPrivateSuccess("","");
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request reports the same empty strings as a parse failure, so
                        // the view cannot tell the two apart.
                        mView.getPrivateSuccess("","");
                    }

                });
    }
}

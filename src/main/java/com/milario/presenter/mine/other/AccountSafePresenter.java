/*
 * Backs the account security screen: it loads the user's binding status and runs the WeChat
 * binding flow. loadUserStatus stores the server's User in userStatus, which the three check
 * methods read; each returns false until that load has succeeded. Binding runs as a chain:
 * getOpenId exchanges an authorization code for an openid and token, getWeChatInfo fetches the
 * profile, and bindWeChat posts it with the current user's mobile. The progress indicator shown at
 * the start of the chain is hidden by whichever step ends it. Every request is bound to the
 * activity and stops at DESTROY.
 */
package com.milario.presenter.mine.other;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.AccountModel;
import com.milario.model.bean.User;
import com.milario.model.entity.ResponseWx;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.other.IAccountSafeView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountSafePresenter implements IBasePresenter {

    IAccountSafeView mView;
    AccountModel model;


    /**
     * Last status loaded by loadUserStatus. It is null before the first successful load, and the
     * check methods all report false while it is null.
     */
    User userStatus;

    public AccountSafePresenter(IAccountSafeView mView) {
        this.mView = mView;
        model = new AccountModel();
    }

    /**
     * 检测验证手机是否绑定
     *
     * @return
     */
    public boolean checkIsBindPhone() {
        if (userStatus == null) {
            return false;
        }
        // A mobile counts as bound only if it is non-empty and passes StringUtils.isPhone. For
        // example, an empty string or a value that isPhone rejects gives false.
        if (TextUtils.isEmpty(userStatus.mobile) || !StringUtils.isPhone(userStatus.mobile)) {
            return false;
        }
        return true;
    }

    /**
     * 检测是否设置密码
     * @return
     */
    public boolean checkIsSetPw() {
        if (userStatus == null) {
            return false;
        }
        // pay_password is read as a flag, not as a password: the value after FixValues.fixStr2
        // must equal "1" ignoring case. Any other value, including an empty one, means no password
        // is set.
        if (TextUtils.isEmpty(userStatus.pay_password) || !"1".equalsIgnoreCase(FixValues.fixStr2(userStatus.pay_password))) {
            return false;
        }
        return true;
    }

    /**
     * 检测是否绑定微信
     */
    public boolean checkIsBindWeChat() {
        if (userStatus == null) {
            return false;
        }
        // Uses the same flag rule as checkIsSetPw: openid_wx must come out of FixValues.fixStr2 as
        // "1" for WeChat to count as bound.
        if (TextUtils.isEmpty(userStatus.openid_wx) || !"1".equalsIgnoreCase(FixValues.fixStr2(userStatus.openid_wx))) {
            return false;
        }
        return true;
    }

    /**
     * 加载绑定状态
     */
    public void loadUserStatus() {
        if (model == null) {
            model = new AccountModel();
        }
        Map<String, String> params = new HashMap<>();
        // The request is keyed on the logged-in user's openId from UserInfoManager. The parameters
        // go through NetUtils.encrypt and are sent as a form-encoded body.
        params.put("openid", UserInfoManager.getUser().openId);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        model.loadUserStatus(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Round-trips bean.data through JSON so Gson can map the loosely typed
                            // data onto a User.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            User user = GsonUtils.getInstance().fromJson(json, User.class);
                            // Stored before the view callbacks, so any check the view makes while
                            // binding already sees the new status.
                            AccountSafePresenter.this.userStatus = user;
                            mView.bindBaseView();
                            mView.bindStatus(user);
                        } catch (Exception e) {
                            // A parse failure leaves userStatus unchanged and shows LOAD_ERROR,
                            // the same state as a request failure.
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
     * 获取openid
     *
     * @param code
     */
    public void getOpenId(String code) {
        if (model == null) {
            model = new AccountModel();
        }
        // The progress shown here stays up through getWeChatInfo and bindWeChat and is hidden at
        // each exit of the chain.
        mView.showProgress();
        model.getOpenId(code).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new AbSubscriber<ResponseWx>() {
                            @Override
                            public void OnSuccess(ResponseWx responseBean) {
                                // A reply without an openid ends the chain with a toast. Only a
                                // non-empty openid, together with its access_token, moves on to
                                // the profile request.
                                if (responseBean == null || TextUtils.isEmpty(responseBean.openid)) {
                                    mView.hideProgress();
                                    mView.toast("授权绑定失败");
                                    return;
                                }
                                getWeChatInfo(responseBean.openid, responseBean.access_token);
                            }

                            @Override
                            public void OnFail(ApiException e) {
                                // A failed code exchange only hides progress and shows no toast,
                                // unlike the later steps.
                                mView.hideProgress();
                            }

                            @Override
                            public void OnCompleted() {

                            }
                        }
                );
    }


    /**
     * 获取微信的个人信息
     *
     * @param openId
     * @param token
     */
    private void getWeChatInfo(String openId, String token) {
        if (model == null) {
            model = new AccountModel();
        }
        model.getWeChatInfo(openId, token)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new AbSubscriber<ResponseWx>() {
                            @Override
                            public void OnSuccess(ResponseWx responseBean) {
                                if (responseBean == null || TextUtils.isEmpty(responseBean.openid)) {
                                    mView.hideProgress();
                                    mView.toast("授权绑定失败");
                                    return;
                                }
                                // The openid bound here comes from the profile reply, not from
                                // getOpenId, and is sent along with sex, province, city, nickname
                                // and avatar URL.
                                bindWeChat(responseBean.openid,
                                        responseBean.sex,
                                        responseBean.province,
                                        responseBean.city,
                                        responseBean.nickname,
                                        responseBean.headimgurl);
                            }

                            @Override
                            public void OnFail(ApiException e) {
                                mView.hideProgress();
                                mView.toast("授权绑定失败");
                            }

                            @Override
                            public void OnCompleted() {

                            }
                        });
    }

    /**
     * 绑定微信
     *
     * @param openId
     */
    public void bindWeChat(String openId, String sex, String province, String city, String nickName, String avatar) {
        Map<String, String> params = new HashMap<>();
        params.put("openid", openId);
        // Links the WeChat account to the mobile of the currently logged-in user.
        params.put("mobile", UserInfoManager.getUser().mobile);
        params.put("sex", sex);
        params.put("province", province);
        params.put("city", city);
        params.put("nickname", nickName);
        params.put("headimgurl", avatar);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(params));
        model.loginwx(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new AbSubscriber<ResponseBean>() {
                            @Override
                            public void OnSuccess(ResponseBean bean) {
                                mView.hideProgress();
                                try {
                                    // On success, the WeChat nickname and avatar are written onto
                                    // the User returned by UserInfoManager.getUser(), and that
                                    // object goes to bindSuccess. Any exception along the way
                                    // reports bindFail instead.
                                    User user = UserInfoManager.getUser();
                                    user.nickname = nickName;
                                    user.avatar = avatar;
                                    mView.bindSuccess(user);
                                } catch (Exception e) {
                                    mView.bindFail();
                                }
                            }

                            @Override
                            public void OnFail(ApiException e) {
                                mView.hideProgress();
                                mView.bindFail();
                            }

                            @Override
                            public void OnCompleted() {

                            }
                        }
                );
    }


}

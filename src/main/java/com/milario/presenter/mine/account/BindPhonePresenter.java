/*
 * Drives the phone-number change for the signed-in user. getSmsCode requests a code and stores the
 * message id the server returns in msgId. verify sends that id with the typed code, and only when
 * it succeeds does alterPhone submit the new number and write it into the cached user. Every
 * request is a form body built from NetUtils.encrypt of a string map and bound to the view's
 * destroy event, so callbacks stop once the activity is destroyed.
 */
package com.milario.presenter.mine.account;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.MineModel;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.StringUtils;
import com.milario.view.mine.account.IBindPhoneView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPhonePresenter implements IBasePresenter {
    IBindPhoneView mView;
    MineModel model;
    CommonModel commonModel;
    /**
     * Message id from the most recent successful code request. Each new request overwrites it, so
     * verify always sends the id of the latest code.
     */
    String msgId = "";

    public BindPhonePresenter(IBindPhoneView view) {
        mView = view;
        model = new MineModel();
        commonModel = new CommonModel();
    }

    /**
     * TextUtils.isEmpty treats null as empty, so null and "" return false before the format check
     * in StringUtils.isMobileNo runs.
     */
    public boolean checkPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return StringUtils.isMobileNo(mobile);
    }

    /**
     * 获取短信 验证码
     * @param phone 手机号
     */
    public void getSmsCode(final String phone) {
        // Re-creates the model if it is null, so the request can still be made; the other methods
        // use the same guard.
        if (null == commonModel) {
            commonModel = new CommonModel();
        }

        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        // The openid is read from the cached signed-in user rather than passed in by the caller.
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("mobile", phone);
        // Sent as "3" here, while both login presenters send "1" for their code requests.
        map.put("type", "3");
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        commonModel.getSmsCode(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                // String.valueOf turns whatever data holds into text; a null data becomes the
                // four-character string "null".
                msgId = String.valueOf(responseBean.data);
                mView.getSmsSuccess();
                mView.hideProgress();
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.getSmsFail();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    public void verify(String mobile, String verifyCode) {
        if (null == model) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("msgid", msgId);
        map.put("code", verifyCode);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(map));
        // On success the progress indicator stays visible, because alterPhone hides it when the
        // second request finishes, so one spinner covers both calls.
        model.verify(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                alterPhone(mobile);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // A failed verification reports through alterFail and shows no toast, while a
                // failure in alterPhone also shows the server message.
                mView.alterFail();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Second step of the change, reached only from verify's success callback. It sends just the
     * new number and the cached openid.
     */
    private void alterPhone(String mobile) {
        if (null == model) {
            model = new MineModel();
        }

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("openid", UserInfoManager.getUser().openId);

        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));

        model.alter(body).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {

                mView.hideProgress();
                // Sets the new number on the cached user and saves it through updateUser before
                // calling alterSuccess, so the view already finds the new number in the cache.
                User user = UserInfoManager.getUser();
                user.mobile = mobile;
                UserInfoManager.updateUser(user);

                mView.alterSuccess(mobile);
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.alterFail();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

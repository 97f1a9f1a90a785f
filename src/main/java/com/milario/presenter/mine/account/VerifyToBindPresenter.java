/*
 * Runs an SMS check on the mobile number stored for the current user. getSmsCode asks CommonModel
 * to send a code and keeps the message id returned in the response. verify then sends that id
 * together with the entered code to MineModel. The id lives in the msgId field, so verify depends
 * on an earlier successful getSmsCode; before that, or after a failed code request, it sends an
 * empty id. Both requests show progress, build a UTF-8 form body with NetUtils.encrypt and are
 * bound to the activity's DESTROY event.
 */
package com.milario.presenter.mine.account;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.CommonModel;
import com.milario.model.MineModel;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.account.IVerifyToBindView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 安全问题，短信验证码验证，填写新手机号Presenter
 */
public class VerifyToBindPresenter implements IBasePresenter {
    IVerifyToBindView mView;

    CommonModel commonModel;
    MineModel model;

    /**
     * Message id from the last SMS response. It starts empty and is cleared whenever a code
     * request fails or its data cannot be read.
     */
    String msgId = "";

    public VerifyToBindPresenter(IVerifyToBindView view) {
        this.mView = view;

        commonModel = new CommonModel();
        model = new MineModel();
    }

    /**
     * Returns the stored id, which stays empty until a code request succeeds.
     */
    public String getMsgId() {
        return msgId;
    }

    public void getSmsCode() {
        if (commonModel == null) {
            commonModel = new CommonModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid",UserInfoManager.getUser().openId);
        // The number comes from the user record in UserInfoManager rather than from caller input.
        params.put("mobile",UserInfoManager.getUser().mobile);
        params.put("type","2");
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(params));
        commonModel.getSmsCode(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        mView.hideProgress();
                        try {
                            // The response data is serialized back to JSON and parsed as a String
                            // to get the id. Any exception here is handled like a failed request:
                            // getSmsFail is called and msgId is cleared.
                            String data = GsonUtils.getInstance().toJson(s.data);
                            msgId = GsonUtils.getInstance().fromJson(data, String.class);
                            mView.getSmsSuccess();
                            // bindBaseView is called on every outcome (success, unreadable data
                            // and request failure), always after the SMS callback.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            mView.getSmsFail();
                            msgId = "";
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getSmsFail();
                        msgId = "";
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void verify(String code) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", UserInfoManager.getUser().mobile);
        params.put("openid", UserInfoManager.getUser().openId);
        // Uses whatever msgId currently holds, which is an empty string if no code request has
        // succeeded.
        params.put("msgid", msgId);
        params.put("code", code);
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.verify(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {

                        // Success notifies the view before hiding progress, while failure hides
                        // progress first.
                        mView.verifySuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.verifyFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}

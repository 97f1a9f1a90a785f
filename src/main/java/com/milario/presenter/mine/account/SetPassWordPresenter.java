/*
 * Drives a password screen for the current user. checkPw validates two entries locally.
 * verifyPassword, setPassWord and resetPassWord each hash the password, build an encrypted form
 * body that includes the user's openid, and send it through MineModel. Each request shows progress
 * on the view first and hides it in both the success and the failure callback. Results go to
 * verifySuccess, setSuccess or setFail, and server errors are shown as a toast. Subscriptions are
 * bound to the activity's DESTROY event, so callbacks stop once the screen is destroyed.
 */
package com.milario.presenter.mine.account;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.widget.photo.util.AbMd5;
import com.milario.model.MineModel;
import com.milario.model.helper.UserInfoManager;
import com.milario.view.mine.account.ISetPassWordView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 安全问题，验证密码，设置新密码Presenter
 */
public class SetPassWordPresenter implements IBasePresenter {
    /**
     * View that receives the progress, toast and result callbacks; it is set once in the
     * constructor.
     */
    ISetPassWordView mView;

    /**
     * Created in the constructor. Each request method recreates it if the field has been cleared,
     * because the field is neither private nor final.
     */
    MineModel model;

    public SetPassWordPresenter(ISetPassWordView view) {
        this.mView = view;

        model = new MineModel();
    }

    /**
     * Both entries must be non-empty, exactly six characters long and equal ignoring case. For
     * example, ("123456", "123456") gives true, ("123456", "12345") fails the length check, and
     * ("abc123", "ABC123") passes because case is ignored. The return type is a boxed Boolean, but
     * the method never returns null.
     */
    public Boolean checkPw(String pw, String pw2) {
        if (TextUtils.isEmpty(pw2) || pw2.length() != 6
                || TextUtils.isEmpty(pw) || pw.length() != 6
                || !pw.equalsIgnoreCase(pw2)) {
            return false;
        }
        return true;
    }
    public void verifyPassword(String pw) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        // The password goes through AbMd5.MD5, is lowercased, is hashed again and is lowercased
        // again; only this result goes into the request, not the raw text.
        String MD5_result = AbMd5.MD5(AbMd5.MD5(pw).toLowerCase()).toLowerCase();
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", MD5_result);
        params.put("openid",UserInfoManager.getUser().openId);
        // NetUtils.encrypt turns the parameter map into the body content, which is sent as a UTF-8
        // form-encoded body.
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.verifyPassword(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        mView.verifySuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Only the server's message is shown and progress is hidden; this path
                        // calls no failure method on the view.
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 首次设置密码
     */
    public void setPassWord(String pw) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        String MD5_result = AbMd5.MD5(AbMd5.MD5(pw).toLowerCase()).toLowerCase();
        Map<String, String> params = new HashMap<String, String>();
        params.put("password1", MD5_result);
        params.put("openid", UserInfoManager.getUser().openId);
        // The hash is recomputed from the same pw in the same way, so password1 and password2
        // always carry identical values.
        MD5_result = AbMd5.MD5(AbMd5.MD5(pw).toLowerCase()).toLowerCase();
        params.put("password2", MD5_result);
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.setPassNew(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        mView.setSuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        // After the toast, setFail reports the failure to the view, and then
                        // progress is hidden.
                        mView.setFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * Builds the same request as setPassWord, with the same hashed value in password1 and
     * password2, but sends it through resetPassNew. Success and failure reach the same setSuccess
     * and setFail callbacks, so the callbacks alone don't show which of the two requests ran.
     */
    public void resetPassWord(String pw) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        String MD5_result = AbMd5.MD5(AbMd5.MD5(pw).toLowerCase()).toLowerCase();
        Map<String, String> params = new HashMap<String, String>();
        params.put("password1", MD5_result);
        params.put("openid", UserInfoManager.getUser().openId);
        MD5_result = AbMd5.MD5(AbMd5.MD5(pw).toLowerCase()).toLowerCase();
        params.put("password2", MD5_result);
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        model.resetPassNew(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        mView.setSuccess();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.setFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

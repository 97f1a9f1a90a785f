/*
 * Checks a mobile number, requests an SMS code for it, and then submits the number with the
 * received code for verification, all for the current user identified by openid. getSmsCode goes
 * through CommonModel and verify goes through MineModel. Each shows progress, sends a UTF-8 form
 * body built by NetUtils.encrypt from a parameter map, and reports back through paired success and
 * fail callbacks on the view. Both requests are bound to the activity's DESTROY event.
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
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.StringUtils;
import com.milario.view.home.huo.IVerifySetPwView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerifySetPwPresenter implements IBasePresenter {
    IVerifySetPwView mView;
    /**
     * Two models are held because the SMS request and the verification go to different model
     * classes. Both are created in the constructor and recreated on demand if cleared.
     */
    CommonModel commonModel;
    MineModel model;

    public VerifySetPwPresenter(IVerifySetPwView view) {
        this.mView = view;
        commonModel = new CommonModel();
        model = new MineModel();
    }
    /**
     * A null or empty number returns false before StringUtils.isMobileNo runs, so the format check
     * never sees empty input.
     */
    public boolean checkPhone(String phone){
        if(TextUtils.isEmpty(phone)){
            return false;
        }else {
            return StringUtils.isMobileNo(phone);
        }
    }

    public void getSmsCode(String mobile){
        if(commonModel == null){
            commonModel = new CommonModel();
        }
        mView.showProgress();
        Map<String,String> params = new HashMap<String,String>();
        params.put("openid",UserInfoManager.getUser().openId);
        params.put("mobile",mobile);
        // Sends type "1" along with the number given by the caller.
        params.put("type","1");
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(params));
        commonModel.getSmsCode(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        mView.hideProgress();
                        mView.getSmsSuccess();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // No error message is shown; the view learns of the failure only through
                        // getSmsFail, which runs after progress is hidden.
                        mView.hideProgress();
                        mView.getSmsFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends mobile and verifyCode exactly as given; this method checks neither value.
     */
    public void verify(String mobile,String verifyCode){
        if (model == null){
            model = new MineModel();
        }
        mView.showProgress();
        Map<String,String> params = new HashMap<String,String>();
        params.put("mobile",mobile);
        params.put("openid",UserInfoManager.getUser().openId);
        params.put("verify_code",verifyCode);
        RequestBody requestBody = FormBody.create(MediaType
                .parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(params));
        model.verifyMsg(requestBody).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        // Success notifies the view before hiding progress, the reverse of the
                        // order on the failure path.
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

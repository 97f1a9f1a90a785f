/*
 * Handles login for the screen. checkPhone validates a number locally, getSmsCode requests a code,
 * and goLogin posts the caller's map and routes each response code to a different view callback. A
 * login with code 1 stores the token, the WXAPPID and the phone from the map in
 * SharedPreferencesHelper. goLogin hides its progress from OnFail and OnCompleted, not from
 * OnSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieLoginView;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class FactorieLoginPresenter implements IBasePresenter {

    IFactorieLoginView mView;
    FactorieApiModel model;

    public FactorieLoginPresenter(IFactorieLoginView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    public boolean checkPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        return StringUtils.isMobileNo(phoneNumber);
    }


    /**
     * The map is sent as given. Only its "phone" entry is read back here, on code 1, and stored as
     * car_phone.
     */
    public void goLogin(Map<String, String> map) {
        mView.showProgress();
        model.factorieLoginIn(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {
                // The data is parsed before the code is checked, so each branch below can read
                // token, err or status from the same entity.
                String data = GsonUtils.getInstance().toJson(t.data);
                FactorieUserEntity entity = GsonUtils.getInstance().fromJson(data, FactorieUserEntity.class);

                if (t.code == 1) {
                    // The preferences are written before factorieLoginSuccess, so the view can
                    // already read them when it handles the success.
                    SharedPreferencesHelper.getInstance().put("car_token", entity.token);
                    SharedPreferencesHelper.getInstance().put("WXAPPID", entity.WXAPPID);
                    SharedPreferencesHelper.getInstance().put("car_phone", map.get("phone"));
                    mView.factorieLoginSuccess(entity);
                } else if (t.code == 2 || t.code == 3) {
                    mView.factorieLoginStatus(entity.token, t.code, entity.err);
                } else if (t.code == 4) {
                    // Code 4 opens contract signing only when status is 0; any other status shows
                    // a toast instead.
                    if (entity.status == 0) {
                        mView.factorieSignContract(entity.token);
                    } else {
                        mView.toast("已签约");
                    }
                } else if (t.code == 5) {
                    mView.goRegisterDetial(entity.token);
                } else {
                    // Every other code, 401 included, only shows the message.
                    mView.toast(String.valueOf(t.msg));
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {
                mView.hideProgress();
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCode(String phone) {
        // Unlike the bind-phone version, this method has no 401 branch and shows no server
        // message: any code other than 1 counts as a failure. It also calls hideProgress without
        // calling showProgress first.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        model.getSmsCode(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {
                if (t.code == 1) {
                    mView.sendCodeSuccess();
                } else {
                    mView.sendCodeFail();
                }
                mView.hideProgress();
            }

            @Override
            public void OnFail(ApiException e) {
                mView.sendCodeFail();
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

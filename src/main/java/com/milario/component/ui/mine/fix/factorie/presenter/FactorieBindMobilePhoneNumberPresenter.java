/*
 * Drives a phone-binding screen. checkPhone validates a number locally, getSmsCode asks the server
 * to send a code, checkVerifyMessage submits phone and code, and delBankCard submits a code
 * together with an id. Each request goes through FactorieApiModel and is bound to the activity's
 * DESTROY event. Each one sends response code 401 to the login screen and code 1 to a success
 * callback on the view. Nothing here enforces an order between these calls.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBindMobilePhoneNumberView;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieBindMobilePhoneNumberPresenter implements IBasePresenter {

    IFactorieBindMobilePhoneNumberView mView;
    FactorieApiModel model;

    public FactorieBindMobilePhoneNumberPresenter(IFactorieBindMobilePhoneNumberView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * Null or empty input returns false before StringUtils.isMobileNo is reached; for example ""
     * returns false at once. For other input the result is whatever isMobileNo decides.
     */
    public boolean checkPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        return StringUtils.isMobileNo(phoneNumber);
    }

    /**
     * 获取短信验证码
     */
    public void getSmsCode(String phone) {
        // Only the phone is sent. 401 goes to login, 1 reports success, other codes report failure
        // with the server message, and both callbacks call hideProgress.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Unlike delBankCard and checkVerifyMessage, this method does not call showProgress before
        // subscribing.
        model.getSmsCode(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {
                if (t.code == 401) {
                    mView.goLogin();
                } else if (t.code == 1) {
                    mView.sendCodeSuccess();
                } else {
                    mView.sendCodeFail();
                    // String.valueOf turns a null server message into the text "null" instead of
                    // passing null to toast.
                    mView.toast(String.valueOf(t.msg));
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

    /**
     * 修改手机号接口
     */
    public void delBankCard(String code, int id) {

        // Progress is shown before the request is built and hidden first thing in each callback,
        // so the indicator clears whatever the response code is.
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        // The id is sent as decimal text, so 42 becomes "42". String.valueOf(code) turns a null
        // code into the text "null" rather than leaving the key out.
        map.put("id", String.valueOf(id));
        map.put("code", String.valueOf(code));

        model.delBankCard(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {

                mView.hideProgress();
                // Because hideProgress already ran, an exception in these branches is swallowed
                // with the spinner gone and no message shown.
                try {
                    if (t.code == 401) {
                        mView.goLogin();
                    } else if (t.code == 1) {
                        String data = GsonUtils.getInstance().toJson(t.data);
                        mView.delBankCardSuccess();
                    } else {
                        mView.toast(String.valueOf(t.msg));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // A failed request toasts the exception's message; a null message shows as "null".
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * 校验短信接口
     */
    public void checkVerifyMessage(String phone, String code) {

        // This follows the same steps as delBankCard but keys the request by phone instead of id.
        // The phone is put as given, while code goes through String.valueOf.
        mView.showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", String.valueOf(code));

        model.checkVerifyMessage(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix t) {

                mView.hideProgress();
                try {
                    if (t.code == 401) {
                        mView.goLogin();
                    } else if (t.code == 1) {
                        mView.checkVerifyMessageSuccess();
                    } else {
                        mView.toast(String.valueOf(t.msg));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                // As with delBankCard, a failure only toasts and leaves the view's other state
                // unchanged.
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

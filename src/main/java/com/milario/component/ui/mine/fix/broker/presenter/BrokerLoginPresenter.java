/*
 * Drives the broker login screen: checkPhone validates phone text locally, getSmsCode asks the
 * server to send a code, and goLogin submits a parameter map the caller builds. Each result goes
 * back to the IBrokerLoginView passed to the constructor. Both requests go through one
 * BrokerApiModel and are composed with bindUntilEvent(ActivityEvent.DESTROY), so RxLifecycle ends
 * the subscription when the host activity is destroyed. goLogin raises the progress indicator
 * itself; getSmsCode lowers it in OnSuccess and OnFail but never raises it.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerLoginEntity;
import com.milario.component.ui.mine.fix.broker.view.IBrokerLoginView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class BrokerLoginPresenter implements IBasePresenter {
    IBrokerLoginView mView;
    BrokerApiModel model;

    public BrokerLoginPresenter(IBrokerLoginView mView) {
        this.mView = mView;
        this.model = new BrokerApiModel();
    }


    //检查是否为手机号
    public boolean checkPhone(String phone) {
        // Null and empty input return false before StringUtils.isMobileNo sees it.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return com.milario.utils.StringUtils.isMobileNo(phone);
    }

    /**
     * 登录
     */
    public void goLogin(Map<String, String> map) {
        // Shown before subscribing; it is hidden in OnCompleted or OnFail, not in OnSuccess.
        mView.showProgress();
        model.brokerLoginIn(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // t.data is untyped, so it is written back to JSON and read as
                        // BrokerLoginEntity; this conversion runs before the code is checked, for
                        // every response.
                        String data = GsonUtils.getInstance().toJson(t.data);
                        BrokerLoginEntity brokerLoginEntity = GsonUtils.getInstance().fromJson(data, BrokerLoginEntity.class);
                        // For any code other than 1 the entity is dropped and msg is shown;
                        // String.valueOf turns a null msg into the text "null".
                        if (t.code == 1) {
                            mView.brokerLoginSuccess(brokerLoginEntity);
                        } else {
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
     * 获取验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        // The body carries just one field, "phone", passed through unchecked; checkPhone is a
        // separate call.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        model.getSmsCode(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Only code 1 counts as sent; any other code reports failure and shows the
                        // server message.
                        if (t.code == 1) {
                            mView.sendCodeSuccess();
                        } else {
                            mView.sendCodeFail();
                            mView.toast(String.valueOf(t.msg));
                        }
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Failure reports sendCodeFail without a toast, unlike the non-1 branch in
                        // OnSuccess, which also shows msg.
                        mView.sendCodeFail();
                        mView.hideProgress();
                    }
                });
    }
}

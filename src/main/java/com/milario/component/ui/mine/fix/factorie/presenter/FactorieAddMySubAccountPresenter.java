/*
 * Drives the add-sub-account screen: it checks a phone number, requests an SMS code for it, and
 * submits name, phone and code. Both requests are bound to the activity's DESTROY event and report
 * to IFactorieAddMySubAccountView. The expected order is checkPhone, then getSmsCode, then
 * addMySubAccount with the received code, but the presenter keeps no state and does not enforce
 * that order.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAddMySubAccountView;
import com.milario.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieAddMySubAccountPresenter implements IBasePresenter {

    IFactorieAddMySubAccountView mView;
    FactorieApiModel model;

    public FactorieAddMySubAccountPresenter(IFactorieAddMySubAccountView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * A null or empty phone is rejected here, before StringUtils.isMobileNo decides whether the
     * format is valid.
     */
    public boolean checkPhone (String phone) {
        if(TextUtils.isEmpty(phone)){
          return false;
        }

       return StringUtils.isMobileNo(phone);
    }

    /**
     * Only reports sent (code 1) or not sent to the view; the response body is not read.
     */
    public void getSmsCode(String phone) {
        // No showProgress call is made here, but every outcome below calls hideProgress.
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        model.getSmsCode(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        if (data.code == 1) {
                            mView.sendCodeSuccess();
                        } else {
                            mView.sendCodeFail();
                        }
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network or API failure reaches the view as sendCodeFail, the same as a
                        // non-1 code, so the view cannot tell the two apart.
                        mView.sendCodeFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The three values are sent as form fields. Code 1 toasts the server message and then calls
     * addMySubAccountSuccess, and any other code only toasts it.
     */
    public void addMySubAccount(String name,String phone,String code) {
        mView.showProgress();

        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        map.put("phone",phone);
        map.put("code",code);
        model.addMySubAccount(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try {
                            if(data.code == 1){
                                mView.toast(String.valueOf(data.msg));
                                mView.addMySubAccountSuccess();
                            }else {
                                mView.toast(String.valueOf(data.msg));
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            // If a view callback above throws, the server message is still shown.
                            mView.toast(String.valueOf(data.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf shows "null" when the exception carries no message.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

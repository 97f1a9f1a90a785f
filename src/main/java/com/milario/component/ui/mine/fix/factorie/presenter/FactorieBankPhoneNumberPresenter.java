/*
 * Backs a bank-card binding screen that is checked by phone. It validates the phone number, asks
 * the server to send an SMS code, and submits the card form. Both requests report back through
 * view callbacks, success or failure, and use the same code-1 test for success. checkPhone is
 * separate and is not called by getSmsCode, so validation is up to the caller.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBankPhoneNumberView;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieBankPhoneNumberPresenter implements IBasePresenter {


    IFactorieBankPhoneNumberView mView;

    FactorieApiModel model;

    public FactorieBankPhoneNumberPresenter(IFactorieBankPhoneNumberView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }
    /*
     * 判断电话号是否合法
     * */
    public boolean checkPhone(String phoneNumber) {

        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            return StringUtils.isMobileNo(phoneNumber);
        }

    }

    /**
     * Shows no spinner itself, yet hides it on both outcomes. The phone is sent as given under the
     * key phone.
     */
    public void getSmsCode(String phone) {


        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        model.getSmsCode(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Only code 1 counts as sent.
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

    /**
     * The form map goes to the model unchanged; only code 1 calls addBankCardSuccess.
     */
    public void addBankCard(Map<String, String> map) {

        mView.showProgress();
        model.addBankCard(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress(); 
                        try {
                            if (t.code == 1) {
                                GsonUtils.getInstance().toJson(t.data);

                                mView.addBankCardSuccess();


                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }


                        } catch (Exception e) {

                            // Reached by any exception inside the try, including one thrown by
                            // addBankCardSuccess. It shows the server message.
                            mView.toast(String.valueOf(t.msg));

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress(); 
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }
}

/*
 * Loads withdrawal data for a view and submits a withdrawal amount for it, one request per public
 * call through FactorieApiModel. Each call shows progress, then on reply re-serializes the untyped
 * response data with Gson into a typed entity and hands it to the view. A reply code of 1 counts
 * as success; any other code shows the server message as a toast. Both streams are bound to the
 * activity's DESTROY event, so replies stop reaching the view once it is destroyed.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.WithdrawCurrencyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.WithdrawHuobiEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieHuoCoinExchangeView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieHuoCoinExchangePresenter implements IBasePresenter {

    IFactorieHuoCoinExchangeView mView;
    FactorieApiModel model;
    /**
     * Used only through the getter and setter; withdrawHuobi passes its parsed entity straight to
     * the view and does not store it here.
     */
    WithdrawHuobiEntity withdrawHuobiEntity;

    public FactorieHuoCoinExchangePresenter(IFactorieHuoCoinExchangeView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    public WithdrawHuobiEntity getWithdrawHuobiEntity() {
        return withdrawHuobiEntity;
    }

    public void setWithdrawHuobiEntity(WithdrawHuobiEntity withdrawHuobiEntity) {
        this.withdrawHuobiEntity = withdrawHuobiEntity;
    }

    /**
     * Every path, including a thrown parse exception and a network failure, ends in bindBaseView,
     * so it runs once per reply whatever the outcome.
     */
    public void withdrawHuobi() {
        mView.showProgress();
        model.withdrawHuobi()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                // The Gson round trip turns the untyped data, for instance a map,
                                // into WithdrawHuobiEntity fields by matching JSON names.
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                final WithdrawHuobiEntity withdrawHuobiEntity = GsonUtils.getInstance()
                                        .fromJson(json, WithdrawHuobiEntity.class);
                                mView.setWithdrawHuobi(withdrawHuobiEntity);
                                mView.bindBaseView();
                            } else {
                                // Appending an empty string turns a null msg into the text "null"
                                // instead of passing null to toast.
                                mView.toast(responseBean.msg + "");
                                mView.bindBaseView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * num is sent unchanged under the "price" key; nothing here parses it or checks its range, so
     * an empty or non-numeric string goes out as given.
     */
    public void withdrawCurrency(String num) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("price", num);

        model.withdrawCurrency(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBean) {
                        mView.hideProgress();
                        try {
                            if (responseBean.code == 1) {
                                String json = GsonUtils.getInstance().toJson(responseBean.data);
                                final WithdrawCurrencyEntity withdrawCurrencyEntity = GsonUtils.getInstance()
                                        .fromJson(json, WithdrawCurrencyEntity.class);
                                // Unlike withdrawHuobi, no bindBaseView follows in any branch of
                                // this reply.
                                mView.setWithdrawCurrency(withdrawCurrencyEntity);
                            } else {
                                mView.toast(responseBean.msg + "");
                            }
                        } catch (Exception e) {
                            // Progress is already hidden above, so an exception here leaves the
                            // view with no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg() + "");
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

 }

/*
 * Presenter for a "my" tab fragment. It loads the business types and user info, saves the chosen
 * business type and fetches the count of unused coupons. Every request is bound to the fragment's
 * DESTROY event, and results go only to IFactorieTabMyFragmentView callbacks. Most calls treat
 * code 1 as success and turn the payload into a typed entity through a Gson round trip.
 * loadMyCoupons reads the payload without checking the code.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.CouponsList;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSelectBusinessEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabMyFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieTabMyFragmentPresenter implements IBasePresenter {

    /**
     * Public, unlike the view fields of the other presenters, so code outside this class can reach
     * the view through the presenter.
     */
    public IFactorieTabMyFragmentView mView;
    FactorieApiModel model;

    public FactorieTabMyFragmentPresenter(IFactorieTabMyFragmentView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }
    /**
     * 获取经营类型
     */
    public void selectbusiness() {
        // On code 1 the parsed entity goes to selectBusinessSuccess. Any other code, or a failed
        // request, shows a toast with the server or exception message, and a parse error produces
        // no callback.
        model.selectbusiness()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieSelectBusinessEntity selectBusinessEntity = GsonUtils.getInstance().fromJson(data, FactorieSelectBusinessEntity.class);
                                mView.selectBusinessSuccess(selectBusinessEntity);
                            } else {
                                mView.toast(String.valueOf(bean.msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * 个人经营类型设置
     */
    public void setMeBusiness(int businessId) {
        // businessId is sent as a string under the key "business", for example 3 becomes
        // {business: "3"}.
        Map<String, String> map = new HashMap<>();
        map.put("business", String.valueOf(businessId));
        model.setMeBusiness(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            // Success has no callback. Only a code other than 1 or a failed
                            // request reaches the view, each as a toast.
                            if (bean.code != 1) {
                                mView.toast(String.valueOf(bean.msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取首页用户信息
     */
    public void meUserInfo() {
        model.meUserInfo()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            // Same handling as the inventory tab: CONTENT after success, LOAD_ERROR
                            // on any failure path.
                            if (bean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(bean.data);
                                FactorieMeUserInfoEntity userInfoEntity = GsonUtils.getInstance().fromJson(data, FactorieMeUserInfoEntity.class);
                                mView.meUserInfoSuccess(userInfoEntity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                                mView.toast(String.valueOf(bean.msg));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * 加载我的优惠券
     */
    public void loadMyCoupons() {
        // The status is fixed at "0" for every call of this method.
        Map<String, String> map = new HashMap<>();
        map.put("status", "0");
        model.loadMyCoupons(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        try {
                            // The code is not checked here; the payload is parsed whatever the
                            // response code.
                            String data = GsonUtils.getInstance().toJson(bean.data);
                            CouponsList couponsList = GsonUtils.getInstance().fromJson(data, CouponsList.class);
                            // If data serializes to JSON null, fromJson returns null and reading
                            // unuse throws. That exception lands in the catch below and shows "0".
                            mView.bindMyCoupons(FixValues.fixStr2(couponsList.unuse));

                        } catch (Exception e) {
                            // Parse errors and request failures both show the count as "0".
                            mView.bindMyCoupons("0");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindMyCoupons("0");

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

/*
 * Drives a registration form. It downloads the province list, looks up an existing user by phone,
 * checks whether a province is accepted and submits the registration map. getProvinceList reads
 * the citysList field, which only a successful getCitys fills, so that call must finish first.
 * Every request is bound to the activity's DESTROY event. Results go to the view through its own
 * success and fail callbacks, and server messages appear as toasts.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerRegisterEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.view.IRegionalRegisterView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionalRegisterPresenter implements IBasePresenter {
    IRegionalRegisterView mView;
    RegionalModelApi modelApi;
    /**
     * Cached result of getCitys. It stays null until the first successful parse and is replaced by
     * each later success.
     */
    List<FactorieCitysEntity> citysList;

    public RegionalRegisterPresenter(IRegionalRegisterView view) {
        mView = view;
        modelApi = new RegionalModelApi();
    }

    /**
     * Maps each cached entry to its name in the same order, so entries named A and B give ["A",
     * "B"]. If citysList is still null, the for-each throws a NullPointerException.
     */
    public List<String> getProvinceList() {
        List<String> list = new ArrayList<>();
        for (FactorieCitysEntity item : citysList) {
            list.add(item.name);
        }
        return list;
    }

    public void getCitys() {
        // OnSuccess does not hide progress. On that path it is hidden only in OnCompleted, while
        // OnFail hides it directly.
        mView.showProgress();
        modelApi.getCitys()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        if (retBean.code == 1) {
                            try {
                                String data = GsonUtils.getInstance().toJson(retBean.data);
                                // The anonymous TypeToken subclass keeps the List element type at
                                // runtime, so Gson builds FactorieCitysEntity objects instead of
                                // generic maps.
                                citysList = GsonUtils.getInstance().fromJson(data, new TypeToken<List<FactorieCitysEntity>>() {
                                }.getType());
                                // CONTENT is set only after the list has parsed and been stored in
                                // citysList.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } else {
                            mView.toast(retBean.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * Looks up a user by phone number. Only a code-1 response reaches the view. Any other code, or
     * a parse error, makes no view call and shows no toast, so the form keeps its current state.
     */
    public void getPhoneUser(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        modelApi.getPhoneUser(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        PhoneUserEntity phoneUserEntity;
                        try {
                            if (retBean.code == 1) {
                                String data = GsonUtils.getInstance().toJson(retBean.data);
                                phoneUserEntity = GsonUtils.getInstance().fromJson(data, PhoneUserEntity.class);
                                mView.setPhoneUser(phoneUserEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // String.valueOf turns a null message into the text "null" so the toast
                        // call does not get null.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * province is final so the success callback can return the exact value that was checked to
     * verifyCitySuccess.
     */
    public void verifyCity(final String province) {
        Map<String, String> map = new HashMap<>();
        map.put("province", province);

        mView.showProgress();
        modelApi.verifyCity(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        mView.hideProgress();
                        try {
                            if (retBean.code == 1) {
                                mView.verifyCitySuccess(province);
                            } else {
                                mView.verifyCityFail();
                                mView.toast(retBean.msg);
                            }
                        } catch (Exception e) {
                            // An exception thrown inside the view callbacks gets a fixed message
                            // instead of retBean.msg.
                            mView.verifyCityFail();
                            mView.toast("出错了，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // verifyCityFail is called on every failure path: a result code other than
                        // 1, an exception in the callback, and a request error.
                        mView.verifyCityFail();
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The map is sent unchanged, so its keys and values must be built by the caller. A result code
     * other than 1 only shows a toast. A parse failure is printed but not reported to the view,
     * and progress has already been hidden by then.
     */
    public void brokerRegister(Map<String, String> map) {
        mView.showProgress();
        modelApi.brokerRegister(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        // Progress is hidden before parsing, so it closes even when Gson or
                        // brokerRegisterSuccess throws.
                        mView.hideProgress();
                        try {
                            if (1 == retBean.code) {
                                String data = GsonUtils.getInstance().toJson(retBean.data);
                                BrokerRegisterEntity brokerRegisterEntity = GsonUtils.getInstance().fromJson(data,
                                        BrokerRegisterEntity.class);
                                mView.brokerRegisterSuccess(brokerRegisterEntity);
                            }else {
                                mView.toast(retBean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

/*
 * Backs the broker sign-up tab. It turns the province/city/area data parsed from city_2.json into
 * three index-aligned nested lists, validates phone text, requests SMS codes, uploads chosen
 * photos to Qiniu and submits the sign-up map through BrokerApiModel. Two pieces of state tie the
 * calls together: citysList must be filled by getCitys before any list getter runs, and QiNiuToken
 * must hold a token from upToQiNiuToken before uploadPic reads it. Each BrokerApiModel request is
 * bound to FragmentEvent.DESTROY, and every result is reported to the ITabBrokerSignUpView passed
 * to the constructor.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import android.text.TextUtils;

import com.milario.MApplication;
import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCitysEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerSignUpView;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabBrokerSignUpPresenter implements IBasePresenter {

    ITabBrokerSignUpView mView;
    BrokerApiModel model;

    public TabBrokerSignUpPresenter(ITabBrokerSignUpView mView) {
        this.mView = mView;
        this.model = new BrokerApiModel();
        // One uploader per presenter, configured by NetUtils.qiniuConfig() and reused for each
        // photo.
        this.uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    /**
     * Stays null if getCitys has not run or fails on its first call; the getters below iterate it
     * without a check.
     */
    List<BrokerCitysEntity> citysList;

    UploadManager uploadManager;

    /**
     * Empty until the success callback of upToQiNiuToken stores the server's data.
     */
    private String QiNiuToken = "";

    public String getQiNiuToken() {
        return QiNiuToken;
    }

    public void setQiNiuToken(String qiNiuToken) {
        QiNiuToken = qiNiuToken;
    }


    /**
     * 获取省
     *
     * @return
     */
    public List<String> getProvinceList() {
        List<String> province = new ArrayList<>();
        // Order follows citysList, so index i lines up with the outer index of getCityList and
        // getAreaList.
        for (BrokerCitysEntity entity : citysList) {
            province.add(entity.name);
        }
        return province;
    }

    /**
     * 获取市
     *
     * @return
     */
    public List<List<String>> getCityList() {
        List<List<String>> provinceCity = new ArrayList<>();
        for (BrokerCitysEntity entity : citysList) {
            List<String> city = new ArrayList<>();
            // Example: a province with cities A and B yields the inner list [A, B] at that
            // province's index.
            for (BrokerCitysEntity.CityBean list : entity.city) {
                city.add(list.name);
            }
            provinceCity.add(city);
        }
        return provinceCity;
    }

    /**
     * 获取区
     *
     * @return
     */
    public List<List<List<String>>> getAreaList() {
        List<List<List<String>>> provinceCityArea = new ArrayList<>();
        for (BrokerCitysEntity entity : citysList) {
            List<List<String>> cityArea = new ArrayList<>();
            for (BrokerCitysEntity.CityBean city : entity.city) {
                // The entity's area lists are added as they are, so the returned structure shares
                // them with citysList.
                cityArea.add(city.area);
            }
            provinceCityArea.add(cityArea);
        }
        return provinceCityArea;
    }

    //检查是否为手机号
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return com.milario.utils.StringUtils.isMobileNo(phone);
    }

    /**
     * 获取解析省数据
     */
    public void getCitys() {
        try {
            String province = FileUtils.getJson(MApplication.getAppContext(), "city_2.json");
            // The anonymous TypeToken subclass keeps the generic list type at runtime so Gson can
            // build BrokerCitysEntity elements.
            citysList = GsonUtils.getInstance().fromJson(province, new TypeToken<List<BrokerCitysEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取七牛token
     * qiNiuToken
     */
    public void upToQiNiuToken() {
        model.upToQiNiuToken()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Stored without checking t.code; a null data is stored as "null".
                        setQiNiuToken(String.valueOf(t.data));
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getSmsCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        model.getSmsCode(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is lowered only on code 1; a non-1 code calls sendCodeFail
                        // alone, without a message.
                        if (t.code == 1) {
                            mView.sendCodeSuccess();
                            mView.hideProgress();
                        } else {
                            mView.sendCodeFail();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Failure shows the message and lowers progress but does not call
                        // sendCodeFail.
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.hideProgress();
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param bean
     */
    public void uploadPic(BrokerSelectPhotoEvent bean) {
        File file = new File(bean.path);
        // The key is the fixed prefix plus the current time in milliseconds, e.g. 1234 ms yields
        // "hscar_android_1234"; the trailing null passes no upload options.
        uploadManager.put(file, "hscar_android_" + System.currentTimeMillis(), getQiNiuToken(), (key, info, res) -> {
            // res包含hash、key等信息，具体字段取决于上传策略的设置
            if (info.isOK()) {
                // Success replaces the local path in bean with the uploaded key before returning
                // the same object to the view.
                bean.path = key;
                mView.uploadPicSuccess(bean);
            } else {
                mView.uploadPicError(bean);
                mView.hideProgress();
            }
        }, null);

    }


    /**
     * 提交申请资料
     *
     * @param map
     */
    public void addBrokerSignUp(Map<String, String> map) {
        mView.showProgress();
        model.addBrokerSignUp(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Lowered before anything else so every response closes the dialog.
                        mView.hideProgress();
                        try {
                            // The server message is toasted for every code, including 401 and 1,
                            // before the branch picks login, success or nothing.
                            mView.toast(String.valueOf(t.msg));
                            if (t.code == 401) {
                                mView.goLogin();
                            } else if (t.code == 1) {
                                mView.addBrokerSignUpSuccess();
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by the view callbacks are only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf makes a null message print as "null".
                        mView.toast(String.valueOf(e.getMsg()));
                    }
                });
    }
}

/*
 * Backs the broker information-editing screen. It parses the province/city/area data that
 * FileUtils.getJson returns for city_2.json and reshapes it into three index-aligned nested lists.
 * It also sends SMS codes, uploads photos to Qiniu, loads factory details and submits the
 * application map through BrokerApiModel. Two pieces of shared state set the call order: getCitys
 * must fill citysList before any list getter runs, and upToQiNiuToken must have stored a token in
 * QiNiuToken before uploadPic reads it. Each BrokerApiModel request is bound to
 * ActivityEvent.DESTROY, and results flow back through the IBrokerModificationInformationView
 * given to the constructor.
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
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;
import com.milario.component.ui.mine.fix.broker.view.IBrokerModificationInformationView;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerModificationInformationPresenter implements IBasePresenter {

    IBrokerModificationInformationView mView;
    BrokerApiModel model;

    public BrokerModificationInformationPresenter(IBrokerModificationInformationView mView) {
        this.mView = mView;
        this.model = new BrokerApiModel();
        // The uploader is built once per presenter from NetUtils.qiniuConfig() and reused by every
        // uploadPic call.
        this.uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    /**
     * Null until getCitys parses successfully; every getter below iterates it and so requires that
     * call first.
     */
    List<BrokerCitysEntity> citysList;

    UploadManager uploadManager;

    /**
     * Starts empty and is replaced asynchronously by upToQiNiuToken; uploadPic sends whatever
     * value is current when it is called.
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
        // Names keep citysList order, so index i here matches index i in getCityList and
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
        // One inner list per province, in the same order, so get(i).get(j) is city j of province
        // i; a province with two cities yields an inner list of size 2.
        List<List<String>> provinceCity = new ArrayList<>();
        for (BrokerCitysEntity entity : citysList) {
            List<String> city = new ArrayList<>();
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
                // city.area is added by reference, not copied, so the result shares lists with
                // citysList; get(i).get(j) holds the areas of city j in province i.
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
            // The anonymous TypeToken subclass carries the generic List<BrokerCitysEntity> type
            // past erasure so Gson builds entity objects rather than maps.
            citysList = GsonUtils.getInstance().fromJson(province, new TypeToken<List<BrokerCitysEntity>>() {
            }.getType());
        } catch (Exception e) {
            // A read or parse failure is only printed; citysList keeps its previous value, which
            // is null on a first call.
            e.printStackTrace();
        }
    }

    /**
     * 获取七牛token
     * qiNiuToken
     */
    public void upToQiNiuToken() {
        model.upToQiNiuToken()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // t.data is stored via String.valueOf without any code check, so a null
                        // data becomes the literal "null".
                        setQiNiuToken(String.valueOf(t.data));
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    // Failure is ignored, leaving the token unchanged.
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
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Code 1 reports success and lowers progress; other codes report failure
                        // only, with no toast or progress change.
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
                        // Network failure shows the exception message and lowers progress but does
                        // not call sendCodeFail.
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
        // The key is the fixed prefix plus the current millisecond time, e.g. a time of 1234 gives
        // "hscar_android_1234"; the trailing null passes no upload options.
        uploadManager.put(file, "hscar_android_" + System.currentTimeMillis(), getQiNiuToken(), (key, info, res) -> {
            // res包含hash、key等信息，具体字段取决于上传策略的设置
            if (info.isOK()) {
                // On success the bean's local file path is overwritten with the uploaded key, and
                // the same bean object goes to the view.
                bean.path = key;
                mView.uploadPicSuccess(bean);
            } else {
                // Only the failure branch lowers progress here; the success branch does not touch
                // it.
                mView.uploadPicError(bean);
                mView.hideProgress();
            }
        }, null);

    }


    /**
     * 工厂配置信息
     *
     * @param id
     */
    public void factoryShow(int id) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        model.factoryShow(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Progress is lowered before the code is examined, so every OnSuccess
                        // closes it.
                        mView.hideProgress();
                        try {
                            // 401 sends the user to login and 1 delivers the parsed
                            // BrokerFactoryShowEntity; any other code does nothing further, and
                            // parse exceptions are only printed.
                            if (t.code == 401) {
                                mView.goLogin();
                            } else if (t.code == 1) {
                                String data = GsonUtils.getInstance().toJson(t.data);
                                BrokerFactoryShowEntity brokerFactoryShowEntity = GsonUtils.getInstance().fromJson(data, BrokerFactoryShowEntity.class);
                                mView.factoryShowSuccess(brokerFactoryShowEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * 提交申请资料
     *
     * @param map
     */
    public void addBrokerSignUp(Map<String, String> map) {
        mView.showProgress();
        model.addBrokerSignUp(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        // Lowered first so the dialog is gone before any navigation or toast.
                        mView.hideProgress();
                        try {
                            // Code 1 is reported as success, followed by the server message;
                            // other codes except 401 only show the server message.
                            if (t.code == 401) {
                                mView.goLogin();
                            } else if (t.code == 1) {
                                mView.addBrokerSignUpSuccess();
                                mView.toast(String.valueOf(t.msg));
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf turns a null message into the printed text "null".
                        mView.toast(String.valueOf(e.getMsg()));
                    }
                });
    }
}

/*
 * Supports a registration form. It loads a province/city/area tree and reshapes it into parallel
 * lists for a three-level picker. It also fetches an upload token, uploads pictures through
 * Qiniu's UploadManager, and submits user data and registration details. The region lists read
 * citysList, which only getCitys fills. Pictures need the token from upToQiNiuToken passed into
 * uploadPic. A successful factorieDatum can store a new session token and user type in shared
 * preferences.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCitysEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserDataEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterDetialView;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FactorieRegisterDetialPresenter implements IBasePresenter {
    IFactorieRegisterDetialView mView;
    FactorieApiModel model;
    /**
     * Starts empty, so the three list getters return empty lists until getCitys succeeds; a
     * success replaces the whole list.
     */
    List<FactorieCitysEntity> citysList = new ArrayList<>();
    UploadManager uploadManager;

    public FactorieRegisterDetialPresenter(IFactorieRegisterDetialView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
        // The upload manager is built once with the app's Qiniu configuration and reused for every
        // picture.
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    public List<String> getProvinceList(){
        List<String> provinceList = new ArrayList<>();
        for (FactorieCitysEntity provinceData:citysList){
            provinceList.add(provinceData.name);
        }
        return provinceList;
    }

    /**
     * Index i of the result holds the city names of province i, parallel to getProvinceList. For
     * example, provinces [A, B] with cities [a1, a2] and [b1] give [[a1, a2], [b1]].
     */
    public List<List<String>> getCityList(){
        List<List<String>> cityList = new ArrayList<>();
        for (FactorieCitysEntity provinceData:citysList){
            List<String> cityData = new ArrayList<>();
            for (FactorieCitysEntity.CityBean city:provinceData.city){
                cityData.add(city.name);
            }
            cityList.add(cityData);
        }
        return cityList;
    }

    /**
     * Adds one level more: areaList[i][j] is the area list of city j in province i, and each
     * city's area list is added as it is, not rebuilt.
     */
    public List<List<List<String>>> getAreaList(){
        List<List<List<String>>> areaList = new ArrayList<>();
        for (FactorieCitysEntity provinceData:citysList){
            List<List<String>> cityData = new ArrayList<>();
            for (FactorieCitysEntity.CityBean city:provinceData.city){
                cityData.add(city.area);
            }
            areaList.add(cityData);
        }
        return areaList;
    }


    public void getCitys(){
        mView.showProgress();
        model.getCitys()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        // Only code 1 counts as success; any other code shows msg and LOAD_ERROR.
                        if (model.code == 1){
                            try {
                                String json = GsonUtils.getInstance().toJson(model.data);
                                // If parsing throws, citysList keeps its old contents, because the
                                // assignment never happens.
                                citysList = GsonUtils.getInstance().fromJson(json,new TypeToken<List<FactorieCitysEntity>>() {}.getType());
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }catch (Exception e){
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }else {
                            mView.toast(model.msg);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Progress is hidden here and in OnCompleted, which covers both the
                        // failure path and the success path.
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



    public void upToQiNiuToken(){
        mView.showProgress();
        model.upToQiNiuToken()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        // A response with any code other than 1 leaves the UI status unchanged and
                        // calls no view method; only OnCompleted hides the progress.
                        if (model.code == 1) {
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            try {
                                // String.valueOf turns a null payload into the text "null" rather
                                // than throwing, so the view still receives a token.
                                String token = String.valueOf(model.data);
                                mView.upToQiNiuTokenSuccess(token);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * The index i only identifies the picture slot; it is handed back unchanged to
     * uploadPicSuccess or uploadPicError.
     */
    public void uploadPic(String path, String token,int i){
        // the token may still carry the JSON quotes
        token = token.replaceAll("\"", "");
        // The key is the fixed prefix plus the current time in milliseconds, so two uploads
        // started in the same millisecond get the same key. No upload options are passed.
        uploadManager.put(new File(path), "hscar_android_" + System.currentTimeMillis(),
                token,
                (key, info, response) -> {
                    if (info.isOK()) {
                        mView.uploadPicSuccess(key,i);
                    } else {
                        mView.uploadPicError(i);
                        // Progress is hidden here only on failure; after a successful upload the
                        // view decides when to hide it.
                        mView.hideProgress();
                    }
                }, null);
    }




    /**
     * Unlike the other requests, this one does not show progress first, yet it hides progress when
     * done. A failed request shows no toast or error status.
     */
    public void factorieUserData(Map<String,String> params){
        model.factorieUserData(params)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        if (model.code == 1){
                            String json = GsonUtils.getInstance().toJson(model.data);
                            FactorieUserDataEntity factorieUserDataEntity = GsonUtils.getInstance().fromJson(json, FactorieUserDataEntity.class);
                            mView.factorieUserData(factorieUserDataEntity);
                        }else {
                            mView.toast(String.valueOf(model.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();

                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

    /**
     * userType is only stored, as a string, alongside a returned token. factorieDatumSuccess is
     * called for any code-1 response, whether or not a token came back.
     */
    public void factorieDatum(Map<String,Object> params,int userType){
        mView.showProgress();
        model.factorieDatum(params)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix model) {
                        if (model.code == 1){
                            String json = GsonUtils.getInstance().toJson(model.data);
                            BrokerAgent brokerAgent = GsonUtils.getInstance().fromJson(json, BrokerAgent.class);
                            // The stored session token and user type are overwritten only when the
                            // response carries a non-empty token. Otherwise the previous values
                            // stay.
                            if (!TextUtils.isEmpty(brokerAgent.token)) {
                                SharedPreferencesHelper.getInstance().put("car_token", brokerAgent.token);
                                SharedPreferencesHelper.getInstance().put("userType", String.valueOf(userType));
                            }
                            mView.factorieDatumSuccess();
                        }else {
                            mView.toast(String.valueOf(model.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }
}

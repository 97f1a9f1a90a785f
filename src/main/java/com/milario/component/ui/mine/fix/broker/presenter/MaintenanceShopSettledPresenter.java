/*
 * Backs the repair shop sign-up screen. It loads the province, city and area tree, obtains a Qiniu
 * upload token, uploads images, requests SMS codes and submits the broker sign-up form. getCitys
 * fills citysList from the server and falls back to city_2.json when the code is not 1, when
 * parsing fails or when the request fails; every one of these paths ends in the CONTENT status.
 * The three getters flatten citysList into index-aligned nested lists. Uploads need upToQiNiuToken
 * to have stored a token first, and every request is bound to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.broker.presenter;

import com.milario.MApplication;
import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.BrokerApiModel;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCitysEntity;
import com.milario.component.ui.mine.fix.broker.view.IMaintenanceShopSettledView;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceShopSettledPresenter implements IBasePresenter
{

    /**
     * Starts as an empty list, so the getters return empty lists until getCitys has loaded data.
     */
    List<BrokerCitysEntity> citysList = new ArrayList<>();

    /**
     * Returns province names in citysList order, so index i here matches index i in getCityList
     * and getAreaList.
     */
    public List<String> getProvinceList()
    {
        List<String> provinceList = new ArrayList<>();
        for (BrokerCitysEntity province : citysList)
        {
            provinceList.add(province.name);
        }
        return provinceList;
    }

    /**
     * Builds one list of city names per province; provinces A with cities x and y and B with city
     * z give [[x, y], [z]].
     */
    public List<List<String>> getCityList()
    {
        List<List<String>> cityList = new ArrayList<>();
        for (BrokerCitysEntity province : citysList)
        {
            List<String> cityNames = new ArrayList<>();
            for (BrokerCitysEntity.CityBean city : province.city)
            {
                cityNames.add(city.name);
            }
            cityList.add(cityNames);
        }
        return cityList;
    }

    /**
     * Three levels deep: province, then city, then that city's area names; each city's own area
     * list object is added, not a copy.
     */
    public List<List<List<String>>> getAreaList()
    {
        List<List<List<String>>> areaList = new ArrayList<>();
        for (BrokerCitysEntity province : citysList)
        {
            List<List<String>> cityAreas = new ArrayList<>();
            for (BrokerCitysEntity.CityBean city : province.city)
            {
                cityAreas.add(city.area);
            }
            areaList.add(cityAreas);
        }
        return areaList;
    }

    IMaintenanceShopSettledView mView;
    BrokerApiModel              model;

    public void getCitys()
    {
        // This method shows no progress, although OnCompleted hides it.
        model.getCitys().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                if (result.code == 1)
                {
                    try
                    {

                        String json = GsonUtils.getInstance().toJson(result.data);
                        // Replaces citysList with the server list; the TypeToken keeps the
                        // List<BrokerCitysEntity> element type for Gson.
                        citysList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<BrokerCitysEntity>>()
                        {
                        }.getType());

                        mView.bindUiStatus(UiStatusController.CONTENT);
                    } catch (Exception e)
                    {
                        // If the server data cannot be parsed, city_2.json is parsed instead; if
                        // that also fails, citysList keeps its earlier value and CONTENT is still
                        // set.
                        try
                        {
                            String json = FileUtils.getJson(MApplication.getAppContext(), "city_2.json");
                            citysList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<BrokerCitysEntity>>()
                            {
                            }.getType());
                        } catch (Exception e1)
                        {
                            e1.printStackTrace();
                        }
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                } else
                {

                    // A non-1 code takes the same city_2.json fallback.
                    try
                    {
                        String json = FileUtils.getJson(MApplication.getAppContext(), "city_2.json");
                        citysList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<BrokerCitysEntity>>()
                        {
                        }.getType());
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    mView.bindUiStatus(UiStatusController.CONTENT);
                }
            }


            @Override
            public void OnFail(ApiException e)
            {
                // A failed request also falls back to city_2.json and shows CONTENT, not an error
                // status.
                try
                {
                    String json = FileUtils.getJson(MApplication.getAppContext(), "city_2.json");
                    citysList = GsonUtils.getInstance().fromJson(json, new TypeToken<List<BrokerCitysEntity>>()
                    {
                    }.getType());
                } catch (Exception ee)
                {
                    ee.printStackTrace();
                }
                mView.bindUiStatus(UiStatusController.CONTENT);
            }

            @Override
            public void OnCompleted()
            {
                // Progress is hidden here on completion; OnFail in this subscriber does not hide
                // it.
                mView.hideProgress();
            }

        });

    }

    /**
     * Created once in the constructor and used by every uploadPic call.
     */
    UploadManager  uploadManager;
    /**
     * Stays null until upToQiNiuToken receives code 1; while it is null, uploadPic reports an
     * error for the given picType.
     */
    private String qiNiuToken;

    public MaintenanceShopSettledPresenter(IMaintenanceShopSettledView mView)
    {
        this.mView = mView;
        model = new BrokerApiModel();
        uploadManager = new UploadManager(com.milario.common.net.NetUtils.qiniuConfig());
    }

    public void upToQiNiuToken()
    {
        // The progress shown here is hidden in OnFail or in OnCompleted.
        mView.showProgress();
        model.upToQiNiuToken().compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                if (result.code == 1)
                {
                    // CONTENT is set before the token is stored. A failure converting the data
                    // sets LOAD_ERROR afterwards.
                    mView.bindUiStatus(UiStatusController.CONTENT);
                    try
                    {
                        String token = String.valueOf(result.data);
                        qiNiuToken = token;
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }
            }


            @Override
            public void OnFail(ApiException e)
            {
                // A failure hides progress and puts the screen into LOAD_ERROR.
                mView.hideProgress();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted()
            {
                mView.hideProgress();
            }

        });
    }

    /**
     * 七牛上传图片
     */

    public void uploadPic(String path, int picType)
    {
        // picType plays no part in the upload itself. It is passed back unchanged to
        // uploadPicSuccess or uploadPicError so the view knows which image the result belongs to.
        if (qiNiuToken == null)
        {
            mView.uploadPicError(picType);
            mView.hideProgress();
            return;
        }
        // Double quotes are stripped, and the stripped token is stored back for later uploads.
        qiNiuToken = qiNiuToken.replaceAll("\"", "");
        // Keys are the prefix plus the current milliseconds, so uploads started in the same
        // millisecond share a key.
        String key = "hscar_android_" + System.currentTimeMillis();

        uploadManager.put(new File(path), key, qiNiuToken, (key1, info, res) ->
        {
            if (info.isOK())
            {
                KLog.e(key1);
                KLog.e(info);
                // Success leaves hiding progress to the view; only the error path hides it here.
                mView.uploadPicSuccess(key1, picType);
            } else
            {
                KLog.e(info.error);
                KLog.e(info.toString());
                mView.uploadPicError(picType);
                mView.hideProgress();
            }
        }, null);
    }

    /**
     * 获取短信验证码
     */

    public void getSmsCode(String phone)
    {
        Map<String, String> map = new HashMap<>();
        // The phone number is sent as given; this method does not check it.
        map.put("phone", phone);
        model.getSmsCode(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                if (result.code == 1)
                {
                    // Only code 1 hides progress; any other code calls sendCodeFail and leaves
                    // progress as it is.
                    mView.sendCodeSuccess();
                    mView.hideProgress();

                } else
                {
                    mView.sendCodeFail();
                }
            }


            @Override
            public void OnFail(ApiException e)
            {
                // A request failure toasts the exception message and hides progress without
                // calling sendCodeFail.
                mView.toast(String.valueOf(e.getMsg()));
                mView.hideProgress();
            }

            @Override
            public void OnCompleted()
            {

            }

        });
    }

    /**
     * 经纪人提交
     */
    public void addBrokerSignUp(Map<String, Object> map)
    {
        // Takes a Map<String, Object>, unlike the string maps used elsewhere, and sends it through
        // addBrokerSignUpObject.
        mView.showProgress();
        model.addBrokerSignUpObject(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>()
        {
            @Override
            public void OnSuccess(ResponseBeanFix result)
            {
                mView.hideProgress();
                try
                {
                    // The server message is toasted for every response; addBrokerSignUpSuccess
                    // follows only for code 1.
                    mView.toast(String.valueOf(result.msg));
                    if (result.code == 1)
                    {
                        mView.addBrokerSignUpSuccess();

                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e)
            {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted()
            {

            }

        });
    }
}

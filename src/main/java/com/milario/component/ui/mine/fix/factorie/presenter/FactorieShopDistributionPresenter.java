/*
 * Presenter for picking a region and loading the factories there. getCitys reads a JSON file named
 * city_2.json through FileUtils and parses it into citysList. The three getters then flatten
 * citysList into province, city and area lists that share the same indexes. getFactorieFactoryList
 * sends a province and a city to the server and passes the parsed factory list to the view.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.MApplication;
import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCitysEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFactoryListEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieShopDistributionView;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieShopDistributionPresenter implements IBasePresenter {

    /**
     * Receives the factory list and toasts, and supplies the activity-lifecycle transformer.
     */
    IFactorieShopDistributionView mView;
    FactorieApiModel model;


    //省数据
    public List<String> getProvinceList() {
        // One name per entry in citysList, in file order. citysList is null until getCitys
        // succeeds, so calling any of the three getters first throws a NullPointerException from
        // the for-each loop.
        List<String> province = new ArrayList<>();
        for (BrokerCitysEntity agent : citysList) {
            province.add(agent.name);
        }
        return province;
    }

    //市数据
    public List<List<String>> getCityList() {
        // Index i holds the city names of province i. For example, a province with two cities adds
        // a two-item list at that province's position.
        List<List<String>> city = new ArrayList<>();
        for (BrokerCitysEntity agent : citysList) {
            List<String> cityList = new ArrayList<>();
            for (BrokerCitysEntity.CityBean c : agent.city) {
                cityList.add(c.name);
            }
            city.add(cityList);
        }
        return city;
    }

    //地区数据
    public List<List<List<String>>> getAreaList() {
        // getAreaList().get(i).get(j) is the area list of city j in province i. c.area is added by
        // reference, not copied, so changing a returned inner list changes citysList too.
        List<List<List<String>>> area = new ArrayList<>();
        for (BrokerCitysEntity agent : citysList) {
            List<List<String>> cityAreaList = new ArrayList<>();
            for (BrokerCitysEntity.CityBean c : agent.city) {
                cityAreaList.add(c.area);
            }
            area.add(cityAreaList);
        }
        return area;
    }

    /**
     * Parsed region tree shared by the three getters. It is set only by getCitys.
     */
    List<BrokerCitysEntity> citysList;

    //解析city_2.json
    public void getCitys() {
        // A failure to read or parse the file is printed and leaves citysList as it was, which is
        // null if no earlier call succeeded.
        try {
            String cityString = FileUtils.getJson(MApplication.getAppContext(), "city_2.json");
            // The anonymous TypeToken subclass keeps the generic type List<BrokerCitysEntity>,
            // which a plain class literal cannot express because of erasure.
            Type listType = new TypeToken<List<BrokerCitysEntity>>() {
            }.getType();
            citysList = GsonUtils.getInstance().fromJson(cityString, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public FactorieShopDistributionPresenter(IFactorieShopDistributionView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /*
     * @Describe 获取经销商所在地区的厂家列表
     *
     * @Param [province, city]
     */
    public void getFactorieFactoryList(String province, String city) {
        // Sends province and city as the caller gives them, with progress shown until a reply or
        // failure arrives.
        mView.showProgress();
        Map<String, String> map = new HashMap<String, String>();
        map.put("province", province);
        map.put("city", city);
        model.getFactorieFactoryList(map).compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();

                        // No try/catch in this callback: a parse or view exception is not caught
                        // here. Progress is already hidden by then.
                        if (t.code == 1) {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            FactorieFactoryListEntity response = GsonUtils.getInstance().fromJson(json, FactorieFactoryListEntity.class);
                            mView.setFactorieFactoryList(response);
                        } else {
                            mView.toast(String.valueOf(t.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException t) {

                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }


}

/*
 * Combines shop requests (the about page, upload tokens, SMS codes) with an offline address
 * hierarchy read from the bundled city.json. Each address method reads the whole file, parses it
 * with parseData and then sorts rows by pid. Rows with pid "0" become provinces, rows whose pid
 * equals a province id become its cities, and rows whose pid equals a city id become its
 * districts. The results are Flowables made with Flowable.create, BUFFER backpressure and io_main,
 * so the file reading and matching run when a subscriber arrives. The lists are positional: index
 * i of the city list belongs to index i of the province list.
 */
package com.milario.model;

import com.milario.MApplication;
import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.model.entity.AddressBean;
import com.milario.model.entity.AddressParent;
import com.milario.model.entity.AddressProvince;
import com.milario.utils.GetPlaceUtil;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CommonModel implements IBaseModel {

    /**
     * 关于我们
     */
    public Flowable<ResponseBean> aboutUs() {
        // No session value is sent; the URL alone selects the about page.
        return RetrofitManager.getSingleton().Apiservice()
                .aboutUs(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=common.aboutus")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 请求七牛token
     *
     * @param sessionId
     */
    public Flowable<ResponseBean> getToken(String sessionId) {
        // getToken and getVideoToken call the same getToken service method with the session id,
        // and only the r route differs.
        return RetrofitManager.getSingleton().Apiservice()
                .getToken(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?&i=6&c=entry&m=ewei_shopv2&do=mobile&r=qiniu.getToken", sessionId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 请求七牛视频token
     *
     * @param sessionId
     */
    public Flowable<ResponseBean> getVideoToken(String sessionId) {
        return RetrofitManager.getSingleton().Apiservice()
                .getToken(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=qiniu.getVideoToken", sessionId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 获取所有的省
     */
    public Flowable<List<AddressProvince>> getAllProvinces() {
        // Keeps only provinces: a row counts as one when its pid is exactly the string "0", and
        // its six fields are copied into a new AddressProvince.
        return Flowable.create((FlowableOnSubscribe<List<AddressProvince>>) e -> {
            GetPlaceUtil jsonFileReader = new GetPlaceUtil();
            // The whole file is read and parsed again on every subscription, and nothing is cached
            // between calls.
            String content = jsonFileReader.getJson(MApplication.getAppContext(), "city.json");
            List<AddressBean> addressBeanList = parseData(content);
            List<AddressProvince> addressProvinceList = new ArrayList<>();
            // A new AddressProvince is made for every row, but only rows that pass the pid check
            // are added. For example, rows {id 1, pid 0} and {id 2, pid 1} give one province, id
            // 1.
            for (int i = 0; i < addressBeanList.size(); i++) {
                AddressBean addressBean = addressBeanList.get(i);
                AddressProvince addressProvince = new AddressProvince();
                if ("0".equals(addressBean.pid)) {
                    addressProvince.pid = addressBean.pid;
                    addressProvince.id = addressBean.id;
                    addressProvince.name = addressBean.name;
                    addressProvince.lng = addressBean.lng;
                    addressProvince.lat = addressBean.lat;
                    addressProvince.first = addressBean.first;
                    addressProvinceList.add(addressProvince);
                }
            }
            // The emitted list keeps the file's row order.
            e.onNext(addressProvinceList);
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulerHelper.io_main());
    }

    /**
     * 获取所有的市
     */
    public Flowable<List<List<AddressProvince.AddressCity>>> getAllCities() {
        return Flowable.create((FlowableOnSubscribe<List<List<AddressProvince.AddressCity>>>) e -> {
            GetPlaceUtil jsonFileReader = new GetPlaceUtil();
            String content = jsonFileReader.getJson(MApplication.getAppContext(), "city.json");
            // For each province the whole row list is scanned again for rows whose pid equals the
            // province's id, so the work grows with the number of provinces times the number of
            // rows.
            List<AddressBean> addressBeanList = parseData(content);
            List<AddressProvince> addressProvinceList = new ArrayList<>();
            List<List<AddressProvince.AddressCity>> addressProvinceList1 = new ArrayList<>();
            for (int i = 0; i < addressBeanList.size(); i++) {
                AddressBean addressBean = addressBeanList.get(i);
                AddressProvince addressProvince = new AddressProvince();
                if ("0".equals(addressBean.pid)) {
                    addressProvince.pid = addressBean.pid;
                    addressProvince.id = addressBean.id;
                    addressProvince.name = addressBean.name;
                    addressProvince.lng = addressBean.lng;
                    addressProvince.lat = addressBean.lat;
                    addressProvince.first = addressBean.first;
                    addressProvinceList.add(addressProvince);
                    List<AddressProvince.AddressCity> addressCityList = new ArrayList<>();
                    for (int j = 0; j < addressBeanList.size(); j++) {
                        AddressBean addressBean1 = addressBeanList.get(j);
                        AddressProvince.AddressCity addressCity = new AddressProvince.AddressCity();
                        // Because the province id is the receiver of equals, a row whose pid is
                        // null simply does not match.
                        if (addressProvince.id.equals(addressBean1.pid)) {
                            addressCity.pid = addressBean1.pid;
                            addressCity.id = addressBean1.id;
                            addressCity.name = addressBean1.name;
                            addressCity.lng = addressBean1.lng;
                            addressCity.lat = addressBean1.lat;
                            addressCity.first = addressBean1.first;
                            addressCityList.add(addressCity);
                        }
                    }
                    // One city list, possibly empty, is added per province, so the outer list
                    // lines up index for index with the provinces in file order.
                    // addressProvinceList itself is not emitted.
                    addressProvinceList1.add(addressCityList);
                    // 将省添加到到省的列表里面
                    addressProvinceList.add(addressProvince);
                }
            }

            e.onNext(addressProvinceList1);
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulerHelper.io_main());
    }

    /**
     * 获取所有的省、市、区
     */
    public Flowable<AddressParent> getAllAreas() {
        return Flowable.create((FlowableOnSubscribe<AddressParent>) e -> {
            GetPlaceUtil jsonFileReader = new GetPlaceUtil();
            String content = jsonFileReader.getJson(MApplication.getAppContext(), "city.json");
            List<AddressBean> addressBeanList = parseData(content);
            List<AddressProvince> addressProvinceList = new ArrayList<>();
            List<List<AddressProvince.AddressCity>> addressProvinceList1 = new ArrayList<>();
            List<List<List<AddressProvince.AddressDis>>> addressDisList1 = new ArrayList<>();
            // Three nested scans match provinces, their cities and each city's districts. For a
            // file of n rows that is up to n cubed comparisons, all inside one subscription.
            for (int i = 0; i < addressBeanList.size(); i++) {
                AddressBean addressBean = addressBeanList.get(i);
                AddressProvince addressProvince = new AddressProvince();
                if ("0".equals(addressBean.pid)) {
                    addressProvince.pid = addressBean.pid;
                    addressProvince.id = addressBean.id;
                    addressProvince.name = addressBean.name;
                    addressProvince.lng = addressBean.lng;
                    addressProvince.lat = addressBean.lat;
                    addressProvince.first = addressBean.first;
                    List<AddressProvince.AddressCity> addressCityList = new ArrayList<>();
                    List<List<AddressProvince.AddressDis>> addressDisList2 = new ArrayList<>();
                    for (int j = 0; j < addressBeanList.size(); j++) {
                        AddressBean addressBean1 = addressBeanList.get(j);
                        AddressProvince.AddressCity addressCity = new AddressProvince.AddressCity();
                        if (addressProvince.id.equals(addressBean1.pid)) {
                            addressCity.pid = addressBean1.pid;
                            addressCity.id = addressBean1.id;
                            addressCity.name = addressBean1.name;
                            addressCity.lng = addressBean1.lng;
                            addressCity.lat = addressBean1.lat;
                            addressCity.first = addressBean1.first;
                            addressCityList.add(addressCity);

                            // A district list is built only for rows that matched as cities, so
                            // addressDisList2 has one entry per city, in the same order as
                            // addressCityList.
                            List<AddressProvince.AddressDis> addressDisList = new ArrayList<>();
                            for (int k = 0; k < addressBeanList.size(); k++) {
                                AddressBean addressBean2 = addressBeanList.get(k);
                                AddressProvince.AddressDis addressDis = new AddressProvince.AddressDis();
                                // Here the district row's pid is the receiver, unlike in the city
                                // check, so every row scanned must carry a non-null pid. Districts
                                // copy five fields; first is not set on AddressDis.
                                if (addressBean2.pid.equals(addressCity.id)) {
                                    addressDis.pid = addressBean2.pid;
                                    addressDis.id = addressBean2.id;
                                    addressDis.name = addressBean2.name;
                                    addressDis.lng = addressBean2.lng;
                                    addressDis.lat = addressBean2.lat;
                                    addressDisList.add(addressDis);
                                }
                            }
                            addressDisList2.add(addressDisList);
                        }
                    }
                    // The province-level lists are appended together so provinces, cities and dis
                    // stay aligned: dis.get(i).get(j) holds the districts of cities.get(i).get(j),
                    // which belongs to provinces.get(i).
                    addressDisList1.add(addressDisList2);
                    addressProvinceList1.add(addressCityList);
                    // 将省添加到到省的列表里面
                    addressProvinceList.add(addressProvince);
                }
            }
            AddressParent addressParent = new AddressParent();
            addressParent.provinces = addressProvinceList;
            addressParent.cities = addressProvinceList1;
            addressParent.dis = addressDisList1;
            e.onNext(addressParent);
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulerHelper.io_main());
    }

    /**
     * 将数据转换成集合
     *
     * @param result 解析的数据
     * @return 返回的一个集合
     */
    public ArrayList<AddressBean> parseData(String result) {//Gson 解析
        // Starts as an empty list, so a parse exception leaves an empty result instead of
        // propagating; a successful parse replaces it with whatever Gson returns.
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the generic List<AddressBean> type at
            // runtime, so Gson builds AddressBean elements rather than maps.
            detail = GsonUtils.getInstance().fromJson(result, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (Exception e) {
            // Failures are only printed, so callers cannot tell an unparsable file from one with
            // no rows.
            e.printStackTrace();
        }
        return detail;
    }

    /*
     *  验证码
     */
    public Flowable<ResponseBean> getSmsCode(RequestBody requestBody) {
        // The caller's body goes unchanged to the common service method on the text.getCode route.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=text.getCode",requestBody)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}

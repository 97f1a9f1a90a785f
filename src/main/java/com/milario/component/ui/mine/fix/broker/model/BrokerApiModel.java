/*
 * Builds Flowable requests to the broker backend for shops, partners, registration, login, factory
 * data, totals, goods, cities, regions and adverts. Each method joins its path onto
 * NetUtils.getBaseBrokerUrl(), passes a token and, where present, the caller's map to sendGet,
 * sendPost or sendObjectPost on the shared Retrofit service. It then composes
 * RxSchedulerHelper.io_main() and handleResultFix() in that order. Every method except
 * getTokenUser reads the token from the stored "car_token" preference. Callers subscribe to the
 * returned Flowable to receive a ResponseBeanFix.
 */
package com.milario.component.ui.mine.fix.broker.model;

import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.utils.SharedPreferencesHelper;

import io.reactivex.Flowable;

import java.util.Map;

public class BrokerApiModel {

    /**
     * The token is read from SharedPreferences when this method is called, not when the Flowable
     * is subscribed, so a token saved in between is not used by this request; the same holds for
     * every method here that reads "car_token".
     */
    public Flowable<ResponseBeanFix> brokerShopList(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/List", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> brokerCooList(Map<String, String> data) {
        // Uses sendGet rather than sendPost, and the caller's map goes along with the GET call.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "Agent/partnerList", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Takes no parameters, so the sendGet overload without a map sends only the URL and token.
     */
    public Flowable<ResponseBeanFix> brokerCooArea() {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "Agent/saleArea", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * The path has no Agent/ segment, so the request resolves directly under the broker base URL,
     * e.g. base + "upToQiNiuToken".
     */
    public Flowable<ResponseBeanFix> upToQiNiuToken() {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "upToQiNiuToken", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Like upToQiNiuToken, this path sits directly under the base URL without Agent/, but it posts
     * the caller's map.
     */
    public Flowable<ResponseBeanFix> getSmsCode(Map<String, String> datas) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "sendMsg", SharedPreferencesHelper.getInstance().getString("car_token"), datas)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Login also sends whatever value is stored under "car_token" at the moment of the call,
     * before any login result exists.
     */
    public Flowable<ResponseBeanFix> brokerLoginIn(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/login", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to Agent/Factory/add with String values only; addBrokerSignUpObject below sends to the
     * same path when values are not all strings.
     */
    public Flowable<ResponseBeanFix> addBrokerSignUp(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/add", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * A Map<String, Object> goes through sendObjectPost, so values need not be strings; the path
     * and token are the same as addBrokerSignUp.
     */
    public Flowable<ResponseBeanFix> addBrokerSignUpObject(Map<String, Object> data) {
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/add", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> factoryShow(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/show", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> factoryData(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/data", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> factorieOrder(Map<String, String> data) {
        // The path segment is spelled Factorie here, and the request reaches only the server route
        // spelled that way.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factorie/Order", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> centerdetail() {
        // A POST with no map, so only the URL and token reach sendPost.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/centerdetail", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> updateAudit(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/audit", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> factoryDataTotal(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/DataTotal", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> centerDataTotal(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/center/DataTotal", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> brokerRegister(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/register", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> cooRegister(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/partnerRegister", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * A parameterless GET directly under the base URL, outside the Agent/ prefix.
     */
    public Flowable<ResponseBeanFix> getCitys() {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "citys", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> getPhoneUser(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/phoneUser", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * The only method in this class that takes its token from the argument instead of
     * SharedPreferences, so it can query with a token that has not been stored yet; it sends no
     * parameter map.
     */
    public Flowable<ResponseBeanFix> getTokenUser(String token) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/userData", token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> verifyCity(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/CityDetection", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


    public Flowable<ResponseBeanFix> loadGoodsType() {
        // A parameterless GET, while loadSubGoodsData below adds the caller's map to its GET.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "Agent/good/getClassify", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> loadSubGoodsData(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "Agent/good/GetGood", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


    public Flowable<ResponseBeanFix> loadNotFirstImg(Map<String, String> data) {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "advert", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> factorieRegisterGetBroker(Map<String, String> data) {
        // Uses the Factorie/ prefix outside Agent/ and sends the caller's map; getRegionalList
        // uses the same prefix without parameters.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "Factorie/selectAagents", SharedPreferencesHelper.getInstance().getString("car_token"), data)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    public Flowable<ResponseBeanFix> getRegionalList() {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "Factorie/selectGeneral", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
}

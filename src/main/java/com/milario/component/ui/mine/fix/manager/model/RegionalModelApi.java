/*
 * Builds one request stream per call for the broker backend's region, partner, factory and order
 * endpoints. Each method joins NetUtils.getBaseBrokerUrl() with a fixed relative path and reads
 * the token stored under "car_token" from SharedPreferencesHelper. It passes both, plus the
 * caller's map where there is one, to the shared Apiservice from RetrofitManager as a GET or POST.
 * Every result goes through RxSchedulerHelper.io_main() and then
 * RxSchedulerHelper.handleResultFix(), so all callers get a Flowable<ResponseBeanFix> built the
 * same way. The class has no fields; the only shared state it touches is the RetrofitManager
 * singleton and the stored token.
 */
package com.milario.component.ui.mine.fix.manager.model;

import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.utils.SharedPreferencesHelper;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 区域经理api
 */
public class RegionalModelApi {

    /**
     * Sends only the URL and the token, with no parameter map. The relative path is appended with
     * no separator, so the base URL must already end in one, or the two parts run together.
     */
    public Flowable<ResponseBeanFix> getCitys() {
        return RetrofitManager.getSingleton().Apiservice().
                sendGet(NetUtils.getBaseBrokerUrl() + "citys", SharedPreferencesHelper
                        .getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 获取邀请人信息
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> getPhoneUser(Map<String, String> map) {
        // The token is read when this method runs, not when the Flowable is subscribed. A token
        // saved between those two moments is not used by this stream.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/phoneUser", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 验证城市
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> verifyCity(Map<String, String> map) {
        // The caller's map reaches sendGet unchanged and is neither copied nor checked here, so a
        // null map is passed on as it is.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Agent/region/settlein", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 注册
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> brokerRegister(Map<String, String> map) {
        // Nothing here validates the map, so empty or missing fields surface only through the
        // reply that the returned Flowable delivers.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/generalRegister", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 区域经理列表
    public Flowable<ResponseBeanFix> managerList(Map<String, String> map) {
        // Any paging or filter keys come entirely from the caller's map, since this method adds
        // only the token.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Agent/region/index", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 区域经理合作商统计
    public Flowable<ResponseBeanFix> loadStatistics(Map<String, String> map) {
        // Follows the same GET pattern as managerList and differs only in the Agent/region/data
        // path.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Agent/region/data", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 采购经理工厂数据
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> factoryDataTotal(Map<String, String> map) {
        // Applies the transformers in the same order as every other method here, scheduling first
        // and result handling second. Reordering them in this method alone would make its stream
        // behave differently from its siblings.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(
                        NetUtils.getBaseBrokerUrl() + "Agent/region/factoryStatistics",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 采购经理订单数据
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> orderDataTotal(Map<String, String> map) {
        // Mirrors factoryDataTotal with the orderStatistics path. Each call builds its own stream,
        // so the two share no state.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(
                        NetUtils.getBaseBrokerUrl() + "Agent/region/orderStatistics",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 获取品牌经理中心数据
     *
     * @return
     */
    public Flowable<ResponseBeanFix> centerDetail() {
        // Uses the two-argument sendPost with no map. loadRegionalManagers() is the only other
        // method in this class that uses that form.
        return RetrofitManager
                .getSingleton()
                .Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Census",
                        SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 采购经理下属经理
    public Flowable<ResponseBeanFix> loadRegionalManagers() {
        // Shares its name with the overload below but targets Agent/agentsLists. The map version
        // posts to Agent/agentsOrder instead.
        return RetrofitManager
                .getSingleton()
                .Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/agentsLists",
                        SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 获取采购经理下属数据
    public Flowable<ResponseBeanFix> loadRegionalManagers(Map<String, String> map) {
        // Adding or dropping the map argument at a call site changes which endpoint is hit, not
        // just the parameters that are sent.
        return RetrofitManager
                .getSingleton()
                .Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/agentsOrder",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 采购经理工厂下属工厂
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> loadRegionalFactories(Map<String, String> map) {
        // The path is concatenated verbatim, so it must match the server route character for
        // character.
        return RetrofitManager
                .getSingleton()
                .Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/factorieOrder",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 采购经理下属工厂数据
     *
     * @param map
     * @return
     */
    public Flowable<ResponseBeanFix> loadRegionalOrders(Map<String, String> map) {
        // Follows the same token lookup and transformer chain as the other map-based POST calls.
        return RetrofitManager
                .getSingleton()
                .Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/orderList",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 区域经理非首页图片
    public Flowable<ResponseBeanFix> loadNotFirstImg(Map<String, String> map) {
        // Uses the advert path, which sits outside the Agent/ prefix used by most methods here.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "advert", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 区域经理厂家列表
    public Flowable<ResponseBeanFix> regionalShopList(Map<String, String> map) {
        // Each call builds a fresh request, so repeated calls, for example when paging, each read
        // the token again.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/getLargeList", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 获取合作商
    public Flowable<ResponseBeanFix> loadPartners(Map<String, String> map) {
        // The chain is split at trailing dots, but it builds the same kind of request as the other
        // GET methods.
        return RetrofitManager.getSingleton().
                Apiservice().
                sendGet(NetUtils.getBaseBrokerUrl() + "Agent/region/partner",
                        SharedPreferencesHelper.getInstance().
                                getString("car_token"),
                        map).
                compose(RxSchedulerHelper.io_main()).
                compose(RxSchedulerHelper.handleResultFix());
    }

    // 合作商审核
    public Flowable<ResponseBeanFix> checkPartner(Map<String, String> map) {
        // The audit action goes out as a GET rather than a POST, so every decision field must be
        // in the map given to sendGet.
        return RetrofitManager.getSingleton().
                Apiservice().
                sendGet(NetUtils.getBaseBrokerUrl() + "Agent/region/audit",
                        SharedPreferencesHelper.getInstance().
                                getString("car_token"),
                        map).
                compose(RxSchedulerHelper.io_main()).
                compose(RxSchedulerHelper.handleResultFix());
    }

    // 查看合作商详细信息
    public Flowable<ResponseBeanFix> loadPartnerDetailInfo(Map<String, String> map) {
        // This method adds nothing besides the token, so every key the server needs has to come
        // from the caller's map.
        return RetrofitManager.getSingleton()
                .Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Agent/region/partnerDetail", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


}

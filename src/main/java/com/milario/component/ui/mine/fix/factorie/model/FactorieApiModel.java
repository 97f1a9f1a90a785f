/*
 * Wraps each backend endpoint the factory side of the app calls in a method that returns an RxJava
 * Flowable, with nothing else in between. Most methods read the values stored under "car_token"
 * and "userType" from SharedPreferencesHelper at the moment they run. They append a fixed path to
 * NetUtils.getBaseBrokerUrl() and pass the URL, those values and any caller map to one of the
 * Apiservice send methods. Each then composes RxSchedulerHelper.io_main() followed by
 * handleResultFix(). The class has no fields, so the only state the methods share is those stored
 * preference values and the base URLs. The e-sign methods near the end take their token and client
 * id from the caller and build URLs from ESignUtils.eSignUrl().
 */
package com.milario.component.ui.mine.fix.factorie.model;

import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.component.ui.mine.tools.ESignUtils;
import com.milario.utils.SharedPreferencesHelper;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Has no fields and no constructor logic, so one instance or many behave the same, and every call
 * builds a new pipeline. All per-request context comes from SharedPreferencesHelper, NetUtils or
 * ESignUtils when a method is invoked. Every ResponseBeanFix method here applies the same two
 * transformers in the same order, so a change to either in RxSchedulerHelper reaches all of them
 * at once.
 */
public class FactorieApiModel {


    /**
     * GET with no map, so the request carries only the URL and the two stored values. Java
     * evaluates those getString calls when getCitys runs, not when the Flowable is later
     * subscribed. A Flowable built before "car_token" is replaced therefore still sends the old
     * value.
     */
    public Flowable<ResponseBeanFix> getCitys() {
        // The URL is plain string concatenation with no separator added, so the path joins
        // whatever getBaseBrokerUrl returns exactly as it is. With a base B/ ending in a slash,
        // the request goes to B/citys; without the slash, "citys" would run into the base's last
        // segment. Every broker path in this class relies on the same joining.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "citys",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }



    /**
     * Posts the caller's String map to sendMsg. That path sits at the root of the broker base
     * rather than under Factorie/, as citys, upToQiNiuToken, bankcardOcr/index, checkVerifyMessage
     * and advert also do, so a change of prefix for factory paths must leave these alone.
     */
    public Flowable<ResponseBeanFix> getSmsCode(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"sendMsg",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Sends the stored "car_token" and "userType" even on this registration call. Whatever
     * getString yields for a key that was never written is passed on unchanged, because nothing
     * here checks the values before the request is built.
     */
    public Flowable<ResponseBeanFix> factorieNewRegister(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/newRegister",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET that takes a map, using the four-argument sendGet overload. The path text is sent
     * exactly as written. Renaming the method leaves the endpoint untouched, and editing the
     * string changes which endpoint is hit.
     */
    public Flowable<ResponseBeanFix> factorieRegisterGetBroker(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/newSelectAagents",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No-argument GET at the broker root, not under Factorie/. Nothing in this method uses the
     * returned data; the caller reads it from the ResponseBeanFix it receives.
     */
    public Flowable<ResponseBeanFix> upToQiNiuToken() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"upToQiNiuToken",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }



    /**
     * The Map<String,Object> parameter selects sendObjectPost instead of sendPost. Callers with
     * values that are not strings, such as numbers or nested lists, must use this kind of method.
     * The String-map methods would not accept such a map at compile time.
     */
    public Flowable<ResponseBeanFix> factorieDatum(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getBaseBrokerUrl()+"Factorie/datum",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * One of several GETs under Factorie/obstatistics/, along with goodTotalInvoiceDetail,
     * addTotalInventory, inInventory and loadOutBoundType. All take a String map except
     * loadOutBoundType, which sends only the stored values.
     */
    public Flowable<ResponseBeanFix> factoryStock(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/obstatistics/factoryStock",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
//商品分类
    public Flowable<ResponseBeanFix> inventoryClassify() {
        // No-argument GET under Factorie/inventory/. Its companion inventoryClassifyGetGood posts
        // a map to ClassifyGetGood under the same prefix, so the two paths change together if the
        // prefix moves.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Classify",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map. The endpoint name differs from the GET-based Classify call above, so
     * the map goes through sendPost, not sendGet.
     */
    public Flowable<ResponseBeanFix> inventoryClassifyGetGood(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/ClassifyGetGood",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Targets the same Factorie/inventory/Cart/add path as inventoryNewCartAdd. This one takes a
     * String map through sendPost, while the other takes an Object map through sendObjectPost.
     * Which one a caller uses decides how the values are handed to Apiservice.
     */
    public Flowable<ResponseBeanFix> inventoryCartAdd(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Cart/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET that returns the cart contents. inventoryCartAdd and inventoryCartDel write
     * to the same Cart/ prefix with POST.
     */
    public Flowable<ResponseBeanFix> inventoryCartList() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Cart/list",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to Cart/del. The map is passed through untouched, so any required
     * keys are the caller's responsibility.
     */
    public Flowable<ResponseBeanFix> inventoryCartDel(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Cart/del",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Uses GET with a map, even though the related Order/add, Order/pay and Order/close calls use
     * POST. Switching it to sendPost would change the HTTP method the server sees.
     */
    public Flowable<ResponseBeanFix> inventoryOrderConfirm(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/confirm",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


    /**
     * 获取地址所有数据
     */
    public Flowable<ResponseBeanFix> getAddressLists() {
        // No-argument GET for the address list. addAddress, updateAddress and delAddress below
        // post String maps to sibling paths under Factorie/address/.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/address/lists",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 添加一个收货地址
     */
    public Flowable<ResponseBeanFix> addAddress(Map<String,String> map) {
        // POST with a String map. Nothing here validates the map; an empty map is sent as it is.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/address/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * 编辑一个收货地址
     */
    public Flowable<ResponseBeanFix> updateAddress(Map<String,String> map) {
        // Same shape as addAddress with the update path. Any identifier for the address must be
        // inside the caller's map, since the method adds none.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/address/update",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 删除一个收货地址
     */
    public Flowable<ResponseBeanFix> delAddress(Map<String,String> map) {
        // POST to address/del with the caller's map. Like the other address calls, it applies the
        // standard transformer pair and returns whatever handleResultFix passes on.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/address/del",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to Order/add. It sits next to inventoryOrderConfirm, which reads the
     * same order prefix with GET.
     */
    public Flowable<ResponseBeanFix> inventoryOrderAdd(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Reads order data with POST rather than GET. The map goes through sendPost like the write
     * calls around it.
     */
    public Flowable<ResponseBeanFix> getOrderSelect(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/select",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Sends the same request as getOrderData: the same POST path, Order/show, with the same
     * headers and a String map. An edit to one method does not carry over to the other.
     */
    public Flowable<ResponseBeanFix> getInventoryOrderShow(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/show",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to Order/LogisticsStatus. The capitalised path segment is sent
     * exactly as written.
     */
    public Flowable<ResponseBeanFix> orderLogisticsStatus(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/LogisticsStatus",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * First of the Subscribe/ group (list, indexList, show, cancel, check, complete, scan). All of
     * them POST a String map with the two stored values.
     */
    public Flowable<ResponseBeanFix> subscribeList(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/list",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Same shape as subscribeList with indexList as the final segment. The two differ only in the
     * path string.
     */
    public Flowable<ResponseBeanFix> subscribeIndexList(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/indexList",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to Subscribe/show.
     */
    public Flowable<ResponseBeanFix> getSubscribeShow(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/show",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to Subscribe/cancel. The method does not check the map, so an empty
     * map still produces a request.
     */
    public Flowable<ResponseBeanFix> subscribeCancel(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/cancel",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST to Subscribe/check. It is identical in structure to subscribeCancel and
     * subscribeComplete apart from the final path segment.
     */
    public Flowable<ResponseBeanFix> subscribeCheck(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/check",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST to Subscribe/complete with the caller's map.
     */
    public Flowable<ResponseBeanFix> subscribeComplete(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/complete",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No-argument GET for the bank card list. addBankCard and delBankCard post to the same
     * BankCard/ prefix, and bankCardBanks reads BankCard/banks.
     */
    public Flowable<ResponseBeanFix> bankCardList() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/BankCard/list",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map. Any card details the server needs must be put in the map by the
     * caller.
     */
    public Flowable<ResponseBeanFix> addBankCard(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/BankCard/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to bankcardOcr/index at the broker root, not under Factorie/BankCard/. A prefix change
     * for the card calls does not apply here.
     */
    public Flowable<ResponseBeanFix> bankcardOcrIndex(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"bankcardOcr/index",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to BankCard/del.
     */
    public Flowable<ResponseBeanFix> delBankCard(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/BankCard/del",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET. It pairs with setBusinessTime, which writes to the same me/ prefix with
     * POST and a map.
     */
    public Flowable<ResponseBeanFix> showBusinessTime() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/showBusinessTime",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to me/setBusinessTime. showBusinessTime reads the stored value back.
     */
    public Flowable<ResponseBeanFix> setBusinessTime(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/setBusinessTime",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to me/selectbusiness. The write counterpart, setMeBusiness, posts to
     * me/business, not to a path named after the method.
     */
    public Flowable<ResponseBeanFix>selectbusiness() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/selectbusiness",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to Factorie/me/business.
     */
    public Flowable<ResponseBeanFix>setMeBusiness(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/business",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * This overload takes a map and posts to coupon/MyCoupon. The no-argument overload with the
     * same name posts to coupon/orderCoupon instead. Java chooses between them by argument count,
     * so dropping the map switches endpoints.
     */
    public Flowable<ResponseBeanFix>loadMyCoupons(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/coupon/MyCoupon",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument overload. It posts only the two stored values to coupon/orderCoupon, using the
     * three-argument sendPost.
     */
    public Flowable<ResponseBeanFix>loadMyCoupons() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/coupon/orderCoupon",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET under Factorie/Index/, like indexCount, indexCountPartner and indexShouyi.
     * Each one differs only in its last path segment.
     */
    public Flowable<ResponseBeanFix> indexUnSlider() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Index/unSlider",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No-argument GET to Index/count.
     */
    public Flowable<ResponseBeanFix> indexCount() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Index/count",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to Index/countPartner.
     */
    public Flowable<ResponseBeanFix> indexCountPartner() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Index/countPartner",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to Subscribe/scan. It sits among the Index calls but belongs to the
     * Subscribe/ path group.
     */
    public Flowable<ResponseBeanFix> subscribeScan(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/scan",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to Index/shouyi. The segment is sent exactly as written.
     */
    public Flowable<ResponseBeanFix> indexShouyi() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Index/shouyi",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to BankCard/banks.
     */
    public Flowable<ResponseBeanFix> bankCardBanks() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/BankCard/banks",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to withdraw/xinxi.
     */
    public Flowable<ResponseBeanFix> withdrawXinxi() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/withdraw/xinxi",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST to the bare Factorie/withdraw path. The other withdraw calls append a further segment
     * to it (xinxi, withdrawLog, log, huobi, currency).
     */
    public Flowable<ResponseBeanFix> withdraw(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/withdraw",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to withdraw/withdrawLog. This is a different path from withdrawLogData, which
     * requests withdraw/log.
     */
    public Flowable<ResponseBeanFix> withdrawLog(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/withdraw/withdrawLog",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to withdraw/log, not withdraw/withdrawLog as in the method above.
     */
    public Flowable<ResponseBeanFix> withdrawLogData(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/withdraw/log",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to Pay/payType.
     */
    public Flowable<ResponseBeanFix> payType() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Pay/payType",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to Order/pay. orderPayByJyt has the same shape but requests
     * Order/paybyjyt, so which method is called selects the endpoint.
     */
    public Flowable<ResponseBeanFix> orderPay(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/pay",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Same as orderPay except for the final segment paybyjyt. The map type and headers are
     * identical.
     */
    public Flowable<ResponseBeanFix> orderPayByJyt(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/paybyjyt",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Sends the same Order/show request as getInventoryOrderShow: POST, String map, both stored
     * values.
     */
    public Flowable<ResponseBeanFix> getOrderData(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/show",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Posts to Factorie/Order/submitGood, which leaves out the inventory/ segment found in the
     * other order paths. A change to the inventory prefix would not apply here.
     */
    public Flowable<ResponseBeanFix> submitOrderGood(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Order/submitGood",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


    /**
     * POST with a String map to Invoice/List. The capitalised segment is sent exactly as written.
     */
    public Flowable<ResponseBeanFix> invoiceList(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Invoice/List",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),  map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to Invoice/add even though the method name suggests something else. The endpoint is
     * fixed by the path string, not by the name.
     */
    public Flowable<ResponseBeanFix> otherOthersubmit(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Invoice/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),  map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST to Invoice/Show with the caller's map.
     */
    public Flowable<ResponseBeanFix> invoiceDetail(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Invoice/Show",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),  map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to Invoice/selectAll.
     */
    public Flowable<ResponseBeanFix> invoiceAll() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Invoice/selectAll",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Takes an Object-valued map and uses sendObjectPost. It is the only invoice call here that
     * accepts values other than strings.
     */
    public Flowable<ResponseBeanFix> sendEmailInvoice(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getBaseBrokerUrl()+"Factorie/Invoice/sendEmail",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),  map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Sends the same GET to Factorie/me/userinfo as getPersonalInformation, with no map. Both read
     * the stored values at call time.
     */
    public Flowable<ResponseBeanFix> meUserInfo() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/userinfo",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to obstatistics/factoryStockDetail. The method name points elsewhere, but the
     * path decides the endpoint.
     */
    public Flowable<ResponseBeanFix> goodTotalInvoiceDetail(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/obstatistics/factoryStockDetail",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Despite the "add" in its name, this is a GET with a map to obstatistics/statisticsList.
     */
    public Flowable<ResponseBeanFix> addTotalInventory(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/obstatistics/statisticsList",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to obstatistics/wareHousingStatics.
     */
    public Flowable<ResponseBeanFix> inInventory(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/obstatistics/wareHousingStatics",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to Factorie/inventory/loss, not under obstatistics/ like the statistics calls
     * around it.
     */
    public Flowable<ResponseBeanFix> lossInvoice(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/loss",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to obstatistics/relatedGoods.
     */
    public Flowable<ResponseBeanFix> loadOutBoundType() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/obstatistics/relatedGoods",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET under the User/Car/ prefix rather than Factorie/. getCarCarm uses the same
     * prefix with a map.
     */
    public Flowable<ResponseBeanFix> getCarBrand() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"User/Car/Brand",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Posts a String map to me/addAllModel.
     */
    public Flowable<ResponseBeanFix> addAllBrand(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/addAllModel",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to User/Car/Carm.
     */
    public Flowable<ResponseBeanFix> getCarCarm(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"User/Car/Carm",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Object-valued map through sendObjectPost to me/addPinpai. Its removal counterpart,
     * deleteBrand, uses a String map and sendPost on me/deletePinpai.
     */
    public Flowable<ResponseBeanFix> meAddPinpai(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/addPinpai",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Object-valued map through sendObjectPost to me/addGood. delGood removes through the same
     * overload.
     */
    public Flowable<ResponseBeanFix> addGoodMe(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/addGood",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to me/brandToModel.
     */
    public Flowable<ResponseBeanFix> brandToModel(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/brandToModel",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to Factorie/me/Good.
     */
    public Flowable<ResponseBeanFix> meGoodFactorie(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/Good",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Object-valued map through sendObjectPost to me/delGood.
     */
    public Flowable<ResponseBeanFix> delGood(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/delGood",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with no map, using the three-argument sendPost that carries only the URL and the two
     * stored values.
     */
    public Flowable<ResponseBeanFix> questionAnswer() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/questionAnswer",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to ChildAccount/add, the first of the ChildAccount/ group (add,
     * updateStatus, del, list, top).
     */
    public Flowable<ResponseBeanFix> addMySubAccount(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/ChildAccount/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Posts to the bare Factorie/me path. The other me/ calls append a further segment to it.
     */
    public Flowable<ResponseBeanFix> userPhone(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * A single updateStatus endpoint serves both closing and opening. The caller's map alone says
     * which one is meant, because the method adds nothing to it.
     */
    public Flowable<ResponseBeanFix> closeAndOpenUserSub(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/ChildAccount/updateStatus",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to ChildAccount/del.
     */
    public Flowable<ResponseBeanFix> deleteUserSub(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/ChildAccount/del",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to ChildAccount/list.
     */
    public Flowable<ResponseBeanFix> getMuSubList() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/ChildAccount/list",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Sends the same request as meUserInfo: a no-argument GET to Factorie/me/userinfo.
     */
    public Flowable<ResponseBeanFix> getPersonalInformation() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/userinfo",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


    /**
     * POST with a String map to Factorie/userData.
     */
    public Flowable<ResponseBeanFix> factorieUserData(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/userData",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * No-argument GET to Message/count, the start of the Message/ group (count, List, show, all).
     */
    public Flowable<ResponseBeanFix> messageCount() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Message/count",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * GET with a map to Message/List. The capitalised segment is sent exactly as written.
     */
    public Flowable<ResponseBeanFix> messageList(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Message/List",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * GET with a map to Message/show.
     */
    public Flowable<ResponseBeanFix> messageShow(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Message/show",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * Clearing is done with a GET to Message/all, not a POST. Switching the overload would change
     * the HTTP method the server receives.
     */
    public Flowable<ResponseBeanFix> messageClear(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Message/all",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to checkVerifyMessage at the broker root. getSmsCode also sits at the
     * root and posts to sendMsg.
     */
    public Flowable<ResponseBeanFix>checkVerifyMessage(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"checkVerifyMessage",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No-argument GET to me/CarBrand.
     */
    public Flowable<ResponseBeanFix> meCarBrand() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/CarBrand",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to me/deletePinpai.
     */
    public Flowable<ResponseBeanFix> deleteBrand(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/deletePinpai",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No-argument GET to me/Project. The compose chain is indented differently here but is the
     * same pair in the same order as elsewhere.
     */
    public Flowable<ResponseBeanFix> meProject() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/Project",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                        .compose(RxSchedulerHelper.io_main())
                        .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to inventory/GetGood.
     */
    public Flowable<ResponseBeanFix> inventoryGetGood(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/GetGood",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to Factorie/factoryList.
     */
    public Flowable<ResponseBeanFix> getFactorieFactoryList(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/factoryList",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Same POST to inventory/GoodDetail as loadGoodsDetail and loadCommonGoodsDetail. The three
     * methods send identical requests.
     */
    public Flowable<ResponseBeanFix> goodDetail(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/GoodDetail",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Uses an Object-valued map through sendObjectPost on the Cart/add path that inventoryCartAdd
     * also requests. This lets callers include values that are not strings.
     */
    public Flowable<ResponseBeanFix> inventoryNewCartAdd(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Cart/add",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to inventory/getCarNum.
     */
    public Flowable<ResponseBeanFix> getCarNum(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/getCarNum",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to Order/SumHuobi.
     */
    public Flowable<ResponseBeanFix> inventoryOrderSumHuobi(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/SumHuobi",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to Order/close.
     */
    public Flowable<ResponseBeanFix> inventoryOrderClose(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/close",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to Order/Expediting. The method name and the path differ, and only the path reaches
     * the server.
     */
    public Flowable<ResponseBeanFix> remindelivery(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/Expediting",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * GET with a map to advert at the broker root, outside the Factorie/ prefix.
     */
    public Flowable<ResponseBeanFix> loadNotFirstImg(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"advert",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 获取优惠券
     */
    public Flowable<ResponseBeanFix> loadHomeCoupons() {
        // POST with no map, through the three-argument sendPost, to coupon/lists. The coupon calls
        // use three different paths: lists here, MyCoupon and orderCoupon.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Factorie/coupon/lists",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());

    }

    /**
     * POST with a String map to Order/againBuy.
     */
    public Flowable<ResponseBeanFix> againBuy(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/againBuy",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to orderRefund/verifyOrder. The other refund calls are split across two prefixes:
     * loadRefundPreData uses inventory/Order/cancel and applyRefund uses orderRefund/submit.
     */
    public Flowable<ResponseBeanFix> checkCancelOrder(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/orderRefund/verifyOrder",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * GET with a map to inventory/findRecord. goodDelFindRecord clears through
     * inventory/clearfindRecord.
     */
    public Flowable<ResponseBeanFix> goodFindRecord(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/findRecord",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Clearing is done with a GET that takes a map, not a POST.
     */
    public Flowable<ResponseBeanFix> goodDelFindRecord(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/clearfindRecord",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //获取求购记录
    public Flowable<ResponseBeanFix> getFindHistory(Map<String,String> map) {
        // Subscribe-side counterpart of goodFindRecord: a GET with a map to Subscribe/findRecord.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/findRecord",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //清除求购的搜索记录
    public Flowable<ResponseBeanFix> deleteFindRecord(Map<String,String> map) {
        // GET with a map to Subscribe/clearfindRecord. It mirrors goodDelFindRecord under the
        // Subscribe/ prefix.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/Subscribe/clearfindRecord",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to inventory/findGood.
     */
    public Flowable<ResponseBeanFix> getGoodFindGood(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/findGood",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to ChildAccount/top.
     */
    public Flowable<ResponseBeanFix> getChildAccountTop(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/ChildAccount/top",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to inventory/Order/cancel, not to the orderRefund/ prefix used by checkCancelOrder and
     * applyRefund.
     */
    public Flowable<ResponseBeanFix> loadRefundPreData(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/cancel",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to orderRefund/submit.
     */
    public Flowable<ResponseBeanFix> applyRefund(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/orderRefund/submit",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //油类获取加油商下单
    public Flowable<ResponseBeanFix> oilGetDoctor(Map<String,String> map) {
        // POST with a String map to Order/oilGetDoctor.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/Order/oilGetDoctor",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * esign通过api鉴权获取 token
     */
    public Flowable<ResponseBean> authSign() {
        // The only method here that returns ResponseBean rather than ResponseBeanFix, and the only
        // one that ends with handleClientResultErr. It calls sendGet with the URL alone, so
        // neither "car_token" nor "userType" goes out. Subscribers must expect the ResponseBean
        // type.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseBrokerUrl() + "esignToken")
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleClientResultErr());
    }

    /**
     * 提交身份证号 银行卡号
     *
     * @param map 提交的签约资料
     */
    public Flowable<ResponseBeanFix> submitInfo(Map<String, Object> map) {
        // Uses sendPost1 with the stored "car_token" and an Object map under Agent/. Unlike
        // submitFactoryInfo, it sends no "userType".
        return RetrofitManager.getSingleton().Apiservice().sendPost1(NetUtils.getBaseBrokerUrl() + "Agent/contractSubmit", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleResultFix());

    }

    public Flowable<ResponseBeanFix> submitFactoryInfo(Map<String, Object> map) {
        // Same sendPost1 as submitInfo, with "userType" added and the Factorie/ prefix. The extra
        // argument selects a different sendPost1 overload.
        return RetrofitManager.getSingleton().Apiservice().sendPost1(NetUtils.getBaseBrokerUrl() + "Factorie/contractSubmit", SharedPreferencesHelper.getInstance().getString("car_token"), SharedPreferencesHelper.getInstance().getString("userType"), map)
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleResultFix());

    }



    /**
     * 创建esign 用户个人账号
     *
     * @param token   api鉴权的 token
     * @param clientId
     * @param map
     */
    public Flowable<ResponseBeanFix> createESignAccount(String token,String clientId, Map<String, Object> map) {
        // Reads nothing from preferences: the token and clientId go to
        // Apiservice.createESignAccount exactly as the caller passed them. The path begins with a
        // slash. With a base of E it becomes E/v1/accounts/createByThirdPartyUserId, and a base
        // that already ends in a slash would produce a double slash.
        return RetrofitManager.getSingleton().Apiservice().createESignAccount(ESignUtils.eSignUrl()+"/v1/accounts/createByThirdPartyUserId",token,clientId, map)
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleResultFix());

    }

    /**
     * 通过模板创建签署文件
     *
     * @param token    esign api 鉴权的 token
     * @param clientId
     * @param map      模板参数
     */
    public Flowable<ResponseBeanFix> loadSignElectContractUrl(String token, String clientId,Map<String, Object> map) {
        // Like createESignAccount: caller-supplied token and clientId, a URL built from
        // ESignUtils.eSignUrl() plus a path that starts with a slash, and its own Apiservice
        // method.
        return RetrofitManager.getSingleton().Apiservice().loadSignElectContractUrl(ESignUtils.eSignUrl()+"/v1/files/createByTemplate",token,clientId, map)
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 创建上传文件url
     *
     * @param token    esign api 鉴权的 token
     * @param clientId
     * @param map
     */
    public Flowable<ResponseBeanFix> createUploadFile(String token, String clientId, Map<String, Object> map) {
        // Same pattern, with the path /v1/files/getUploadUrl. The result passes through
        // handleResultFix like the broker calls.
        return RetrofitManager.getSingleton().Apiservice().createUploadFile(ESignUtils.eSignUrl()+"/v1/files/getUploadUrl",token,clientId, map)
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No URL is built in this method; fileName and the RequestBody go to
     * Apiservice.uploadEsignFile unchanged along with the token and clientId. The body is handed
     * on as given, and this method does not read it.
     */
    public Flowable<ResponseBeanFix> uploadFile(String token, String clientId, String fileName,RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().uploadEsignFile(token,clientId, fileName,body)
                .compose(RxSchedulerHelper.io_main()).compose(RxSchedulerHelper.handleResultFix());
    }


    /**
     * sendGet with the URL and "car_token" only, using the two-argument overload, so no "userType"
     * is sent. loadFactoryContractList has the same shape under Factorie/me/.
     */
    public Flowable<ResponseBeanFix> loadContractList() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Agent/hetong", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());

    }

    /**
     * Same two-argument sendGet as loadContractList, with Factorie/me/hetong as the path.
     */
    public Flowable<ResponseBeanFix> loadFactoryContractList() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Factorie/me/hetong", SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());

    }

    /**
     * GET with a map to Agent/means. It sends both stored values, unlike loadContractList under
     * the same Agent/ prefix.
     */
    public Flowable<ResponseBeanFix> agentMeans(Map<String, String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Agent/means",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());

    }

    /**
     * Factory counterpart of agentMeans: the same GET shape to Factorie/me/means.
     */
    public Flowable<ResponseBeanFix> factoryMeans(Map<String, String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/means",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());

    }

    /**
     * 获取商品的详情数据
     * @param map
     */
    public Flowable<ResponseBeanFix> loadGoodsDetail(Map<String, String> map) {
        // Sends the same request to inventory/GoodDetail as goodDetail and loadCommonGoodsDetail.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/GoodDetail",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Sends the same request as loadGoodsDetail. Only loadCommonGoodsDetail1 below reaches a
     * different path.
     */
    public Flowable<ResponseBeanFix> loadCommonGoodsDetail(Map<String, String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/inventory/GoodDetail",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Posts to common/GoodDetail at the broker root, unlike the other goods-detail methods, which
     * post to Factorie/inventory/GoodDetail.
     */
    public Flowable<ResponseBeanFix> loadCommonGoodsDetail1(Map<String, String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"common/GoodDetail",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * The openid is joined into the URL as a query string exactly as given. Java concatenation
     * turns a null openid into the text "null". Only "car_token" is sent, through the two-argument
     * sendGet.
     */
    public Flowable<ResponseBeanFix> checkSuperior(String openid) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/getSuperior?openid="+openid,
                        SharedPreferencesHelper.getInstance().getString("car_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Builds its URL from NetUtils.getClientBaseUrl(), not getBaseBrokerUrl(). A different base
     * setting decides where this request goes.
     */
    public Flowable<ResponseBeanFix> getShopDescription() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getClientBaseUrl() + "Factorie/me/getShopDescription",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType")
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Also uses getClientBaseUrl(), together with an Object map through sendObjectPost. It writes
     * what getShopDescription reads.
     */
    public Flowable<ResponseBeanFix> shopDescription(Map<String,Object> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendObjectPost(NetUtils.getClientBaseUrl() + "Factorie/me/shopDescription",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * No-argument GET to withdraw/huobi.
     */
    public Flowable<ResponseBeanFix> withdrawHuobi() {
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Factorie/withdraw/huobi",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType")
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * POST with a String map to withdraw/currency.
     */
    public Flowable<ResponseBeanFix> withdrawCurrency(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Factorie/withdraw/currency",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     *  提交评论
     */
    public Flowable<ResponseBeanFix> addPointEvaluation(Map<String, Object> map) {
        // Uses sendPost1 with both stored values and an Object map. It shares that overload with
        // submitFactoryInfo and loadEvaluationInfo.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost1(NetUtils.getBaseBrokerUrl() + "Factorie/OrderComment/submit",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     *  获取评论详情
     */
    public Flowable<ResponseBeanFix> loadEvaluationInfo(Map<String, Object> map) {
        // Reads comment details with a POST through sendPost1, in the same shape as
        // addPointEvaluation.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost1(NetUtils.getBaseBrokerUrl() + "Factorie/OrderComment/info",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     *  获取评论商品详情
     */
    public Flowable<ResponseBeanFix> loadGoodsDetailRating(Map<String, String> map) {
        // GET with a String map to OrderComment/goods.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl() + "Factorie/OrderComment/goods",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),
                        map
                )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * POST with a String map to OrderComment/getOrderComment.
     */
    public Flowable<ResponseBeanFix> loadFacOrderGoods(Map<String,String> map) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/OrderComment/getOrderComment",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 工厂登录: the stored token is sent, no user type (the same call as MainModel.factorieLoginIn).
     */
    public Flowable<ResponseBeanFix> factorieLoginIn(Map<String,String> map) {
        // The token is read when this method runs. Once a login stores a new "car_token", only
        // calls made after that pick it up; Flowables built earlier keep the value they captured.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/loginIn",
                        SharedPreferencesHelper.getInstance().getString("car_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 关于我们: data is the page text.
     */
    public Flowable<ResponseBeanFix> aboutUs() {
        // No-argument GET to me/aboutUs with both stored values.
        return RetrofitManager.getSingleton().Apiservice()
                .sendGet(NetUtils.getBaseBrokerUrl()+"Factorie/me/aboutUs",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 意见反馈: the map holds the feedback "value".
     */
    public Flowable<ResponseBeanFix> addOpinion(Map<String,String> map) {
        // POST with a String map to me/opinion. The map goes through unchanged, so an empty
        // feedback value is not caught here.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/me/opinion",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 支付宝支付: only the stored values are sent.
     */
    public Flowable<ResponseBeanFix> factoriePayAlipay() {
        // POST with no map, using the three-argument sendPost. orderPay and orderPayByJyt, by
        // contrast, carry a caller map.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"Factorie/Pay/alipay",
                        SharedPreferencesHelper.getInstance().getString("car_token"),
                        SharedPreferencesHelper.getInstance().getString("userType"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

}

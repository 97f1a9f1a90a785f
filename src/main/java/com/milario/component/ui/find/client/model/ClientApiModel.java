/*
 * Wraps the client's server endpoints as RxJava Flowable calls, and they all follow one pattern.
 * Each builds an absolute address by appending a relative path to NetUtils.getClientBaseUrl(),
 * gets the service from the RetrofitManager singleton and issues a GET, POST or file upload. It
 * then composes RxSchedulerHelper.io_main() followed by handleResultFix(). Every method except
 * vinOcrIndexNew reads the stored "user_token" from SharedPreferencesHelper at the moment it is
 * called, so a token change between calls alters what the next request carries. The class holds no
 * fields, so methods can be called in any order and callers receive a ResponseBeanFix through the
 * returned Flowable.
 */
package com.milario.component.ui.find.client.model;

import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.utils.SharedPreferencesHelper;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Declares no fields and no constructor, so new ClientApiModel() is all a caller needs, and a
 * shared instance behaves the same as separate ones.
 */
public class ClientApiModel {

    /**首页分类*/
    public Flowable<ResponseBeanFix> clientClassifyMenu(){
        // Token-only GET. The path is concatenated with no separator, so if the base URL ends in
        // "/" the target is that base followed directly by "User/classify". io_main is composed
        // before handleResultFix, so result handling applies to the stream the first transformer
        // produced.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/classify", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 城市列表 **/
    public Flowable<ResponseBeanFix> getCitys(){
        // Unlike most paths here, "citys" has no "User/" prefix, so it resolves directly under the
        // client base URL and no parameters are sent.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"citys", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**首页：获取热门城市 **/
    public Flowable<ResponseBeanFix> loadCity(){
        // Same shape as getCitys: a token-only GET on a path outside the User/ prefix, here
        // "HotCity".
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"HotCity", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 分类 -》商品 **/
    public Flowable<ResponseBeanFix> getClassifyGetGood(Map<String, String> map){
        // POST form. The caller's map goes to sendPost as the request parameters alongside the
        // token, and this method adds, checks or removes no keys, so the map is the only input
        // besides the token.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/ClassifyGetGood", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 商品详情 **/
    public Flowable<ResponseBeanFix> getGoodDetails(Map<String, String> map) {
        // Passes the map through unchanged, so the goods asked for are identified only by what the
        // caller put in it.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/GetGood", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单：提交订单 商品、车辆、货币 等信息 */
    public Flowable<ResponseBeanFix> clientAddOrder(Map<String, String> map) {
        // Submits by POST, so the order fields travel in the map passed to sendPost. A failed
        // response surfaces through what handleResultFix emits on the stream, not through a return
        // value here.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Order/Add", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单：货币汇率 */
    public Flowable<ResponseBeanFix> sumHuobi(Map<String, String> map) {
        // Shares the User/Order/ prefix with order add and confirm. The map is forwarded as-is, so
        // amounts or currency codes are sent exactly as the caller formatted them.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Order/SumHuobi", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单：确认订单 商品、车辆、价格 **/
    public Flowable<ResponseBeanFix> clientConfirmOrder(Map<String, String> map) {
        // Posts to User/Order/confirm. Nothing in this class enforces a sequence between adding,
        // rate lookup and confirmation, so the caller decides the order of these calls.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Order/confirm", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 获取预约列表 **/
    public Flowable<ResponseBeanFix> subscribeList(Map<String,String> params){
        // First of the User/Subscribe/ group, which uses POST with the caller's params throughout,
        // so paging or filter values, if any, come only from that map.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/list",SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 申请预约 **/
    public Flowable<ResponseBeanFix> subscribeShow(Map<String,String> params){
        // Posts to User/Subscribe/show with the token read at call time, so whatever value
        // preferences hold at that moment is the one sent.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/show",SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 更多预约时间 **/
    public Flowable<ResponseBeanFix> subscribeShowConfirm(Map<String,String> params){
        // Posts to User/Subscribe/showConfirm, a sibling of the show path, with params forwarded
        // unchanged.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/showConfirm",SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 查询单条预约 **/
    public Flowable<ResponseBeanFix> subscribeFindOne(Map<String,String> params){
        // Posts to User/Subscribe/findOne. Which single record comes back depends only on the keys
        // in params, which this method forwards without inspection.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/findOne",SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**获取工厂列表数据*/
    public Flowable<ResponseBeanFix> factoryList(Map<String,String> params){
        // Uses the User/Factory/ prefix with a capital "List". The path is a literal string, so
        // its letter case is sent exactly as written.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Factory/List",SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 预约商户查询 */
    public Flowable<ResponseBeanFix> factoryFind(Map<String,String> params){
        // Lowercase "find" under the same User/Factory/ prefix, with the params map posted
        // unchanged.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Factory/find",SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** A设置数据（品牌） **/
    public Flowable<ResponseBeanFix> getCarBrand(){
        // Token-only GET on the singular User/Car/ tree. getCarBrandNew differs only in using
        // User/Cars/, so the two reach different endpoints despite sharing a description.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Car/Brand", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** A设置数据（品牌） **/
    public Flowable<ResponseBeanFix> getCarBrandNew(){
        // Same call as getCarBrand but on the plural User/Cars/Brand path, so the choice of method
        // is what picks the path.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Cars/Brand", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** B设置数据（车系） **/
    public Flowable<ResponseBeanFix> getCarCarm(Map<String, String> params){
        // A GET with a params map uses the three-argument sendGet overload, which receives the
        // token and the caller's entries. Whatever the endpoint needs to narrow the result must
        // already be in params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Car/Carm", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** B设置数据（车系） **/
    public Flowable<ResponseBeanFix> getCarCarmNew(Map<String, String> params){
        // Mirror of getCarCarm on the plural User/Cars/ path, again passing params through the
        // three-argument sendGet.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Cars/Carm", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** C设置数据（排量） **/
    public Flowable<ResponseBeanFix> getCarDisplacement(Map<String, String> params){
        // Requests User/Car/Displacement with params. getCarYearsNew sends its GET to the plural
        // User/Cars/Displacement path, so the two are separate endpoints.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Car/Displacement", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** C设置数据（年份） **/
    public Flowable<ResponseBeanFix> getCarYears(Map<String, String> params){
        // Requests User/Car/Years. The New variant below targets a different path, and no
        // User/Cars/Years call exists in this class.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Car/Years", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** C设置数据（年份） **/
    public Flowable<ResponseBeanFix> getCarYearsNew(Map<String, String> params){
        // Sends the params as a GET to User/Cars/Displacement, so callers of this method receive
        // that endpoint's response.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Cars/Displacement", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** C设置数据（规格） 改版后：变速箱**/
    public Flowable<ResponseBeanFix> getCarfirm(Map<String, String> params){
        // GET with params to User/Car/Carfirm on the singular User/Car/ tree.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Car/Carfirm", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //根据车型id获取所有支持的机油型号
    public Flowable<ResponseBeanFix> getVolume(Map<String, String> params){
        // GET to User/Cars/ProductListByCar. The car model id named in the comment above has to be
        // placed in params by the caller, because nothing here adds it.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Cars/ProductListByCar", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //根据车型获取车型详情
    public Flowable<ResponseBeanFix> getCarCardetail(Map<String, String> params){
        // GET to User/Car/Cardetail, where the model lookup relies entirely on the caller's
        // params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Car/Cardetail", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单：添加我的爱车 **/
    public Flowable<ResponseBeanFix> addCarsubmit(Map<String, String> map) {
        // Unlike the User/Car/ lookups, this one is a POST, so the new vehicle's fields go through
        // sendPost together with the token.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Car/Carsubmit", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单：获取个人爱车列表 **/
    public Flowable<ResponseBeanFix> getCarlist(Map<String, String> map) {
        // Uses GET with the caller's map under the User/Car/ tree, so any paging or filter values
        // must be in map.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Car/Carlist", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 删除车辆 **/
    public Flowable<ResponseBeanFix> cardeleted(Map<String, String> map){

        // Removal is issued as a GET on User/Car/Cardeleted, with the target vehicle named only by
        // map's entries.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Car/Cardeleted", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 所选商品适合车系 **/
    public Flowable<ResponseBeanFix>setCartypes(Map<String, String> map){
        // Despite the set prefix, this is a read: a GET to User/Car/Cartypes carrying the caller's
        // map.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Car/Cartypes", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 首页列表产品列表 **/
    public Flowable<ResponseBeanFix> getIndexUnslider(Map<String,String> params){
        // GET on User/Index/unslider, the only User/Index/ path in this class, with params
        // forwarded alongside the token.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Index/unslider", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单：获取汇总 **/
    public Flowable<ResponseBeanFix> getOrderTotal(Map<String, String> map) {
        // GET under User/Order/, while add, confirm and cancel in the same tree use POST. The HTTP
        // method is fixed per call here, not chosen by the caller.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl() + "User/Order/total", SharedPreferencesHelper.getInstance().getString("user_token"),map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 订单-推荐产品 **/
    public Flowable<ResponseBeanFix> getGoodTopGood(Map<String, String> params) {
        // POST to the lowercase User/good/ tree, which it shares with the find-record calls below.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl() + "User/good/topGood", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Starts payment by posting params to User/Pay/pay, sharing the User/Pay/ prefix with payType
     * and getOrderData.
     */
    public Flowable<ResponseBeanFix> orderPay(Map<String, String> params){
        // The result reaches callers only through the returned Flowable, after io_main and then
        // handleResultFix have been composed onto it.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Pay/pay", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //记录车零件查询(订单)
    public Flowable<ResponseBeanFix> goodFindRecord(Map<String, String> params){
        // Posts to User/good/findRecord, while goodDelFindRecord uses the sibling delFindRecord
        // path.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/good/findRecord", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //清空 保养查询 车辆
    public Flowable<ResponseBeanFix> goodDelFindRecord(Map<String, String> params){
        // Posts to User/good/delFindRecord. This method sends nothing beyond params and the token,
        // so those alone tell the endpoint what to clear.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/good/delFindRecord", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //车零件查询
    public Flowable<ResponseBeanFix> getGoodFindGood(Map<String, String> params){
        // POST to User/good/findGood, where the search terms are whatever the caller supplied in
        // params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/good/findGood", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 其他-》发票提交
    public Flowable<ResponseBeanFix> otherOthersubmit(Map<String, String> params){
        // The method is named Othersubmit but the path is User/Other/InvoiceSubmit. selectSubmit
        // posts to the separate User/Invoice/SelectSubmit path.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Other/InvoiceSubmit", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 发票提交
    public Flowable<ResponseBeanFix> selectSubmit(Map<String, String> params){
        // Posts to the User/Invoice/ tree rather than User/Other/. loadInvoiceData reads from the
        // same tree by GET.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Invoice/SelectSubmit", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 申诉 数据
    public Flowable<ResponseBeanFix> otherOthersale(){
        // Token-only GET on User/Lawsuit with no params. appeal and lawsuitData post to paths
        // beneath this one.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Lawsuit", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 添加预约 **/
    public Flowable<ResponseBeanFix> addSubscribe(Map<String, String> params){
        // Creates an appointment by POST to User/Subscribe/add. updateSubscribe posts edits to a
        // different path, so editing does not go through this method.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/add", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 修改预约 **/
    public Flowable<ResponseBeanFix> updateSubscribe(Map<String, String> params){
        // Posts to User/Subscribe/updateSubscribe, where the appointment that changes depends on
        // the identifier the caller places in params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/updateSubscribe", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * Reads the available payment types with a token-only GET, taking no parameters.
     */
    public Flowable<ResponseBeanFix> payType(){
        // Uses the two-argument sendGet, so no parameter map is attached to this request.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Pay/payType", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //订单取消
    public Flowable<ResponseBeanFix> cancelOrder(Map<String, String> params){
        // Posts to User/Order/cancel. cancelAppointmentOrder uses User/Subscribe/cancle instead,
        // so orders and appointments are cancelled through separate endpoints.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Order/cancel", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //取消预约订单
    public Flowable<ResponseBeanFix> cancelAppointmentOrder(Map<String, String> params){
        // The path segment "cancle" is sent exactly as written here, so it has to match the
        // server's route letter for letter.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/cancle", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 用户申请提交
    public Flowable<ResponseBeanFix> appeal(Map<String, String> params){
        // Posts to User/Lawsuit/LawsuitNum, under the same User/Lawsuit prefix that otherOthersale
        // reads.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Lawsuit/LawsuitNum", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 获取订单信息 **/
    public Flowable<ResponseBeanFix> getOrderData(Map<String, String> params){
        // Posts to User/Pay/getOrderData, in the same User/Pay/ tree as orderPay and payType.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Pay/getOrderData", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 预约订单列表
    public Flowable<ResponseBeanFix> subscribeCarOrderList(Map<String, String> params){
        // Posts to User/Subscribe/carOrderList, so paging values, if the endpoint uses them, come
        // from params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/carOrderList", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 生产二维码作为小票
    public Flowable<ResponseBeanFix> orderEwm(Map<String, String> params){
        // Posts to User/Order/ewm. Nothing here builds the code locally, so it comes back inside
        // the ResponseBeanFix.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Order/ewm", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    // 生成七牛所需token
    public Flowable<ResponseBeanFix> saveQiNiu123(){
        // Token-only GET on upToQiNiuToken, outside the User/ prefix. The returned value arrives
        // in the ResponseBeanFix, and this method neither stores nor caches it.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"upToQiNiuToken", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }


    /** 评价 列表 **/
    public Flowable<ResponseBeanFix> subscribeScore(Map<String, String> params){
        // Posts to User/Subscribe/score, while subscribeScoreData posts to the scoreData sibling.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/score", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 保存评价 **/
    public Flowable<ResponseBeanFix> subscribeScoreData(Map<String, String> params){
        // Posts the rating contents in params to User/Subscribe/scoreData with the current token.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Subscribe/scoreData", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 商家评价列表 **/
    public Flowable<ResponseBeanFix> factoryMoreScore(Map<String, String> params){
        // Posts to User/Factory/moreScore, beside the other User/Factory/ calls.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Factory/moreScore", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 订单退款 提交 **/
    public Flowable<ResponseBeanFix> lawsuitSubmit(Map<String, String> params){
        // The method name says lawsuit, but the request goes to User/orderRefund/submit.
        // loadCancelData uses the sibling User/orderRefund/cancel path.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/orderRefund/submit", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 订单退款 **/
    public Flowable<ResponseBeanFix> loadCancelData(Map<String, String> params){
        // Posts to User/orderRefund/cancel with the caller's params unchanged.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/orderRefund/cancel", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 用户申请数据 **/
    public Flowable<ResponseBeanFix> lawsuitData(Map<String, String> params){
        // Posts to User/Lawsuit/LawsuitData, beside the LawsuitNum path used by appeal.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"User/Lawsuit/LawsuitData", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 其他-》发票详情 **/
    public Flowable<ResponseBeanFix> invoiceDetail(Map<String, String> params){
        // GET with params on User/Other/InvoiceDetail, the same User/Other/ tree that
        // otherOthersubmit posts to.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Other/InvoiceDetail", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /** 车架号OCR识别 **/
    public Flowable<ResponseBeanFix> vinOcrIndex(Map<String, String> params){
        // Posts params to vinOcr/index, a path outside the User/ prefix, while vinOcrIndexNew
        // uploads a file part instead.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"vinOcr/index", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 车架号OCR识别 **/
    public Flowable<ResponseBeanFix> vinOcrIndexNew(MultipartBody.Part multiFile){

        // Calls the two-argument uploadFileFix with only the URL and the file part, and reads no
        // user_token, so no token is passed to the service on this call.
        return RetrofitManager.getSingleton()
                .Apiservice().uploadFileFix(NetUtils.getClientBaseUrl()+"User/Cars/VinOcrFile",multiFile)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 发送行驶证 获取信息 **/
    public Flowable<ResponseBeanFix> vehicleLicenseOcr(MultipartBody.Part multiFile,String imagePath){

        // Uses the four-argument uploadFileFix, sending the multipart file, the stored user_token
        // and the caller's imagePath string in that order.
        return RetrofitManager.getSingleton()
                .Apiservice().uploadFileFix(NetUtils.getClientBaseUrl()+"User/Cars/vehicleLicenseOcr",multiFile,
                        SharedPreferencesHelper.getInstance().getString("user_token"),imagePath)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 是否有未读消息**/
    public Flowable<ResponseBeanFix> messageCount(){
        // Token-only GET on User/Message/count, with the result read by the caller from the
        // ResponseBeanFix.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Message/count", SharedPreferencesHelper.getInstance().getString("user_token"))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 未读消息列表**/
    public Flowable<ResponseBeanFix> messageList(Map<String,String> params){
        // GET with params to User/Message/List, so any paging values come from params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Message/List", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 未读消息-已读**/
    public Flowable<ResponseBeanFix> messageShow(Map<String,String> params){
        // Marks a message as read by GET rather than POST, with the message identified only by
        // params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Message/show", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 未读消息-全部已读**/
    public Flowable<ResponseBeanFix> messageAll(Map<String,String> params){
        // Also a GET. Even this mark-all call takes a params map, which goes to the three-argument
        // sendGet.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Message/all", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 车辆信息**/
    public Flowable<ResponseBeanFix> showCar(Map<String,String> params){
        // GET to User/Car/Show, with the vehicle chosen by params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Car/Show", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 车架号查询车辆信息**/
    public Flowable<ResponseBeanFix> carVIN(Map<String,String> params){
        // POST to Car/VIN, which has no User/ prefix. carVINNew below reaches a different path by
        // GET.
        return RetrofitManager.getSingleton()
                .Apiservice().sendPost(NetUtils.getClientBaseUrl()+"Car/VIN", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 车架号查询车辆信息**/
    public Flowable<ResponseBeanFix> carVINNew(Map<String,String> params){
        // GET to User/Cars/VinCode, so the vehicle identifier, if the endpoint takes one, must be
        // in params for the three-argument sendGet.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Cars/VinCode", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 登录信息**/
    public Flowable<ResponseBeanFix> loginCarClient(Map<String,String> params){
        // GET to User/User/getUser, carrying the stored token together with the caller's params.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/User/getUser", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /** 申请发票 列表**/
    public Flowable<ResponseBeanFix> loadInvoiceData(Map<String,String> params){
        // GET on User/Invoice/List, the read side of the User/Invoice/ tree that selectSubmit
        // posts to.
        return RetrofitManager.getSingleton()
                .Apiservice().sendGet(NetUtils.getClientBaseUrl()+"User/Invoice/List", SharedPreferencesHelper.getInstance().getString("user_token"),params)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
}

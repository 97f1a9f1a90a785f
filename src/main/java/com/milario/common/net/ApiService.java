/*
 * Declares the app's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates at runtime. Each method maps its arguments onto one request and returns an RxJava
 * Flowable, which sends that request only when subscribed. Nearly every method takes its address
 * through @Url, so the caller supplies either an absolute URL or a path resolved against the
 * Retrofit base URL. The annotations fix the verb, headers, query string and body encoding.
 * Credentials travel with each call, as headers (X-Token, agents-type, accessToken, the
 * X-Tsign-Open pair) or as openid, fedId and token query parameters. Methods share no state and
 * need no call order.
 */
package com.milario.common.net;

import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.entity.ResponseOne;
import com.milario.model.bean.AddEvaluationBean;
import com.milario.model.bean.IdentifyBean;
import com.milario.model.bean.InquiryBean;
import com.milario.model.bean.OpinionBean;
import com.milario.model.entity.AdditionalEvaluation;
import com.milario.model.entity.ApproveEntity;
import com.milario.model.entity.AuthChildEntity;
import com.milario.model.entity.AuthDoctorEntity;
import com.milario.model.entity.DeleteEntity;
import com.milario.model.entity.DoctorSubmitOrderBean;
import com.milario.model.entity.DoctorWeChatBean;
import com.milario.model.entity.IdentifyEntity;
import com.milario.model.entity.ResponseWx;
import com.milario.model.entity.UpdateAddress;
import com.milario.model.entity.WithdrawEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Replies come in families: ResponseBean for plain calls, ResponseBeanFix for the X-Token and
 * X-Tsign-Open calls except the streamed download, ResponseOne for every accessToken call, and raw
 * ResponseBody for streamed bodies. Each Flowable emits one converted reply and completes, or
 * errors on a transport failure or a non-2xx status. The Flowable is cold, so subscribing twice
 * sends the request twice. Java cannot overload two methods whose parameters differ only in a
 * generic argument, which is why Map<String, Object> bodies use separately named methods.
 */
public interface ApiService {

    /**
     * 发送GET请求
     *
     * @param url 请求地址
     * @return Flowable
     */
    @GET
    Flowable<ResponseBean> sendGet(@Url String url);

    /**
     * Every map entry becomes one query pair, URL-encoded by Retrofit and appended after any query
     * already present in url. For example, {"page":"2"} on ".../list?cat=1" gives
     * ".../list?cat=1&page=2". A null map, or a null key or value inside it, makes Retrofit throw
     * IllegalArgumentException when the request is built, so pass an empty map instead.
     */
    @GET
    Flowable<ResponseBean> sendGet(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 发送GET请求
     *
     * @param url   请求地址
     * @param token 请求token
     * @param paras 额外参数
     * @return Flowable
     */
    @GET
    @Headers("Content-Type: application/json")
    Flowable<ResponseBeanFix> sendGet(@Url String url, @Header(value = "X-Token") String token, @QueryMap Map<String, String> paras);
    /**
     * The fixed Content-Type header goes out even though a GET has no body: with nothing to
     * override, Retrofit sends it as a plain header. The token argument becomes the X-Token
     * header. A null token is left off rather than sent empty.
     */
    @GET
    @Headers("Content-Type: application/json")
    Flowable<ResponseBeanFix> sendGet(@Url String url, @Header(value = "X-Token") String token);

    /**
     * The overloads differ only by parameter type: (url, token, String) resolves here, while (url,
     * token, Map) resolves to the query-map variant. Calling with a literal null as the third
     * argument is ambiguous and will not compile, so cast the null to the intended type. type
     * fills the agents-type header alongside X-Token.
     */
    @GET
    @Headers("Content-Type: application/json")
    Flowable<ResponseBeanFix> sendGet(@Url String url, @Header(value = "X-Token") String token, @Header("agents-type")String type);
    /**
     * Combines both header values with a query map. Header order in the request follows parameter
     * order, but the server sees the same set either way. The map rules of the two-argument query
     * overload apply here too: null entries fail at build time.
     */
    @GET
    @Headers("Content-Type: application/json")
    Flowable<ResponseBeanFix> sendGet(@Url String url, @Header(value = "X-Token") String token, @Header("agents-type")String type,@QueryMap Map<String, String> paras);

    /**
     * 发送POST请求
     *
     * @param url 请求地址
     * @return Flowable
     */
    @POST
    Flowable<ResponseBean> sendPost(@Url String url);

    /**
     * No Content-Type is declared, so the request carries whatever media type the caller gave the
     * RequestBody when building it. A body created without a media type goes out with no
     * Content-Type at all.
     */
    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost(@Url String url, @Header(value = "X-Token") String token, @Body RequestBody body);

    /**
     * 发送POST请求
     *
     * @param url 请求地址
     * @param token 请求token
     * @return Flowable
     */

    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost(@Url String url, @Header(value = "X-Token") String token);

    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost(@Url String url, @Header(value = "X-Token") String token,@Header("agents-type") String type);

    /**
     * Map<String, Object> lets values be numbers, booleans, lists or nested maps, which the
     * converter registered on the Retrofit instance serializes into the JSON body. This method
     * carries a distinct name because a sendPost taking Map<String, Object> would erase to the
     * same signature as the Map<String, String> overload and clash at compile time.
     */
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost1(@Url String url, @Header(value = "X-Token") String token, @Body Map<String, Object> params);
    /**
     * Same object-map JSON body as the three-argument sendPost1, plus the agents-type header.
     * Choosing between the two overloads depends only on argument count, so a null type still
     * resolves here, and Retrofit then omits that header.
     */
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost1(@Url String url, @Header(value = "X-Token") String token,@Header("agents-type") String type, @Body Map<String, Object> params);

    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost(@Url String url, @Header(value = "X-Token") String token, @Body Map<String, String> paras);
    /**
     * Adds agents-type to the string-map JSON POST. When the third argument is a literal null,
     * (url, token, null, map) still resolves here, since no other four-argument sendPost ends in
     * Map<String, String>; the agents-type header is then omitted.
     */
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost(@Url String url, @Header(value = "X-Token") String token,@Header("agents-type")String type,@Body Map<String, String> paras);

    /**
     * The caller-built RequestBody is relabelled application/json by the declared header. With a
     * Map body and a RequestBody body both taking four arguments, overload choice rests on the
     * static type of the last argument: pass a typed variable, not a bare null, or the call is
     * ambiguous.
     */
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendPost(@Url String url, @Header(value = "X-Token") String token,@Header("agents-type")String type,@Body RequestBody body);

    /**
     * 发送POST请求
     *
     * @param url 请求地址
     * @return Flowable
     */
    @POST
    Flowable<ResponseBean> sendPost(@Url String url, @Body Map<String, String> paras);

    /**
     * Sends the same request shape as sendPost1 with three arguments: JSON object-map body,
     * X-Token header, declared application/json. Callers may use either name, and the request
     * produced is identical.
     */
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendObjectPost(@Url String url, @Header(value = "X-Token") String token, @Body Map<String, Object> paras);

    /**
     * Object-map JSON body with both X-Token and agents-type, matching the four-argument sendPost1
     * in every annotation. A null type drops only the agents-type header; the body is still sent.
     */
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> sendObjectPost(@Url String url, @Header(value = "X-Token") String token,@Header("agents-type")String type, @Body Map<String, Object> paras);

    @POST
    Flowable<ResponseBean> sendObjectPost(@Url String url, @Body Map<String, Object> paras);

    /**
     * 发送GET下载请求
     *
     * @param url 请求地址
     * @return Flowable
     */
    @Streaming
    @GET
    Flowable<ResponseBody> sendStreaming(@Url String url);

    @Streaming
    @GET
    @Headers("Content-Type: application/json")
    Flowable<ResponseBody> sendStreaming(@Url String url, @Header(value = "X-Token") String token);

    /**
     * 文件上传
     *
     * @param url  请求地址
     * @param part 文件局部信息
     * @return Flowable
     */
    @Multipart
    @POST
    Flowable<ResponseBean> uploadFile(@Url String url, @Part MultipartBody.Part part);

    @Multipart
    @POST
    Flowable<ResponseBeanFix> uploadFileFix(@Url String url, @Part MultipartBody.Part part);
    /**
     * Same single-part upload with the X-Token header added. Parameter order differs from the
     * sendGet and sendPost families: the part comes before the token, so arguments cannot be
     * passed in the usual (url, token, ...) order.
     */
    @Multipart
    @POST
    Flowable<ResponseBeanFix> uploadFileFix(@Url String url, @Part MultipartBody.Part part,@Header(value = "X-Token") String token);

    /**
     * The brand value goes into the query string, not into the multipart body, so the server reads
     * it from the URL. A null brand leaves the parameter out entirely, which makes the request
     * identical to the three-argument overload.
     */
    @Multipart
    @POST
    Flowable<ResponseBeanFix> uploadFileFix(@Url String url, @Part MultipartBody.Part part,@Header(value = "X-Token") String token,@Query(value = "brand") String brand);

    /**
     * openid is appended as a query parameter, alongside any query already in url. A null openid
     * leaves the parameter out instead of sending an empty value.
     */
    @GET
    Flowable<ResponseBean> countShare(@Url String url, @Query("openid") String openid);

    /**
     * Streamed GET without headers, building exactly the same request as the single-argument
     * sendStreaming. The ResponseBody must be closed by whoever consumes it, or the connection
     * stays occupied.
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloading(@Url String url);

    //1微信登录
    @GET
    Flowable<ResponseBean> login(@Url String url, @Query("mobile") String mobile, @Query("verifycode") String verify_code,
                                 @Query("openid") String openid, @Query("avatar") String avatar, @Query("nickname") String nick_name,
                                 @Query("device_type") String device_type, @Query("is_receive_coupon") String is_receive_coupon);

    //2发送验证码
    @POST
    Flowable<ResponseBean> sendMobileCaptcha(@Url String url, @Body Map<String, String> paras);

    //3获取QToken
    @GET
    Flowable<ResponseBean> getQiNiuToken(@Url String url, @Query("n") int n);

    //修改用户信息
    @POST
    Flowable<ResponseBean> alterUserInfo(@Url String url, @Query("openid") String openid, @Query("type") String type,
                                         @Query("avatar") String avatar, @Query("nickname") String nickname,
                                         @Query("gender") String gender, @Query("birthday") String birthday);

    /**
     * The common overloads are told apart by argument count and type: one String gives a bare GET,
     * two Strings give a GET with openid, and a RequestBody gives a POST. The verb therefore
     * follows from which arguments the caller passes.
     */
    @GET
    Flowable<ResponseBean> common(@Url String url);

    /**
     * GET with openid appended as a query parameter. Nothing in the request names the operation;
     * the url argument alone decides which server action runs.
     */
    @GET
    Flowable<ResponseBean> common(@Url String url, @Query("openid") String openid);

    /**
     * POST whose RequestBody goes out as built, with its own media type, since no Content-Type is
     * declared. Unlike common(url, openid), no user id is added here, so any identification must
     * already be inside the body or the URL.
     */
    @POST
    Flowable<ResponseBean> common(@Url String url, @Body RequestBody body);

    //兑换
    @GET
    Flowable<ResponseBean> convert(@Url String url, @Query("openid") String openid, @Query("code") String code);

    //信息反馈
    @POST
    Flowable<ResponseBean> feedback(@Url String url, @Body RequestBody body);

    //关于我们
    @GET
    Flowable<ResponseBean> aboutUs(@Url String url);

    //帮助中心
    @GET
    Flowable<ResponseBean> getHelpCenter(@Url String url, @Query("page") String page);

    //分享积分
    @GET
    Flowable<ResponseBean> getScore(@Url String url, @Query("openid") String openid);

    //积分详情
    @GET
    Flowable<ResponseBean> getScoreDetail(@Url String url, @Query("openid") String openid,
                                          @Query("page") int page, @Query("pagesize") int pagesize);

    //分类
    @GET
    Flowable<ResponseBean> getClassify(@Url String url, @Query("openid") String openid);

    //列表数据
    @GET
    Flowable<ResponseBean> getNewHomeList(@Url String url, @Query("openid") String openid,
                                          @Query("page") int page, @Query("pagesize") int pagesize,
                                          @Query("classid") String classid);

    //首页Banner
    @POST
    Flowable<ResponseBean> getBanner(@Url String url, @Body RequestBody body);

    //了解店内服务
    @GET
    Flowable<ResponseBean> getIntro(@Url String url);

    //随变逛
    @POST
    Flowable<ResponseBody> getSubscribe(@Url String url, @Query("openid") String openid, @Query("cate_id") String cate_id);

    /**
     * 获取用户信息
     * */
    @GET
    Flowable<ResponseBean> getPersonInfo(@Url String url, @Query("openid") String openid);

    /**
     * 获取所有城市信息
     * */
    @GET
    Flowable<ResponseBean>getAllBranches(@Url String url);

    /**
     * 获取缔助证状态
     * */
    @GET
    Flowable<ResponseBean> cardProgress(@Url String url, @Query("openid") String openid);

    /**
     * 申请办卡
     * */
    @GET
    Flowable<ResponseBean>applyCard(@Url String url, @Query("openid") String openid,
                                    @Query("product_code") String product_code, @Query("name") String name,
                                    @Query("idcard") String idcard, @Query("mobile") String mobile,
                                    @Query("verifycode") String verifycode);

    /**
     * 获取所有卡列表
     * */
    @GET
    Flowable<ResponseBean> getAllCard(@Url String url, @Query("page") int page, @Query("openid") String openid);

    /**
     * 使用过的卡
     * */
    @GET
    Flowable<ResponseBean> getHistory(@Url String url, @Query("page") int page);

    /**
     * 使用说明
     * */
    @GET
    Flowable<ResponseBean> getNotes(@Url String url, @Query("page") int page);

    /**
     * 删除使用按扭
     * */
    @GET
    Flowable<ResponseBean> deleteHistory(@Url String url, @Query("openid") String openid);
    /**
     * 查询限时购活动
     * */
    @GET
    Flowable<ResponseBean> getLimitBuy(@Url String url, @Query("openid") String openid,
                                       @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 秒杀场次
     * */
    @GET
    Flowable<ResponseBean> getSeckillTime(@Url String url, @Query("openid") String openid, @Query("taskid") String taskid);

    /**
     * 秒杀商品列表
     * */
    @POST
    Flowable<ResponseBean> getSeckillList(@Url String url, @Query("openid") String openid,
                                          @Query("page") int page, @Query("pagesize") int pagesize,
                                          @Query("taskid") String taskid, @Query("timeid") String timeid,
                                          @Query("roomid") String roomid);

    /**
     * 设置秒杀提醒
     * */
    @GET
    Flowable<ResponseBean> setSeckillRemind(@Url String url, @Query("openid") String openid,
                                            @Query("taskid") String taskid, @Query("timeid") String timeid,
                                            @Query("roomid") String roomid, @Query("goodsid") String goodsid,
                                            @Query("seckill_id") String seckill_id);

    /**
     * 发起发展人
     * */
    @GET
    Flowable<ResponseBean> exchange(@Url String url,@Query("openid") String openid,@Query("id") String id,@Query("code") String code);

    /**
     * 买过的药
     * */
    @GET
    Flowable<ResponseBean> chargeOff(@Url String url,@Query("openid") String openid,@Query("code") String code);

    /**
     * 制作小程序二维码
     * */
    @GET
    Flowable<ResponseBean> checkCode(@Url String url,@Query("openid") String openid,@Query("code") String code);

    /**
     * 我的小视频
     * */
    @GET
    Flowable<ResponseBean> getMyVideo(@Url String url,@Query("openid") String openid,
                                       @Query("page") int page, @Query("pagesize") int pagesize);
    /**
     * 喜欢的小视频
     * */
    @GET
    Flowable<ResponseBean> getLikeVideo(@Url String url,@Query("openid") String openid,
                                       @Query("page") int page, @Query("pagesize") int pagesize);
    /**
     * 删除小视频
     * */
    @GET
    Flowable<ResponseBean> delVideo(@Url String url,@Query("openid") String openid,@Query("id") String id);
    /**
     * 获取小达人
     * */
    @POST
    Flowable<ResponseBean> loadSeaSubTitles(@Url String url);
    /**
     * 逛一逛的小视频
     * */
    @GET
    Flowable<ResponseBean> getIntroVideo(@Url String url,@Query("openid") String openid,@Query("keywords") String keywords,
                                         @Query("page") int page, @Query("pagesize") int pagesize);
    /**
     * 自选优惠券
     * */
    @GET
    Flowable<ResponseBean> chooseHuoOrCoupon(@Url String url, @Query("prodid") String prodid, @Query("prodnum") String prodnum,
                                             @Query("openid") String openid, @Query("freight") String freight,
                                             @Query("price") String price,@Query("couponid") String couponid);

    /**
     * 选择商家
     * */
    @GET
    Flowable<ResponseBean> getOrgByBranchId(@Url String url, @Query("branchId") int branchId);
    /**
     * 所有组织
     * */
    @GET
    Flowable<ResponseBean> getAllOrg(@Url String url);
    /**
     * 所有员工
     * */
    @GET
    Flowable<ResponseBean> organization_member(@Url String url,@Query("orgId") String orgId);
    /**
     * Bare GET with no query or headers. Any parameters must already be encoded into url by the
     * caller, since Retrofit adds nothing.
     */
    @GET
    Flowable<ResponseBean> organization(@Url String url);


    /**
     * The Java parameter is named openid, but the query key actually sent is fedId, so the server
     * receives fedId=<value>. type is a primitive int and is therefore always sent, for example
     * type=0, while a null order_money or token is omitted.
     */
    @GET
    Flowable<ResponseBean> earningsRecord(@Url String url, @Query("fedId") String openid,
                                          @Query("token") String token, @Query("type") int type,
                                          @Query("order_money") String order_money);

    /***
     * 人脸识别
     * */

    @FormUrlEncoded
    @POST
    Flowable<ResponseBean> authVerify(@Url String url, @FieldMap Map<String, String> paras);

    /***
     * 银行卡鉴权
     * */

    @GET
    Flowable<ResponseBean> bankinfo(@Url String url, @Query("kahao") String kahao);


    /***
     * 可提现账户
     * */
    @GET
    Flowable<ResponseBean> alipayAccounts(@Url String url, @Query("fedId") String fedId,
                                          @Query("token") String token);

    /***
     * 添加银行卡or支付宝账号
     **/
    @POST
    Flowable<ResponseBean> addAlipayAccount(@Url String url, @Query("fedId") String fedId,
                                            @Query("token") String token, @Body Map<String, String> paras);

    /**
     * 申请入驻
     */

    @POST
    Flowable<ResponseBean> applyFor(@Url String url, @Body IdentifyBean identifyBean, @Query("fedId") String fedId,
                                    @Query("token") String token);

    /**
     * Overloads the IdentifyBean form with an IdentifyEntity body. Java picks the method from the
     * static type of the second argument, so a literal null there will not compile without a cast.
     * Each body type is serialized by the converter with its own fields, which decide the JSON the
     * server receives.
     */
    @POST
    Flowable<ResponseBean> applyFor(@Url String url, @Body IdentifyEntity entity, @Query("fedId") String fedId,
                                    @Query("token") String token);


    /**
     * 审核资料
     */

    @GET
    Flowable<ResponseBean> checkIdentify(@Url String url, @Query("fedId") String fedId,
                                         @Query("token") String token);

    /**
     * 申请类型配置
     */
    @GET
    Flowable<ResponseBean> applyTypeConf(@Url String url);

    /**
     * 按关键字搜索商品
     */

    @GET
    Flowable<ResponseBean> getSearchKeyGoods(@Url String url, @Query("keyword") String keyword);

    /**
     * 按关键字搜索
     */
    @GET
    Flowable<ResponseBean> searchByKey(@Url String url, @Query("keyword") String keyword);

    /**
     * 查询历史记录
     */
    @GET
    Flowable<ResponseBean> getSearchHistorical(@Url String url, @Query("openid") String openid);

    /**
     * 删除搜索记录
     */
    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=utf-8")
    Flowable<ResponseBean> getCancelCollection(@Url String url, @Query("openid") String openid, @Query("ids[]") String ids);

    /**
     * 取消收藏
     */
    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=utf-8")
    Flowable<ResponseBean> cancelCollect(@Url String url, @Query("ids[]") String ids, @Query("openid") String openid);

    /**
     * 搜索商品
     * type值 1.按销量,2.按价钱 3按人气
     */
    @GET
    Flowable<ResponseBean> getSearchGoods(@Url String url, @Query("openid") String openid, @Query("keywords") String keywords,
                                          @Query("by") String type, @Query("order") String meon
            , @Query("page") int page, @Query("pagesize") int pagesize,
                                          @Query("cate") String cate, @Query("couponid") String couponid);


    /**
     * 商品详情-定返
     */

    @POST
    Flowable<ResponseBean> creditShopDetailOption(@Url String url, @Query("id") String id);

    /**
     * num travels as a string query parameter; a null num leaves it out. The reply arrives wrapped
     * in ResponseBean like the other plain calls, so the caller reads the token from that
     * envelope.
     */
    @GET
    Flowable<ResponseBean> getToken(@Url String url, @Query("num") String num);

    /**
     * The string map becomes a converter-serialized body with no declared Content-Type and no
     * user-id query parameter, so any identifying values must be placed in the map itself.
     */
    @POST
    Flowable<ResponseBean> creditShopDetailPay(@Url String url, @Body Map<String, String> paras);

    /**
     * 积分详情-兑换购买
     */
    @GET
    Flowable<ResponseBean> creditshopDetailGoodsExchange(@Url String url, @Query("openid") String openid,
                                                         @Query("id") String id, @Query("num") String num,
                                                         @Query("optionid") String optionid);

    //创建订单号
    @GET
    Flowable<ResponseBean> createOrderNumber(@Url String url, @Query("uid") String uid, @Query("type") String type, @Query("price") String price);

    /**
     * GET with openid as its only query parameter. openid is omitted when null, so the server then
     * sees no user on the request.
     */
    @GET
    Flowable<ResponseBean> getSignInfo(@Url String url, @Query("openid") String openid);

    /**
     * 获取个人信息
     */
    @GET
    Flowable<ResponseBean> loadMemberInfo(@Url String url, @Query("openid") String openid);

    /**
     * 获取团队信息
     */
    @POST
    Flowable<ResponseBean> loadMemberIntroGoods(@Url String url, @Body RequestBody body);

    /**
     * 提交订单
     */
    @GET
    Flowable<ResponseBean> submitJdOrder(@Url String url, @Query("goodsid") String goodsid, @Query("prodnum") String prodnum,
                                         @Query("openid") String openid, @Query("freight") String freight, @Query("price") String price,
                                         @Query("addressid") String addressid, @Query("couponid") String couponid,
                                         @Query("remark") String remark, @Query("option") String option,
                                         @Query("prodid") String prodid);

    /**
     * 提交拍照订单
     */
    @GET
    Flowable<ResponseBean> submitJDOrder2(@Url String url, @Query("openid") String openid, @Query("orderid") String orderid,
                                          @Query("pay_type") String pay_type, @Query("addressid") String addressid);

    /**
     * 下单地址
     */
    @GET
    Flowable<ResponseBean> getOrderCreateAddress(@Url String url, @Query("openid") String openid);

    /**
     * 查询券的可用性
     */
    @GET
    Flowable<ResponseBean> getCoupons(@Url String url, @Query("openid") String openid, @Query("cate") String cate,
                                      @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * 获取所有轮播图
     */
    @GET
    Flowable<ResponseBean> getBackImg(@Url String url);

    //发现-购买
    @GET
    Flowable<ResponseBean> getFindGoodsLike(@Url String url, @Query("openid") String openid, @Query("id") String id);

    //发现列表
    @GET
    Flowable<ResponseBean> getFindGoodsList(@Url String url, @Query("openid") String openid,
                                            @Query("page") int page, @Query("pagesize") int pagesize, @Query("id") String id);

    //发现 顶部标题
    @POST
    Flowable<ResponseBean> getFindGoodsTitle(@Url String url, @Query("id") String id);

    //获取上次查看的话题
    @GET
    Flowable<ResponseBean> getCurrentTopic(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //轮播图和新闻
    @GET
    Flowable<ResponseBean> getBannerAndNews(@Url String url, @Query("cateId") String cateId, @Query("branchId") String branchId, @Query("page") String page);

    //新闻列表
    @GET
    Flowable<ResponseBean> getNews(@Url String url, @Query("cateId") String cateId, @Query("branchId") String branchId, @Query("page") String page, @Query("fedId") String fedId, @Query("token") String token);

    //查看某条新闻的评论
    @GET
    Flowable<ResponseBean> getComments(@Url String url, @Query("articleId") String articleId, @Query("fedId") String fedId, @Query("token") String token);

    //查看某个话题
    @GET
    Flowable<ResponseBean> getArticleDetail(@Url String url, @Query("articleId") String articleId, @Query("fedId") String fedId, @Query("token") String token);

    //查看某个话题的观点
    @GET
    Flowable<ResponseBean> getOpinions(@Url String url, @Query("topicId") String topicId, @Query("page") String page, @Query("fedId") String fedId, @Query("token") String token);

    /**
     * POST with no body: Retrofit sends a zero-length body and, with no declared Content-Type, no
     * media type at all. Everything the server needs must therefore already be in url.
     */
    @POST
    Flowable<ResponseBean> getTabImage(@Url String url);

    //查看观点评论
    @GET
    Flowable<ResponseBean> getOpinionComments(@Url String url, @Query("topicOpinionId") String topicOpinionId, @Query("page") String page, @Query("fedId") String fedId, @Query("token") String token);

    ///删除我的提问
    @POST
    Flowable<ResponseBean> deleteOpinion(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    ////新增评论
    @POST
    Flowable<ResponseBean> createOpinionComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //删除观点评论
    @POST
    Flowable<ResponseBean> deleteOpinionComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //喜欢评论
    @POST
    Flowable<ResponseBean> likeComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //取消喜欢评论
    @POST
    Flowable<ResponseBean> unlikeComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //喜欢新闻
    @POST
    Flowable<ResponseBean> likeArticle(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //撤销喜欢新闻
    @POST
    Flowable<ResponseBean> undoLikeArticle(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //喜欢观点
    @POST
    Flowable<ResponseBean> likeOpinion(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //撤销喜欢观点
    @POST
    Flowable<ResponseBean> unLikeOpinion(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //喜欢新闻评论
    @POST
    Flowable<ResponseBean> likeArticleComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //撤销喜欢新闻评论
    @POST
    Flowable<ResponseBean> undoLikeArticleComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //删除话题评论
    @POST
    Flowable<ResponseBean> deleteArticleComment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //历史话题
    @GET
    Flowable<ResponseBean> getHistoryTopics(@Url String url, @Query("fedId") String fedId, @Query("token") String token, @Query("page") String page);

    //创建我的提问
    @POST
    Flowable<ResponseBean> createOpinions(@Url String url, @Body OpinionBean opinionBean, @Query("fedId") String fedId, @Query("token") String token);

    //发布评论
    @POST
    Flowable<ResponseBean> comment(@Url String url, @Body Map<String, String> paras, @Query("fedId") String fedId, @Query("token") String token);

    //所有推荐类型
    @GET
    Flowable<ResponseBean> getVideoTag(@Url String url);

    //首页活动
    @POST
    Flowable<ResponseBean> loadHomeActivities(@Url String url);

    //获取微信openid
    @GET
    Flowable<ResponseWx> getOpenId(@Url String url);

    //删除说说
    @POST
    Flowable<ResponseBean> delete(@Url String url, @Body DeleteEntity deleteEntity, @Query("fedId") String fedId, @Query("token") String token);

    //下载apk
    @Streaming
    @GET
    Flowable<ResponseBody> downloadApk(@Url String url);

    //提现页面
    @GET
    Flowable<ResponseBean> widthdrawPage(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //提现
    @POST
    Flowable<ResponseBean> widthdraw(@Url String url, @Query("fedId") String fedId,
                                     @Query("token") String token, @Body WithdrawEntity withdrawEntity);

    /**
     * The ApproveEntity is serialized into the body by the converter, while fedId and token ride
     * in the query string. This is the same split as delete and widthdraw, keeping credentials out
     * of the body.
     */
    @POST
    Flowable<ResponseBean> zongqin_approve(@Url String url, @Body ApproveEntity approveEntity,
                                           @Query("fedId") String fedId, @Query("token") String token);

    /**
     * Unlike every other method here, the path is fixed in the annotation. It resolves against the
     * base URL configured on the Retrofit instance, so the call depends on that base URL ending in
     * a slash for correct joining. The string map goes out as a converter-serialized body.
     */
    @POST("wx/login")
    Flowable<ResponseBean> test(@Body Map<String, String> paras);

    //提现记录
    @GET
    Flowable<ResponseBean> withdrawRecord(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //邀请页面
    @GET
    Flowable<ResponseBean> invitePage(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //我的邀请
    @GET
    Flowable<ResponseBean> myInvite(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //提现
    @POST
    Flowable<ResponseBean> widthdraw1(@Url String url, @Query("fedId") String fedId,
                                     @Query("token") String token, @Body WithdrawEntity withdrawEntity);
    //提现记录
    @GET
    Flowable<ResponseBean> withdrawRecord1(@Url String url, @Query("fedId") String fedId, @Query("token") String token);
    //我的邀请
    @GET
    Flowable<ResponseBean> myInvite1(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //申请
    @GET
    Flowable<ResponseBean> apply(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    /**
     * Builds the same GET as apply, fedId and token as query parameters, so the two differ only in
     * the url the caller passes.
     */
    @GET
    Flowable<ResponseBean> apply1(@Url String url, @Query("fedId") String fedId, @Query("token") String token);

    //获取首页列表
    @GET
    Flowable<ResponseBean> getHomeList(@Url String url, @Query("openid") String openid,
                                       @Query("page") int page, @Query("pagesize") int pagesize, @Query("cateid") String cateid);

    //首页底部四个图标
    @GET
    Flowable<ResponseBean> homeIcon(@Url String url);

    //开始动画
    @POST
    Flowable<ResponseBean> getStartAnimation(@Url String url);

    //开始图片
    @POST
    Flowable<ResponseBean> getStartImage(@Url String url);

    //查询精彩视频
    @GET
    Flowable<ResponseBean> getPreferredVideo(@Url String url);

    //查询发布视频的商品
    @GET
    Flowable<ResponseBean> getVideoGoods(@Url String url, @Query("openid") String openid,
                                         @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * Bare GET with no parameters or headers. The whole request is determined by url, and the
     * reply is a ResponseBean.
     */
    @GET
    Flowable<ResponseBean> getPrivate(@Url String url);

    //获取京东分类名称
    @GET
    Flowable<ResponseBean> getJdTypes(@Url String url);

    //京东商品列表
    @GET
    Flowable<ResponseBean> getJdGoodsList(@Url String url, @Query("cateid") String cateid,
                                          @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //搜索京东商品
    @GET
    Flowable<ResponseBean> doSearchJdGoods(@Url String url, @Query("openid") String openid,
                                           @Query("name") String name, @Query("type") String type,
                                           @Query("asc") String asc, @Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize, @Query("cateid") String cateid);

    //京东商品详情
    @GET
    Flowable<ResponseBean> getJdDetail(@Url String url, @Query("prodid") String prodid);

    //商品分类列表
    @GET
    Flowable<ResponseBean> goodsClassList(@Url String url);

    //发布小视频
    @GET
    Flowable<ResponseBean> releaseVideo(@Url String url, @Query("openid") String openid,
                                        @Query("video_url") String video_url, @Query("title") String title,
                                        @Query("goods_id") String goods_id, @Query("label_id") String label_id,
                                        @Query("thumb") String thumb);

    //获取商品列表
    @GET
    Flowable<ResponseBean> getGoodsList(@Url String url, @Query("openid") String openid,
                                        @Query("page") int page, @Query("merchid") int merchid,
                                        @Query("by") String by, @Query("order") String order,
                                        @Query("keywords") String keywords, @Query("cate") int cate);

    //发现
    @GET
    Flowable<ResponseBean> getMerchDetail(@Url String url, @Query("openid") String openid,
                                          @Query("cateid") String cateid, @Query("merchid") String merchid);

    //商家-商品
    @GET
    Flowable<ResponseBean> getGoodsMerchDetail(@Url String url, @Query("openid") String openid, @Query("merchid") String merchid);

    //首页搜索
    @GET
    Flowable<ResponseBean> getHomeSearch(@Url String url, @Query("openid") String openid);

    //金刚区
    @GET
    Flowable<ResponseBean> getXlbuy(@Url String url);

    //积分商城banner
    @GET
    Flowable<ResponseBean> getIntegralBanner(@Url String url, @Query("openid") String openid, @Query("merchid") String merchid);

    //积分商城详情数据
    @POST
    Flowable<ResponseBean> getIntegralDetail(@Url String url, @Query("openid") String openid, @Query("id") String id);

    //积分商城
    @GET
    Flowable<ResponseBean> getIntegralMall(@Url String url, @Query("openid") String openid,
                                           @Query("page") int page, @Query("pagesize") int pagesize,
                                           @Query("cate") String cate, @Query("merchid") String merchid,
                                           @Query("keyword") String keyword);

    //积分商城详情收藏
    @POST
    Flowable<ResponseBean> getAddCollection(@Url String url, @Query("openid") String openid,
                                            @Query("id") String id, @Query("isfavorite") String isfavorite);

    //积分商城详情中通过获取底部购买详细布局
    @GET
    Flowable<ResponseBean> getGoodsPicker(@Url String url, @Query("id") String id,
                                          @Query("openid") String openid, @Query("merchid") String merchid,
                                          @Query("mid") String mid);

    //积分商城详情添加到购物车
    @POST
    Flowable<ResponseBean> getAddShoppingCart(@Url String url, @Query("openid") String openid,
                                              @Query("id") String id, @Query("total") String total,
                                              @Query("optionid") String optionid, @Query("merchid") String merchid,
                                              @Query("type") String type);

    //评论
    @GET
    Flowable<ResponseBean> getListReply(@Url String url, @Query("openid") String openid,
                                        @Query("id") String id, @Query("page") int page,
                                        @Query("pagesize") int pagesize, @Query("level") String level);

    //积分详情
    @POST
    Flowable<ResponseBean> getDetail(@Url String url, @Query("openid") String openid, @Query("id") String id);

    //获取收藏列表
    @GET
    Flowable<ResponseBean> myCollection(@Url String url, @Query("page") int page,
                                        @Query("pagesize") int pagesize, @Query("openid") String openid);

    //获取商品评价列表
    @GET
    Flowable<ResponseBean> getEvaluateList(@Url String url, @Query("openid") String openid,
                                           @Query("id") String id, @Query("page") int page,
                                           @Query("pagesize") int pagesize, @Query("level") String level);

    //充值页
    @GET
    Flowable<ResponseBean> getHuobi(@Url String url, @Query("openid") String openid);

    //赚取明细
    @GET
    Flowable<ResponseBean> getHuobiDetail(@Url String url, @Query("openid") String openid, @Query("page") int page);

    //获取所有小视频
    @GET
    Flowable<ResponseBean> loadCars(@Url String url, @Query("page") int page, @Query("pagesize") int pagesize);

    //获取某个小视频详情
    @GET
    Flowable<ResponseBean> loadCarDetail(@Url String url, @Query("id") String id);

    //非精选获取固定搜索
    @GET
    Flowable<ResponseBean> loadFixedCarData(@Url String url, @Query("openid") String openid);

    //查询认证支付金额
    @GET
    Flowable<ResponseBean> loadVerifyPayMoney(@Url String url);

    //获取认证支付信息
    @GET
    Flowable<ResponseBean> loadVerifyPayInfo(@Url String url,
                                             @Query("openid") String openid, @Query("pay_type") String pay_type, @Query("price") String price);

    //商城(精卖)订单查询
    @GET
    Flowable<ResponseBean> loadJDOrderFail(@Url String url, @Query("openid") String openid, @Query("id") String id);

    //京东订单内容
    @GET
    Flowable<ResponseBean> loadJDOrderContent(@Url String url, @Query("openid") String openid, @Query("ordersn") String ordersn);

    //捐赠物品列表
    @GET
    Flowable<ResponseBean> donateItemList(@Url String url, @Query("branchId") int branchId);

    //我的捐赠物品列表
    @GET
    Flowable<ResponseBean> myDonateItemList(@Url String url, @Query("branchId") int branchId,
                                            @Query("fedId") String fedId, @Query("token") String token);

    //publish donate
    @POST
    Flowable<ResponseBean> meDonateList(@Url String url, @Body Map<String, String> paras);

    //all donate
    @GET
    Flowable<ResponseBean> meRanking(@Url String url, @Query("page") int page);

    //b donate
    @GET
    Flowable<ResponseBean> bRanking(@Url String url, @Query("uid") String uid);

    //bme donate
    @GET
    Flowable<ResponseBean> bmeRanking(@Url String url, @Query("bid") String bid, @Query("uid") String uid);

    //火车票处理
    @GET
    Flowable<ResponseBean> loadSubmitOrder(@Url String url, @Query("openid") String openid,
                                           @Query("prodid") String prodid, @Query("prodnum") String prodnum);

    //火车票优惠券
    @GET
    Flowable<ResponseBean> loadSubmitOrder(@Url String url, @Query("openid") String openid,
                                           @Query("prodid") String prodid,
                                           @Query("prodnum") String prodnum,
                                           @Query("addressid") String addressid);

    //电子合同接口
    @Headers("Content-Type: application/json")
    @POST
    Flowable<ResponseBeanFix> createESignAccount(@Url String url, @Header("X-Tsign-Open-App-Id") String appId,
                                                 @Header("X-Tsign-Open-Token") String token, @Body Map<String, Object> paras);
    /**
     * Unlike createESignAccount, no Content-Type is declared, so the body's media type comes from
     * the converter. The map accepts only string values. App id and token travel in the
     * X-Tsign-Open-App-Id and X-Tsign-Open-Token headers rather than in X-Token, and either header
     * is omitted if null.
     */
    @POST
    Flowable<ResponseBeanFix> createPersonalSeal(@Url String url,@Header("X-Tsign-Open-App-Id") String appId,
                                                 @Header("X-Tsign-Open-Token") String token,  @Body Map<String, String> paras);

    /**
     * POST with only the two X-Tsign-Open headers. Retrofit supplies an empty body with no media
     * type, so the seal to act on must be identified within url.
     */
    @POST
    Flowable<ResponseBeanFix> setDefaultSeal(@Url String url,@Header("X-Tsign-Open-App-Id") String appId,
                                             @Header("X-Tsign-Open-Token") String token);

    /**
     * The declared application/json goes out as a header even though the GET has no body. The seal
     * lookup is identified only by url and the two X-Tsign-Open headers.
     */
    @GET
    @Headers("Content-Type: application/json")
    Flowable<ResponseBeanFix> searchPersonSealId(@Url String url,@Header("X-Tsign-Open-App-Id") String appId,
                                                 @Header("X-Tsign-Open-Token") String token);

    //创建文件
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> createUploadFile(@Url String url, @Header("X-Tsign-Open-App-Id") String appId,
                                               @Header("X-Tsign-Open-Token") String token, @Body Map<String, Object> paras);
    //文件上传
    @PUT
    Flowable<ResponseBeanFix> uploadEsignFile(@Url String url,@Header("Content-MD5")String MD5,@Header("Content-Type")String type, @Body RequestBody body);

    //设置印章坐标
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> startSign(@Url String url, @Header("X-Tsign-Open-App-Id") String appId,
                                        @Header("X-Tsign-Open-Token") String token, @Body Map<String, Object> paras);

    //获取签名地址
    @Headers("Content-Type:application/json")
    @GET
    Flowable<ResponseBeanFix> getSignLocation(@Url String url, @Header("X-Tsign-Open-App-Id") String appId,
                                              @Header("X-Tsign-Open-Token") String token, @QueryMap Map<String, String> paras);

    //获取空白合同加签名地址
    @Headers("Content-Type:application/json")
    @GET
    Flowable<ResponseBeanFix> loadEmptyElectContractUrl(@Url String url, @Header("X-Tsign-Open-App-Id") String appId,
                                              @Header("X-Tsign-Open-Token") String token);
    //获取合同加签名地址
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseBeanFix> loadSignElectContractUrl(@Url String url, @Header("X-Tsign-Open-App-Id") String appId,
                                                        @Header("X-Tsign-Open-Token") String token, @Body Map<String, Object> paras);

    //医生端登录认证
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseOne> authLoginDoctor(@Url String url, @Body AuthDoctorEntity authDoctorEntity);

    //子账号认证
    @Headers("Content-Type:application/json")
    @POST
    Flowable<ResponseOne> authChildDoctor(@Url String url, @Body AuthChildEntity authChildEntity);

    //问诊提交订单
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> submitDoctorOrder(@Url String url, @Header("accessToken") String accessToken,
                                            @Body DoctorSubmitOrderBean doctorSubmitOrderBean);

    //根据orderId获取物流信息
    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Flowable<ResponseOne> getLogis(@Url String url, @Header("accessToken") String accessToken, @Query("orderId") String orderId);

    //订单列表
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorOrder(@Url String url, @Header("accessToken") String accessToken,
                                          @Query("status") String status);

    //订单详情
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorOrderDetail(@Url String url, @Header("accessToken") String accessToken,
                                                @Query("orderId") String orderId);

    //处方下单详情
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadOrderDetail(@Url String url, @Header("accessToken") String accessToken,
                                          @Query("prescriptionId") String prescriptionId,
                                          @Query("addressId") String addressId,
                                          @Query("couponId") String couponId);

    //上传问诊图片
    @Multipart
    @POST
    Flowable<ResponseOne> uploadDoctorFile(@Url String url, @Header("accessToken") String accessToken, @Part List<MultipartBody.Part> files);

    //查询省份列表
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadProvince(@Url String url, @Header("accessToken") String accessToken);

    //查询省份下的城市列表或者城市下的地区列表
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadNextPlace(@Url String url, @Header("accessToken") String accessToken,
                                        @Query("parentId") String parentId);

    //启动问诊
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> start(@Url String url, @Header("accessToken") String accessToken,
                                @Body InquiryBean inquiryBean);

    //取消问诊
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> cancelDiagnosis(@Url String url, @Header("accessToken") String accessToken,
                                          @Query("diagnosisId") String diagnosisId,
                                          @Query("status") String status);

    //查询正在进行中的问诊
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> isInDiagnosis(@Url String url, @Header("accessToken") String accessToken,
                                        @Query("diagnosisId") String diagnosisId);

    //问诊记录
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorRecord(@Url String url, @Header("accessToken") String accessToken, @Query("status") String status,
                                           @Query("appType") String appType, @Query("yearTime") String yearTime,
                                           @Query("monthTime") String monthTime);

    //问诊记录详情
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorRecordDetail(@Url String url, @Header("accessToken") String accessToken,
                                                 @Query("id") String id);

    //重新问诊
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> retryDisgnosis(@Url String url, @Header("accessToken") String accessToken,
                                         @Query("diagnosisId") String diagnosisId);

    //视频就诊
    //查询视频就诊人所在等待视频房间号
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> videoWait(@Url String url, @Header("accessToken") String accessToken);

    //校验身份接口
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadAuthEnterRoom(@Url String url, @Header("accessToken") String accessToken,
                                            @Query("uuid") String uuid, @Query("userId") String userId);

    //结束数字问诊
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> endDiagnosis(@Url String url, @Header("accessToken") String accessToken,
                                       @Query("diagnosisId") String diagnosisId,
                                       @Query("isPassive") boolean isPassive);

    //获取微信支付信息
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadWeChatPayInfo(@Url String url, @Header("accessToken") String accessToken,
                                            @Body DoctorWeChatBean doctorWeChatBean);

    //确认收货
    @POST
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Flowable<ResponseOne> receive(@Url String url, @Header("accessToken") String accessToken, @Query("orderId") String orderId);

    //退款
    @POST
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Flowable<ResponseOne> refund(@Url String url, @Header("accessToken") String accessToken, @Query("orderId") String orderId);

    //删除地址
    @DELETE
    Flowable<ResponseOne> deleteDoctorAddress(@Url String url, @Header("accessToken") String accessToken,
                                              @Query("id") String id);

    //地址详情
    @POST
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Flowable<ResponseOne> loadAddressDetail(@Url String url, @Header("accessToken") String accessToken,
                                            @Query("id") String id);

    //新增/编辑地址
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> addDoctorAddress(@Url String url, @Header("accessToken") String accessToken,
                                           @Body UpdateAddress updateAddress);

    //追加评价
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> additionalEvaluation(@Url String url, @Header("accessToken") String accessToken,
                                               @Body List<AdditionalEvaluation> addAdditionalBeans);

    //查看患者信息
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadPatientInfo(@Url String url, @Header("accessToken") String accessToken);

    /**
     * GET carrying the accessToken header, a different header name from X-Token, so the two token
     * families are not interchangeable. The reply parses as ResponseOne. A null accessToken sends
     * the request without credentials.
     */
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> commonDoctor(@Url String url, @Header("accessToken") String accessToken);

    /**
     * Same request shape as commonDoctor: accessToken header, declared JSON Content-Type, no query
     * or body. Only url tells the two apart.
     */
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorRecipe(@Url String url, @Header("accessToken") String accessToken);

    /**
     * accessToken-only GET, identical in shape to commonDoctor. Any family or patient selector
     * must be encoded into url, since no query parameter is declared.
     */
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadFamily(@Url String url, @Header("accessToken") String accessToken);

    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadFile(@Url String url, @Header("accessToken") String accessToken);

    /**
     * accessToken-only GET returning ResponseOne. Its request matches commonDoctor,
     * loadDoctorRecipe, loadFamily and loadFile; only the url differs.
     */
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadTag(@Url String url, @Header("accessToken") String accessToken);

    //医生详情
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorDetail(@Url String url, @Header("accessToken") String accessToken,
                                           @Query("doctorId") String doctorId);

    //处方详情
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorRecipeDetail(@Url String url, @Header("accessToken") String accessToken,
                                                 @Query("diagnosisId") String diagnosisId);
    //目前询问的报告分析
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorReport(@Url String url, @Header("accessToken") String accessToken);

    //提交评价
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> addDoctorEvaluation(@Url String url, @Header("accessToken") String accessToken,
                                              @Body List<AddEvaluationBean> addEvaluationBeans);
    //医生评价列表
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorRating(@Url String url, @Header("accessToken") String accessToken,
                                           @Query("doctorId") String doctorId,
                                           @Query("patientStatus") String patientStatus);

    //评价标签
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadRatingLabels(@Url String url, @Header("accessToken") String accessToken);

    /**
     * diagnosisId is appended as a query parameter next to the accessToken header. A null
     * diagnosisId drops the parameter but still sends the request.
     */
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadRatingId(@Url String url, @Header("accessToken") String accessToken,
                                       @Query("diagnosisId") String diagnosisId);

    //关注的医生
    @GET
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> loadDoctorCollection(@Url String url, @Header("accessToken") String accessToken,
                                               @Query("currentPage") String currentPage,
                                               @Query("pageSize") String pageSize);

    //添加关注
    @POST
    @Headers("Content-Type:application/json")
    Flowable<ResponseOne> collectionDoctor(@Url String url, @Header("accessToken") String accessToken,
                                           @Query("doctorId") String doctorId);

    //常驻问诊
    @GET
    Flowable<ResponseBean> loadDoctorDetailNew(@Url String url,@Query("openid") String openid);

    //排行榜
    @GET
    Flowable<ResponseBean> leaderBoard(@Url String url,@Query("fedId") String fedId,@Query("token") String token);

    /**
     * fedId and token are sent as query parameters, so the credentials appear in the request URL,
     * not in a header. Either one is omitted when null.
     */
    @GET
    Flowable<ResponseBean> allRedPoints(@Url String url,@Query("fedId") String fedId,@Query("token") String token);

    //获取资金账户详情
    @GET
    Flowable<ResponseBean> getAccountBalance(@Url String url, @Query("fedId") String fedId);
    /**
     * level is a primitive int, so it is always present in the query, for example level=0, even
     * when the caller has nothing to filter by. fedId and token are omitted when null.
     */
    @GET
    Flowable<ResponseBean> league(@Url String url, @Query("fedId") String fedId, @Query("token") String token, @Query("level") int level);
    /**
     * type is a primitive int and always sent, for example type=1 becomes &type=1 after fedId and
     * token. A null fedId or token is dropped from the query string.
     */
    @GET
    Flowable<ResponseBean> paymentDetails(@Url String url, @Query("fedId") String fedId, @Query("token") String token, @Query("type") int type);

}

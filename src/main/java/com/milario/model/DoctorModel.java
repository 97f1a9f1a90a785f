/*
 * Wraps the network calls of a doctor and consultation feature against two servers. A shop server,
 * reached through NetUtils.getBaseUrl, replies with ResponseBean checked by handleResultErr. A
 * doctor server, reached through NetUtils.getBaseDoctorUrl, replies with ResponseOne checked by
 * handleResultErrOne, and a separate client URL supplies the city tree. The six region loaders
 * subscribe themselves, schedule with io_main, stop at the view's DESTROY event and hand typed
 * lists to AddressManager listeners. Every other method only builds and returns a scheduled
 * Flowable, leaving subscription and lifecycle binding to the caller. The client-side region
 * loaders share one convention: province ids are list positions, and loadCityListByClient looks
 * cities up by that position.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.base.IBaseView;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.component.ui.find.client.model.entity.CitysEntity;
import com.milario.component.widget.city.AddressManager;
import com.milario.component.widget.city.City;
import com.milario.component.widget.city.County;
import com.milario.component.widget.city.Province;
import com.milario.component.widget.city.Street;
import com.milario.model.bean.AddEvaluationBean;
import com.milario.model.bean.InquiryBean;
import com.milario.model.entity.AdditionalEvaluation;
import com.milario.model.entity.AuthChildEntity;
import com.milario.model.entity.AuthDoctorEntity;
import com.milario.model.entity.DoctorSubmitOrderBean;
import com.milario.model.entity.DoctorWeChatBean;
import com.milario.model.entity.UpdateAddress;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has no fields, so any instance behaves the same. Each call fetches the RetrofitManager singleton
 * and reads its base URL from NetUtils at call time, so a changed base URL applies from the next
 * call on.
 */
public class DoctorModel implements IBaseModel {

    /**
     * 从客户端城市数据加载省份，省份 id 取其在列表中的下标
     */
    public void loadProvinceByClient(IBaseView baseView, AddressManager.AddressAllDataListener anAllListener, AddressManager.AddressDataListener Licener) {
        // Downloads the complete province-to-city tree on every call. Nothing is cached, so
        // loadCityListByClient fetches the same tree again.
        RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getClientBaseUrl() + "citys")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr())
                .compose(baseView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringHttpResult) {
                        // Only a code of "1", compared ignoring case, is converted. Any other code
                        // ends the call with neither listener notified.
                        if ("1".equalsIgnoreCase(stringHttpResult.code)) {
                            try {
                                // Serializing data back to JSON and parsing it with a TypeToken
                                // yields a list of CitysEntity. A plain class argument could not
                                // carry the element type of a generic list.
                                String json = GsonUtils.getInstance().toJson(stringHttpResult.data);
                                List<CitysEntity> citysEntityList = (List<CitysEntity>) GsonUtils.getInstance().fromJson(json, new TypeToken<List<CitysEntity>>() {
                                }.getType());
                                List<Province> provinces = new ArrayList<>();
                                // Province ids are positions, not server ids. A reply of [A, B, C]
                                // gives A→0, B→1 and C→2, and those numbers are what
                                // loadCityListByClient later expects as its id. A null list throws
                                // here and is caught below.
                                for (int i = 0; i < citysEntityList.size(); i++) {
                                    CitysEntity citysEntity = citysEntityList.get(i);
                                    Province province = new Province();
                                    province.id = i;
                                    province.regionName = citysEntity.name;
                                    provinces.add(province);
                                }
                                // The full tree goes to anAllListener before the province names
                                // reach Licener, so a listener that keeps the tree already has it
                                // when provinces are delivered.
                                anAllListener.loadAllCity(citysEntityList);
                                Licener.getProvince(provinces);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    /**
     * Unlike the client variant, province ids here are whatever the server's data holds. They pair
     * with loadCityList, which asks the server for children of that id, not with the
     * position-based loadCityListByClient.
     */
    public void loadProvince(IBaseView baseView, String token, AddressManager.AddressDataListener Licener) {
        RetrofitManager.getSingleton().Apiservice().loadProvince(NetUtils.getBaseDoctorUrl() + "api/regions/findProvince?language=zh_CN", token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne())
                .compose(baseView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne stringHttpResult) {
                        // No reply code is checked in this method before conversion, unlike the
                        // client loaders.
                        try {
                            String json = GsonUtils.getInstance().toJson(stringHttpResult.data);
                            List<Province> provinces = (List<Province>) GsonUtils.getInstance().fromJson(json, new TypeToken<List<Province>>() {
                            }.getType());
                            Licener.getProvince(provinces);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    /**
     * id is the province position as a decimal string, as produced by loadProvinceByClient. The
     * city ids in the result are positions too.
     */
    public void loadCityListByClient(IBaseView baseView, String  id, AddressManager.AddressDataListener listener ) {
        RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getClientBaseUrl() + "citys")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleClientResultErr())
                .compose(baseView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringHttpResult) {
                        if ("1".equalsIgnoreCase(stringHttpResult.code)) {
                            try {
                                String json = GsonUtils.getInstance().toJson(stringHttpResult.data);
                                List<CitysEntity> citysEntityList = (List<CitysEntity>) GsonUtils.getInstance().fromJson(json, new TypeToken<List<CitysEntity>>() {
                                }.getType());
                                List<City> cities = new ArrayList<>();
                                for (int i = 0; i < citysEntityList.size(); i++) {
                                    CitysEntity citysEntity = citysEntityList.get(i);
                                    // The position is compared as text, so id "2" matches only the
                                    // third province. An id such as "02", "x" or one past the last
                                    // province matches nothing, and an empty list is still
                                    // delivered. A null id throws on the first entry, and the
                                    // catch prints it without calling the listener.
                                    if (id.equalsIgnoreCase(String.valueOf(i))){
                                        for (int j = 0; j < citysEntity.city.size(); j++) {
                                            City city = new City();
                                            city.regionName = citysEntity.city.get(j).name;
                                            // City ids restart at 0 for each province, so a city
                                            // id is unique only together with its province
                                            // position.
                                            city.id = j;
                                            cities.add(city);
                                        }
                                    }
                                }
                                // Reached even when no province matched, so the listener must
                                // accept an empty list.
                                listener.loadCity(cities);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    /**
     * Cities, counties and streets all come from the same parent lookup, with id as the parent.
     * This method and the next two differ only in the element type Gson builds and the listener
     * callback, so the caller picks the method by the level it is filling.
     */
    public void loadCityList(IBaseView baseView, String token, String id, AddressManager.AddressDataListener listener) {
        RetrofitManager.getSingleton().Apiservice().loadNextPlace(NetUtils.getBaseDoctorUrl() + "api/regions/findByParent?language=zh_CN", token, id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne())
                .compose(baseView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne stringHttpResult) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringHttpResult.data);
                            // The same reply shape is parsed into City here, County in
                            // loadCountryList and Street in loadStreetList. Gson fills fields by
                            // name, so each class must match the server's field names.
                            List<City> cities = (List<City>) GsonUtils.getInstance().fromJson(json, new TypeToken<List<City>>() {
                            }.getType());
                            listener.loadCity(cities);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    public void loadCountryList(IBaseView baseView, String token, String id, AddressManager.AddressDataListener listener) {
        RetrofitManager.getSingleton().Apiservice().loadNextPlace(NetUtils.getBaseDoctorUrl() + "api/regions/findByParent?language=zh_CN", token, id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne())
                .compose(baseView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne stringHttpResult) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringHttpResult.data);
                            List<County> cities = (List<County>) GsonUtils.getInstance().fromJson(json, new TypeToken<List<County>>() {
                            }.getType());
                            listener.loadCountyList(cities);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    public void loadStreetList(IBaseView baseView, String token, String id, AddressManager.AddressDataListener listener) {
        RetrofitManager.getSingleton().Apiservice().loadNextPlace(NetUtils.getBaseDoctorUrl() + "api/regions/findByParent?language=zh_CN", token, id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne())
                .compose(baseView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseOne>() {
                    @Override
                    public void OnSuccess(ResponseOne stringHttpResult) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringHttpResult.data);
                            List<Street> cities = (List<Street>) GsonUtils.getInstance().fromJson(json, new TypeToken<List<Street>>() {
                            }.getType());
                            listener.loadStreetList(cities);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }
                });
    }

    /**
     * 请求医生列表
     */
    public Flowable<ResponseBean> loadDoctorData(RequestBody body) {
        // Shop-server calls share one endpoint and differ only in the route parameter of the query
        // string. The caller's form body carries the arguments, and the caller must subscribe to
        // the Flowable and bind it to a lifecycle.
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=videodoctor.content.content&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 医生支付前优惠混合支付方案
     */
    public Flowable<ResponseBean> loadDoctorPre(RequestBody body) {
        // By route, this method, openDiKou, toPayDoctor and doctorPaySuccess cover preview,
        // calculation, payment and the success notice. Each is an independent request, and nothing
        // here enforces their order.
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=videodoctor.pay.orderPreview", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 会诊混合支付方案计算
     */
    public Flowable<ResponseBean> openDiKou(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=videodoctor.pay.caculate", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 购买医生
     */
    public Flowable<ResponseBean> toPayDoctor(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=videodoctor.pay", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 购买医生成功后回调
     */
    public Flowable<ResponseBean> doctorPaySuccess(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=videodoctor.pay.paymentSuccessful", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 请求我的医生列表
     */
    public Flowable<ResponseBean> loadMyDoctorPlan(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=videodoctor.content&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 请求赠送医生列表
     */
    public Flowable<ResponseBean> loadSendPlan(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=videodoctor.content.gift&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 检查用户是否购买了医生
     */
    public Flowable<ResponseBean> checkIsPurchase(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=videodoctor.haveDoctor", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * 授权登录前的政策
     */
    public Flowable<ResponseOne> beforeAuth(AuthDoctorEntity body) {
        // Both login steps post an AuthDoctorEntity through the same service method without a
        // token. Only the path differs: policy save here, grant in auth.
        return RetrofitManager.getSingleton().Apiservice().authLoginDoctor(NetUtils.getBaseDoctorUrl()+"api/open/policy/save",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 授权登录
     */
    public Flowable<ResponseOne> auth(AuthDoctorEntity body) {
        return RetrofitManager.getSingleton().Apiservice().authLoginDoctor(NetUtils.getBaseDoctorUrl()+"api/open/login/grant",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载医生处方订单
     */
    public Flowable<ResponseOne> loadDoctorOrder(int pagenum, int pagesize, String token, String openId) {
        // The path holds the page size before the page number: pagenum 1 and pagesize 10 give
        // list/10/1. loadDoctorReport, loadDoctorRecipe and loadDoctorRecord use the same order.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorOrder(NetUtils.getBaseDoctorUrl() + "api/order/prescription/list/" + pagesize + "/" + pagenum, token, openId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /***
     * 加载医生检查报告
     */
    public Flowable<ResponseOne> loadDoctorReport(int pagenum, int pagesize, String token) {
        return RetrofitManager.getSingleton().Apiservice().loadDoctorReport(NetUtils.getBaseDoctorUrl() + "api/diagnosis/report/list/" + pagesize + "/" + pagenum, token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载医生处方
     */
    public Flowable<ResponseOne> loadDoctorRecipe(int pagenum, int pagesize, String token) {
        return RetrofitManager.getSingleton().Apiservice().loadDoctorRecipe(NetUtils.getBaseDoctorUrl() + "api/prescription/list/" + pagesize + "/" + pagenum, token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载医生评分列表
     */
    public Flowable<ResponseOne> loadDoctorRating(int pagenum, int pagesize, String token, String openId,String which) {
        // Here the path holds the page number first, so pagenum 1 and pagesize 10 give list/1/10.
        // The service call also takes which before openId, the reverse of this method's parameter
        // order.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorRating(NetUtils.getBaseDoctorUrl() + "api/evaluation/find/list/" +pagenum + "/" + pagesize, token,which,openId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载收藏列表
     */
    public Flowable<ResponseOne> loadDoctorCollection(int pagenum, int pagesize, String token) {
        // Paging travels as string arguments of the service call rather than in the path. pagenum
        // 3 is sent as "3".
        return RetrofitManager.getSingleton().Apiservice().loadDoctorCollection(NetUtils.getBaseDoctorUrl() + "api/favorite/diagnosis/list", token, String.valueOf(pagenum), String.valueOf(pagesize))
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载问诊列表
     */
    public Flowable<ResponseOne> loadDoctorRecord(int pagenum, int pagesize, String token, String idCard, String startDate, String endDate) {
        // The role argument is fixed to PATIENT and is placed between idCard and the two dates.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorRecord(NetUtils.getBaseDoctorUrl() + "api/diagnosis/list/" + pagesize + "/" + pagenum, token, idCard, "PATIENT", startDate, endDate)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 确认收货
     */
    public Flowable<ResponseOne> receive(String id, String token) {
        return RetrofitManager.getSingleton().Apiservice().receive(NetUtils.getBaseDoctorUrl() + "api/order/prescription/receiving", token, id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 查看物流
     */
    public Flowable<ResponseOne> getLogis(String orderNum, String token) {
        return RetrofitManager.getSingleton().Apiservice().getLogis(NetUtils.getBaseDoctorUrl() + "api/order/prescription/logistics", token, orderNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载地址详情
     */
    public Flowable<ResponseOne> loadAddressDetail(String id, String token) {
        return RetrofitManager.getSingleton().Apiservice().loadAddressDetail(NetUtils.getBaseDoctorUrl() + "api/address/info", token,id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 申请退款
     */
    public Flowable<ResponseOne> refund(String orderId, String token) {
        return RetrofitManager.getSingleton().Apiservice().refund(NetUtils.getBaseDoctorUrl() + "api/order/prescription/refund", token, orderId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载所有评价标签
     */
    public Flowable<ResponseOne> loadRatingLabels(String token) {
        // Type Member and language zh_CN are fixed in the query string, so the token is the only
        // input that varies.
        return RetrofitManager.getSingleton().Apiservice().loadRatingLabels(NetUtils.getBaseDoctorUrl() + "api/evaluation/listAll?type=Member&language=zh_CN", token )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 查看评价标签
     */
    public Flowable<ResponseOne> loadRatingId(String token,String diagnosisId) {
        // Returns the labels tied to one consultation, keyed by diagnosisId, whereas
        // loadRatingLabels lists every label.
        return RetrofitManager.getSingleton().Apiservice().loadRatingId(NetUtils.getBaseDoctorUrl() + "api/evaluation/patientEvaluation",token ,diagnosisId )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载医生详情
     */
    public Flowable<ResponseOne> loadDoctorDetail(String token, String diagnosisId) {
        // Queries the favorite info route keyed by diagnosisId, so the detail returned belongs to
        // a favorite entry.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorDetail(NetUtils.getBaseDoctorUrl() + "api/favorite/info", token, diagnosisId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 添加评论
     */
    public Flowable<ResponseOne> addDoctorEvaluation(String token, List<AddEvaluationBean> list) {
        // The whole list of AddEvaluationBean goes in one request. additionalEvaluation does the
        // same with AdditionalEvaluation items on its own path.
        return RetrofitManager.getSingleton().Apiservice().addDoctorEvaluation(NetUtils.getBaseDoctorUrl() +"api/evaluation/patientScores", token , list)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 追加评论
     */
    public Flowable<ResponseOne> additionalEvaluation(String token, List<AdditionalEvaluation> list )
    {
        return RetrofitManager.getSingleton().Apiservice().additionalEvaluation(NetUtils.getBaseDoctorUrl() +"api/evaluation/reevaluation", token , list)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    } /**
     * 加载处方单详情
     */
    public Flowable<ResponseOne> loadDoctorRecipeDetail(String token, String diagnosisId) {
        return RetrofitManager.getSingleton().Apiservice().loadDoctorRecipeDetail(NetUtils.getBaseDoctorUrl() + "api/prescription/infoV2.2", token, diagnosisId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 加载问诊单详情
     */
    public Flowable<ResponseOne> loadDoctorRecordDetail(String token, String diagnosisId) {
        return RetrofitManager.getSingleton().Apiservice().loadDoctorRecordDetail(NetUtils.getBaseDoctorUrl() + "api/diagnosis/info", token, diagnosisId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 加载报告详情
     */
    public Flowable<ResponseOne> loadDoctorReportDetail(String token, String reportId) {
        // Reuses the service method of loadDoctorRecordDetail with the report path, so reportId
        // fills the slot that method uses for diagnosisId.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorRecordDetail(NetUtils.getBaseDoctorUrl() + "api/diagnosis/report/info", token, reportId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 收藏问诊单
     */
    public Flowable<ResponseOne> collectionDoctor(String token, String bizId) {
        return RetrofitManager.getSingleton().Apiservice().collectionDoctor(NetUtils.getBaseDoctorUrl() + "api/favorite/add", token, bizId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 取消收藏问诊单
     */
    public Flowable<ResponseOne> cancelCollectionDoctor(String token, String doctorId) {
        // Shares the service method of collectionDoctor, and only the path changes. doctorId fills
        // the slot that collectionDoctor uses for bizId.
        return RetrofitManager.getSingleton().Apiservice().collectionDoctor(NetUtils.getBaseDoctorUrl() + "api/favorite/cancel", token, doctorId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 问题标签
     */
    public Flowable<ResponseOne> loadTag(int type, int parentId, String token) {
        // type and parentId are joined into the path ahead of the language query: type 1 and
        // parentId 0 give symptomDescription/1/0.
        return RetrofitManager.getSingleton().Apiservice().loadTag(NetUtils.getBaseDoctorUrl() + "api/diagnosis/symptomDescription/" + type + "/" + parentId+"?language=zh_CN", token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 加载收获地址列表
     */
    public Flowable<ResponseOne> loadAddress(int pagenum, int pagesize, String token) {
        // Unlike the prescription and record lists, the page number comes before the page size
        // here: pagenum 2 and pagesize 20 give list/2/20.
        return RetrofitManager.getSingleton().Apiservice().commonDoctor(NetUtils.getBaseDoctorUrl() + "api/address/list/" + pagenum + "/" + pagesize, token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 保存地址
     */
    public Flowable<ResponseOne> addDoctorAddress(String token, UpdateAddress map) {
        return RetrofitManager.getSingleton().Apiservice().addDoctorAddress(NetUtils.getBaseDoctorUrl() + "api/address/save", token, map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 删除地址
     */
    public Flowable<ResponseOne> deleteAddress(String token, String openid ) {
        return RetrofitManager.getSingleton().Apiservice().deleteDoctorAddress(NetUtils.getBaseDoctorUrl() + "api/address/del", token, openid )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 上传图片
     */
    public Flowable<ResponseOne> uploadFile(String token, List<MultipartBody.Part> map) {
        // The parts are sent exactly as the caller built them. This method adds only the path and
        // the token.
        return RetrofitManager.getSingleton().Apiservice().uploadDoctorFile(NetUtils.getBaseDoctorUrl() + "api/file/upload", token, map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 确认订单详情
     */
    public Flowable<ResponseOne> loadOrderDetail(String token, String patientId ,String doctorId,String diagnosisId ) {
        return RetrofitManager.getSingleton().Apiservice().loadOrderDetail(NetUtils.getBaseDoctorUrl() + "api/order/prescription/info", token, patientId ,doctorId,diagnosisId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 提交订单
     */
    public Flowable<ResponseOne> submitDoctorOrder(String token, DoctorSubmitOrderBean bean) {
        // The order bean is posted whole with the token. Any preparation, such as the details from
        // loadOrderDetail, is up to the caller.
        return RetrofitManager.getSingleton().Apiservice().submitDoctorOrder(NetUtils.getBaseDoctorUrl() + "api/order/prescription/confirm", token , bean)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 获取微信支付参数
     */
    public Flowable<ResponseOne> loadWeChatPayInfo(String token, DoctorWeChatBean bean) {
        return RetrofitManager.getSingleton().Apiservice().loadWeChatPayInfo(NetUtils.getBaseDoctorUrl() + "api/order/wxpay/appopen/payment", token , bean )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /***
     * 加载患者基本信息
     */
    public Flowable<ResponseOne> loadPatientInfo(String token) {
        // Only the token identifies whose draft consultation data is fetched.
        return RetrofitManager.getSingleton().Apiservice().loadPatientInfo(NetUtils.getBaseDoctorUrl() + "api/diagnosis/draft", token )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 问诊接口轮询等待
     */
    public  Flowable<ResponseOne> videoWait(String token) {
        // Each subscription performs one poll request. Any repetition until the wait ends has to
        // be arranged by the caller, for example by resubscribing.
        return RetrofitManager.getSingleton().Apiservice().videoWait(NetUtils.getBaseDoctorUrl() + "api/diagnosis/poll", token )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 获取进入音视频房间的配置
     */
    public  Flowable<ResponseOne> loadAuthEnterRoom(String token,String openId,String cid) {
        // token, openId and cid are passed in that order and make up the whole request besides the
        // path.
        return RetrofitManager.getSingleton().Apiservice().loadAuthEnterRoom(NetUtils.getBaseDoctorUrl() + "api/rtc/config-data", token,openId ,cid )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 开始问诊
     */
    public  Flowable<ResponseOne> start(String token, InquiryBean inquiryBean) {
        return RetrofitManager.getSingleton().Apiservice().start(NetUtils.getBaseDoctorUrl() + "api/diagnosis/hmo/save", token, inquiryBean)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 加载处方订单详情
     */
    public Flowable<ResponseOne> loadDoctorOrderDetail(String token, String openId) {
        // openId is the only key sent besides the token.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorOrderDetail(NetUtils.getBaseDoctorUrl() + "api/order/prescription/detail", token, openId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }

    /**
     * 加载家庭成员
     */
    public Flowable<ResponseOne> loadFamily(String token) {
        return RetrofitManager.getSingleton().Apiservice().loadFamily(NetUtils.getBaseDoctorUrl() + "api/patientFamily/findPatientFamily",  token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 授权孩子登录
     */
    public Flowable<ResponseOne> authChild(AuthChildEntity body ) {
        // Like the two login calls, it sends no token. The AuthChildEntity body is the only input
        // besides the path.
        return RetrofitManager.getSingleton().Apiservice().authChildDoctor(NetUtils.getBaseDoctorUrl() + "api/open/child/grant", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 取消问诊
     */
    public Flowable<ResponseOne> cancelDiagnosis(String token, String openId, String patientId ) {
        // openId and patientId are both sent with the token, while isInDiagnosis and endDiagnosis
        // send patientId alone.
        return RetrofitManager.getSingleton().Apiservice().cancelDiagnosis(NetUtils.getBaseDoctorUrl() + "api/diagnosis/cancle", token , openId, patientId )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    } /**
     * 是否处于会诊中
     */
    public Flowable<ResponseOne> isInDiagnosis(String token, String patientId ) {
        return RetrofitManager.getSingleton().Apiservice().isInDiagnosis(NetUtils.getBaseDoctorUrl() + "api/diagnosis/exists/inprogress", token ,   patientId )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    } /**
     * 结束会诊
     */
    public Flowable<ResponseOne> endDiagnosis(String token, String patientId ,boolean isFinished ) {
        // isFinished is passed through unchanged. This method applies no logic to either value.
        return RetrofitManager.getSingleton().Apiservice().endDiagnosis(NetUtils.getBaseDoctorUrl() + "api/diagnosis/end", token ,   patientId ,isFinished)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 重新发起问诊
     */
    public Flowable<ResponseOne> retryDisgnosis(String token, String patientId ) {
        // Only patientId and the token are sent. The server decides which consultation is started
        // again.
        return RetrofitManager.getSingleton().Apiservice().retryDisgnosis(NetUtils.getBaseDoctorUrl() + "api/diagnosis/patient/retry", token ,   patientId )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
    /**
     * 兑换
     */
    public Flowable<ResponseBean> convert(String token, String patientId ) {
        // Although it reaches the shop server, it passes the token and patientId as separate
        // arguments instead of a form body. Its reply still goes through handleResultErr, like the
        // other shop calls.
        return RetrofitManager.getSingleton().Apiservice().convert(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=videodoctor.pay.exchange", token ,   patientId )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * 会诊详情
     */
    public Flowable<ResponseBean> loadDetail(String token ) {
        // Sends only the token to the shop server's detail route, with no consultation id, and its
        // reply goes through handleResultErr.
        return RetrofitManager.getSingleton().Apiservice().loadDoctorDetailNew(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=videodoctor.detail", token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 加载问诊资料
     */
    public Flowable<ResponseOne> loadFile(String token , String doctorId ) {
        // doctorId becomes the final path segment exactly as given, so an empty id leaves the path
        // ending at data/.
        return RetrofitManager.getSingleton().Apiservice().loadFile(NetUtils.getBaseDoctorUrl() + "api/diagnosis/data/" + doctorId, token)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErrOne());
    }
}

/*
 * Wraps the car-market, car-verification and lubricant requests as Flowables of ResponseBean. Each
 * one is built from the RetrofitManager singleton's service and NetUtils.getBaseUrl() plus a fixed
 * relative path, then passes through io_main and then handleResultErr. Every route here carries
 * comefrom=wxapp. The lube routes also add the c, m and do parameters that the carmarket and
 * verifycar routes omit. No state is held, so the calls are independent and can be made in any
 * order.
 */
package com.milario.model;

import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

/**
 * Unlike the other model classes here, this one does not implement IBaseModel.
 */
public class CarMarketModel {
    public Flowable<ResponseBean> loadCars(int page, int size) {
        // page and size are forwarded as given, with no range check here.
        return RetrofitManager.getSingleton().Apiservice()
                .loadCars(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=carmarket&comefrom=wxapp",page,size)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadCarDetail(String id) {
        return RetrofitManager.getSingleton().Apiservice()
                .loadCarDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=carmarket.detail&comefrom=wxapp",id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> exchange(String id, String icCard, String phone) {
        // id, icCard and phone are forwarded by position in that order.
        return RetrofitManager.getSingleton().Apiservice()
                .exchange(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=carmarket.exchange&comefrom=wxapp",id,icCard,phone)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * checkCode and chargeOff take the same code and phone pair but call different routes:
     * carmarket.verifyCode and carmarket.verify.
     */
    public Flowable<ResponseBean> checkCode(String code, String phone) {
        return RetrofitManager.getSingleton().Apiservice()
                .checkCode(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=carmarket.verifyCode&comefrom=wxapp",code,phone)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> chargeOff(String code, String phone) {
        return RetrofitManager.getSingleton().Apiservice()
                .chargeOff(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=carmarket.verify&comefrom=wxapp",code, phone)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadFixCarData(String carId) {
        return RetrofitManager.getSingleton().Apiservice()
                .loadFixedCarData(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=verifycar", carId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadVerifyDetail(String carId) {
        // Reuses the loadFixedCarData service method with the verifycar.detail route, so both
        // calls send carId the same way and differ only in the URL.
        return RetrofitManager.getSingleton().Apiservice()
                .loadFixedCarData(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=verifycar.detail", carId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The caller builds the submit body; this method adds only the route and the shared
     * transformers.
     */
    public Flowable<ResponseBean> verify(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=verifycar.submit", requestBody)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadOilType(RequestBody bodySource) {
        // loadOilType, loadOilData and loadLubricatingOrder differ only in the homepage.lube
        // sub-route (cate, goods_list or order_list). Each passes the caller's body unchanged to
        // the common service method.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.lube.cate", bodySource)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadOilData(RequestBody bodySource) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.lube.goods_list", bodySource)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadLubricatingOrder(RequestBody bodySource) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.lube.order_list", bodySource)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}

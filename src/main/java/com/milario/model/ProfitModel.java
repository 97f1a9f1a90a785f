/*
 * Wraps a set of income, withdrawal and bank-card endpoints on one shop API script. Each method
 * builds a full URL from NetUtils.getBaseUrl() plus a fixed query whose r parameter picks the
 * route, then passes it with the caller's payload to one of the Apiservice calls on the
 * RetrofitManager singleton. Every returned Flowable has RxSchedulerHelper.io_main() and then
 * RxSchedulerHelper.handleResultErr() composed onto it, in that order. The class keeps no fields,
 * so the methods share no state and can be called in any order.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

public class ProfitModel implements IBaseModel {

    /**
     * Passes the RequestBody unchanged through Apiservice().common. The methods from here down to
     * loadIntroData all follow this pattern and differ only in the r route value, so a new income
     * route of this kind needs just a new URL.
     */
    public Flowable<ResponseBean> getNewBalance(RequestBody body) {

        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> paymentDetails(RequestBody body) {

        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.incomeList&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The route here is income.overview. The balance call above uses the bare income route, so the
     * two cannot be swapped by editing only the method name.
     */
    public Flowable<ResponseBean> myEntire(RequestBody body) {

        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.overview&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadTypeData(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.incomeDetail&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> earningsRecord(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.incomeRecord&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getMember(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.members&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Only the r value separates the share-info, popularize and description calls below. Changing
     * the shared prefix means editing every method, because each repeats it in full.
     */
    public Flowable<ResponseBean> invitePage(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.shareinfo&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getBgAndTips(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.popularize&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadIntroData(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.description&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes a plain String rather than a RequestBody and goes through Apiservice().countShare, so
     * callers must build the payload text themselves before calling.
     */
    public Flowable<ResponseBean> countShare(String body) {
        return RetrofitManager.getSingleton().Apiservice().countShare(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.shareSuccess&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The same string is used twice: it is appended verbatim to the URL as the openid query value,
     * and it is passed again as countShare's body argument. Callers therefore supply the openid
     * itself, not an encoded payload.
     */
    public Flowable<ResponseBean> widthdrawPage(String body) {
//       withdrawIndex  我的余额接口
        return RetrofitManager.getSingleton().Apiservice().countShare(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.withdrawIndex&openid=" + body, body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The Map-based methods from here pass their map through Apiservice().sendGet instead of a
     * RequestBody. Whatever keys the route expects must be present in the map, since nothing is
     * added here beyond the fixed query.
     */
    public Flowable<ResponseBean> withdraw(Map<String, String> body) {
//      我要提现
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.memberWithDraw", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Unlike the withdraw and detail calls, this URL has no c, m or do parameters; keep that
     * difference if the route is changed.
     */
    public Flowable<ResponseBean> withdrawRecords(Map<String, String> body) {
//       提现记录
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=income.withDrawList&comefrom=wxapp", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> loadWithdrawDetail(Map<String, String> body) {
//       提现详情
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.withDrawDetail", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> bankName(Map<String, String> body) {
//      开户行地址
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.bankName", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Uses the sendGet overload that takes only a URL. No caller input reaches this request beyond
     * the fixed query string.
     */
    public Flowable<ResponseBean> getBankData() {
//      开户行数据接口
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.bankList")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Two overloads share this name and URL. Java picks one at compile time by the argument's
     * static type, Map here and RequestBody below, and both go through sendPost.
     */
    public Flowable<ResponseBean> bankcardOcrIndex(Map<String, String> body) {
//        识别银行卡
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.bankcardOcr", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * This is the RequestBody overload. Any route change must be made in both overloads so that
     * they keep hitting the same endpoint.
     */
    public Flowable<ResponseBean> bankcardOcrIndex(RequestBody body) {
//        识别银行卡
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=income.bankcardOcr", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}

/*
 * Builds the member-area network requests. Each public method appends a fixed route to
 * NetUtils.getBaseUrl(), passes that URL and its arguments to one method of the singleton API
 * service, and returns the Flowable it gets back. Every stream is composed with
 * RxSchedulerHelper.io_main() and then a result transformer. The last three methods work
 * differently: they use getBaseBrokerUrl(), sendPost and handleResultFix, and return
 * ResponseBeanFix instead of ResponseBean. The class holds no fields, so calls share no state and
 * need no order; the only shared inputs are the service singleton, the base URL getters and a
 * stored preference value.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;
import com.milario.utils.SharedPreferencesHelper;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds no state, so one instance can serve any number of callers. The base URL and the service
 * are looked up again inside every method. A request therefore uses whatever base URL NetUtils
 * returns at the moment the method is called, not a value captured when the model was created.
 */
public class MineModel implements IBaseModel {

    /**
     * Posts a body the caller builds to the member route through the generic common method.
     * Nothing is added to the body here, so the caller is responsible for every field the route
     * reads.
     */
    public Flowable<ResponseBean> getFive2One(RequestBody body) {
        // The same two-step composition appears in every ResponseBean method: io_main first, then
        // handleResultErr. Keep that order in any new method so all streams from this model are
        // shaped the same way.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Passes type, page and pagesize to myCollection in that order. page is an int while pagesize
     * stays a String, matching the service method's signature; changing either type here requires
     * the same change in the service.
     */
    public Flowable<ResponseBean> myCollection(int type, int page, String pagesize) {
        return RetrofitManager.getSingleton().Apiservice()
                .myCollection(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.favorite.get_list&comefrom=wxapp",type,page, pagesize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Despite its name, this calls the service's getAllCard method on the creditcard.get_list
     * route. page and pagesize are forwarded unchanged, with pagesize as a String.
     */
    public Flowable<ResponseBean> getAllCredit(int page,String pagesize) {
        return RetrofitManager.getSingleton().Apiservice()
                .getAllCard(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditcard.get_list", page, pagesize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The argument order differs between this signature and the service call. This method takes
     * idCard last, but the service receives name, idCard, tel, bankID, make, phone, so idCard
     * moves into second position. Callers must follow this method's order, and reordering either
     * list without the other shifts values into different slots of applyCard.
     */
    public Flowable<ResponseBean> applyCard(String name,String tel, String bankID,String make, String phone,String idCard) {
        return RetrofitManager.getSingleton().Apiservice()
                .applyCard(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditcard", name, idCard, tel,bankID, make, phone)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends only uniacid. The route is the applyCard route plus the stepSearch suffix.
     */
    public Flowable<ResponseBean> cardProgress(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .cardProgress(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditcard.stepSearch", uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Fetches the mymain summary under the creditshop.creditlog route for a uniacid.
     * getScoreDetail pages through the creditlist entries under the same prefix.
     */
    public Flowable<ResponseBean> getScore(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .getScore(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=creditshop.creditlog.mymain",uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Calls the currency route with only uniacid. getHuobiDetail pages the matching
     * currency.get_list route.
     */
    public Flowable<ResponseBean> getHuobi(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .getHuobi(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=currency&comefrom=wxapp",uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends uniacid, type and page in that order. No page size is passed from this method, unlike
     * getMyVideo, which forwards one.
     */
    public Flowable<ResponseBean> getScoreDetail(String uniacid,int type,int page) {
        return RetrofitManager.getSingleton().Apiservice()
                .getScoreDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=creditshop.creditlog.creditlist&comefrom=wxapp",uniacid,type,page)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Like getScoreDetail, this forwards only uniacid and page, with no page size, to the
     * currency.get_list route.
     */
    public Flowable<ResponseBean> getHuobiDetail(String uniacid,int page) {
        return RetrofitManager.getSingleton().Apiservice()
                .getHuobiDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=currency.get_list&comefrom=wxapp",uniacid,page)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * A single request keyed only by uniacid, with no paging arguments. Any limit on the list is
     * not set from this side.
     */
    public Flowable<ResponseBean> getHelpCenter(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .getHelpCenter(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=qa.getlist",uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Fetches sign-in data from the changce.sign.get_list route.
     */
    public Flowable<ResponseBean> getSignInfo(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .getSignInfo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=changce.sign.get_list",uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Reuses the service's getSignInfo method, the same one getSignInfo above calls, but with the
     * dosign route. The route string is the only difference between the two requests, so a change
     * to that service method's parameters affects both.
     */
    public Flowable<ResponseBean> sign(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .getSignInfo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=changce.sign.dosign",uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The page size is hard-coded as the constant 10 and sent after page. getMyVideo and
     * getLikeVideo take their page size from the caller instead.
     */
    public Flowable<ResponseBean> getCoupons(String uniacid,String couponType,int page) {
        return RetrofitManager.getSingleton().Apiservice()
                .getCoupons(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.my.getlist",uniacid,couponType,page,10)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /*
     * 兑换优惠券
     */
    public Flowable<ResponseBean> convertCoupon(String openid,String code) {
        // Sends openid and the code to the coupon exchange route. It uses openid where most other
        // methods in this class use uniacid.
        return RetrofitManager.getSingleton().Apiservice()
                .convert(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.exchange",openid,code)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Forwards videoType, page and pageSize unchanged to the videoCenterMylist route.
     */
    public Flowable<ResponseBean> getMyVideo(String videoType,int page,int pageSize) {
        return RetrofitManager.getSingleton().Apiservice()
                .getMyVideo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.videoCenterMylist&comefrom=wxapp",videoType,page,pageSize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Has the same parameter shape as getMyVideo. The two differ only in the service method called
     * and the route, which here is videoCenterDotlaud.
     */
    public Flowable<ResponseBean> getLikeVideo(String videoType,int page, int pageSize) {
        return RetrofitManager.getSingleton().Apiservice()
                .getLikeVideo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.videoCenterDotlaud&comefrom=wxapp",videoType,page,pageSize)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts a caller-built body to the video_list route through common, so any filter or paging
     * fields must already be in the body.
     */
    public Flowable<ResponseBean> getIntroVideo(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.video_list&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Identifies the item by videoType and a String id. No check on the id's format happens here
     * before it is sent to video_delete.
     */
    public Flowable<ResponseBean> delVideo(String videoType,String id) {
        return RetrofitManager.getSingleton().Apiservice()
                .delVideo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.video_delete&comefrom=wxapp",videoType,id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes no parameters; the URL alone is passed to the service.
     */
    public Flowable<ResponseBean> getVideoTag() {
        return RetrofitManager.getSingleton().Apiservice()
                .getVideoTag(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.getLabel&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends uniacid and id to the favorite.remove route. It is the counterpart of the list that
     * myCollection loads.
     */
    public Flowable<ResponseBean> cancelCollect(String uniacid,String id) {
        return RetrofitManager.getSingleton().Apiservice()
                .cancelCollect(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.favorite.remove&comefrom=wxapp", uniacid,id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The sort order is fixed in the query string as order=salesreal. Every call therefore
     * requests the same ordering, and the body can only add fields alongside it.
     */
    public Flowable<ResponseBean> getVideoGoods(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.get_list&order=salesreal", body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Forwards all six Strings in this signature's own order (uniacid, name, intro, cover, goodId,
     * fiyf) to the addvideo route. Any reordering must be mirrored in the service method.
     */
    public Flowable<ResponseBean> releaseVideo(String uniacid,String videoName, String videoIntro,String videoCover, String goodId,String fiyf) {
        return RetrofitManager.getSingleton().Apiservice()
                .releaseVideo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.addvideo&comefrom=wxapp", uniacid,videoName, videoIntro, videoCover, goodId, fiyf )
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Reuses the service's getVideoTag method, because both requests send only a URL. The feedback
     * route is the only thing that differs from getVideoTag.
     */
    public Flowable<ResponseBean> getFeedBackType() {
        return RetrofitManager.getSingleton().Apiservice()
                .getVideoTag(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=qa.feedback.getFeedBackType&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Uses the dedicated feedback service method rather than common, even though it also takes a
     * URL and a body. Check that method's declaration before moving this request to common.
     */
    public Flowable<ResponseBean> feedback(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .feedback(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=qa.feedback.addFeedBack&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Submits an address body to member.address.submit. The fields are whatever the caller put in
     * the body.
     */
    public Flowable<ResponseBean> addAddress(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.address.submit&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to member.address.delete. Which address is removed depends entirely on the caller's
     * body.
     */
    public Flowable<ResponseBean> deleteAddress(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.address.delete&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Loads the address list with a body, so paging or filter fields, if any, come from the
     * caller.
     */
    public Flowable<ResponseBean> getAddress(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.address.get_list&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts the caller's body to the text.verify route.
     */
    public Flowable<ResponseBean> verify(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=text.verify",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to the paypassword verifyCode route, which shares its prefix with the password methods
     * below.
     */
    public Flowable<ResponseBean> verifyMsg(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=member.paypassword.verifyCode",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Targets the mine.information.payPass route. setPassNew instead uses the member.paypassword
     * group, so the two setters reach different routes.
     */
    public Flowable<ResponseBean> setPass(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=mine.information.payPass",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to paypassword.createPassword. Together with verifyMsg, verifyPassword, isSetPassword
     * and resetPassNew, it forms the set of calls under the member.paypassword prefix.
     */
    public Flowable<ResponseBean> setPassNew(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=member.paypassword.createPassword",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends the caller's body to paypassword.verifyPassword.
     */
    public Flowable<ResponseBean> verifyPassword(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=member.paypassword.verifyPassword",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Calls the index route of the paypassword group, with no extra path segment.
     */
    public Flowable<ResponseBean> isSetPassword(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=member.paypassword.index",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to paypassword.updatePassword, the update counterpart of setPassNew.
     */
    public Flowable<ResponseBean> resetPassNew(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=member.paypassword.updatePassword",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to mine.information.verify, the same route prefix that setPass uses.
     */
    public Flowable<ResponseBean> alter(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=mine.information.verify",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to goods.goodsproducts. The name does not reflect the route, so go by the route when
     * tracing responses.
     */
    public Flowable<ResponseBean> getIntroduce(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.goodsproducts&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to member.cart.submit with a caller-built body.
     */
    public Flowable<ResponseBean> toSubmit(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.cart.submit&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Three overloads share this name. This one posts a body to order.create, while the two String
     * overloads below call the service's loadSubmitOrder on the taketok.create route with
     * positional fields.
     */
    public Flowable<ResponseBean> loadSubmitOrder(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=order.create&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The service receives the goods-id string first, then uniacid and goodId, which reverses the
     * order of this signature. Callers pass uniacid first; only this method moves the values.
     */
    public Flowable<ResponseBean> loadSubmitOrder(String uniacid, String goodId,String jd_goods_ids) {
        return RetrofitManager.getSingleton().Apiservice()
                .loadSubmitOrder(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.create", jd_goods_ids,uniacid,goodId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends the same three values in the same reordered positions as the overload above, and
     * appends the spec ids as a fifth argument. The service must therefore declare a matching
     * overload with one more String.
     */
    public Flowable<ResponseBean> loadSubmitOrder(String uniacid, String goodId,String jd_goods_ids,String jd_goods_specids) {
        return RetrofitManager.getSingleton().Apiservice()
                .loadSubmitOrder(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.create", jd_goods_ids,uniacid,goodId,jd_goods_specids)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Fixes type=0 in the query string, so this overload always sends that type regardless of the
     * body.
     */
    public Flowable<ResponseBean> loadMyCoupons(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=sale.coupon.query&type=0&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Passes the uniacid String straight to common instead of a RequestBody, which relies on a
     * common overload that accepts a String. It also calls the taketok.couponlist route, not the
     * sale.coupon.query route of the body overload.
     */
    public Flowable<ResponseBean> loadMyCoupons(String uniacid) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.couponlist",uniacid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to goods.get_picker with a caller-built body.
     */
    public Flowable<ResponseBean> getGoodsType(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_picker&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to order.create.getcouponprice. Like chooseHuoOrCoupon and chooseHuobi, it sits under
     * the order.create route prefix.
     */
    public Flowable<ResponseBean> chooseCoupons(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=order.create.getcouponprice&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The body overload calls order.create.caculate, with the route spelled as it stands. The
     * String overload below targets a different route.
     */
    public Flowable<ResponseBean> chooseHuoOrCoupon(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=order.create.caculate&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Forwards six Strings in this signature's order to the taketok.coupon route: uniacid,
     * couponId, totalPrice, PrepayId, then the goods id and quantity.
     */
    public Flowable<ResponseBean> chooseHuoOrCoupon(String uniacid,String couponId,String totalPrice,String PrepayId,String jd_goods_id,String jd_goods_num) {
        return RetrofitManager.getSingleton().Apiservice()
                .chooseHuoOrCoupon(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.coupon",uniacid,couponId, totalPrice, PrepayId, jd_goods_id, jd_goods_num)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Places comefrom before r in the query string, unlike most methods in this class. The route
     * itself is order.create.gethuobiprice.
     */
    public Flowable<ResponseBean> chooseHuobi(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=order.create.gethuobiprice",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.goodsList with the caller's body.
     */
    public Flowable<ResponseBean> loadHealth(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.goodsList",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.medicalList.
     */
    public Flowable<ResponseBean> loadHealthData(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.medicalList",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to order.create.submit, the final route under the order.create prefix used by the
     * coupon and price methods above.
     */
    public Flowable<ResponseBean> submitOrder(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=order.create.submit&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Calls the bare bodycheck route with no sub-path.
     */
    public Flowable<ResponseBean> getMyHealthPlan(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.crateReceive. shareSuccess then calls updateReceive under the same
     * prefix.
     */
    public Flowable<ResponseBean> loadMyShareUrl(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.crateReceive",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.updateReceive with a caller-built body.
     */
    public Flowable<ResponseBean> shareSuccess(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.updateReceive",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.dataDetail.
     */
    public Flowable<ResponseBean> loadMyReport(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.dataDetail",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to shop.mySubscribe on the long-form entry route.
     */
    public Flowable<ResponseBean> loadMySub(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=shop.mySubscribe",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to shop.cate_subscribe. This route differs in form from loadMySub's, since it lacks
     * the entry, module and do parameters.
     */
    public Flowable<ResponseBean> cancelSub(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=shop.cate_subscribe&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to the base jpush.message route. The list, params, read-all and detail calls below
     * extend that prefix.
     */
    public Flowable<ResponseBean> loadMessage(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=jpush.message",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to message.messageList under the same message prefix.
     */
    public Flowable<ResponseBean> loadMessages(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=jpush.message.messageList",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to message.params.
     */
    public Flowable<ResponseBean> getMessageParam(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=jpush.message.params",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to message.readMesageAll, with the method and route names spelled as they stand.
     */
    public Flowable<ResponseBean> iaAllRead(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=jpush.message.readMesageAll&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to message.messageDetail.
     */
    public Flowable<ResponseBean> loadMsgDetail(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=jpush.message.messageDetail",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.useMedical.
     */
    public Flowable<ResponseBean> useHealth(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.useMedical",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to bodycheck.pay.MedicalCard.
     */
    public Flowable<ResponseBean> loadHealthPay(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.pay.MedicalCard&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Sends exactly the same request as receive below: same route, same service method and same
     * transformers.
     */
    public Flowable<ResponseBean> receiveHealth(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.receiveDetail",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Identical to receiveHealth, so a change to one route should be weighed against callers of
     * the other.
     */
    public Flowable<ResponseBean> receive(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=bodycheck.receiveDetail",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to video.videodetail with a caller-built body.
     */
    public Flowable<ResponseBean> loadVideoDetail(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.videodetail&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * A single route, videoDotlaud, serves both directions of this action, so the body must carry
     * whatever tells the two apart.
     */
    public Flowable<ResponseBean> handleLikeOrUnlike(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.videoDotlaud&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Loads top-level comments from comment.getList. getSecondComment loads replies from the
     * childComment route.
     */
    public Flowable<ResponseBean> getFirstComment(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.comment.getList&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to comment.childComment.
     */
    public Flowable<ResponseBean> getSecondComment(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.comment.childComment&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to comment.commentDotlaud, the comment-level form of the route handleLikeOrUnlike
     * uses.
     */
    public Flowable<ResponseBean> likeOrUnLikeComment(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.comment.commentDotlaud&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to comment.addcomment.
     */
    public Flowable<ResponseBean> addComment(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.comment.addcomment&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Despite the name, this calls the member.isAudioAndroid route. Go by the route, not the
     * method name, when handling its response.
     */
    public Flowable<ResponseBean> loadCredit(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=member.isAudioAndroid",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes no parameters and sends only the common.privacypolicy URL through getPrivate.
     */
    public Flowable<ResponseBean> getPrivate() {
        return RetrofitManager.getSingleton().Apiservice()
                .getPrivate(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=common.privacypolicy")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to apps.faxian with a caller-built body.
     */
    public Flowable<ResponseBean> loadIntroItem(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.faxian&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to video.shareVideo.
     */
    public Flowable<ResponseBean> shareVideo(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.shareVideo&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Posts to videodoctor.api.main, placing comefrom before r in the query string as chooseHuobi
     * does.
     */
    public Flowable<ResponseBean> noticeServerToken(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=videodoctor.api.main",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Forwards ten Strings positionally to taketok.submit, in exactly this signature's order. Any
     * change to the parameter list must be mirrored in the service method, since nothing names the
     * fields here.
     */
    public Flowable<ResponseBean> submitJdOrder(String uniacid,String jd_goods_id,String jd_goods_num,String jd_contact_username,String jd_contact_mobile,String country,String province,String city,String town,String jd_goods_prepayid) {
        return RetrofitManager.getSingleton().Apiservice()
                .submitJdOrder(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.submit",uniacid,jd_goods_id,jd_goods_num,jd_contact_username,jd_contact_mobile,country,province,city,town,jd_goods_prepayid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Switches to the broker base URL, the sendPost method and handleResultFix, so the stream
     * emits ResponseBeanFix. It passes a literal empty string in the second argument, the slot
     * where the two login methods pass the stored car_token value.
     */
    public Flowable<ResponseBeanFix> fixChooseIdentity(Map<String,String> bodyContent) {
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl()+"phoneToUser","",bodyContent)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //厂商login
    public Flowable<ResponseBeanFix> factorieLoginIn(Map<String,String> bodyContent) {
        // The car_token value is read from SharedPreferencesHelper when this method is called, not
        // when the stream is subscribed. A value stored after the Flowable is built therefore does
        // not reach this request.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Factorie/loginIn", SharedPreferencesHelper.getInstance().getString("car_token"),bodyContent)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    //经纪人login
    public Flowable<ResponseBeanFix> brokerLoginIn(Map<String,String> bodyContent) {
        // Shares the token handling and transformers of factorieLoginIn. Only the path differs,
        // Agent/login instead of Factorie/loginIn, both under the broker base URL.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/login", SharedPreferencesHelper.getInstance().getString("car_token"),bodyContent)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
}

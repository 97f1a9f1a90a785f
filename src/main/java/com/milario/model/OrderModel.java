/*
 * Wraps the shop backend's order, cart, refund, review, credit-shop, group-buy and invoice routes
 * as public methods that each return a Flowable<ResponseBean>. Every public method joins
 * NetUtils.getBaseUrl() with a relative path under app/ewei_shopv2_api.php whose r parameter names
 * the route. It passes that URL, plus any request data, to one call on the Apiservice from
 * RetrofitManager's singleton, then composes the stream with RxSchedulerHelper.io_main() and then
 * handleResultErr(). Request data comes as a ready-made RequestBody, a Map, or plain strings and
 * ints appended to the query. The class holds no fields, so it keeps no state between calls and
 * imposes no call order.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Declares no fields or constructor, so any number of instances behave the same: each method reads
 * only its arguments and the static helpers it calls.
 */
public class OrderModel implements IBaseModel {
    /**
     * The relative path has no leading slash, so getBaseUrl() must end with one: a base ending in
     * "/" plus "app/..." joins correctly, while a base without it would fuse its last segment with
     * "app". The RequestBody goes to common(url, body) untouched, so the caller must already have
     * put in it whatever fields order.get_list needs. Keep io_main() before handleResultErr() in
     * any new method so it matches every other call here.
     */
    public Flowable<ResponseBean> getOrders(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.get_list",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * getCartList, updateCount, deleteGoods and updateChoose all target member.cart.* routes. Only
     * get_cart and select add comefrom=wxapp, while update and remove do not, so copy each query
     * string exactly when adding or changing a cart call.
     */
    public Flowable<ResponseBean> getCartList(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=member.cart.get_cart&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> updateCount(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=member.cart.update",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> deleteGoods(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=member.cart.remove",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> updateChoose(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=member.cart.select&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * receive, cancelOrder and deleteOrder share the order.op.* family and the
     * c=entry&m=...&do=mobile prefix; they differ only in the last route segment (finish, cancel,
     * delete).
     */
    public Flowable<ResponseBean> receive(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.op.finish",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> cancelOrder(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.op.cancel",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> deleteOrder(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.op.delete",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Posts to order.addremaid for a normal order. The credit-shop counterpart is
     * cuiDanPointOrder, which uses creditshop.addremaid with the same comefrom flag.
     */
    public Flowable<ResponseBean> reminderOrder(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.addremaid&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Normal-order reviews go to order.comment.submit. Credit-shop reviews use addPointEvaluation
     * and a separate creditshop.comment route, so the two are not interchangeable even with the
     * same body.
     */
    public Flowable<ResponseBean> addEvaluation(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.comment.submit&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> addPointEvaluation(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.comment.addComment",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * getMyEvaluation and getMyPointEvaluation read from order.comment.get_mycomment and
     * creditshop.comment.myComment respectively. Both carry comefrom=wxapp and take their paging
     * or filter fields from the body.
     */
    public Flowable<ResponseBean> getMyEvaluation(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.comment.get_mycomment&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> getMyPointEvaluation(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=creditshop.comment.myComment&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * The order.express route is one of four shipping routes here. The others are
     * order.expresslist (loadMyPackage), order.express_number (loadDelivery) and
     * order.single_express_number (submitLogistcs), so check the r value rather than the method
     * name when choosing one.
     */
    public Flowable<ResponseBean> loadLogistics(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.express&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * loadOrderDetail and loadPointOrderDetail have the same shape but hit order.detail and
     * creditshop.log.detail, so a credit-shop order id must go through the second.
     */
    public Flowable<ResponseBean> loadOrderDetail(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.detail",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadPointOrderDetail(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.log.detail",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Despite the similar names, getReasonNew reads order.refund.order_refund while getReason
     * reads order.op.getCancelReason. They belong to different route families and take whatever
     * body each route expects.
     */
    public Flowable<ResponseBean> getReasonNew(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.refund.order_refund",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> getReason(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.op.getCancelReason",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Unlike cancelOrder, which posts to order.op.cancel, this posts to order.refund.refund_submit
     * with comefrom=wxapp, so it belongs with the refund calls even though its name says cancel.
     */
    public Flowable<ResponseBean> cancelOrder1(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.refund.refund_submit&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadReason(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.op.afterlook&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * The order.single_refund.* family also backs loadPostDetail2, loadPostDetail21,
     * sureGetRefund, checkRefund, loadPostSale2, deletePostSale and loadRefundMoney. submitRefund
     * is the one that creates the request.
     */
    public Flowable<ResponseBean> submitRefund(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.single_refund.submit&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * The three loadPostDetail variants hit three distinct routes: order.refund.refundlist,
     * order.single_refund.detail and order.single_refund.detail21. Only the last two add
     * comefrom=wxapp.
     */
    public Flowable<ResponseBean> loadPostDetail(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.refund.refundlist",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadPostDetail2(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.single_refund.detail&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadPostDetail21(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.single_refund.detail21&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> sureGetRefund(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=4&r=order.single_refund.receive",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Payment-related routes are split across order.pay here, order.pay.complete
     * (loadOrderContent), order.create.get_orderstatus (payOrderStatus) and
     * order.pay.paymentCountdown (loadOrderData).
     */
    public Flowable<ResponseBean> submitOrder2(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.pay&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadOrderContent(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.pay.complete&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Uses the dedicated Apiservice.loadJDOrderContent instead of common(), passing authtoken and
     * timeStamp as separate arguments. How they are placed in the request is decided by that
     * interface method, not here. Shares the jdapi.taketok family with submitJDOrder2 and
     * loadJDOrderFail.
     */
    public Flowable<ResponseBean> loadJDOrderContent(String authtoken, String timeStamp) {
        return RetrofitManager.getSingleton().Apiservice().loadJDOrderContent(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.paymentSuccessful",authtoken,timeStamp)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadDelivery(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.express_number&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> submitLogistcs(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.single_express_number",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Posts to order.cancel_refund with the c/m/do prefix and no comefrom. The body must identify
     * the refund to withdraw.
     */
    public Flowable<ResponseBean> cancelRefund(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.cancel_refund",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> payOrderStatus(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comfrom=wxapp&r=order.create.get_orderstatus",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * order.againbuy takes no comefrom flag, and the RequestBody carries whatever the route needs.
     */
    public Flowable<ResponseBean> reBuy(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.againbuy",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Queries order.single_refund.canRefund. Callers can run it before submitRefund, since both
     * share the single_refund family.
     */
    public Flowable<ResponseBean> checkRefund(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.single_refund.canRefund",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * loadPostSale reads order.refund.get_refund, while loadPostSale2 reads
     * order.single_refund.get_refund with comefrom=wxapp. Pick by the route the caller's data
     * comes from.
     */
    public Flowable<ResponseBean> loadPostSale(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.refund.get_refund",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadPostSale2(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.single_refund.get_refund&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Carries both the c/m/do prefix and comefrom=wxapp, the only single_refund route here that
     * has both.
     */
    public Flowable<ResponseBean> deletePostSale(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.single_refund.delrefund&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Reads order.refund_apply, a top-level order route rather than one under order.refund.*.
     */
    public Flowable<ResponseBean> loadCancelProgress(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.refund_apply",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadOrderGoods(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.get_ordergoods",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadMyPackage(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.expresslist&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Credit-shop order list, finish and delete live under creditshop.log.getlist,
     * creditshop.log.finish and creditshop.deleteOrder. They parallel get_list, op.finish and
     * op.delete for normal orders.
     */
    public Flowable<ResponseBean> loadExchangeOrder(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.log.getlist",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> sureGetPoint(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.log.finish",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Has the same parameters as its neighbours, with i placed last. Query parameter order does
     * not change which route the name in r selects.
     */
    public Flowable<ResponseBean> deletePointOrder(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?c=entry&m=ewei_shopv2&do=mobile&r=creditshop.deleteOrder&i=6",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> cuiDanPointOrder(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=creditshop.addremaid&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Reads order.single_refund.get_refundprice. The amount comes back in the ResponseBean, and
     * nothing is computed locally.
     */
    public Flowable<ResponseBean> loadRefundMoney(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.single_refund.get_refundprice&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> getRatingStr(RequestBody requestBody) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.comment&comefrom=wxapp",requestBody)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * The four strings go to Apiservice.submitJDOrder2 positionally, so their order here must
     * match that interface method's parameters. goodsjsonstr is forwarded as given, with no
     * serialization in this class.
     */
    public Flowable<ResponseBean> submitJDOrder2(String authtoken, String openid, String goodsjsonstr, String prezesheng) {
        return RetrofitManager.getSingleton().Apiservice().submitJDOrder2(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.pay_type",
                authtoken, openid, goodsjsonstr, prezesheng)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Reads jdapi.taketok.get_orderstatus with the trade number as a separate argument, after
     * submitJDOrder2 has produced one.
     */
    public Flowable<ResponseBean> loadJDOrderFail(String authtoken, String tradeno) {
        return RetrofitManager.getSingleton().Apiservice().loadJDOrderFail(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.get_orderstatus",
                authtoken, tradeno)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * This and the following string-parameter methods use the body-less common(url) and append
     * values raw by concatenation, so each value must already be query-safe. A null becomes the
     * text "null". The signature takes page first, but the URL puts openid first: page "1" and
     * openid "u1" give "...&openid=u1&page=1".
     */
    public Flowable<ResponseBean> loadComments(String page, String openid) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.comment.mycomment&openid="+openid+"&page="+page)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Same raw-append pattern as loadComments, but against order.comment.ordergoods with the
     * c/m/do prefix.
     */
    public Flowable<ResponseBean> loadUnComments(String page, String openid) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=order.comment.ordergoods&openid="+openid+"&page="+page)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Only openid is appended. The route groups.index returns data for the group-buy home screen
     * in one ResponseBean.
     */
    public Flowable<ResponseBean> loadGroupBannerAndClass(String openid) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=groups.index&openid="+openid)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * page is an int, so page 2 appends "&page=2". keyWord is URL-encoded before it is appended,
     * so a "&" or "#" inside it stays part of the keyword. A null class_id becomes
     * "category=null".
     */
    public Flowable<ResponseBean> getGroupList(int page, String class_id, String keyWord) {
        // With page 1, class_id "3" and keyWord "red shoes", this builds
        // "...&page=1&category=3&keyword=red+shoes". Only the keyword goes through
        // encodeQueryValue.
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=groups.getGoods&page="+page+"&category="+class_id+"&keyword="+encodeQueryValue(keyWord))
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * group_id is sent as goodid, not groupid, and the size parameter is lowercase pagesize. For
     * example ("g7", 2, 10) yields "&goodid=g7&page=2&pagesize=10".
     */
    public Flowable<ResponseBean> loadGroupList(String group_id,int page, int pageSize) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=groups.index.groupList&comefrom=wxapp&goodid="+group_id+"&page="+page+"&pagesize="+pageSize)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * The type argument is sent as the success parameter. The order in the URL is success, page,
     * pagesize, then openid, which differs from the signature order.
     */
    public Flowable<ResponseBean> loadGroupOrderList(String openid, String type, int page, int pageSize) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=groups.team&success="+type+"&page="+page+"&pagesize="+pageSize+"&openid="+openid)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * loadGroupDetail and loadGroupOrderDetail both send groupid but hit groups.index.groupDetail
     * and groups.team.groupDetail. Only the first adds comefrom=wxapp.
     */
    public Flowable<ResponseBean> loadGroupDetail(String id) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=groups.index.groupDetail&comefrom=wxapp&groupid="+id)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Takes no arguments, and the URL is fixed apart from the base.
     */
    public Flowable<ResponseBean> loadGroupRule() {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=common.group")
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> loadGroupOrderDetail(String id) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=groups.team.groupDetail&groupid="+id)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * deleteGroup sends the id as groupid, while cancelGroup sends it as id. Swapping the two
     * would put the value under a name the route does not read.
     */
    public Flowable<ResponseBean> deleteGroup(String id, String openId) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=groups.team.delete&groupid="+id+"&openid="+openId)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    public Flowable<ResponseBean> cancelGroup(String id, String openId) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=groups.team.cancel&id="+id+"&openid="+openId)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Sends groupid and openid to groups.index.shareStatic. As in the other group calls, both are
     * appended unencoded.
     */
    public Flowable<ResponseBean> countShare(String id, String openId) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=groups.index.shareStatic&groupid="+id+"&openid="+openId)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * orderSn goes in as ordersn, followed by openid, against order.pay.paymentCountdown.
     */
    public Flowable<ResponseBean> loadOrderData(String orderSn, String openid) {
        return RetrofitManager.getSingleton().Apiservice().common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.pay.paymentCountdown&comefrom=wxapp&ordersn="+orderSn+"&openid="+openid)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * The map goes to sendGet alongside a URL that already has a query string. This class does not
     * merge or encode the map's entries; how they reach the request is up to that interface
     * method.
     */
    public Flowable<ResponseBean> loadTickets(Map<String, String> map) {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.invoice&comefrom=wxapp",map)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * openid is appended to the URL while the remaining fields travel in the map through sendPost,
     * so openid need not be repeated in the map.
     */
    public Flowable<ResponseBean> otherOthersubmit(String openid,Map<String, String> map){
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.invoice.apply&comefrom=wxapp&openid="+openid,map)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Same sendGet shape as loadTickets, against order.invoice.detail. The map must carry whatever
     * identifies the invoice.
     */
    public Flowable<ResponseBean> loadTicketDetail(Map<String, String> map) {
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&r=order.invoice.detail&comefrom=wxapp",map)
                .compose(RxSchedulerHelper.<ResponseBean>io_main()).compose(RxSchedulerHelper.<ResponseBean>handleResultErr());
    }

    /**
     * Used only by getGroupList. It form-encodes one query value so that reserved characters
     * cannot start a new parameter.
     */
    private static String encodeQueryValue(String value) {
        // Returning null keeps getGroupList's concatenation working: a null keyword yields
        // "keyword=null" rather than a NullPointerException.
        if (value == null) {
            return null;
        }
        try {
            // URLEncoder applies form encoding, so a space becomes "+", "&" becomes "%26", and a
            // non-ASCII character becomes its UTF-8 bytes, for example "é" becomes "%C3%A9".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. It
            // returns the raw value only to satisfy the checked exception.
            return value;
        }
    }
}

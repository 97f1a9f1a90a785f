/*
 * Gives the app's screens one Flowable per server call, covering goods, the credit shop, the cart,
 * favourites, coupons, home page blocks and the broker and factory logins. Each method takes the
 * RetrofitManager singleton, gets its Apiservice, and for most calls builds the full address at
 * call time by joining NetUtils.getBaseUrl() or getBaseBrokerUrl() with a route and query string.
 * The request Flowable then passes through RxSchedulerHelper.io_main(). Some methods add a second
 * transformer (handleResultErr, handleResult or handleResultFix) and others add none. The class
 * keeps no fields; the only shared state it reads is the RetrofitManager singleton, the NetUtils
 * base addresses and, for two logins, a stored preference, so the calls can be made in any order.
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
import okhttp3.ResponseBody;

/**
 * Has no fields, so one instance can be shared, and each call builds a new request chain from
 * scratch.
 */
public class MainModel implements IBaseModel {

    /**
     * Posts the caller's body unchanged to the apps.get_banner route, so the caller decides what
     * the body holds.
     */
    public Flowable<ResponseBean> getBanner(RequestBody body) {
        return RetrofitManager.getSingleton().Apiservice()
                .getBanner(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.get_banner&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes no arguments because the route alone selects the data; the address is rebuilt from
     * getBaseUrl() on every call, so a changed base address applies from the next call on.
     */
    public Flowable<ResponseBean> getPreferredVideo() {
        return RetrofitManager.getSingleton().Apiservice()
                .getPreferredVideo(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=video.index_video&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> goodsClassList() {
        return RetrofitManager.getSingleton().Apiservice()
                .goodsClassList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.goodsClassList")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Passes only the map and no address, so the destination comes from the Apiservice
     * declaration; it also uses handleResult where its neighbours use handleResultErr.
     */
    public Flowable<ResponseBean> test(Map<String, String> map){
        return RetrofitManager.getSingleton().Apiservice()
                .test(map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResult());
    }

    /**
     * Forwards goodsId, num and goodsNum in that order to the goods.getusermaxbuy route; the two
     * ints are not range checked here, so zero or negative values reach the server as given.
     */
    public Flowable<ResponseBean> getLimitBuy(String goodsId,int num,int goodsNum) {
        return RetrofitManager.getSingleton().Apiservice()
                .getLimitBuy(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.getusermaxbuy&comefrom=wxapp",goodsId,num,goodsNum)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getIntegralMallList(String openid,int page,int pageSize,String cCid,
                                                      String supplierId,String location) {
        // page and pageSize go to the server untouched, so whether paging starts at 0 or 1 depends
        // on the server; cCid, supplierId and location are forwarded in the order the service
        // method declares.
        return RetrofitManager.getSingleton().Apiservice()
                .getIntegralMall(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.lists.getlist",
                        openid,page,pageSize,cCid,supplierId,location)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Takes openid before goodsId, while getIntegralDetail takes goodsId first; each forwards in
     * its own order, so swapped arguments at a call site put the ids into the wrong fields.
     */
    public Flowable<ResponseBean> getIntegralBanner(String openid,String goodsId) {
        return RetrofitManager.getSingleton().Apiservice()
                .getIntegralBanner(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.index",openid,goodsId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getIntegralClassify(String openid) {
        // Reuses the getIntegralBanner service method with the creditshop.lists.cate route and an
        // empty string in the goodsId slot, so only openid carries data.
        return RetrofitManager.getSingleton().Apiservice()
                .getIntegralBanner(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.lists.cate", openid, "")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getIntegralDetail(String goodsId,String openid) {
        // Arguments are forwarded goodsId first, then openid, matching this method's own
        // signature.
        return RetrofitManager.getSingleton().Apiservice()
                .getIntegralDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail",goodsId,openid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> creditShopDetailOption(String id) {
        // Sends only the id to the creditshop.detail.option route; any option choice on the screen
        // must be resolved against what comes back.
        return RetrofitManager.getSingleton().Apiservice()
                .creditShopDetailOption(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=creditshop.detail.option&comefrom=wxapp",id)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> creditShopDetailPay(RequestBody body) {
        // Posts through the generic common call to creditshop.detail.pay; submitOrderCredit posts
        // to the same route with comefrom=wxapp added.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail.pay",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getDetail(String goodsId,String openid) {
        // Regular goods detail through the goods.get_detail route, with goodsId before openid.
        return RetrofitManager.getSingleton().Apiservice()
                .getDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_detail&comefrom=wxapp",goodsId,openid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Returns the raw OkHttp ResponseBody, not a ResponseBean, and composes only io_main, so the
     * subscriber must read and parse the body itself; an OkHttp body can be consumed once and
     * should be closed.
     */
    public Flowable<ResponseBody> getSubscribe(String openid,String goodsId) {
        return RetrofitManager.getSingleton().Apiservice()
                .getSubscribe(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=shop.cate_subscribe&comefrom=wxapp",openid,goodsId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getAddShoppingCart(String goodsId, String openid,
                                                     String goodsOptId, String optionName,
                                                     String totalPrice, int goosNum) {
        // goosNum is turned into text with String.valueOf before sending, e.g. 3 becomes "3";
        // totalPrice is already a String and is sent with no formatting. No result transformer
        // follows io_main, so the subscriber receives each ResponseBean as io_main passes it on
        // and must check it itself.
        return RetrofitManager.getSingleton().Apiservice()
                .getAddShoppingCart(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.cart.add&comefrom=wxapp",
                        goodsId,openid,goodsOptId,optionName,totalPrice,String.valueOf(goosNum))
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getAddCollection(String goodsId,String openId,String accountId) {
        // Sends goodsId, openId and accountId to member.favorite.toggle; like the cart call it
        // adds nothing after io_main.
        return RetrofitManager.getSingleton().Apiservice()
                .getAddCollection(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.favorite.toggle&comefrom=wxapp",
                        goodsId,openId,accountId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getCancelCollection(String dataId,String openId) {
        // Takes a dataId, not a goodsId, as the first value for the member.favorite.remove route.
        return RetrofitManager.getSingleton().Apiservice()
                .getCancelCollection(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.favorite.remove&comefrom=wxapp",dataId,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getGoodsList(String openId, int page, int goosNum,
                                               String intelligent, String cid,
                                               String istime, int merchId) {
        // Seven values are passed by position to goods.get_list; merchId is a primitive int, so it
        // can never be null and an absent merchant has to be sent as some number.
        return RetrofitManager.getSingleton().Apiservice()
                .getGoodsList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.get_list",
                        openId,page,goosNum,intelligent,cid,istime,merchId)
                .compose(RxSchedulerHelper.io_main());
    }
    public Flowable<ResponseBean> getNewGoodsList(String openId, int page, int goosNum,
                                               String intelligent, String cid,
                                               String istime, int merchId) {
        // Sends exactly the request of the seven-argument getGoodsList: same route, same service
        // method and the same arguments in the same order.
        return RetrofitManager.getSingleton().Apiservice()
                .getGoodsList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.get_list",
                        openId,page,goosNum,intelligent,cid,istime,merchId)
                .compose(RxSchedulerHelper.io_main());
    }
    public Flowable<ResponseBean> getGoodsList(RequestBody body) {
        // Overload taking a prepared body: it posts to the same goods.get_list route through
        // common, so the filters travel in the body rather than as separate arguments.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.get_list",body)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getEvaluateList(String goodsId,String type,int pageSize,int pageNum,String openId) {
        // pageSize is forwarded before pageNum, so callers must keep that order to ask for the
        // page they mean.
        return RetrofitManager.getSingleton().Apiservice()
                .getEvaluateList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_comment_list&comefrom=wxapp",
                        goodsId,type,pageSize,pageNum,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getGoodsPicker(String optionId,String goodsId,String type,String openId) {
        // optionId comes first, ahead of goodsId, type and openId.
        return RetrofitManager.getSingleton().Apiservice()
                .getGoodsPicker(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_picker&comefrom=wxapp",
                        optionId,goodsId,type,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadGroupOption(String id) {
        // The id is joined straight into the query string, so it must already be fit for a URL; a
        // null id would be sent as the text "null" because Java string joining turns null into
        // that word.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=groups.goods.get_spec&comefrom=wxapp&id="+id)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> remindMessage(String id, String openId) {
        // Both values are appended unencoded, e.g. id "5" and openId "abc" give a query ending in
        // &id=5&openid=abc; a value holding & or = would change the parameters.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=groups.index.readMsg&comefrom=wxapp&id="+id+"&openid="+openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getXlbuy() {
        // Fixed route with no arguments; only io_main is applied.
        return RetrofitManager.getSingleton().Apiservice()
                .getXlbuy(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.get_xlbuy&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getMerchDetail(String merchId,String goodsId,String openId) {
        return RetrofitManager.getSingleton().Apiservice()
                .getMerchDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.getmerchDetail&comfrom=wxapp",
                        merchId,goodsId,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getFindGoodsTitle(String goodsId) {
        // Sends only goodsId to goods.get_goods.
        return RetrofitManager.getSingleton().Apiservice()
                .getFindGoodsTitle(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_goods&comefrom=wxapp",goodsId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getFindGoodsList(String goodsId,int type,int successNumber,String openId) {
        // type and successNumber are ints, forwarded with goodsId and openId in that order.
        return RetrofitManager.getSingleton().Apiservice()
                .getFindGoodsList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_goodslist&comefrom=wxapp",goodsId,type,successNumber,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getFindGoodsLike(String goodsId,String numArray) {
        // numArray is a single String, so any list of values must already be joined by the caller
        // in the form the server reads.
        return RetrofitManager.getSingleton().Apiservice()
                .getFindGoodsLike(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.get_like&comefrom=wxapp",goodsId,numArray)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getOrderCreateAddress(String openId) {
        // Only openId is needed to fetch the address used when creating an order.
        return RetrofitManager.getSingleton().Apiservice()
                .getOrderCreateAddress(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=order.create.get_address&comefrom=wxapp",openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> creditshopDetailGoodsExchange(String goodsId, String levelId,
                                                                String number,String openId) {
        // number is passed as a String, so the caller formats the quantity, e.g. "2", before
        // calling.
        return RetrofitManager.getSingleton().Apiservice()
                .creditshopDetailGoodsExchange(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.create",
                        goodsId,levelId,number,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> saleNewSales(RequestBody body) {
        // From here handleResultErr is composed after io_main again, so these calls go through the
        // same second step as the first group of methods.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=sale.newsales",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> creditShopDetailCreateOrder(RequestBody body) {
        // Posts the body to creditshop.detail.createOrder; the body's contents are set entirely by
        // the caller.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail.createOrder",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> submitOrderCredit(RequestBody body) {
        // Same route as creditShopDetailPay plus comefrom=wxapp, with the same two transformers.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail.pay&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> creditShopDetailPlaySuccess(RequestBody body) {
        // Posts to creditshop.detail.paySuccess; creditShopDetailPayFail is its counterpart for
        // the failed case, and the caller chooses which one to send.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail.paySuccess",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> creditShopDetailPayFail(RequestBody body) {
        // Posts to creditshop.detail.payFail with the same transformers as the success call.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail.payFail",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //是否是新人
    public Flowable<ResponseBean> appsIsNewMember(RequestBody body) {
        // Posts the body to apps.is_newmember and passes the reply through handleResultErr.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.is_newmember&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //获取我的优惠券列表
    public Flowable<ResponseBean> getCouponList(RequestBody body) {
        // Posts to sale.coupon.getlist; any paging or filters have to be in the body.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.getlist",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //优惠券支付
    public Flowable<ResponseBean> saleCouponIndexPay(RequestBody body) {
        // Posts to sale.coupon.index.pay through common with both transformers.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.index.pay",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 核实优惠券支付结果
     */
    public Flowable<ResponseBean> saleCouponIndexPayResult(RequestBody body) {
        // Uses the same route prefix as saleCouponIndexPay, with payresult in place of pay.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=sale.coupon.index.payresult",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getCateGoods(RequestBody body) {
        // Posts to goods.get_categoods; here comefrom is placed before r in the query string.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=goods.get_categoods",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> getGoodsGroup(RequestBody body) {
        // Posts to goods.getGroup with both transformers.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.getGroup&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> addCardGoods(RequestBody body) {
        // Posts to member.cart.groupAdd, a route separate from the member.cart.add used by
        // getAddShoppingCart.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.cart.groupAdd&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> getCartList(RequestBody body) {
        // Posts to member.cart.get_cart with both transformers.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=member.cart.get_cart&comefrom=wxapp",body)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getListReply(String goodsId,String currentPage,int goodsNum,int pageNum,String openId) {
        // currentPage is a String while goodsNum and pageNum are ints; all five are forwarded by
        // position and only io_main is applied.
        return RetrofitManager.getSingleton().Apiservice()
                .getListReply(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=creditshop.detail.getlistreply",
                        goodsId,currentPage,goodsNum,pageNum,openId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getGoodsMerchDetail(String merchId,String goodsId) {
        // Sends merchId and goodsId to goods.getmerchDetail without openId.
        return RetrofitManager.getSingleton().Apiservice()
                .getGoodsMerchDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.getmerchDetail&comefrom=wxapp",merchId,goodsId)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadHomeActivities() {
        // Fixed homepage.index route with no arguments and no result transformer.
        return RetrofitManager.getSingleton().Apiservice()
                .loadHomeActivities(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.index")
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadSeaSubTitles() {
        // Uses the loadSeaSubTitles service method with the homepage.index.cate route.
        return RetrofitManager.getSingleton().Apiservice()
                .loadSeaSubTitles(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.index.cate")
                .compose(RxSchedulerHelper.io_main());
    }
    public Flowable<ResponseBean> loadSeaBanner() {
        // Reuses the loadSeaSubTitles service method, changing only the route to
        // homepage.index.banner.
        return RetrofitManager.getSingleton().Apiservice()
                .loadSeaSubTitles(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.index.banner")
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadTitleAndBanner(String uuid) {
        // Also reuses loadSeaSubTitles; the uuid argument is appended unencoded as the openid
        // parameter of homepage.index.chao.
        return RetrofitManager.getSingleton().Apiservice()
                .loadSeaSubTitles(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.index.chao&openid=" + uuid)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadSubTitleData(RequestBody body) {
        // Posts the body to homepage.index.overseas, applying io_main only.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.index.overseas",body)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getBigRed(RequestBody body) {
        // Posts to homepage.gift; getBigRedDetail uses the gift_detail route next to it.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.gift",body)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> loadMarkingData(RequestBody body) {
        // Posts to homepage.sale with io_main only.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.sale",body)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getBigRedDetail(RequestBody body) {
        // Posts to homepage.gift_detail with io_main only.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=homepage.gift_detail",body)
                .compose(RxSchedulerHelper.io_main());
    }


    public Flowable<ResponseBean> checkRedPackage(RequestBody body) {
        // Posts to groups.index.getMsg; remindMessage uses the readMsg route of the same group.
        return RetrofitManager.getSingleton().Apiservice()
                .common(NetUtils.getBaseUrl()+"app/ewei_shopv2_api.php?i=6&comefrom=wxapp&c=entry&m=ewei_shopv2&do=mobile&r=groups.index.getMsg",body)
                .compose(RxSchedulerHelper.io_main());
    }
    public Flowable<ResponseBean> getJDtCateTypes() {
        // Fixed jdapi.taketok.huiGetCategory route sent through getJdTypes, with handleResultErr
        // applied.
        return RetrofitManager.getSingleton().Apiservice()
                .getJdTypes(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.huiGetCategory")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> getJdGoodsList(String cateId,String page,String pageSize) {
        // page and pageSize are Strings, so the caller formats them, e.g. "1" and "20"; unlike the
        // other two jdapi calls no result transformer follows.
        return RetrofitManager.getSingleton().Apiservice()
                .getJdGoodsList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.search",cateId,page,pageSize)
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getJdDetail(String cateId) {
        // Sends the value named cateId to the huiGetDetail route and applies handleResultErr.
        return RetrofitManager.getSingleton().Apiservice()
                .getJdDetail(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.huiGetDetail",cateId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * 选择身份之   用户 ---补发  经纪人、工厂登录信息
     * **/
    public Flowable<ResponseBeanFix> fixChooseIdentity(Map<String, String> map) {
        // Uses the broker base address and returns ResponseBeanFix through handleResultFix; the
        // second sendPost argument is an empty string here, where the two logins below pass the
        // stored car_token.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "phoneToUser", "", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }
    /**
     * 工厂登陆
     * **/
    public Flowable<ResponseBeanFix> factorieLoginIn(Map<String, String> map) {
        // car_token is read from SharedPreferencesHelper when this method runs, not when the
        // Flowable is subscribed, so a Flowable kept and subscribed after the token changes still
        // carries the old value.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Factorie/loginIn", SharedPreferencesHelper.getInstance().getString("car_token"), map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 经纪人登录
     * **/
    public Flowable<ResponseBeanFix> brokerLoginIn(Map<String, String> map) {
        // Same chain as factorieLoginIn aimed at Agent/login, reading car_token at call time the
        // same way.
        return RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/login",SharedPreferencesHelper.getInstance().getString("car_token"),  map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultFix());
    }

    /**
     * 隐私政策
     * **/
    public Flowable<ResponseBean> getPrivate() {
        // Fixed common.privacypolicy route on the shop base address, with both transformers
        // applied.
        return RetrofitManager.getSingleton().Apiservice()
                .getPrivate(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=common.privacypolicy")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());

    }
}

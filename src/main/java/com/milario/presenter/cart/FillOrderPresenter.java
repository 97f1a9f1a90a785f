/*
 * Drives an order-filling screen by loading an order preview, fetching usable coupons, re-pricing
 * the order for a coupon or currency choice, and submitting the final order. One of the
 * loadSubmitOrder overloads must succeed first, because it stores the PreviewOrderEntity in
 * orderEntity; getCoupons, chooseHuoOrCoupon and submit then walk that entity's nested goods lists
 * to build form-encoded request bodies. Every request subscribes through
 * mView.bindUntilEvent(ActivityEvent.DESTROY), and its result goes back to IFillOrderView
 * callbacks. The remaining fields hold screen choices through accessors, and of these only dikou
 * reaches a request, in submit.
 */
package com.milario.presenter.cart;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.CouponsList;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PreviewOrderEntity;
import com.milario.model.entity.PreviewOrderList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.cart.IFillOrderView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every request is built from the logged-in user's openId and, for the three order-level calls,
 * from goods held in orderEntity, so the view should call the methods in load, then coupon or
 * price, then submit order.
 */
public class FillOrderPresenter implements IBasePresenter {
    IFillOrderView mView;
    MineModel model;
    /**
     * Null until a loadSubmitOrder success callback assigns it; it is replaced on each later
     * successful load, so coupon, price and submit requests always use the latest preview.
     */
    PreviewOrderEntity orderEntity;
    /**
     * Chosen coupon, or null for none; only getCouponsId reads it inside this class.
     */
    CouponsEntity choose = null;
    /**
     * Sent as the buobimoney field by submit; it stays "0" unless setDikou is called first.
     */
    private String dikou = "0";
    private String addressId = "";
    /**
     * realMoney, later_currency, score and couponcount are touched in this class only by their
     * getters and setters, so they serve as shared storage for the view.
     */
    private String realMoney = "0";
    private String later_currency = "0";
    private String score = "0";
    private String couponcount = "0";

    /**
     * Public and also wrapped by accessors; nothing in this class reads it.
     */
    public boolean needWriteInfo = false;

    public boolean isNeedWriteInfo() {
        return needWriteInfo;
    }

    public void setNeedWriteInfo(boolean needWriteInfo) {
        this.needWriteInfo = needWriteInfo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCouponcount() {
        return couponcount;
    }

    public void setCouponcount(String couponcount) {
        this.couponcount = couponcount;
    }

    public String getLater_currency() {
        return later_currency;
    }

    public void setLater_currency(String later_currency) {
        this.later_currency = later_currency;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public PreviewOrderEntity getOrderEntity() {
        return orderEntity;
    }

    public void setDikou(String dikou) {
        this.dikou = dikou;
    }

    public FillOrderPresenter(IFillOrderView view) {
        mView = view;
        model = new MineModel();
    }

    public CouponsEntity getChoose() {
        return choose;
    }

    public void setChoose(CouponsEntity choose) {
        this.choose = choose;
    }

    /**
     * Falls back to "0" when no coupon is chosen, the same value submit and chooseHuoOrCoupon
     * receive as couponid when the caller passes this result.
     */
    public String getCouponsId() {
        return choose == null ? "0" : choose.id;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * URL-encodes a user-entered form value; null stays null so it is appended as before.
     */
    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // UTF-8 support is required of every Java platform, so the catch branch, which returns
            // the raw text, is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * The value passed as orderId is sent under total, price under optionid, and the int type as
     * its decimal string under order_type; only this overload passes addressId through
     * FixValues.fixStr2.
     */
    public void loadSubmitOrder(String addressId,String orderId,String price,int type){
        // model is package-visible, so it is recreated on demand in case it has been cleared since
        // construction.
        if (model == null) {
            model = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", FixValues.fixStr2(addressId));
        map.put("total", orderId);
        map.put("optionid", price);
        map.put("order_type", String.valueOf(type));
        // The body is whatever NetUtils.encrypt returns for the map, sent with a form-urlencoded
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));

        // Binding to ActivityEvent.DESTROY ends the subscription when the activity is destroyed,
        // so none of the callbacks below reach a dead view.
        model.loadSubmitOrder(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // t.data is serialized back to JSON and parsed as PreviewOrderEntity
                            // to turn the loosely typed payload into the typed entity; any failure
                            // here, including a missing field, lands in the catch.
                            String adds = GsonUtils.getInstance().toJson(t.data);
                            PreviewOrderEntity order = GsonUtils.getInstance().fromJson(adds, PreviewOrderEntity.class);
                            // Stored before the view is bound so that bindData and bindBaseView
                            // can already read it through getOrderEntity.
                            orderEntity = order;
                            mView.bindData(order);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        // Unlike the other two overloads, this one also shows the server's message
                        // before switching to the error state.
                        mView.toast(apiException.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends only openid, leaving the server to build the preview without an address, goods or
     * order type.
     */
    public void loadSubmitOrder() {
        if (model == null) {
            model = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.loadSubmitOrder(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String adds = GsonUtils.getInstance().toJson(t.data);
                            PreviewOrderEntity order = GsonUtils.getInstance().fromJson(adds, PreviewOrderEntity.class);
                            orderEntity = order;
                            mView.bindData(order);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        // Failure sets the error state without a toast.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Adds the group fields group_goodid, group_type and teamid to the load request; every value,
     * including addressId, is put into the map as given.
     */
    public void loadSubmitOrder(String addressId,String orderId,String price,String type,String who,String payType,String teamidAfterPay) {
        if (model == null) {
            model = new MineModel();
        }
        Map<String,String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", addressId);
        map.put("total", orderId);
        map.put("optionid", price);
        map.put("order_type", type);
        map.put("group_goodid", who);
        map.put("group_type", payType);
        map.put("teamid", teamidAfterPay);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        // Logs the team id through KLog at error level before the request is sent.
        KLog.e("teamid"+teamidAfterPay);
        model.loadSubmitOrder(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String adds = GsonUtils.getInstance().toJson(t.data);
                            PreviewOrderEntity order = GsonUtils.getInstance().fromJson(adds, PreviewOrderEntity.class);
                            orderEntity = order;
                            mView.bindData(order);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 获取优惠券
     */
    public void getCoupons(String type) {
        // Same lazy model creation as the load methods.
        if (model == null)
            model = new MineModel();
        // Without a loaded preview there are no goods to describe, so the call returns without
        // contacting the server or showing progress.
        if (orderEntity == null) return;
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // The body is built by hand as form text rather than through NetUtils.encrypt, using
        // bracketed keys such as goods[0][id] for the goods array.
        StringBuffer postData = new StringBuffer("");
        postData.append("openid=").append(UserInfoManager.getUser().openId);
        postData.append("&order_type=").append(FixValues.fixStr2(type));
        // type and money are always sent as "0" for this request.
        postData.append("&type=").append("0");
        postData.append("&money=").append("0");
        // Checked before showProgress so that an early return never leaves a spinner that no
        // callback would hide.
        if (orderEntity.goods == null || orderEntity.goods.size() == 0)
            return;
        mView.showProgress();
        // index numbers goods across all groups; with groups holding 2, 0 and 3 items the keys run
        // goods[0] to goods[4], and the empty group leaves no gap.
        int index = 0;
        for (int i = 0; i < orderEntity.goods.size(); i++) {
            if (orderEntity.goods.get(i).goods == null || orderEntity.goods.get(i).goods.size() == 0)
                continue;
            for (int j = 0; j < orderEntity.goods.get(i).goods.size(); j++, index++) {
                postData.append("&goods[").append(index).append("][id]=")
                        .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).id));
                postData.append("&goods[").append(index).append("][goodsid]=")
                        .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).goodsid));
                postData.append("&goods[").append(index).append("][optionid]=")
                        .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).optionid));
                // hasdiscount is sent as the literal false for every item.
                postData.append("&goods[").append(index).append("][hasdiscount]=")
                        .append("false");
                postData.append("&goods[").append(index).append("][total]=")
                        .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).total));
                // price and marketprice are appended directly, without FixValues.fixStr2, unlike
                // the identifier fields around them.
                postData.append("&goods[").append(index).append("][price]=")
                        .append(orderEntity.goods.get(i).goods.get(j).price);
                postData.append("&goods[").append(index).append("][marketprice]=")
                        .append(orderEntity.goods.get(i).goods.get(j).marketprice);
                postData.append("&goods[").append(index).append("][merchid]=")
                        .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).merchid));

            }
        }
        RequestBody body = RequestBody.create(mediaType, postData.toString());
        model.loadMyCoupons(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Progress is hidden in both the success and failure callbacks, matching
                        // the single showProgress above.
                        mView.hideProgress();
                        try {
                            String adds = GsonUtils.getInstance().toJson(t.data);
                            CouponsList list = GsonUtils.getInstance().fromJson(adds, CouponsList.class);
                            // The view receives the list field of the parsed CouponsList.
                            mView.getCouponsSuccess(list.list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If parsing fails, the server's own message is shown instead of a
                            // list.
                            mView.toast(t.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.hideProgress();
                        mView.toast(apiException.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取现有货币及优惠卷抵扣
     */
    public void chooseHuoOrCoupon(String couponsId, CouponsEntity entity, String hflag, String type, String id, String addressId,String grouptype) {
        if (model == null)
            model = new MineModel();
        MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // Requires a loaded preview, because orderEntity is read here directly; with no goods
        // groups the call returns before any progress is shown.
        if (orderEntity.goods == null || orderEntity.goods.size() == 0)
            return;
        mView.showProgress();
        StringBuffer postData = new StringBuffer("");
        postData.append("openid=").append(UserInfoManager.getUser().openId);
        postData.append("&couponid=").append(couponsId);
        postData.append("&hflag=").append(hflag);
        postData.append("&group_type=").append(grouptype);
        // cardid, packageid and dflag are fixed at "0" for this request.
        postData.append("&cardid=").append("0");
        postData.append("&packageid=").append("0");
        postData.append("&id=").append(FixValues.fixStr2(id));
        postData.append("&order_type=").append(FixValues.fixStr2(type));
        postData.append("&dflag=").append("0");
        postData.append("&addressid=").append(FixValues.fixStr2(addressId));
        // Echoes the preview's discountprice back to the server along with the selection.
        postData.append("&discountprice=").append(orderEntity.discountprice);
        int index = 0;
        for (int i = 0; i < orderEntity.goods.size(); i++) {
            if (orderEntity.goods.get(i).goods == null || orderEntity.goods.get(i).goods.size() == 0)
                continue;
            // Groups with a non-zero group value send that value with each item; the else branch
            // sends the same fields with group fixed at "0".
            if (orderEntity.goods.get(i).group != 0) {
                for (int j = 0; j < orderEntity.goods.get(i).goods.size(); j++, index++) {

                    postData.append("&goods[").append(index).append("][goodsid]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).goodsid));
                    postData.append("&goods[").append(index).append("][merchid]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).merchid));
                    postData.append("&goods[").append(index).append("][total]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).total));
                    postData.append("&goods[").append(index).append("][optionid]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).optionid));
                    // The price field carries the item's marketprice here, whereas submit sends
                    // price.
                    postData.append("&goods[").append(index).append("][price]=")
                            .append(orderEntity.goods.get(i).goods.get(j).marketprice);
                    postData.append("&goods[").append(index).append("][group]=")
                            .append(orderEntity.goods.get(i).group);

                }
            } else {
                for (int j = 0; j < orderEntity.goods.get(i).goods.size(); j++, index++) {

                    postData.append("&goods[").append(index).append("][goodsid]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).goodsid));
                    postData.append("&goods[").append(index).append("][merchid]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).merchid));
                    postData.append("&goods[").append(index).append("][total]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).total));
                    postData.append("&goods[").append(index).append("][optionid]=")
                            .append(FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).optionid));
                    postData.append("&goods[").append(index).append("][price]=")
                            .append(orderEntity.goods.get(i).goods.get(j).marketprice);
                    postData.append("&goods[").append(index).append("][group]=")
                            .append("0");
                }
            }

        }

        RequestBody body = RequestBody.create(mediaType, postData.toString());
        model.chooseHuoOrCoupon(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String adds = GsonUtils.getInstance().toJson(t.data);
                            PreviewOrderList list = GsonUtils.getInstance().fromJson(adds, PreviewOrderList.class);
                            // couponsId, entity and hflag are handed back unchanged so the view
                            // can tie the re-priced list to the choice that produced it.
                            mView.chooseHuoOrCoupon(list.list, couponsId, entity, hflag);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parsing failures show the server message; the view is not told of
                            // the failed choice.
                            mView.toast(t.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.hideProgress();
                        mView.toast(apiException.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 提交订单
     */
    public void submit(int fromCart, String addressId, String couponsId,
                       String memo, int isPayFull, String type, String name, String idCard,
                       String go_strong, String payType, String who, String teamidAfterPay) {
        // Submission reads orderEntity, so a preview must have loaded successfully before this is
        // called.
        if (model == null)
            model = new MineModel();
        // Progress is shown before the goods check, so the early return below must hide it itself.
        mView.showProgress();
        StringBuffer postData = new StringBuffer("");
        postData.append("openid=").append(UserInfoManager.getUser().openId);
        postData.append("&fromcart=").append(fromCart);
        postData.append("&order_type=").append(FixValues.fixStr2(type));
        postData.append("&fromquick=").append("0");
        postData.append("&submit=").append("true");
        postData.append("&addressid=").append(addressId);
        postData.append("&couponid=").append(couponsId);
        // Only remark, name and idcard go through encode; the other values are appended as they
        // are.
        postData.append("&remark=").append(encode(memo));
        postData.append("&name=").append(encode(name));
        postData.append("&idcard=").append(encode(idCard));
        postData.append("&is_currency=").append(go_strong);
        postData.append("&group_type=").append(payType);
        postData.append("&group_goodid=").append(who);
        postData.append("&teamid=").append(teamidAfterPay);
        // Carries the value last given to setDikou, "0" by default.
        postData.append("&buobimoney=").append(dikou);

        if (orderEntity.goods == null) {
            mView.hideProgress();
            return;
        }
        int index = 0;
        // Remains null if every group is empty, and is then handed to FixValues.fixStr2 in the
        // single-item case below.
        String singleGoodsId = null;
        for (int i = 0; i < orderEntity.goods.size(); i++) {
            if (orderEntity.goods.get(i).goods == null || orderEntity.goods.get(i).goods.size() == 0)
                continue;
            // index is still 0 only while no item has been written, so this picks the first item
            // of the first non-empty group.
            if (index == 0)
                singleGoodsId = orderEntity.goods.get(i).goods.get(0).goodsid;
            // Group items send optionid through FixValues.fixStr2 and add a group field, while
            // items in the else branch send optionid raw and no group field at all.
            if (orderEntity.goods.get(i).group != 0) {
                for (int j = 0; j < orderEntity.goods.get(i).goods.size(); j++, index++) {

                    postData.append("&goods[").append(index).append("][id]=").append
                            (orderEntity.goods.get(i).goods.get(j).id);
                    postData.append("&goods[").append(index).append("][goodsid]=").append
                            (orderEntity.goods.get(i).goods.get(j).goodsid);
                    postData.append("&goods[").append(index).append("][optionid]=").append
                            (FixValues.fixStr2(orderEntity.goods.get(i).goods.get(j).optionid));
                    postData.append("&goods[").append(index).append("][total]=").append
                            (orderEntity.goods.get(i).goods.get(j).total);
                    postData.append("&goods[").append(index).append("][merchid]=").append
                            (orderEntity.goods.get(i).goods.get(j).merchid);
                    postData.append("&goods[").append(index).append("][price]=")
                            .append(orderEntity.goods.get(i).goods.get(j).price);
                    postData.append("&goods[").append(index).append("][group]=")
                            .append(orderEntity.goods.get(i).group);
                }
            } else {
                for (int j = 0; j < orderEntity.goods.get(i).goods.size(); j++, index++) {

                    postData.append("&goods[").append(index).append("][id]=").append
                            (orderEntity.goods.get(i).goods.get(j).id);
                    postData.append("&goods[").append(index).append("][goodsid]=").append
                            (orderEntity.goods.get(i).goods.get(j).goodsid);
                    postData.append("&goods[").append(index).append("][optionid]=").append
                            (orderEntity.goods.get(i).goods.get(j).optionid);
                    postData.append("&goods[").append(index).append("][total]=").append
                            (orderEntity.goods.get(i).goods.get(j).total);
                    postData.append("&goods[").append(index).append("][merchid]=").append
                            (orderEntity.goods.get(i).goods.get(j).merchid);
                    postData.append("&goods[").append(index).append("][price]=")
                            .append(orderEntity.goods.get(i).goods.get(j).price);
                }
            }

        }

        // Type "2" sends the preview's own id; otherwise two or more items send id 0, and exactly
        // one item sends its goodsid, so one group of one item gives its goodsid while groups of 1
        // and 2 items give 0.
        if ("2".equalsIgnoreCase(type)) {
            postData.append("&id=").append(FixValues.fixStr2(orderEntity.id));
        } else if (index > 1) {
            postData.append("&id=").append("0");
        } else {
            postData.append("&id=").append(FixValues.fixStr2(singleGoodsId));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                postData.toString());
        model.submitOrder(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String adds = GsonUtils.getInstance().toJson(t.data);
                            PayOrderNo payOrderNo = GsonUtils.getInstance().fromJson(adds, PayOrderNo.class);
                            // isPayFull is not sent to the server; it is passed through to the
                            // view with the parsed order number.
                            mView.createOrderSuccess(payOrderNo, isPayFull);
                        } catch (Exception e) {
                            // Parsing failures show the server message, and the stack trace is not
                            // printed here.
                            mView.toast(t.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.hideProgress();
                        mView.toast(apiException.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

/*
 * Drives the JD order form for an IJDFillOrderView: it fetches an order preview, the user's
 * coupons, a re-priced preview after a huobi or coupon choice, and finally submits the order,
 * handing each parsed result to the view. Every request is bound to the activity's DESTROY event,
 * so its callbacks stop once the activity is gone. Each success path converts bean.data to a typed
 * entity by serializing it to JSON and parsing it back with Gson. jdEntity is the shared state:
 * getCoupons does nothing until a loadSubmitOrder call has stored a preview.
 */
package com.milario.component.ui.home.market.four.order;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.CouponsList;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PreviewJDEntity;
import com.milario.model.entity.PreviewOrderEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class JDFillOrderPresenter implements IBasePresenter {
    IJDFillOrderView mView;
    MineModel model;
    /**
     * Latest preview from either loadSubmitOrder overload; null until one succeeds, then replaced,
     * not merged, on each later success.
     */
    PreviewJDEntity jdEntity;
    /**
     * Counts are held as text; couponcount and score start at "0" and change only through their
     * setters.
     */
    private String couponcount = "0";
    CouponsEntity choose = null;
    private String score = "0";

    /**
     * Starts empty; the request methods take their address as a parameter instead of reading this
     * field.
     */
    private String addressId = "";

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public PreviewJDEntity getJdEntity() {
        return jdEntity;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setJdEntity(PreviewJDEntity jdEntity) {
        this.jdEntity = jdEntity;
    }

    public CouponsEntity getChoose() {
        return choose;
    }

    public void setChoose(CouponsEntity choose) {
        this.choose = choose;
    }

    public String getCouponcount() {
        return couponcount;
    }

    public void setCouponcount(String couponcount) {
        this.couponcount = couponcount;
    }

    public JDFillOrderPresenter(IJDFillOrderView view) {
        mView = view;
        // The constructor always creates a model, so the null checks in the request methods matter
        // only if model is later set to null elsewhere in the package.
        model = new MineModel();
    }

    /**
     * 查询订单
     */
    public void loadSubmitOrder(String cartId, String skuId) {
        if (this.model == null)
            this.model = new MineModel();
        model
                .loadSubmitOrder(cartId, skuId, UserInfoManager.getUser().openId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Round-trips bean.data through JSON so it can be read as a
                            // PreviewJDEntity whatever form it was first decoded into.
                            String jsonStr = GsonUtils.getInstance().toJson(bean.data);
                            PreviewJDEntity entity = GsonUtils.getInstance().fromJson(jsonStr, PreviewJDEntity.class);
                            // jdEntity is replaced before the view binds it, so getCoupons() and
                            // getJdEntity() see the latest preview. Any parse or bind exception
                            // sets LOAD_ERROR, the same as a failed request.
                            jdEntity = entity;
                            mView.bindData(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The same request as the two-argument overload plus couponId, wrapped in showProgress and
     * hideProgress; its preview replaces jdEntity just as the first load does.
     */
    public void loadSubmitOrder(String cartId, String skuId, String couponId) {
        if (this.model == null)
            this.model = new MineModel();
        mView.showProgress();
        model
                .loadSubmitOrder(cartId, skuId, UserInfoManager.getUser().openId, couponId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Progress is hidden before parsing, so a parse failure still leaves the
                        // indicator closed.
                        mView.hideProgress();
                        try {
                            String jsonStr = GsonUtils.getInstance().toJson(bean.data);
                            PreviewJDEntity entity = GsonUtils.getInstance().fromJson(jsonStr, PreviewJDEntity.class);
                            jdEntity = entity;
                            mView.bindData(entity);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Requires a stored preview: with jdEntity null it returns before any request and nothing
     * reaches the view. The coupon request itself sends only the user's openId, not jdEntity.
     */
    public void getCoupons() {
        if (model == null)
            model = new MineModel();
        if (jdEntity == null)
            return;

        model.loadMyCoupons(UserInfoManager.getUser().openId).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();
                try {
                    String jsonStr = GsonUtils.getInstance().toJson(bean.data);
                    CouponsList list = GsonUtils.getInstance().fromJson(jsonStr, CouponsList.class);
                    // If the parsed body is null, reading list.list throws and the catch toasts
                    // bean.msg instead.
                    mView.getCouponsSuccess(list.list);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toast(bean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Asks the server to re-price the order for the given huobi value and coupon id; couponid and
     * couponsEntity are not stored here but handed back to the view with the result.
     */
    public void chooseHuoOrCoupon(String cartId, String skuId, String addressId, String huobi, String couponid, CouponsEntity couponsEntity) {
        if (this.model == null)
            this.model = new MineModel();
        mView.showProgress();
        model
                .chooseHuoOrCoupon(cartId, skuId, UserInfoManager.getUser().openId, addressId, huobi, couponid)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String jsonStr = GsonUtils.getInstance().toJson(bean.data);
                            PreviewOrderEntity entity = GsonUtils.getInstance().fromJson(jsonStr, PreviewOrderEntity.class);
                            mView.chooseHuoOrCoupon(entity, couponid, couponsEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a parse failure the view's chooseHuoOrCoupon is never called;
                            // only bean.msg is shown.
                            mView.toast(bean.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends the score parameter, not the score field, so callers wanting the stored value must
     * pass getScore() themselves.
     */
    public void submit(String cartIds, String skuIds, String addressId, String name, String idCard, String remark, String invoice, String payType, String couponId, String score) {
        if (model == null) {
            model = new MineModel();
        }
        mView.showProgress();
        model.submitJdOrder(cartIds, skuIds, addressId, name, idCard, remark, invoice, payType, couponId, score).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                mView.hideProgress();
                try {
                    String jsonStr = GsonUtils.getInstance().toJson(bean.data);
                    PayOrderNo no = GsonUtils.getInstance().fromJson(jsonStr, PayOrderNo.class);
                    // Any exception from parsing or createOrderSuccess becomes a toast of
                    // bean.msg, with no LOAD_ERROR status.
                    mView.createOrderSuccess(no);
                } catch (Exception e) {
                    mView.toast(bean.msg);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}

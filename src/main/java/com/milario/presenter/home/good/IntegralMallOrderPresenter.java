/*
 * Backs the integral mall order screen. It loads the exchange details for a goods option, loads
 * the order address and submits the order, reporting each result to IIntegralMallOrderView. The
 * first two requests send the user's openId through MainModel, while the order submission encrypts
 * a parameter map built by the caller into a form body. All three streams end at the activity's
 * DESTROY event. The money field is a string holder for the caller with a default of 0.00.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.MineModel;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CreditShopDetailGoodsEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IIntegralMallOrderView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralMallOrderPresenter implements IBasePresenter {

    public IIntegralMallOrderView mView;
    public MainModel mainModel;
    public MineModel mineModel;

    public IntegralMallOrderPresenter(IIntegralMallOrderView view){
        mView = view;
        mainModel = new MainModel();
        mineModel = new MineModel();
    }

    /**
     * Held as text and never parsed here; it reads 0.00 until setMoney is called.
     */
    String money = "0.00";

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * 原（未）支付-立即兑换
     */
    public void creditshopDetailGoodsExchange(String id,String optionid,String addressid){
        // Parameters id, optionid and addressid go to the model unchanged, along with the user's
        // openId.
        mainModel.creditshopDetailGoodsExchange(UserInfoManager.getUser().openId,id,optionid,addressid)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        // bindBaseView runs before parsing, and nothing here catches an exception
                        // from parsing. A parse failure therefore happens after the base view is
                        // bound and before CONTENT is set.
                        mView.bindBaseView();
                        String json= GsonUtils.getInstance().toJson(stringResponseBean.data);
                        CreditShopDetailGoodsEntity entity = GsonUtils.getInstance().fromJson(json,CreditShopDetailGoodsEntity.class);
                        mView.creditshopDetailGoodsExchange(entity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 获取下单地址
     */
    public void getOrderCreateAddress(){
        mainModel.getOrderCreateAddress(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {

                        String json= GsonUtils.getInstance().toJson(stringResponseBean.data);
                        AddressEntity entity = GsonUtils.getInstance().fromJson(json, AddressEntity.class);
                        // The address goes to the view before bindBaseView, the reverse of the
                        // order in the exchange call above. No status is set on success.
                        mView.setAddressEntity(entity);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 提交订单
     */
    public void creditShopDetailCreateOrder(Map<String, String> params){
        // The map is sent as given; this method adds no openId or other field to it.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(params));
        // Progress is hidden on success, on failure and again on completion, so hideProgress can
        // run twice for a single request.
        mView.showProgress();
        mainModel.creditShopDetailCreateOrder(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        String json= GsonUtils.getInstance().toJson(stringResponseBean.data);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // The response must contain ordersn and paystatus. If either is
                            // missing, the JSONException is logged, creditSuccessPay is never
                            // called and only progress is hidden.
                            String orderSn = jsonObject.getString("ordersn");//订单号
                            int  payStatus = jsonObject.getInt("paystatus");
                            mView.creditSuccessPay(orderSn,payStatus);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mView.hideProgress();
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // The ApiException message is shown to the user as a toast, unlike the
                        // other methods here, which only set a status.
                        mView.toast(ex.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }

}

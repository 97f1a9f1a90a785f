/*
 * Creates a payment order for a purchase and reports the result to the view. It converts the
 * entered amount to cents and asks HuoModel for an order number tied to the current user's uid.
 * The request is bound to the activity's DESTROY event, so its callbacks stop once the screen is
 * destroyed. On success the view gets every purchase argument back so it can go on to payment, and
 * price remembers the amount that was ordered.
 */
package com.milario.presenter.common;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.DonationEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.common.ICommonWebView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CommonWebPresenter implements IBasePresenter {

    ICommonWebView mView;
    HuoModel model;
    /**
     * Starts at "0" and changes only in OnSuccess when an order number comes back, so getPrice
     * returns the amount of the last order that succeeded.
     */
    String price = "0";

    public String getPrice() {
        return price;
    }

    public CommonWebPresenter(ICommonWebView mView) {
        this.mView = mView;
        model = new HuoModel();
    }

    /**
     * money must parse as a float, because parseFloat runs before the request is built; a
     * non-numeric value throws here instead of reaching OnFail. For example, "12.5" becomes 1250,
     * and the int cast drops any fraction of a cent. The "10" type code goes to the server and is
     * passed to the view unchanged.
     */
    public void purchase(String name, String money, String city, String tel, int payType, String goodName){
        if(model==null){
            model = new HuoModel();
        }
        mView.showProgress();
        // amount is sent in cents
        model.createOrderNumber(String.valueOf(UserInfoManager.getUser().uid),"10",
                String.valueOf((int) (Float.parseFloat(money)*100)))
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean responseBean) {
                mView.hideProgress();
                try {
                    // The untyped response data is serialized back to JSON and parsed as
                    // DonationEntity; any parse error goes to the catch and is reported as a
                    // failure.
                    String json = GsonUtils.getInstance().toJson(responseBean.data);
                    DonationEntity entity = GsonUtils.getInstance().fromJson(
                            json,DonationEntity.class);
                    // A null entity or an empty orderNumber counts as a failure, even though the
                    // call itself succeeded.
                    if(entity!=null&&!TextUtils.isEmpty(entity.orderNumber)){
                        price = money;
                        mView.getOrderNumberSuccess(entity.orderNumber,name,money,city,tel,"10",payType,goodName);
                    }else{
                        mView.getOrderNumberFail();
                    }

                }catch (Exception ex){
                    mView.getOrderNumberFail();
                    ex.printStackTrace();
                }
            }

            // Shows the server message and hides progress after telling the view the order failed.
            @Override
            public void OnFail(ApiException e) {
                mView.getOrderNumberFail();
                mView.toast(e.getMsg());
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {
            }
        });
    }


}

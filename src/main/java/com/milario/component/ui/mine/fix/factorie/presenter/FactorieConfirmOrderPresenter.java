/*
 * Loads the confirm-order summary for the signed-in user, submits a new order, and asks the server
 * to total the order once currency and coupons are applied; each result goes back to the
 * confirm-order view. All three requests go through FactorieApiModel and are bound to the
 * activity's DESTROY event, so callbacks stop once the screen is gone. Every successful response
 * with code 1 has its untyped data re-serialized to JSON and parsed into a screen entity. The
 * confirm load reports through UI status states, while the two other calls use a progress dialog
 * and toasts.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCreateOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.InventoryOrderSumHuobiEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieConfirmOrderView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FactorieConfirmOrderPresenter implements IBasePresenter {

    IFactorieConfirmOrderView mView;
    FactorieApiModel model;

    /**
     * Both currency amounts are kept as strings that start at "0". Requests in this class never
     * touch them; they change only through the setters below and are read only through the
     * getters.
     */
    String backHuobi = "0";//抵扣后获得的货币
    String usable = "0";//现有货币

    public String getUsable() {
        return usable;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }

    public String getBackHuobi() {
        return backHuobi;
    }

    public void setBackHuobi(String backHuobi) {
        this.backHuobi = backHuobi;
    }

    public FactorieConfirmOrderPresenter(IFactorieConfirmOrderView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }


    /**
     * Needs a logged-in user, because the openid is read straight from UserInfoManager.getUser().
     * No progress dialog is shown; the result is reported as CONTENT or LOAD_ERROR. CONTENT is set
     * only after setOrderConfirm has received the parsed entity.
     */
    public void inventoryOrderConfirm() {
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so none
        // of these callbacks run against a dead view.
        model.inventoryOrderConfirm(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                try {
                    if (responseBean.code == 1) {
                        // responseBean.data arrives untyped, so it is written back to JSON and
                        // read again as the concrete entity. A shape mismatch throws here and ends
                        // in LOAD_ERROR in the catch below.
                        String json = GsonUtils.getInstance().toJson(responseBean.data);
                        FactorieInventoryCartOrderEntity cartOrderEntity =
                                GsonUtils.getInstance().fromJson(json, FactorieInventoryCartOrderEntity.class);
                        mView.setOrderConfirm(cartOrderEntity);
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                } catch (Exception e) {
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * The caller builds the whole request map; this method adds nothing to it. Success hands the
     * created-order entity to the view. A non-1 code, a parse failure or a network failure each
     * end in a toast only.
     */
    public void inventoryOrderAdd(Map<String, String> map) {
        mView.showProgress();
        model.inventoryOrderAdd(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                // The progress dialog is hidden before the code is checked, so it closes on every
                // outcome of this callback.
                mView.hideProgress();
                try {
                    if (responseBean.code == 1) {
                        String json = GsonUtils.getInstance().toJson(responseBean.data);
                        FactorieCreateOrderEntity createOrderEntity =
                                GsonUtils.getInstance().fromJson(json, FactorieCreateOrderEntity.class);
                        mView.createOrderSuccess(createOrderEntity);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {
                    mView.toast("数据异常");
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


    /**
     * Every value is sent as a string. For example, is_use_huobi 1 becomes "1", and data.huobi and
     * data.all go out as "huobi" and "price" through String.valueOf. couponIds is passed through
     * unchanged, so a null id list sends a null value.
     */
    public void inventoryOrderSumHuobi(int is_use_huobi, FactorieInventoryCartOrderEntity data,
                                       String couponIds, ArrayList<FactorieCouponEntity> couponBeans) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("is_use_huobi", String.valueOf(is_use_huobi));
        map.put("huobi", String.valueOf(data.huobi));
        map.put("price", String.valueOf(data.all));
        map.put("couponids", couponIds);
        model.inventoryOrderSumHuobi(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                mView.hideProgress();
                try {
                    if (responseBean.code == 1) {
                        String json = GsonUtils.getInstance().toJson(responseBean.data);
                        InventoryOrderSumHuobiEntity huobiEntity =
                                GsonUtils.getInstance().fromJson(json, InventoryOrderSumHuobiEntity.class);
                        // couponBeans is never sent to the server; it is only handed back to the
                        // view with the computed totals, so the view gets both together.
                        mView.setInventoryOrderSumHuobi(huobiEntity, couponBeans);
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.toast("数据异常");
                }

            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(String.valueOf(e.getMsg()));
            }

            @Override
            public void OnCompleted() {

            }
        });

    }


}

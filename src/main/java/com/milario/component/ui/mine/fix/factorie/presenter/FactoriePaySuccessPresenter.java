/*
 * Requests data for one order number and delivers a parsed FactorieFaqEntity to the pay-success
 * view, with the request tied to the activity's DESTROY event. Code 1 calls oilGetDoctorSuccess
 * with the entity. A parse exception or a network failure calls it with null. Any other code only
 * toasts msg and does not call it.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactoriePaySuccessView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactoriePaySuccessPresenter implements IBasePresenter {
    IFactoriePaySuccessView mView;
    FactorieApiModel model;

    public FactoriePaySuccessPresenter(IFactoriePaySuccessView mView) {
        this.mView = mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 根据订单号 orderNum 请求数据
     */
    public void oilGetDoctor(String orderNum) {
        Map<String, String> map = new HashMap<>();
        // The order number is sent under the key "orderNum" exactly as given.
        map.put("orderNum", orderNum);
        model.oilGetDoctor(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            if (responseBeanFix.code == 1) {
                                // The data is serialized back to JSON and then parsed into the
                                // entity class.
                                String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                                FactorieFaqEntity faq = GsonUtils.getInstance().fromJson(json, FactorieFaqEntity.class);
                                mView.oilGetDoctorSuccess(faq);
                            } else {
                                // This branch does not call oilGetDoctorSuccess, so the toast is
                                // the only feedback the view gets.
                                mView.toast(String.valueOf(responseBeanFix.msg));
                            }
                        } catch (Exception e) {
                            // The exception is neither printed nor logged; null tells the view the
                            // data could not be read.
                            mView.oilGetDoctorSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.oilGetDoctorSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

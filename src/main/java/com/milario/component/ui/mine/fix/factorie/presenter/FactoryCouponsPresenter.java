/*
 * Loads one page of the user's coupons, filtered by status, and hands the parsed CouponsList to
 * IFactoryCouponsView. bindBaseView is called afterwards on every path, including failures.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.CouponsList;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactoryCouponsView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactoryCouponsPresenter implements IBasePresenter{
    IFactoryCouponsView mView;
    FactorieApiModel model;

    public FactoryCouponsPresenter(IFactoryCouponsView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }



    /**
     * Each page holds a fixed limit of 10 items, sent as strings along with the caller's status
     * and page.
     */
    public void loadMyCoupons(int status, int page) {
        Map<String, String> param = new HashMap<>();
        param.put("status", String.valueOf(status));
        param.put("page", String.valueOf(page));
        param.put("limit", String.valueOf(10));

        model.loadMyCoupons(param).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix bean) {
                        // The response code is not checked, and the data is re-parsed whatever it
                        // holds. A parse exception or a failed request passes null to
                        // bindMyCoupons instead. bindBaseView always follows bindMyCoupons, so the
                        // list is bound before the base view updates.
                        try{
                            String g = GsonUtils.getInstance().toJson(bean.data);
                            CouponsList couponsList = GsonUtils.getInstance().fromJson(g, CouponsList.class);
                            mView.bindMyCoupons(couponsList);
                            mView.bindBaseView();
                        }catch (Exception e){
                            mView.bindMyCoupons(null);
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindMyCoupons(null);
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

/*
 * Loads the user's coupons and splits them into two lists by their can_use flag. The view receives
 * both lists through bindMyCoupons and can read them later through the getters. Both lists are
 * fields of the presenter and are shared by every call to loadMyCoupon. On a parse error or a
 * failed request the lists are replaced with new empty ones and the view is not called.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseCouponView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class FactorieChooseCouponPresenter implements IBasePresenter {
    IFactorieChooseCouponView mView;
    FactorieApiModel model;
    /**
     * Created empty in the constructor. A failed load replaces them with new lists, so references
     * taken earlier through the getters then point to the old lists.
     */
    List<FactorieCouponEntity> usable, unusable;

    public FactorieChooseCouponPresenter(IFactorieChooseCouponView iView) {
        mView = iView;
        model = new FactorieApiModel();
        usable = new ArrayList<>();
        unusable = new ArrayList<>();
    }

    public List<FactorieCouponEntity> getUsable() {
        return usable;
    }

    public List<FactorieCouponEntity> getUnusable() {
        return unusable;
    }

    /**
     * Results are appended to the current lists and nothing empties them before a load, so a
     * second successful call adds its coupons after those of the first.
     */
    public void loadMyCoupon() {
        model.loadMyCoupons()
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        try {
                            String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                            List<FactorieCouponEntity> list = GsonUtils.getInstance()
                                    .fromJson(temp
                                            , new TypeToken<List<FactorieCouponEntity>>() {
                                            }.getType());
                            // A null or empty result returns without calling the view, and the
                            // lists keep their earlier contents.
                            if (list == null || list.size() == 0) {
                                return;
                            }
                            for (FactorieCouponEntity entity : list) {
                                // Only can_use equal to 1 counts as usable, and any other value,
                                // such as 0 or 2, goes to unusable; every coupon is marked
                                // unselected either way.
                                if (entity.can_use == 1) {
                                    entity.selected = false;
                                    usable.add(entity);
                                } else {
                                    entity.selected = false;
                                    unusable.add(entity);
                                }
                            }
                            mView.bindMyCoupons(usable, unusable);
                        } catch (Exception e) {
                            usable = new ArrayList<>();
                            unusable = new ArrayList<>();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        usable = new ArrayList<>();
                        unusable = new ArrayList<>();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}

/*
 * Delivers the coupons already split into two lists in one call, with the usable ones first and
 * the rest in never.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;

import java.util.List;

public interface IFactorieChooseCouponView extends IBaseView {
    void bindMyCoupons(List<FactorieCouponEntity> canUse, List<FactorieCouponEntity> never);
}

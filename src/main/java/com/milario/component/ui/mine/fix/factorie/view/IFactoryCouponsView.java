/*
 * One-callback view contract that receives a CouponsList.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.CouponsList;

public interface IFactoryCouponsView extends IBaseView {

    void bindMyCoupons(CouponsList string);
}

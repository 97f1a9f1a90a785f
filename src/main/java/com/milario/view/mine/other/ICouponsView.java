/*
 * Coupon list callbacks and three string filter constants; results arrive as a CouponsList, or as
 * a failure without data.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CouponsList;

public interface ICouponsView extends IBaseView{
    String UNUSED = "";
    String USED = "used";
    String PAST = "past";
    void success(CouponsList couponsList);
    void fail();
}

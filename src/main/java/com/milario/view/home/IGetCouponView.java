/*
 * Declares a callback for a CouponEntity and one that reports a coupon payment success by coupon
 * package id and then coupon id.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CouponEntity;

public interface IGetCouponView extends IBaseView {
    void bindCouponList(CouponEntity data);
    void couponIndexPaySuccess(int couponPackageId, int couponId);
}

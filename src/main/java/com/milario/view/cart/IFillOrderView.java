/*
 * Callbacks an order-filling screen implements: its presenter delivers the order preview, the
 * preview after the coupon or useHuobi choice changes, the created order with its pay type, and
 * the coupon list.
 */
package com.milario.view.cart;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PreviewOrderEntity;

import java.util.List;

public interface IFillOrderView extends IBaseView {
    void bindData(PreviewOrderEntity entity);

    void chooseHuoOrCoupon(PreviewOrderEntity entity, String couponid, CouponsEntity couponsEntity, String useHuobi);

    void createOrderSuccess(PayOrderNo payOrderNo, int payType);

    void getCouponsSuccess(List<CouponsEntity> couponsEntity);
}

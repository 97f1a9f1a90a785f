/*
 * Callbacks for the order-filling screen, which receives the preview data, the coupon list, the
 * chosen coupon with its price total, and the created order. The two constants name the balance
 * cases described beside them.
 */
package com.milario.component.ui.home.market.four.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PreviewJDEntity;
import com.milario.model.entity.PreviewOrderEntity;

import java.util.List;

public interface IJDFillOrderView extends IBaseView {
    int NO_MONEY = 1;  //没有余额
    int NEED_PAY_MONEY = 2; //需要补钱

    void chooseHuoOrCoupon(PreviewOrderEntity previewOrder, String mPriceTotal, CouponsEntity couponsEntity);

    void getCouponsSuccess(List<CouponsEntity> couponsEntityList);

    void bindData(PreviewJDEntity previewJDEntity);

    void createOrderSuccess(PayOrderNo payOrderNo);

}

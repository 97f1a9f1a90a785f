/*
 * Callbacks a payment-method screen implements: its presenter hands over the order to pay, then
 * reports each attempt through a success call carrying the order number and a result call carrying
 * an integer result, in ordinary, credit and payJDGoods pairs.
 */
package com.milario.view.cart;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PayOrderNoCredit;

public interface IChoosePayTypeView extends IBaseView {
    void bindOrderData(CommonEntity entity);

    void paySuccess(PayOrderNo payOrderNo, String type);

    void payResult(String type, int result, String alipayNo);

    void paySuccessCredit(PayOrderNoCredit payOrderNo, String method);

    void payResultCredit(String type, int result, String alipayNo);

    void payJDGoodsSuccess(PayOrderNo payOrderNo, String method);

    void payJDGoodsResult(String type, int result, String ordersn);
}

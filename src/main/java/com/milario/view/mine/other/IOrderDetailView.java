/*
 * Order detail callbacks and status codes. Each action reports success or failure with the list
 * position, except receiveFail and reBuySuccess, which carry none.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.OrderDetailEntity;

public interface IOrderDetailView extends IBaseView {
    //订单状态 0是待付款 1是待发货 2是待收货 3是已完成 -1取消订单 4申请退款
    String ORDER_TO_PAY = "0";
    String ORDER_TO_SEND = "1";
    String ORDER_TO_RECEIVE = "2";
    String ORDER_DONE = "3";
    String ORDER_CANCEL = "-1";
    String ORDER_APPLY_REFUND = "4";

    /**
     * This is typed int, unlike the string status codes above, so it cannot be compared directly
     * with them.
     */
    int ORDER_ALL = 0;

    String ORDER_TYPE = "order_type";

    void bindOrderDetail(OrderDetailEntity orderDetailEntity);

    void cancelSuccess(int position);
    void cancelFail(int position);
    void reminderSuccess(int position);
    void reminderFail(int position);
    void deleteSuccess(int position);
    void deleteFail(int position);
    void receiveSuccess(int position);
    void receiveFail();
    void reBuySuccess();
    /**
     * This carries both the refund check result and the goods it concerns.
     */
    void checkRefundSuccess(CommonEntity commonEntity, GoodsEntity goodsEntity);
}

/*
 * Callbacks and shared constants for a list of points-exchange orders; each action callback
 * carries the list position of the order it applies to, so the screen can update that row.
 */
package com.milario.view.mine.exchange;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ExchangeOrderList;

public interface IPointsExchangeView extends IBaseView {
    String ORDER_ALL = "";
    //订单状态 2是待发货 3是待收货 4是已完成
    String ORDER_TO_SEND = "2";
    String ORDER_TO_RECEIVE = "3";
    String ORDER_DONE = "4";

    String ORDER_TYPE = "order_type";

    void loadExchangeOrder(ExchangeOrderList exchangeOrderList);

    void cuiDanSuccess(int position);

    void deleteSuccess(int position);

    void sureSuccess(int position);

    /**
     * A single failure callback with no argument, so it does not say which request failed.
     */
    void fail();
}

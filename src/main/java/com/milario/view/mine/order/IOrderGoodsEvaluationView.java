/*
 * A single callback that passes the goods of an order to the evaluation screen as a list.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.OrderGoodEntity;

import java.util.List;

public interface IOrderGoodsEvaluationView extends IBaseView{
    void loadOrderGoods(List<OrderGoodEntity> orderGoodEntityList);
}

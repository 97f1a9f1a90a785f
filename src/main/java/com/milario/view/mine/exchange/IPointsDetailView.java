/*
 * Callbacks for a points-exchange order detail screen: one delivers the loaded order, and two
 * report finished actions without data beyond a position.
 */
package com.milario.view.mine.exchange;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ExchangeOrderDetail;

public interface IPointsDetailView extends IBaseView{
    void cuiDanSuccess();
    void sureSuccess(int position);
    void bindPointOrderDetail(ExchangeOrderDetail exchangeOrderDetail);
}

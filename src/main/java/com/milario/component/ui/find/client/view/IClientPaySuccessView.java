/*
 * Declares the pay-success view callbacks: the order data, and a list of top goods to display with
 * it.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientGetOrderDataEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;

import java.util.List;

public interface IClientPaySuccessView extends IBaseView {

    void setOrderData(ClientGetOrderDataEntity clientGetOrderDataEntity);

    /**
     * Uses the same goods type as the home and car result views.
     */
    void setGoodTopGoods(List<GoodTopGoodEntity> goodTopGoodList);
}

package com.milario.view.cart;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DeliveryEntity;

public interface ILogisticsInfoView extends IBaseView {
    /**
     * entity is null when the server has no tracking for the order.
     */
    void loadLogisticsSuccess(DeliveryEntity entity);
}

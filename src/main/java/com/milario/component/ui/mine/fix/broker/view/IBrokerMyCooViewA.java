/*
 * View contract that receives a broker shop list and a cooperation area list as two separate
 * results.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCooList;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;

public interface IBrokerMyCooViewA extends IBaseView {
    void brokerCooListSuccess(BrokerShopEntity brokerShopEntity);

    void loadCooAreaSuccess(BrokerCooList brokerCooList);
}

/*
 * View contract that receives a broker shop list and a cooperation list, each through its own
 * callback.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerCooList;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopEntity;

public interface IBrokerMyMerchantViewA extends IBaseView {
    void brokerShopListSuccess(BrokerShopEntity brokerShopEntity);

    void loadCooListSuccess(BrokerCooList brokerCooList);
}

/*
 * Fragment view contract that receives service order data, factory order data and totals. Here
 * factoryReplenishmentOrderSuccess takes a BrokerServiceOrderEntity, unlike the method with the
 * same name in the replenishment order view.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerServiceOrderEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;

public interface IBrokerServiceOrderView extends IBaseFragmentView {
    void factoryReplenishmentOrderSuccess(BrokerServiceOrderEntity brokerServiceOrderEntity) ;
    void factoryOrderSuccess(BrokerFactoryOrderEntity brokerServiceOrderEntity) ;
    void dataTotalSuccess(DataTotalEntity dataTotalEntity) ;
}

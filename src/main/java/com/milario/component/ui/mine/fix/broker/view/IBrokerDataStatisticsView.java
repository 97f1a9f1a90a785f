/*
 * View callback contract that receives parsed factory data for a statistics screen.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryDataEntity;

public interface IBrokerDataStatisticsView extends IBaseView {
    void factoryDataSuccess(BrokerFactoryDataEntity brokerFactoryDataEntity);
}

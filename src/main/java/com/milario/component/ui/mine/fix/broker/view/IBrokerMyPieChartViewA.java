/*
 * View contract with two callbacks that deliver totals for service data and for replenishment
 * data.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;

public interface IBrokerMyPieChartViewA extends IBaseView {
    void dataTotalService(DataTotalEntity dataTotalEntity);
    void dataTotalReplenishment(BrokerReplenishmentDataTotalEntity dataTotalEntity);
}

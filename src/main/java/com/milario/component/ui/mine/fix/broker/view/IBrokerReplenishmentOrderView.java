/*
 * Fragment view contract that receives replenishment order pages and their totals, each through
 * its own callback.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentOrderEntity;

public interface IBrokerReplenishmentOrderView extends IBaseFragmentView {
    void factoryReplenishmentOrderSuccess(BrokerReplenishmentOrderEntity brokerReplenishmentOrderEntity) ;
    void dataTotalSuccess(BrokerReplenishmentDataTotalEntity dataTotalEntity) ;
}

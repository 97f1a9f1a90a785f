/*
 * Callbacks for a fragment showing a broker's charts. Its presenter delivers two separate data
 * sets, the transaction-volume totals and the input-output ratio totals, each through its own
 * method, and can ask the view to go to login.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerReplenishmentDataTotalEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.DataTotalEntity;

public interface IBrokerMyPieChartView extends IBaseFragmentView
{
    /////////////////////////////成交额//////////////////////////////////

    /**
     * 成交额数据
     */
    void dataTotalService(DataTotalEntity dataTotalEntity);

    void goLogin();

    /////////////////////////////投入产出比//////////////////////////////////

    /**
     * 投入产出比数据
     */
    void dataTotalReplenishment(BrokerReplenishmentDataTotalEntity brokerReplenishmentDataTotalEntity);
}

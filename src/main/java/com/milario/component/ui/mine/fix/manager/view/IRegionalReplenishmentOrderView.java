/*
 * Declares fragment view callbacks for totals: dataTotalSuccess passes RegionalStatisticsData, and
 * dataTotalFail signals failure with no payload.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsData;

public interface IRegionalReplenishmentOrderView  extends IBaseFragmentView {
    void dataTotalSuccess(RegionalStatisticsData data);

    void dataTotalFail();
}

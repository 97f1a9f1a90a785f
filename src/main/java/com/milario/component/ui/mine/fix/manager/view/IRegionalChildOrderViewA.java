/*
 * Declares one callback through which a view receives loaded order statistics as
 * RegionalStatisticsOrderData.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;

public interface IRegionalChildOrderViewA extends IBaseView{
    void loadOrdersSuccess(RegionalStatisticsOrderData data);
}

/*
 * Declares the same single RegionalStatisticsOrderData callback as the replenishment-order view,
 * also built on IBaseFragmentView.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsOrderData;

public interface IRegionalFactoryServiceOrderView extends IBaseFragmentView {
    void loadOrdersSuccess(RegionalStatisticsOrderData data);
}

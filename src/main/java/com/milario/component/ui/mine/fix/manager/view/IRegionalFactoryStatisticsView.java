/*
 * Declares one callback, dataTotalSuccess, that delivers RegionalStatisticsData to a view built on
 * IBaseView; there is no failure callback.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalStatisticsData;

public interface IRegionalFactoryStatisticsView extends IBaseView {
    void dataTotalSuccess(RegionalStatisticsData data);
}

/*
 * Declares the results a statistics view receives on top of IBaseView:
 * FactorieAddTotalInventoryEntity totals through outTotalInvoice and a FactorieTypeList through
 * loadTypeSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTypeList;

public interface IFactorieOutboundStatisticsView extends IBaseView {

    void outTotalInvoice(FactorieAddTotalInventoryEntity data);

    void loadTypeSuccess(FactorieTypeList data);
}

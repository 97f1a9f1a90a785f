/*
 * One-callback view contract that receives a FactorieInTotalInventoryEntity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInTotalInventoryEntity;

public interface IFactorieWarehousingStatisticsView extends IBaseView {

    void inInventorySuccess(FactorieInTotalInventoryEntity data);
}

/*
 * One-callback view contract that receives a FactorieFactoryListEntity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFactoryListEntity;

public interface IFactorieShopDistributionView extends IBaseView {

    void setFactorieFactoryList(FactorieFactoryListEntity data);
}

/*
 * One callback that hands the implementing screen the list of bank entities to choose from once
 * they have loaded.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardBanksEntity;

import java.util.List;

public interface IFactorieChooseBankTypeView extends IBaseView {
    void loadBankSuccess(List<FactorieBankCardBanksEntity> factorieBankCardBanksEntities);
}

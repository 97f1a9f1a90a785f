/*
 * Single callback that delivers the withdrawal log entity for an income details screen.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;

public interface IFactorieIncomeDetailsView extends IBaseView {
    void withdrawLogSuccess(FactorieWithdrawLogEntity factorieWithdrawLogEntity);
}

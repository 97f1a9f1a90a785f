/*
 * Single callback delivering one withdrawal entity, though it shares its name with the log
 * callback in IFactorieIncomeDetailsView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;

public interface IFactorieIncomeItemDetailsView extends IBaseView {
    void withdrawLogSuccess(FactorieWithdrawEntity factorieWithdrawEntity);
}

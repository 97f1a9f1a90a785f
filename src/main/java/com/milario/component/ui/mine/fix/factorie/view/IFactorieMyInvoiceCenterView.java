/*
 * Single callback delivering the withdrawal log entity, with the same signature as in
 * IFactorieIncomeDetailsView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;

public interface IFactorieMyInvoiceCenterView extends IBaseView {
    void withdrawLogSuccess(FactorieWithdrawLogEntity factorieWithdrawLogEntity);
}

/*
 * Fragment view contract whose withdrawLogSuccess takes a FactorieWithdrawLogEntity, a different
 * type from IFactorieWithdrawalDetailsView's method of the same name.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;

public interface IFactorieWithdrawalExchangeDetailsFragmentView extends IBaseFragmentView {
    void withdrawLogSuccess(FactorieWithdrawLogEntity data);
}

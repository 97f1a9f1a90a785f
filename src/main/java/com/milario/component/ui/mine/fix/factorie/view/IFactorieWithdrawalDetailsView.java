/*
 * One-callback view contract that receives a FactorieWithdrawEntity through withdrawLogSuccess.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;

public interface IFactorieWithdrawalDetailsView extends IBaseView {

    void withdrawLogSuccess(FactorieWithdrawEntity data);

}

/*
 * Callbacks for sub-account management: the sub-account list, and three per-row results, each
 * identified by the list position the action targeted.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMySubAccountEntity;

import java.util.List;

public interface IFactorieMySubAccountManagementView extends IBaseView {
    void setMuSubList(List<FactorieMySubAccountEntity> factorieMySubAccountEntities);

    void userPhoneSuccess(int position);

    void closeAndOpenUserSubSuccess(int position);

    void deleteUserSubSuccess(int position);
}

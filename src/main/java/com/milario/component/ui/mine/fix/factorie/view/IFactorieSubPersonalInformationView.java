/*
 * View contract that receives the same FactorieMeUserInfoEntity callback as IFactorieSubHomeView,
 * plus a ChildAccountTopEntity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.ChildAccountTopEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

public interface IFactorieSubPersonalInformationView extends IBaseView {

    void personalInformation(FactorieMeUserInfoEntity data);
    void setChildAccountTop(ChildAccountTopEntity data);
}

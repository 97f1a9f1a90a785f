/*
 * One-callback view contract that receives a FactorieMeUserInfoEntity through personalInformation.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

public interface IFactorieSubHomeView extends IBaseView {

    void personalInformation(FactorieMeUserInfoEntity data);
}

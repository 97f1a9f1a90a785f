/*
 * Single callback delivering the user info entity for a personal data screen.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

public interface IFactorieMyDataView extends IBaseView {


    void meUserInfoSuccess(FactorieMeUserInfoEntity factorieMeUserInfoEntity);
}

/*
 * One-callback fragment view contract that receives a FactorieMeUserInfoEntity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;

public interface IFactorieTabInventoryView extends IBaseFragmentView {
    void meUserInfoSuccess(FactorieMeUserInfoEntity data);
}

/*
 * Declares one fragment view callback, centerDetailSuccess, through which the view receives a
 * RegionalDetailEntity.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalDetailEntity;

public interface IRegionalMineView extends IBaseFragmentView{
    void centerDetailSuccess(RegionalDetailEntity data);
}

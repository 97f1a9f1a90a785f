/*
 * Declares the single callback through which a view receives loaded manager statistics as a
 * ManagerDataEntity.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerDataEntity;

public interface IManagerStatisticsView extends IBaseView {
    void loadStatisticsSuccess(ManagerDataEntity entity);
}

/*
 * Callbacks that deliver a list of business project entities and report a deletion by its list
 * position rather than by the entity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectListEntity;

import java.util.List;

public interface IFactorieBusinessProjectListView extends IBaseView {
    void meProjectSuccess(List<FactorieBusinessProjectListEntity> factorieBusinessProjectListEntities);

    void delGoodMeSuccess(int position);
}

/*
 * Single callback delivering the list of FAQ entities for a common questions screen.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;

import java.util.List;

public interface IFactorieMyCommonProblemView extends IBaseView {
    void questionAnswer(List<FactorieFaqEntity> factorieFaqEntities);
}

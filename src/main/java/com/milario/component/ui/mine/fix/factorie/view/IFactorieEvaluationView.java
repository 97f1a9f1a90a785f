/*
 * One callback that hands the screen a loaded factory evaluation entity to bind.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateEntity;

public interface IFactorieEvaluationView extends IBaseView {
    void bindEvaluationData(FactoryEvaluateEntity factoryEvaluateEntity);
}

/*
 * Declares one callback that gives the view a factory's score data as a FactoryMoreScoreEntity.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.FactoryMoreScoreEntity;

public interface IClientStoreEvaluationView extends IBaseView {
    void setFactoryMoreScore(FactoryMoreScoreEntity factoryMoreScoreEntity);
}

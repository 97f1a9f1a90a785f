/*
 * Declares one callback through which an implementing view receives a ScoreMineEntity.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ScoreMineEntity;

public interface IHealthPaySuccessView extends IBaseView {
     void getScoreSuccess(ScoreMineEntity data);
}

/*
 * Pairs bindData, which receives a list of HealthEntity items, with bindDataFail, which receives
 * nothing.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.HealthEntity;

import java.util.List;

public interface IHealthPlanView extends IBaseView {
     void bindData(List<HealthEntity> healthList);
     void bindDataFail();
}

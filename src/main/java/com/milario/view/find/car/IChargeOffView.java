/*
 * Declares one callback that delivers car data once a check-off succeeds.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CarDataEntity;

public interface IChargeOffView extends IBaseView {
  void checkOffSuccess(CarDataEntity carDataEntity);
}

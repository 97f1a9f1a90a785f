/*
 * Declares callbacks for a loaded car entity and for a successful exchange with its message.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CarEntity;

public interface ICarMarketDetailView extends IBaseView {
  void loadInfoSuccess(CarEntity carEntity);

  void exchangeSuccess(String message);
}

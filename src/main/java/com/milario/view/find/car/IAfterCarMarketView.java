/*
 * Declares one callback that delivers a loaded car list to the view.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CarListEntity;

public interface IAfterCarMarketView extends IBaseView {
  void loadInfoSuccess(CarListEntity carList);
}

/*
 * Declares one callback that delivers loaded logistics data to the view.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.LogisticsEntity;

public interface IDoctorLogisticsView extends IBaseView {
  void loadDataSuccess(LogisticsEntity logisticsEntity);
}

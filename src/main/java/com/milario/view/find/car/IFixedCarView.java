/*
 * Declares one callback that hands the loaded fixed car list to the view.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.FixedCarList;

public interface IFixedCarView extends IBaseView {
  void loadDataSuccess(FixedCarList fixedCarList);
}

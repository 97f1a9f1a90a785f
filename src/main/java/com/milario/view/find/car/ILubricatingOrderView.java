/*
 * Declares one callback that delivers a loaded oil order list to the view.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.OilOrderList;

public interface ILubricatingOrderView extends IBaseView {
  void loadOilOrderSuccess(OilOrderList oilOrderList);
}

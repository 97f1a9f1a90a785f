/*
 * Declares separate callbacks for the loaded list of oil titles and for the loaded oil data list,
 * so each result reaches the view on its own.
 */
package com.milario.view.find.car;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.OilDataList;
import com.milario.model.entity.OilTitleEntity;

import java.util.List;

public interface ILubricatingOilView extends IBaseView {
  void loadTitleSuccess(List<OilTitleEntity> oilTitleEntities);

  void loadOilDataSuccess(OilDataList oilDataList);
}

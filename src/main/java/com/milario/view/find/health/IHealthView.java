/*
 * Pairs bindData, which receives a HealthList, with bindDataFail, which takes no data.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.HealthList;

public interface IHealthView extends IBaseView {
     void bindData(HealthList body);
     void bindDataFail();
}

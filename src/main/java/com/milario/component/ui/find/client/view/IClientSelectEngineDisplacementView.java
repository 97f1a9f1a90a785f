/*
 * Contract a screen implements to receive the engine displacement list that the presenter parsed.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CarDisplacementEntity;

import java.util.List;

public interface IClientSelectEngineDisplacementView extends IBaseView {

    void setCarDisplacement(List<CarDisplacementEntity> list);

}

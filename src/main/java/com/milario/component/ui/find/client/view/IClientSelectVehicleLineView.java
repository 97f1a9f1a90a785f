/*
 * Declares one callback that gives the view a list of car series; unlike the brand views, no brand
 * id comes with it.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;

import java.util.List;

public interface IClientSelectVehicleLineView extends IBaseView {
    void setCarCarm(List<ClientCarCarmEntity> carCarmList);
}

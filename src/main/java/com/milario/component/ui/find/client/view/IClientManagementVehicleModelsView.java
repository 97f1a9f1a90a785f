/*
 * Declares the same two callbacks as IClientChangeCarView: the car list, and a default-car change
 * reported by position and id.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;

public interface IClientManagementVehicleModelsView extends IBaseView {

    void setCarlist(CarlistEntity carlistEntity);

    void setDefaultSuccess(int position, int id);
}

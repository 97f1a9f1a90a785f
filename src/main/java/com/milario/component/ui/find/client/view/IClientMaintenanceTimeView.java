/*
 * Declares one callback that delivers the car order list to the view as a CarOrderListEntity.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CarOrderListEntity;

public interface IClientMaintenanceTimeView extends IBaseView {
    void setCarOrderList(CarOrderListEntity carOrderListEntity);
}

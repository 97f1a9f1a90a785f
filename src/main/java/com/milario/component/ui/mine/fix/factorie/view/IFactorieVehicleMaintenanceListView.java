/*
 * Vehicle list view contract: it receives a List of entities, or the deleted row's position with a
 * flag.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieVehicleMaintenanceListEntity;

import java.util.List;

public interface IFactorieVehicleMaintenanceListView extends IBaseView {

    void meCarBrandSuccess(List<FactorieVehicleMaintenanceListEntity> data);
    /**
     * isDefault tells the implementer whether the removed row was the default one.
     */
    void deleteSuccess(int position, boolean isDefault);
}

/*
 * Declares callbacks for choosing a production year: firm entries, year entries, and a volume map
 * for one car id.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CarYearsEntity;
import com.milario.component.ui.find.client.model.entity.CarfirmEntity;

import java.util.List;
import java.util.Map;

public interface IClientSelectProductionYearView extends IBaseView {
    void setCarfirm(List<CarfirmEntity> carfirmEntityList);

    void setCarYears(List<CarYearsEntity> carYearsEntityList);

    /**
     * Volumes arrive as string-to-string pairs along with the car id that they belong to.
     */
    void getVolumeSuccess( Map<String,String> volumeMap,String carId);
}

/*
 * Declares the callbacks a fragment view implements to receive car brands, and then the car series
 * list for one brand.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;

import java.util.List;

public interface IClientAddCarByModelView extends IBaseFragmentView {

    void setCarBrand(List<ClientCarBrandEntity> carBrandList);

    /**
     * Besides the series list, this callback passes back the brand id and brand number, so the
     * view can tell which brand the list belongs to.
     */
    void setCarCarm(String carBrandId,String carBrandNum,List<ClientCarCarmEntity> carCarmList);
}

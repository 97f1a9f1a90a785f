/*
 * Declares the callbacks through which a view receives the list of car brands and then the car
 * series of one chosen brand.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;

import java.util.List;

public interface IClientBrandSelctionView extends IBaseView {

    void setCarBrand(List<ClientCarBrandEntity> carBrandList);

    /**
     * Works like the callback in IClientAddCarByModelView, but passes a brand name instead of a
     * number, and this interface extends IBaseView.
     */
    void setCarCarm(String brandId, String brandName, List<ClientCarCarmEntity> carCarmList);
}

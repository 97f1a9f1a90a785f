/*
 * Declares one callback that delivers one factory, as a FactoryFindEntity, to the view.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;

public interface IClientShopLocationView extends IBaseView {
    void factoryFindSuccess(FactoryFindEntity factoryFindEntity);
}

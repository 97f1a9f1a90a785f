/*
 * Declares one callback that delivers one factory's data, as a FactoryFindEntity, to the view.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;

public interface IClientStoreDetailsView extends IBaseView {
    void factoryFindSuccess(FactoryFindEntity factoryFindEntity);
}

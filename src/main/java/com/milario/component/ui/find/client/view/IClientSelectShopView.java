/*
 * Declares one callback that delivers the factory list, as a ClientFactoryListEntity, to the view.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientFactoryListEntity;

public interface IClientSelectShopView extends IBaseView {
    void factoryListSuccess(ClientFactoryListEntity clientFactoryListEntity);
}

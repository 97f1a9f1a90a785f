/*
 * Declares one callback that gives the view the details of one good as a ClientGoodDetailsEntity.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;

public interface IClientMaintainDetailsView extends IBaseView {
    void setGoodDetails(ClientGoodDetailsEntity clientGoodDetailsEntity);
}

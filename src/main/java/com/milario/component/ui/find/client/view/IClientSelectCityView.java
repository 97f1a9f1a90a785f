/*
 * Declares one callback that gives the view the city data loaded from remote.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ClientCityEntity;

public interface IClientSelectCityView extends IBaseView {
    void loadCityFromRemoteSuccess(ClientCityEntity clientCityEntity);
}

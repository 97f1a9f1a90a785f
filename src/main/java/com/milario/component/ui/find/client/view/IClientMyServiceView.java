/*
 * Declares one callback that delivers the subscription list, as a ClientSubscribeListEntity, to
 * the view.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;

public interface IClientMyServiceView extends IBaseView {
    void subscribeListSuccess(ClientSubscribeListEntity clientSubscribeListEntity);
}

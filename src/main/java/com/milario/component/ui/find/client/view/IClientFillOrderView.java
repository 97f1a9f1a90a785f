/*
 * Declares three order callbacks for a fill-order view, and all of them deliver the same
 * ClientAddOrderEntity type.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientAddOrderEntity;

public interface IClientFillOrderView extends IBaseView {
    void confirmOrderSuccess(ClientAddOrderEntity clientAddOrderEntity);

    void clientAddOrderSuccess(ClientAddOrderEntity clientAddOrderEntity);

    /**
     * Carries the same entity type as the confirm and add-order callbacks, so the view must tell
     * them apart by which method is called.
     */
    void sumHuobiSuccess(ClientAddOrderEntity clientAddOrderEntity);
}

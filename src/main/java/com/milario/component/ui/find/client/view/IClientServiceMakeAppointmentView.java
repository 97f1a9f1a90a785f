/*
 * Declares the appointment view callbacks: the subscription to show, a confirm result, and an
 * update signal.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowConfirmEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowEntity;

public interface IClientServiceMakeAppointmentView extends IBaseView {
    void subscribeShowSuccess(ClientSubscribeShowEntity clientSubscribeShowEntity);

    /**
     * Passes a ClientSubscribeShowConfirmEntity, the same type that IClientServiceConfirmView
     * receives.
     */
    void toSuccess(ClientSubscribeShowConfirmEntity clientSubscribeShowConfirmEntity);

    void updateSubscribeSuccess();
}

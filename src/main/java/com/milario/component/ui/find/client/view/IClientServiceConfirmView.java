/*
 * Declares the service confirm callbacks: the subscription to show, and a hand-off to payment.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowConfirmEntity;

public interface IClientServiceConfirmView extends IBaseView{
    void subscribeShowSuccess(ClientSubscribeShowConfirmEntity clientSubscribeShowConfirmEntity);

    /**
     * Receives the same entity type as subscribeShowSuccess, which lets the view pass it on to
     * payment.
     */
    void toPay(ClientSubscribeShowConfirmEntity clientSubscribeShowConfirmEntity);

}

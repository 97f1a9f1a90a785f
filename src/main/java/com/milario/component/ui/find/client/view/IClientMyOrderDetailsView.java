/*
 * Declares the order details callbacks: the subscription record, an appeal result, an order
 * signal, and the car to show.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;

public interface IClientMyOrderDetailsView extends  IBaseView {
    void subscribeFindOneSuccess(SubscribeFindOneEntity subscribeFindOneEntity);

    void appealSuccess(SubscribeFindOneEntity subscribeFindOneEntity);

    void orderSuccess();

    /**
     * Also passes a type int and a status int beside the car entity, unlike the single-argument
     * showCarSuccess in other views.
     */
    void showCarSuccess(int type,int status, ShowCarEntity showCarEntity);
}

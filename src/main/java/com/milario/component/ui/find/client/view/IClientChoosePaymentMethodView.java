/*
 * Declares the payment screen callbacks: the available payment types, the order data, and a
 * payment result. The payment result pairs a PayOrderNoEntity with the chosen pay code.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ClientChoosePaymentMethodEntity;
import com.milario.component.ui.find.client.model.entity.ClientGetOrderDataEntity;
import com.milario.component.ui.find.client.model.entity.PayOrderNoEntity;

import java.util.List;

public interface IClientChoosePaymentMethodView extends IBaseView{
    /**
     * Receives the available payment methods as a list, one entity per method.
     */
    void payTypeSuccess(List<ClientChoosePaymentMethodEntity> clientChoosePaymentMethodEntityList);

    void setOrderData(ClientGetOrderDataEntity clientGetOrderDataEntity);

    /**
     * The payCode argument lets the view know which payment method produced this order number.
     */
    void paySuccess(PayOrderNoEntity payOrderNoEntity, String payCode);

}

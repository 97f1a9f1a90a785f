/*
 * Callbacks for a payment method screen: the order data, the list of available payment methods,
 * and, for a completed payment, its order number entity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieChoosePaymentMethodEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGetOrderDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoriePayOrderNoEntity;

import java.util.List;

public interface IFactorieChoosePaymentMethodView extends IBaseView {
    void setOrderData(FactorieGetOrderDataEntity factorieGetOrderDataEntity);

    void payTypeSuccess(List<FactorieChoosePaymentMethodEntity> choosePaymentMethodEntities);

    /**
     * Passes the chosen method back as a String alongside the result entity.
     */
    void paySuccess(FactoriePayOrderNoEntity factoriePayOrderNoEntity, String paymentMethod);
}

/*
 * Callbacks for an order detail view: it receives the order display data, a cancel-check result
 * paired with its cart order id, and two no-data notices.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.CheckOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;

public interface IFactorieReplenishmentOrdersDetalisView extends IBaseView {

    void setInventoryOrderShow(FactorieInventoryOrderShowEntity data);
    /**
     * cartOrderId travels back with the CheckOrderEntity, so the implementer can act on that order
     * without storing the id itself.
     */
    void checkCancelOrderSuccess(CheckOrderEntity data, String cartOrderId);
    void setAgainBuy();
    void submitOrderGoodSuccess();
}

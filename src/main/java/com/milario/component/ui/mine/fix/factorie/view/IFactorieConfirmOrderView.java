/*
 * Callbacks for an order confirmation screen: the cart order summary, a currency sum with its
 * coupons, and the created order entity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCreateOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.InventoryOrderSumHuobiEntity;

import java.util.ArrayList;

public interface IFactorieConfirmOrderView  extends IBaseView{
    void setOrderConfirm(FactorieInventoryCartOrderEntity factorieInventoryCartOrderEntity);

    /**
     * Coupons arrive as an ArrayList rather than a List, so implementers receive a concrete type.
     */
    void setInventoryOrderSumHuobi(InventoryOrderSumHuobiEntity factorieInventoryOrderSumHuobiEntity, ArrayList<FactorieCouponEntity> couponEntities);

    void createOrderSuccess(FactorieCreateOrderEntity factorieCreateOrderEntity);


}

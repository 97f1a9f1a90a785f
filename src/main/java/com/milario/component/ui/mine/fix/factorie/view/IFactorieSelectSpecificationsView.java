/*
 * Callbacks for a spec selection view: SKU details, a no-data cart-add notice and a cart count
 * entity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;

public interface IFactorieSelectSpecificationsView extends IBaseView {

    void goodSkuDetails(FactorieGoodSkuDetails data);
    /**
     * 加入购物车成功后走这里
     *
     */
    void inventoryCartAdd();

    /**
     * Receives the FactorieCarNumEntity.
     */
    void setCarNum(FactorieCarNumEntity data);
}

/*
 * Callbacks for a replenishment screen that fill a classification list, the goods for a
 * classification and a cart list, and that update single rows by position.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;

import java.util.List;

public interface IFactorieApplyReplenishmentView extends IBaseView {
    void setInventoryClassify(List<FactorieInventoryClassifyEntity> inventoryClassifyEntities);

    void setClassifyGetGoodEntity(List<FactorieInventoryCartListEntity.ResBean> resBeans);

    void inventoryCartAdd(int position, boolean isPlus);

    void setCartList(List<FactorieInventoryCartListEntity.ResBean> resBeans1);

    /**
     * Updates one cart row by its position; num arrives as a String rather than an int.
     */
    void setCartView(int position, String num, boolean isChanage);
}

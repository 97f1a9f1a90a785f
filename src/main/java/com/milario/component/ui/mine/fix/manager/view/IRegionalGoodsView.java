/*
 * Declares three fragment view callbacks: one receives the list of BrokerGoodsType entries, one
 * receives BrokerGoodsEntity sub-goods data, and one receives cart contents.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerGoodsType;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;

import java.util.List;

public interface IRegionalGoodsView extends IBaseFragmentView {
    void loadGoodsTypeSuccess(List<BrokerGoodsType> goodsTypeList);

    void loadSubGoodsDataSuccess(BrokerGoodsEntity entity);

    /**
     * Cart contents arrive as a FactorieInventoryCartListEntity, a type from the factorie package
     * rather than the broker one.
     */
    void setCartView(FactorieInventoryCartListEntity entity);

}

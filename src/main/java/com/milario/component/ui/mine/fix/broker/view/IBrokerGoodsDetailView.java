/*
 * View contract for a goods detail screen: it receives goods detail, ratings, cart contents, cart
 * count and SKU details, plus a signal with no data once a cart add is done.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;

public interface IBrokerGoodsDetailView extends IBaseView {
    void setGoodsDetail(FactorieGoodsEntity goodsDetail);

    void loadGoodsDetailRating(FactoryEvaluateBean factoryEvaluateBean);

    void setCartView(FactorieInventoryCartListEntity entity);

    /**
     * Carries no entity; only tells the view that the add-to-cart request finished.
     */
    void inventoryCartAdd();

    void setCarNum(FactorieCarNumEntity carNumEntity);

    void goodSkuDetails(FactorieGoodSkuDetails factorieGoodSkuDetails);
}

/*
 * Goods detail view contract: it receives the goods entity, cart data, a rating bean, and a second
 * setGoodsDetail overload.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;

public interface IFactoryGoodsDetailView extends IBaseView {

    void setGoodsDetail(FactorieGoodsEntity data);
    void setCartView(FactorieInventoryCartListEntity data);
    void loadGoodsDetailRating(FactoryEvaluateBean mfactoryEvaluateBean);

    /**
     * This overload is chosen at compile time when the argument's static type is ResBean, so
     * implementers must handle both forms of setGoodsDetail.
     */
    void setGoodsDetail(FactorieInventoryCartListEntity.ResBean resBean);
}

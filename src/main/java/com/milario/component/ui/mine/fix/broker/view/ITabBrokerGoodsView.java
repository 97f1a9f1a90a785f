/*
 * Fragment view contract used by TabBrokerGoodsPresenter for categories, goods pages, cart state
 * and ending a refresh.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerGoodsType;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;

import java.util.List;

public interface ITabBrokerGoodsView extends IBaseFragmentView {
    void loadGoodsTypeSuccess(List<BrokerGoodsType> goodsTypeList);
    void finishRefresh();
    void setCartView(FactorieInventoryCartListEntity entity);
    /**
     * TabBrokerGoodsPresenter passes null here on any failure, so implementers must handle null.
     */
    void loadSubGoodsDataSuccess( BrokerGoodsEntity brokerGoodsEntity);

}

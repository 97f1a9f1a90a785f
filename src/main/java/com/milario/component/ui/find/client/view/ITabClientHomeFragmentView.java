/*
 * Declares the home tab fragment callbacks: a no-car state, a factory list, banners, an order
 * total and the top goods. Each type of data arrives through its own callback.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.find.client.model.entity.ClientFactoryListEntity;
import com.milario.component.ui.find.client.model.entity.ClientHomeTopBannerEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.model.entity.OrderTotalEntity;

import java.util.List;

public interface ITabClientHomeFragmentView extends  IBaseFragmentView {
    /**
     * Takes no arguments; it only signals that no car is bound.
     */
    void bindNoCar();

    void factoryListSuccess(ClientFactoryListEntity clientFactoryListEntity);

    void setBanners(List<ClientHomeTopBannerEntity> bannerList);

    /**
     * Receives the order total as an OrderTotalEntity.
     */
    void setOrderTotal(OrderTotalEntity orderTotalEntity);

    void setGoodTopGoods(List<GoodTopGoodEntity> goodTopGoodList);
}

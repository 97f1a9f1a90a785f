/*
 * Home tab contract on IBaseFragmentView with thirteen callbacks. Each delivers one separately
 * loaded section (banners, counts, order lists, factory list, message count, ad, service orders,
 * cart, pickup goods, coupons), so the sections can arrive in any order and each callback updates
 * only its own section. Those sections are drawn from several entity types across the entity
 * package and one type from the model package.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFactoryListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieHomeTopBannerEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderCountEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.component.ui.mine.fix.factorie.entity.HomeCouponEntity;
import com.milario.component.ui.mine.fix.factorie.model.MessageCountEntity;

import java.util.List;

public interface IFactorieTabHomeFragmentView extends IBaseFragmentView {


    /**
     * Banners arrive as a List rather than a wrapper entity, unlike most other callbacks here.
     */
    void indexUnSliderSuccess(List<FactorieHomeTopBannerEntity> carouselList);
    /**
     * The cooperation and service counts share the FactorieOrderCountEntity type and differ only
     * by the method through which they arrive.
     */
    void indexCooperationCountSuccess(FactorieOrderCountEntity data);
    void indexServiceCountSuccess(FactorieOrderCountEntity data);
    void setCooOrderList(FactorieReplenishmentOrdersEntity data);
    void setFactorieFactoryList(FactorieFactoryListEntity data);
    void messageCountSuccess(MessageCountEntity data);
    void loadNotFirstImgSuccess(FacAdEntity data);
    void serviceOrderSuccess(FactorieSubscribeListEntity data);
    /**
     * position identifies the list row the reminder applies to.
     */
    void setRemindDelivery(int position);
    void setCartView(FactorieInventoryCartListEntity data);
    /**
     * capPos is the only data passed back; the implementer resolves it against its own state.
     */
    void success(int capPos);
    /**
     * Receives a plain List of FctorieInventoryGetGoodEntity.
     */
    void cooGetGood(List<FctorieInventoryGetGoodEntity> data);

    void loadHomeCouponsSuccess(HomeCouponEntity couponEntity);
}

package com.milario.component.ui.mine.fix.factorie.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One section of the factory home list: 1 top banner, 2 booking order, 3 service order, 4 recent orders.
 */
public class FactorieTabHomeEntity implements MultiItemEntity {
    public int itemType;
    public List<FactorieHomeTopBannerEntity> banner;
    public OrderCountBean orderCountEntity;
    public List<FactorieSubscribeListEntity.DataBean> subscribeLists;

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Order counts shown on the service order section. */
    public static class OrderCountBean {
        public int OrderTotal;
        public int will;
        public int end;
    }
}

/*
 * Represents one row of a multi-type list. getItemType returns itemType, which picks one of the
 * type constants 1 to 7, and the matching payload field (banner, factoryList, orderTotalEntity or
 * goodTopGoodEntitys) carries that row's data.
 */
package com.milario.component.ui.find.client.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TabClientHomeEntity implements MultiItemEntity {
    /**顶部轮播*/
    public final static int TOP_BANNER = 1;

    public final static int CLIENT_MY_CAR = 2;

    public final static int CLIENT_RECOMMEND=3;

    public final static int CLIENT_GO=4;

    public final static int LAST_MAINTENANCE_TIME=5;

    /**推荐店铺*/
    public final static int  TOP_SHOP_LIST=6;

    public final static int  TOP_CONTENT=7;

    /**轮播*/
    public List<ClientHomeTopBannerEntity> banner;
    /**推荐门店*/
    public List<FactoryFindEntity> factoryList;

    public OrderTotalEntity orderTotalEntity;

    public List<GoodTopGoodEntity> goodTopGoodEntitys;

    public int typeSort;
    /**
     * Defaults to 0, which matches none of the constants until a caller sets it.
     */
    public int itemType = 0;
    public boolean isShow=false;
    @Override
    public int getItemType() {
        return itemType;
    }


}

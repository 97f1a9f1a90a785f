package com.milario.component.ui.mine.fix.factorie.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the car brand list: 1 a letter title, 2 a brand, 3 the hot brands.
 */
public class FactorieBrandsEntity implements MultiItemEntity {
    public int itemType;
    public int id;
    public String brandname;
    public String initial;
    public String qiniu;
    public List<FactorieCarBrandEntity.ListBean.DataBean> hot;

    @Override
    public int getItemType() {
        return itemType;
    }
}

package com.milario.component.ui.find.client.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the brand list: 1 a letter title, 2 a brand, 3 the hot brands.
 */
public class ClientBrandsEntity implements MultiItemEntity {
    public int itemType;
    public String cm_brand;
    public String cm_brand_letter;
    public String cm_brand_image_url;
    public List<ClientCarBrandEntity.ListBean.DataBean> hot;

    @Override
    public int getItemType() {
        return itemType;
    }
}

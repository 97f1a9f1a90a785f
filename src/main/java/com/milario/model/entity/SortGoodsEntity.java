/*
 * Describes one goods of a list together with its row type. As a MultiItemEntity it tells a
 * multi-type adapter which layout to use through getItemType. Its fields match
 * SearchGoodsEntity.ListBean, plus salesreal.
 */
package com.milario.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods of a list; itemType picks the row layout (one or two columns).
 */
public class SortGoodsEntity implements Serializable, MultiItemEntity {
    public String member_auth;
    public String authprice;
    public String corner_img;
    public String currency_type;
    public String haiwai;
    public String shorttitle;
    public String groupstype;
    private String id;
    private String title;
    private String subtitle;
    private String thumb;
    private String manufacturer;
    private String minprice;
    private String productprice;
    /**
     * Both sales and salesreal are kept and the class never combines them, so check which count a
     * screen should show.
     */
    private int sales;
    private int salesreal;
    /**
     * Null unless the response filled it, so check for null before looping over it.
     */
    private List<String> lablename;
    /**
     * Set by the list code through setItemType to pick one or two columns, and 0 until then.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getProductprice() {
        return productprice;
    }

    public int getSales() {
        return sales;
    }

    public int getSalesreal() {
        return salesreal;
    }

    public List<String> getLablename() {
        return lablename;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

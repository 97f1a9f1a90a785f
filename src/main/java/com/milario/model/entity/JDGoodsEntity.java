/*
 * Holds one product row with its brand, sku, prices, stock and state, an optional
 * JDGoodsEntityDetail, and extra text blocks. It implements MultiItemEntity so a multi-type list
 * adapter can choose a layout from getItemType.
 */
package com.milario.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class JDGoodsEntity implements MultiItemEntity, Serializable {

    public String hbsm;
    public String jfsm;
    public String question;
    public String nappintroduction;
    public String categorys;//图文详情

    /**
     * itemType stays 0 until setItemType is called, and the adapter reads it through getItemType
     * to choose the row layout.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * Nested detail values, all strings, kept Serializable so the outer entity can be serialized
     * together with them.
     */
    public static class JDGoodsEntityDetail implements Serializable {
        public String brandName;
        public String productArea;
        public String param;
        public String seoModel;
        public String wareQD;
        public String weight;
        public String category;
        public String saleUnit;
        public String noReasonToReturn;
        public String pathN00;
        public String pathN01;
        public String pathN05;
        public String upc;
        public String upc69;
    }



    public String brandName;
    public String skuId;
    public String imagePath;
    public int stock;

    public int saleNum;
    public String prodName;
    public String salePrice;
    /**
     * OriginalPrice and originalPrice are separate fields that differ only in case; a value set in
     * one is never seen through the other.
     */
    public String OriginalPrice;
    public String originalPrice;
    public String price;
    public int state;
    public int upTax;
    public int upUserId;
    public int prodId;
    public int prodWeight;
    public int prodSpuId;

    public JDGoodsEntityDetail detail;
    public String imgPrimary;//  商品图片信息的缩略图url
    public String imgBanner;//	商品图片信息
}

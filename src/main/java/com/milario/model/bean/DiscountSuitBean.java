/*
 * Holds a discount suit as a plain data object: the suit's id, name and single price, plus the
 * list of goods it bundles. Each goods keeps its own market price and may carry a chosen spec,
 * which is the only value in the file with a setter. Both classes are Serializable, so serializing
 * a suit also serializes every goods and its selectPickerEntity, which therefore must be
 * serializable as well.
 */
package com.milario.model.bean;

import com.milario.model.entity.SelectPickerEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A discount suit: goods sold together at one price.
 */
public class DiscountSuitBean implements Serializable {
    private String id;
    private String name;
    /**
     * The one price of the whole suit, kept as text, so any arithmetic needs parsing first.
     */
    private String price;
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A goods of the suit; hasoption "1" means it needs a chosen spec (selectPickerEntity).
     */
    public static class GoodsBean implements Serializable {
        private String id;
        private String merchid;
        private String title;
        private String thumb;
        private String marketprice;
        /**
         * Compared as text, so a check reads like "1".equals(getHasoption()); a null value is not
         * "1".
         */
        private String hasoption;
        private boolean selectPicker;
        private SelectPickerEntity selectPickerEntity;

        public String getId() {
            return id;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getHasoption() {
            return hasoption;
        }

        public boolean isSelectPicker() {
            return selectPicker;
        }

        public SelectPickerEntity getSelectPickerEntity() {
            return selectPickerEntity;
        }

        public void setSelectPickerEntity(SelectPickerEntity selectPickerEntity) {
            this.selectPickerEntity = selectPickerEntity;
        }
    }
}

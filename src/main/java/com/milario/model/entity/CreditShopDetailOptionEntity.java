/*
 * Holds what the points-mall spec picker needs: the goods header, the spec groups with their
 * selectable values, and the list of options. A full choice is one selected value in each group;
 * their ids joined by "_" in group order give a key that matches an option's specs, and that
 * option then supplies the choice's points, price, stock and picture. Only the select flag of each
 * value can be changed.
 */
package com.milario.model.entity;

import java.util.List;

/**
 * A points-mall goods item's spec picker: the goods, its spec groups with their values, and the
 * options (one per combination of values, with its own points, price, stock and picture).
 */
public class CreditShopDetailOptionEntity {
    private GoodsBean goods;
    private List<SpecsBean> specs;
    private List<OptionsBean> options;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class GoodsBean {
        private String title;
        private String thumb;
        private String credit;
        private String money;
        /**
         * total is an int while an option's stock is text, so comparing them needs parsing.
         */
        private int total;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCredit() {
            return credit;
        }

        public String getMoney() {
            return money;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class SpecsBean {
        private String title;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String id;
            private String specid;
            private String title;
            private String thumb;
            /**
             * select marks the chosen value and is the only mutable field of the file.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getSpecid() {
                return specid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /**
     * One combination; e.g. with colour values 12 and 13 and size values 20 and 21 there are four
     * options, whose specs are 12_20, 12_21, 13_20 and 13_21, and choosing 13 then 21 selects the
     * one with specs 13_21.
     */
    public static class OptionsBean {
        private String id;
        private String title;
        private String thumb;
        private String credit;
        private String marketprice;
        private String stock;
        /** The value ids of this combination joined by "_", in spec group order. */
        private String specs;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCredit() {
            return credit;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getStock() {
            return stock;
        }

        public String getSpecs() {
            return specs;
        }
    }
}

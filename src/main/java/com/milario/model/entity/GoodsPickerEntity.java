/*
 * Holds what the spec picker needs for a goods: a single ListBean (the field named list is not a
 * collection) with the goods header, the spec groups and the options. A full choice is one
 * selected value in each group; their ids joined by "_" in group order form a key compared with
 * each option's specs to find the option for that choice. Group-buy goods have their values in the
 * public item field rather than items.
 */
package com.milario.model.entity;

import java.util.List;

/**
 * A goods item's spec picker: the goods, its spec groups with their values, and the options (one
 * per combination of values, with its own price, stock and picture).
 */
public class GoodsPickerEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private GoodsBean goods;
        private List<SpecsBean> specs;
        private List<OptionsBeanX> options;

        public GoodsBean getGoods() {
            return goods;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public List<OptionsBeanX> getOptions() {
            return options;
        }

        public static class GoodsBean {
            private String title;
            private String thumb;
            private String marketprice;
            /**
             * minbuy and maxbuy bound the quantity as ints; 0 is also the int default, so a
             * missing limit can't be told from 0 here.
             */
            private int minbuy;
            private int maxbuy;
            private int total;
            /**
             * groupsprice, singleprice and stock are public and read directly; stock is an int
             * here while an option's stock is text.
             */
            public String groupsprice;
            public String singleprice;
            public int stock;

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public int getMinbuy() {
                return minbuy;
            }

            public int getMaxbuy() {
                return maxbuy;
            }

            public int getTotal() {
                return total;
            }
        }

        public static class SpecsBean {
            private String title;
            private List<ItemsBean> items;
            /** The values of a group-buy goods spec come under this name. */
            public List<ItemsBean> item;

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
                 * select marks the chosen value of its group and is the only settable field in the
                 * picker.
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
         * One combination; e.g. groups with values 12, 13 and 20, 21 give options with specs
         * 12_20, 12_21, 13_20 and 13_21, and choosing 12 and 21 picks 12_21.
         */
        public static class OptionsBeanX {
            private String id;
            private String title;
            private String thumb;
            private String marketprice;
            private String credit;
            private String stock;
            /** The value ids of this combination joined by "_", in spec group order. */
            private String specs;
            /**
             * price and single_price are public with no getters; marketprice, credit and stock sit
             * beside them as text behind getters.
             */
            public String price;
            public String single_price;

            public String getId() {
                return id;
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

            public String getCredit() {
                return credit;
            }

            public String getStock() {
                return stock;
            }

            public String getSpecs() {
                return specs;
            }
        }
    }
}

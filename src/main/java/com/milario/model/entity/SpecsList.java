/*
 * Wraps goods, option rows and spec groups under a single list field, so readers reach them
 * through list.goods, list.options and list.specs. OptionItem is a flat row, mostly of strings for
 * prices, stock and codes.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class SpecsList implements Serializable {

    public SpecsListE list;

    public static class SpecsListE implements Serializable {

        public GoodsEntity goods;
        public List<OptionItem> options;
        public List<SpecsEntity> specs;

    }

    public static class OptionItem implements Serializable{

        public String id;
        public String title;
        public String thumb;
        public String productprice;
        public String costprice;
        public String marketprice;
        public String weight;
        public String stock;
        public String virtual;
        public String goodsid;
        public String specs;
        public String displayorder;
        public String uniacid;
        public String skuId;
        public String goodssn;
        public String productsn;
        public String allfullbackprice;
        public String day;
        public String isfullback;
        /**
         * Declared as Object, so readers must check the runtime type before treating it as a
         * number or a string; fullbackratio is declared the same way.
         */
        public Object allfullbackratio;
        public String fullbackprice;
        public Object fullbackratio;
        public String islive;
        public String liveprice;
        public String exchange_stock;
        public String exchange_postage;
        public String presellprice;
        public String cycelbuy_periodic;
        /**
         * The only primitive fields in the row, so they read 0 when absent while the string fields
         * read null.
         */
        public int seecommission;
        public int member_discount;
    }
}

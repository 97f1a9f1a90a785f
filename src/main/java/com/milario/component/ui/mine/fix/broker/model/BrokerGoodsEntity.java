/*
 * Holds one page of broker goods: current_page and last_page give the paging position, and data
 * lists the goods with their stock, images and classify values. Each nested class also implements
 * Serializable, because serializing the outer object walks into every nested non-null field and
 * fails on any that is not serializable.
 */
package com.milario.component.ui.mine.fix.broker.model;

import java.io.Serializable;
import java.util.List;

public class BrokerGoodsEntity implements Serializable {

    public int current_page;
    public int last_page;
    public List<BrokerGoods> data;

    public static class Repertory implements Serializable {
        public String attrs;
        public String price;
    }

    public static class BrokerGoodsImg implements Serializable {
        public String name;
    }

    public static class BrokerGoods implements Serializable {

        /**
         * Only id and type are ints, while price, sort, total and similar fields are Strings and
         * must be parsed before any arithmetic.
         */
        public int id;
        public String name;
        public String is_recommend;
        public String recom_reason;
        public String keyword;
        public String brand;
        public String capacity;
        public String freight;
        public String sort;
        public String classifyId;
        public String price;
        public String rise_price;
        public String return_currency;
        public String bucket_price;
        public String yprice;
        public int type;
        public String content;
        public String Introduction;
        public String specification_id;
        public String status;
        public String created_at;
        public String updated_at;
        public String total;
        public String compound;
        public Repertory repertory;

        public List<BrokerGoodsImg> img;
        public List<String> classifyop;
    }
}

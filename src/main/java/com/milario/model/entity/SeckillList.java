/*
 * Holds one page of a seckill session's goods with the session's total count. Each GoodsBean keeps
 * its prices as text and its counts as ints. setIs_remind is the only setter, so the reminder flag
 * is the one value that can change after loading.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of one seckill session, paged.
 */
public class SeckillList implements Serializable {
    /**
     * The session's goods across all pages; each GoodsBean also has a total field of its own,
     * which is a different value.
     */
    private int total;
    private List<GoodsBean> goods;

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A seckill goods; timestatus 0 is on sale now, is_remind whether the user asked to be reminded.
     */
    public static class GoodsBean implements Serializable {
        private String id;
        private String goodsid;
        private String title;
        private String thumb;
        private String price;
        private String marketprice;
        private String productprice;
        /**
         * Per the class note, 0 means the goods is on sale now.
         */
        private int timestatus;
        private boolean is_remind;
        private int remind_nums;
        private int sales_num;
        /**
         * A per-goods total, separate from the outer total of the list.
         */
        private int total;

        public String getId() {
            return id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getProductprice() {
            return productprice;
        }

        public int getTimestatus() {
            return timestatus;
        }

        public boolean isIs_remind() {
            return is_remind;
        }

        /**
         * Changes only the flag: remind_nums is left as loaded, so a displayed reminder count does
         * not move with it.
         */
        public void setIs_remind(boolean is_remind) {
            this.is_remind = is_remind;
        }

        public int getRemind_nums() {
            return remind_nums;
        }

        public int getSales_num() {
            return sales_num;
        }

        public int getTotal() {
            return total;
        }
    }
}

/*
 * Holds one points-mall goods under a single goods field, with the goods' values in the nested
 * class. Both classes are Serializable, so the whole detail can be serialized in one step; every
 * value is read through getters and none can be changed after it is built.
 */
package com.milario.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A points-mall goods in detail.
 */
public class IntegralDetailEntity implements Serializable {
    private GoodsBean goods;

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * The goods: credit (points) and price to pay, whether it can be bought (else buymsg says why), its pictures and texts.
     */
    public static class GoodsBean implements Serializable {
        private String title;
        private String thumb;
        /**
         * credit, price and money are text, so any sum or comparison needs parsing first.
         */
        private String credit;
        private String price;
        private String money;
        private int total;
        private boolean canbuy;
        private String buymsg;
        private String dispatch;
        /**
         * thumbs lists the gallery pictures while thumb is a single picture; the two are separate
         * fields.
         */
        private List<String> thumbs;
        private String goodsdetail;
        private String noticedetail;
        private String question;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCredit() {
            return credit;
        }

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public int getTotal() {
            return total;
        }

        public boolean isCanbuy() {
            return canbuy;
        }

        public String getBuymsg() {
            return buymsg;
        }

        public String getDispatch() {
            return dispatch;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getGoodsdetail() {
            return goodsdetail;
        }

        public String getNoticedetail() {
            return noticedetail;
        }

        public String getQuestion() {
            return question;
        }
    }
}

package com.milario.model.entity;

import java.io.Serializable;

/**
 * An exchange of points-mall goods before it is ordered: the goods, number, points needed, user's points and service fee.
 */
public class CreditShopDetailGoodsEntity implements Serializable {
    private GoodsBean goods;
    private int nums;
    private String needcredit;
    private String my_credit;
    private String servicefee;

    public GoodsBean getGoods() {
        return goods;
    }

    public int getNums() {
        return nums;
    }

    public String getNeedcredit() {
        return needcredit;
    }

    public String getMy_credit() {
        return my_credit;
    }

    public String getServicefee() {
        return servicefee;
    }

    /**
     * The goods.
     */
    public static class GoodsBean implements Serializable {
        private String title;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }
    }
}

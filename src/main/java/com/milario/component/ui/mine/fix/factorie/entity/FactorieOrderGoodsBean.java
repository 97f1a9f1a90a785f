/*
 * Describes one ordered good. The invoice, invoice list, refund and replenishment entities in this
 * package all share it. It holds quantity and amounts, the catalog record in good, and image lists
 * at both levels.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieOrderGoodsBean {
    
    public int id;
    public String orderNum;
    public int goodId;
    public String name;
    /**
     * num is an int count, while price, total and courierFees are strings.
     */
    public int num;
    public String price;
    public int user_id;
    public String is_comment;
    public String preferential;
    public String attrs;
    public GoodBean good;
    public String total;
    public String courierFees;
    /**
     * Images of the order line, distinct from good.img.
     */
    public List<ImgBeanX> img;
    
    public static class GoodBean {
        
        public int id;
        public int type;
        public String name;
        public String classifyId;
        public String price;
        public String yprice;
        public String brand;
        public String compound;
        public int capacity;
        public String content;
        public String status;
        public int sort;
        public int is_recommend;
        public String Introduction;
        /**
         * An int here, while the order line's total is a String.
         */
        public int total;
        public String freight;
        public String updated_at;
        public String created_at;


        public List<ImgBean> img;
        
        public static class ImgBean {
            
            public String name;
        }
    }
    
    public static class ImgBeanX {
        
        public String name;
    }
}

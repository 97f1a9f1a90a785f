/*
 * Result of adding an order: money figures as strings, the order and main order numbers, the
 * ordered goods in res, and filters that reuse the OilFilter type from ClientGoodDetailsEntity.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class ClientAddOrderEntity {

    public String freight;
    public String cash;
    public String youhui;
    public String dikou;
    public String money;
    public String huobi;
    public String shenghuobi;
    public String usehuobi;
    public String fshuobi;
    public String orderNum;

    public String mainOrderNum;

    public String all;

    /**
     * Boxed Integer, so it stays null when no value is set, unlike an int, which would default to
     * 0.
     */
    public Integer can_use_huobi;

    public List<DataBean> res;

    public List<ClientGoodDetailsEntity.OilFilter> filters;


    public static class DataBean {

        public String created_at;
        public String deleted_at;
        /**
         * Uses ClientGoodDetailsEntity.ImgBean, not the ImgBean nested in this class.
         */
        public List<ClientGoodDetailsEntity.ImgBean> img;
        public String name;
        public String brand;
        public int capacity;
        public String compound;
        public String content;
        public int id;
        public String keyword;
        public String recom_reason;
        public int sort;
        public String specification;
        public String specification_id;
        public String status;
        public int type;
        public String updated_at;
        /**
         * yprice and price are strings here while capacity, total and num are ints, so price
         * arithmetic needs parsing first.
         */
        public String yprice;
        public String classifyId;
        public String price;
        public int total;
        public String freight;
        public String deposit;
        public int num;
        /**
         * Per-item stock entry whose own price, yprice and attrs strings sit beside the item's
         * price fields.
         */
        public Repertory repertory;

    }

    public static class Repertory {
        public String price;
        public String yprice;
        public String attrs;
    }

    public static class ImgBean {
        public String name;
    }

}

/*
 * Holds an invoice's own fields directly at the top level, followed by the list of orders it
 * covers. Each OrderBean repeats the order fields seen in the other invoice entities and reuses
 * FactorieOrderGoodsBean for its goods. No methods exist; references start null and numbers start
 * 0.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieNewInvoiceDetailEntity {

    public String status;
    public String num;
    /**
     * type, rise, source and capacitor are ints, while status and num are strings.
     */
    public int type;
    public String total;
    public int rise;
    public String email;
    public String updated_at;
    public String risename;
    public String people;
    public String mobile;
    public String note;
    public String address;
    public String card;
    public String duty;
    public String bank;
    public int source;
    public String area;
    public int capacitor;
    /**
     * user_id is an int here but a String in FactorieInvoiceDetailEntity.InvoiceBean.
     */
    public int user_id;
    public String created_at;
    public int id;
    public String content;
    public String province;
    public String city;
    public String groupphoto;
    /**
     * The orders covered by this invoice; null until assigned.
     */
    public List<OrderBean> order;
    
    public static class OrderBean {

        public int id;
        public String orderNum;
        public int userId;
        public int factory_id;
        public int agent_id;
        public String type;
        /**
         * time is a String here, unlike the long time in FactorieNotInvoicedEntity.DataBean.
         */
        public String time;
        public int driver_id;
        public String name;
        public String phone;
        public String address;
        public String province;
        public String city;
        public String county;
        public String endTime;
        public String price;
        public String huobi;
        public String paySerialNumber;
        public String hbdikou;
        public String cash;
        public int payStatus;
        public String total;
        public String fHuobi;
        public int status;
        /**
         * An int that reads 0 when absent.
         */
        public int invoice_num;
        public String updated_at;
        public String warehouse_id;
        public String Refund_total;
        public String Year;
        public String Day;
        public String Month;
        public String courierFees;
        public List<FactorieOrderGoodsBean> order_goods;
        
    }
}

/*
 * Pairs an invoice record, invoice, with an order record, res. res carries the order's totals,
 * payment, delivery and address fields, plus its goods as FactorieOrderGoodsBean entries. Both
 * nested classes are plain public-field holders with no methods, and either reference is null
 * until assigned.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieInvoiceDetailEntity {

    public InvoiceBean invoice;
    public ResBean res;

    public static class InvoiceBean {

        public int id;
        public String orderNum;
        public long time;
        public String user_id;
        /**
         * type and rise are ints here, while status and num are strings. Int fields read 0 when
         * never set, so 0 cannot be told apart from a missing value.
         */
        public int type;
        public int rise;
        public String status;
        public String num;
        public String created_at;
        public String updated_at;
        public String risename;
        public String people;
        public String mobile;
        public String email;
        public String note;
        public String address;
        public String card;
        public String duty;
        public String groupphoto;
        public String bank;
        public String city;
        public String area;
        public String content;

        public String province;
        public int source;
        /**
         * capacitor is an int, like type and rise, and defaults to 0 in the same way.
         */
        public int capacitor;
    }

    public static class ResBean {

        public int id;
        public String orderNum;
        /**
         * Unlike InvoiceBean.type, this type is a String, so the two cannot be compared directly.
         */
        public String type;
        public String price;
        public String total;
        public String Refund_total;
        public String cash;
        public String fHuobi;
        public String huobi;
        public String hbdikou;
        public int status;
        public String expediting;
        public String courierFees;
        public int driver_id;
        public int factory_id;
        public int invoice_num;
        public int isincoice;
        public String warehouse_id;
        public String name;
        public String phone;
        /**
         * time is a long, while Year, Month and Day are kept as separate strings.
         */
        public long time;
        public int userId;
        public int agent_id;
        public String address;
        public String province;
        public String city;
        public String county;
        public int payStatus;
        public String paySerialNumber;
        public String updated_at;
        public String Year;
        public String Day;
        public String endTime;            //签收时间
        public String Month;
        /**
         * Uses the shared FactorieOrderGoodsBean, the same type used for goods in the invoice
         * list, refund and replenishment entities.
         */
        public List<FactorieOrderGoodsBean> order_goods;
    }
}

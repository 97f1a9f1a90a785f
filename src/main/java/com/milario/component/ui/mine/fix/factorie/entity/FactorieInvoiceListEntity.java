/*
 * One page of an order list: last_page and the rows in data. Each DataBean is an order with its
 * amounts, payment, delivery and signing details and its goods. All fields are public with no
 * defaults, so references start null and numbers start 0.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieInvoiceListEntity {

    public int last_page;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public int userId;
        /**
         * agent_id is a String here, while the other order entities in this package declare it as
         * an int.
         */
        public String agent_id;
        public int driver_id;
        public String warehouse_id;
        public String orderNum;
        public String price;
        public String total;
        public String type;
        public int status;
        public String huobi;
        public String hbdikou;
        public String fHuobi;
        public String cash;
        public String paySerialNumber;
        public String payType;
        public String payTime;
        public int payStatus;
        public String name;
        public String phone;
        public String province;
        public String county;
        public String address;
        public String city;
        public String courier;
        public String courierNum;
        public String leaves;
        /**
         * A long timestamp, kept alongside the separate Year, Month and Day strings.
         */
        public long time;
        public String updated_at;
        public String deleted_at;
        public String created_at;
        /**
         * Since int fields default to 0, a response without this value also reads 0.
         */
        public int order_num;//申请发票时存在，返回订单个数
        public int incoice_status;
        public String deliveryTime;//配送时间
        public String courierFees;  //运费
        public String endTime; //签收时间
        public String Refund_time;
        public String Refund_total;
        public String Year;
        public String Month;
        public String Day;
        public int isincoice;
        /**
         * Goods use the shared FactorieOrderGoodsBean, including its nested good record and image
         * lists.
         */
        public List<FactorieOrderGoodsBean> order_goods;

    }

}

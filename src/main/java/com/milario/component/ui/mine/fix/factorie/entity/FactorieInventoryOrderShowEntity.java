/*
 * Describes one order as a tree of plain public fields: header data such as number, amounts,
 * contact and address, a list of ordered goods that each carry their own image list, an optional
 * refund record, and a list of refund progress steps. The classes have no methods, so nothing here
 * checks or derives values. Most amounts, such as price, total and the fees, are strings and must
 * be parsed before any arithmetic.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieInventoryOrderShowEntity {

    public int id;
    public String orderNum;
    public String price;
    public String total;
    public int status;
    public String type;
    public String name;
    public String phone;
    public int userId;
    public int driver_id;
    public String province;
    public String city;
    public String county;
    public String address;
    public int payStatus;
    public String paySerialNumber;
    public List<OrderGoodsBean> order_goods;
    public int agent_id;
    public int factory_id;
    /**
     * time is a long, while Day, Month and Year are separate strings; nothing here keeps the two
     * forms consistent.
     */
    public long time;
    public String Day;
    public String Month;
    public String Year;
    public String Refund_total;//总退款金额
    public String deliveryTime;//配送时间
    public String courierFees;//配送费
    public String leaves;//可收账款
    public String couponprice;//订单优惠
    public String huobi;//货币抵扣
    public String hbdikou;//钢镚抵扣
    public String cash;//付款
    public String discounts;//优惠
    public String expediting;//加急费
    public String fHuobi;//授信还款
    public String endTime;//签收时间
    public String is_comment;  //评论状态
    public String warehouse_id;  //配送仓库订单
    /**
     * Null until assigned, so an order with no refund record leaves this empty.
     */
    public OrderRefund order_refund;

    public static class OrderRefund {

        public String id;
        public String orderid;
        public String status;
        public String reason;
        public String audit_msg;
    }

    /**
     * Belongs to the outer order, not to OrderRefund, even though it is declared after that class.
     */
    public List<RefundProcess> process;

    public static class RefundProcess {
        public String title;
        public String timestr;
    }

    public static class OrderGoodsBean {

        public int id;
        public String orderNum;
        public int goodId;
        public String name;
        public String price;
        public int num;
        public String total;
        public String preferential;
        public String attrs;
        public String courierFees;
        /**
         * Each good keeps its own image list, whose entries hold only a name.
         */
        public List<ImgBean> img;

        public static class ImgBean {

            public String name;
        }
    }
}

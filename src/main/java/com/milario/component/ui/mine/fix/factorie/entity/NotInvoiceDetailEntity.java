/*
 * Detail of one order, with its goods lines, amounts, status codes, date parts and address fields.
 * Amounts are Strings, while ids and status codes are ints.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class NotInvoiceDetailEntity {
   /* "cash": "0.00",
            "huobi": "5.00",
            "total": 1,
            "status": 2,
            "id": 1,
            "orderNum": "20190130085751833",
            "Year": "2019",
            "Month": "1",
            "Day": "30",
            "payStatus": 0,
            "driver_id": 0,
            "userId": 31,
            "price": "5.00",
            "paySerialNumber": "",
            "agent_id": 1,
            "type": "1",
            "factory_id": 2,
            "payOrderNumber": "20190130085751833",
            "endTime": "2019-01-31 08:57:51"*/


    public List<FactorieOrderGoodsBean> order_goods;
    /**
     * Amount fields are Strings, for example "5.00" in the sample, and must be parsed before any
     * arithmetic.
     */
    public String cash;
    public String huobi;
    public String hbdikou;
    public String fHuobi;
    public String city;
    /**
     * A String here, though the sample block shows total as the number 1.
     */
    public String total;
    public int status;
    public String phone;
    public int id;
    public String orderNum;
    /**
     * The capitalised names Year, Month and Day match the capitalised keys in the sample, and Java
     * treats them as case-sensitive.
     */
    public String Year;
    public String Month;
    public String Day;
    public int payStatus;
    public String county;
    public int driver_id;
    public int userId;
    public String name;
    public String price;
    public String paySerialNumber;
    public int agent_id;
    public String type;
    public int factory_id;
    public String address;
    public String province;
    public String endTime;

    /**
     * A long, unlike the int time fields on other entities, so it can hold values beyond the int
     * range.
     */
    public long time;

    public String Refund_total;//退款金额

    public String warehouse_id; //货区id

    public String courierFees;

}

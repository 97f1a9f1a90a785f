package com.milario.component.ui.mine.fix.factorie.entity;

public class WithdrawCurrencyEntity {

    /**
     * id : 1
     * type_name : 提现
     * type : 1
     * recordNum : 20190401111237155
     * channel : 国通
     * amount : -0.0150
     * factory_id : 1
     * created_at : 2019-04-01 11:12:37
     * updated_at : 2019-04-01 11:12:37
     * status : 1
     * before : 44703.3200
     * after : 44703.3050
     * poundage : 0
     * month : 4
     * year : 2019
     * day : 1
     * time : 1554096757
     */

    public int id;
    public String type_name;
    public int type;
    public String recordNum;
    public String channel;
    public String amount;
    public int factory_id;
    public String created_at;
    public String updated_at;
    public int status;
    public String before;
    /**
     * after is a double while before and amount are strings. In the sample, 44703.3200 - 0.0150 =
     * 44703.3050.
     */
    public double after;
    public int poundage;
    public String month;
    public String year;
    public String day;
    public int time;
}

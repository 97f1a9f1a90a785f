/*
 * Holds one withdrawal record: bank details, channel and fee, date parts, the amount with its
 * before and after values, status and audit time.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieWithdrawEntity {
    public int id;
    /**
     * A long timestamp, next to separate year, month and day strings.
     */
    public long time;
    public int type;
    public String name;
    public String bank;
    public String bank_branch;
    public String bank_num;
    public String channel;
    /**
     * poundage is an int, while amount, before and after are strings.
     */
    public int poundage;
    public int factory_id;
    public String year;
    public String month;
    public String day;
    public String amount;
    public String before;
    public String after;
    public int status;
    public String type_name;
    /**
     * A long, while updated_at and created_at are strings.
     */
    public long audit_time;  //审核时间
    public String updated_at;
    public String created_at;
    public String is_invoice;
}

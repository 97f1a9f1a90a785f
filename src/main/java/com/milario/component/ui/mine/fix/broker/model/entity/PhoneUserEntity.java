/*
 * One flat user record of public fields with no methods. The ints id, top_id, block, sett_method
 * and status read 0 when unset. Every other field is a string that reads null, including top_name
 * next to the numeric top_id.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

public class PhoneUserEntity {

    public int id;
    public String name;
    public int top_id;
    public String phone;
    public String type;
    public String nickname;
    public String password;
    public String updated_at;
    public String created_at;
    public String sale_area;
    public String province;
    public String city;
    public String county;
    public int block;
    public String audit_msg;
    public String gender;
    public String idcard;
    public String bank_card;
    public String bank_name;
    public String home_address;
    public int sett_method;
    public int status;
    public String top_name;
}

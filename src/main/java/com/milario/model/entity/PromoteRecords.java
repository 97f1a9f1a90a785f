/*
 * Wide record row that combines balance and income, a nested WithdrawEntity, amounts and fees,
 * order numbers, status name and times. It also holds a member's avatar, nickname and level, and
 * source mobile and nickname.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class PromoteRecords implements Serializable {
    public String cbalance;
     
    public String income;

    public WithdrawEntity info;

    public String type;
    public String remark;
    public String amount;

    public String createtime;

    public String is_account;

    public String approveTypeName;
    public String approveTag;
    public String accountName;
    public String account;

    public String avatar;
    public String nickname;
    public String level;
    public int uid;


    public String fee;
    public int status;
    public String total;
    public String rebate;
    public String orderno;
    public String price;

    public String optionname;

    /**
     * orderNo and orderno are distinct fields, as are createAt and createtime.
     */
    public String orderNo;
    public String statusName;
    public String completeAt;
    public String expectedAt;
    public String createAt;

    public int withdrawId;
    public String member_auth;
    public String from_mobile;
    public String from_nickname;
    public String title;

    public String identify;
    public String mobile;
}

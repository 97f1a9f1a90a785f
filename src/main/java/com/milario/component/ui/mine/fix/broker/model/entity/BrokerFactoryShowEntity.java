/*
 * One flat record of identity, bank, contract, audit and location fields, plus a list of
 * ShopheardphotoBean image paths, all public with no methods.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerFactoryShowEntity {

    public int id;
    public int pid;
    public String type;
    public String bankAccount;
    public String bankDeposit;
    public int business;
    public String shopcardphoto;
    public String credit_code;
    public int invoice;
    /**
     * total, withdrawal, spending, canCarry and staySettlement are strings and need parsing for
     * arithmetic. weifu, business, invoice, score, contract, status and block are ints that read 0
     * when unset.
     */
    public String total;
    public String withdrawal;
    public String start;
    public String end;
    public int weifu;
    public String password;
    public String contractPhoto;
    public String bossname;
    public String IDnum;
    public String phone;
    public String province;
    public String geo;
    public String city;
    public String county;
    public String area;
    public String address;
    public String contract_address;
    public String audit_msg;
    public String audit_time;
    public String contract_type;
    public int score;
    public int contract;
    public int status;
    public int agent_id;
    public int block;
    public String spending;
    public String created_at;
    public String updated_at;
    public String canCarry;
    public String staySettlement;
    public List<ShopheardphotoBean> shopheardphoto;
    public String name;

    /**
     * Each entry wraps a single imgPath string, so the list can hold entries whose path is null.
     */
    public static class ShopheardphotoBean {

        public String imgPath;
    }
}

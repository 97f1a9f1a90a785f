/*
 * Holds a full profile record. It repeats every field of FactorieMeUserInfoEntity.ResBean and adds
 * geo, contractPhoto, block, user_id, credit_code, bankAccount, bankDeposit and deleted_at. Values
 * are not shared between the two classes, so moving data between them means copying field by
 * field.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieUserDataEntity {

    public int id;
    public int weifu;
    public String phone;
    public String password;
    public int pid;
    public String name;
    public String bossname;
    public String shopcardphoto;
    public String geo;
    public String img;
    public String projects;
    public String introduce;
    public String start;
    public String end;
    public int business;
    public String address;
    /**
     * Coordinates are strings and must be parsed before numeric use.
     */
    public String latitude;
    public String longitude;
    public String shopmobile;
    public String total_order;
    public String spending;
    public String total;
    public String staySettlement;
    public String withdrawal;
    public String shopname;
    public String type;
    public int score;
    public String province;
    public String city;
    public String county;
    public String area;
    public int status;
    public int contract;
    /**
     * Declared as Object, so readers must check its runtime type before casting.
     */
    public Object contractPhoto;
    public int invoice;
    public String Year;
    public String Month;
    public String Day;
    public String IDnum;
    public String audit_time;
    public String audit_msg;
    public String created_at;
    public String updated_at;
    public String agent_id;
    public int block;
    public String user_id;
    public String credit_code;
    public String bankAccount;
    public String bankDeposit;
    public String deleted_at;
    public String business_time;
    public String canCarry;

    public List<ShopheardphotoBean> shopheardphoto;

    /**
     * Has the same shape as FactorieMeUserInfoEntity.ResBean.ShopheardphotoBean, but the two are
     * distinct types.
     */
    public static class ShopheardphotoBean {

        public String imgPath;

    }
}

/*
 * One prescribed drug with dosage, stock, quantity and price, plus a selection flag. isBuy reports
 * whether its status is one of seven fixed order states.
 */
package com.milario.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PerscriptionDrug implements Serializable {
    public String code;//	药品code
    public String name;//	药品名
    public String specification;//		规格
    public String usageMethod;//		用法
    public String daysTaken;//		天数
    public String bigImgUrls;
    public String midImgUrls;
    public String smallImgUrls;

    public String onceMetering;//		单次计量
    public String onceUnit;//		单位
    public String frequency;//	频率
    public String status;//		状态
    public String stock;
    public String isOrder;
    public String prescriptionId;

    /**
     * Boxed types, so quantity and price can be null, and unboxing them without a check throws.
     */
    public Integer quantity;//  数量
    public String id;

    public Float price;

    public boolean selected = false;   //是否被选中过

    /**
     * Compares status against seven fixed strings using the null-accepting TextUtils.equals, so a
     * null status yields false. For example, DELIVER gives true and any unlisted value gives
     * false.
     */
    public boolean isBuy(){
        return TextUtils.equals("PAYMENT",status)||TextUtils.equals("DELIVER",status)||TextUtils.equals("RECEIVING",status)
                ||TextUtils.equals("INREFUND",status)||TextUtils.equals("REFUNDED",status)||TextUtils.equals("FINISH",status)||TextUtils.equals("CANCLE",status);
    }
}

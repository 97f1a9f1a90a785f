/*
 * Holds identity-check input: int type and orgId, a name, an id card number with two image
 * references, zibei, mobile, captcha and zongqinMobile strings, and a readable toString.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class IdentifyEntity implements Serializable {

    public int type;
    public String idCard;
    public String idCardImg2;
    public String idCardImg1;
    public String name;
    public int orgId;
    public String zibei;
    public String mobile;
    public String captcha;


    public String zongqinMobile;


    /**
     * Lists every field, though not in declaration order; a null String prints as null inside
     * quotes, e.g. name='null'.
     */
    @Override
    public String toString() {
        return "IdentifyEntity{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", idCard='" + idCard + '\'' +
                ", idCardImg1='" + idCardImg1 + '\'' +
                ", idCardImg2='" + idCardImg2 + '\'' +
                ", orgId=" + orgId +
                ", zibei='" + zibei + '\'' +
                ", captcha='" + captcha + '\'' +
                ", mobile='" + mobile + '\'' +
                ", zongqinMobile='" + zongqinMobile + '\'' +
                '}';
    }
}

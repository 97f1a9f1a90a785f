package com.milario.model.bean;

import java.io.Serializable;

/**
 * Identity form for a prescription patient.
 */
public class IdentifyBean implements Serializable {
    public int type;    //处方患者类型，0本人/1非本人
    public String name;
    public String idCard;//身份证号
    public String idCardImg1;   //正面照
    public String idCardImg2;//	string	是		反面照
    public int orgId;//	number	是		子贝机构 id,json文件获取
    public String zibei;//	string	是		子贝卡号
    public String captcha;//	string	是		验证码
    public String mobile;//	string	是		手机号
    public String zongqinMobile;//	string	是		总亲手机号码

    /**
     * Prints every field, the ID number, mobile numbers and captcha among them. The label reads
     * IdentifyEntity rather than the class name.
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

/*
 * Serializable auth response combining page content, a discount string, the submission flag and
 * the nested AuthInfo record. AuthInfo keeps every value, including type and status, as a String,
 * so the numeric type codes listed above arrive as text.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AuthEntity implements Serializable {
    //        submit_auth: 0-未认证过   1-已提交过认证
    //        auth_discount: 保险费折扣率
    //        type  1、云租赁客户 2、馨健康家庭单位 3、三级医院  4、护理险+定制照护险
    public String content;
    public String auth_discount;
    public AuthInfo auth_info;
    public int submit_auth;

    public static class AuthInfo {
        public String id;
        public String openid;
        public String uid;
        public String type;
        public String name;
        public String province;
        public String city;
        public String area;
        public String address;
        public String describe;
        public String status;
        public String refuse_msg;
        public String create_time;
    }
}

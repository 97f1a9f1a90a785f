/*
 * Request envelope with appkey, version, timestamp and signature beside a body string, plus
 * AuthChildBody describing one insured person. AuthChildBody turns itself into bracketed
 * single-item text, the JSON-style string form that the body field's comment describes. The
 * envelope's own toString is a plain debug dump.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class AuthChildEntity implements Serializable {
    public String appkey;
    public String v;//版本号
    public String timestamp;//时间戳 格式 yyyyMMddhhmmss
    public String sign;//签名
    public String body;//业务数据json格式字符串


    /**
     * Debug dump of all five envelope fields, sign included.
     */
    @Override
    public String toString() {
        return "AuthChildEntity{" +
                "appkey='" + appkey + '\'' +
                ", v='" + v + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", sign='" + sign + '\'' +
                ", body='" + body + '\'' +
                '}';
    }

    /**
     * Insured-person data; identityType uses the numeric codes in its field comment, and weight is
     * whole kilograms.
     */
    public static class AuthChildBody implements Serializable {
        public String customerId;//客户id
        public String packageCode;//保险套餐编码
        public String userName;//被保险人姓名
        public String endDate;//保单结束时间
        public String policyNo;//保单号
        public String gender;//被保险人性别
        public int identityType;//被保险人证件类型 0 身份证 1 护照 2 军人证 3 其他
        public String identityNumber;//被保险人证件号码
        public int weight;//被保险人体重 单位KG
        public String maritalStatus;//婚姻状态
        public String familyRelation;//被保险人与投保人关系
        public String parentCustomerId;//投保人id

        /**
         * Emits eleven fields inside [{ }]: parentCustomerId is left out while policyNo is
         * included, and the integers identityType and weight print unquoted.
         */
        @Override
        public String toString() {
            return   "[{" +
                    "customerId:'" + customerId + '\'' +
                    ", packageCode:'" + packageCode + '\'' +
                    ", userName:'" + userName + '\'' +
                    ", endDate:'" + endDate + '\'' +
                    ", policyNo:'" + policyNo + '\'' +
                    ", gender:'" + gender + '\'' +
                    ", identityType:" + identityType +
                    ", identityNumber:'" + identityNumber + '\'' +
                    ", weight:" + weight +
                    ", maritalStatus:'" + maritalStatus + '\'' +
                    ", familyRelation:'" + familyRelation + '\'' +
                    "}]";
        }

        /**
         * Swaps policyNo for parentCustomerId, placed after userName; the other ten fields keep
         * the toString order.
         */
        public String toStringNoPid() {
            return   "[{" +
                    "customerId:'" + customerId + '\'' +
                    ", packageCode:'" + packageCode + '\'' +
                    ", userName:'" + userName + '\'' +
                    ", parentCustomerId:'" + parentCustomerId + '\'' +
                    ", endDate:'" + endDate + '\'' +
                    ", gender:'" + gender + '\'' +
                    ", identityType:" + identityType +
                    ", identityNumber:'" + identityNumber + '\'' +
                    ", weight:" + weight +
                    ", maritalStatus:'" + maritalStatus + '\'' +
                    ", familyRelation:'" + familyRelation + '\'' +
                    "}]";
        }
    }
}

/*
 * Wraps the answer to paying a points-mall order in one payinfo block. That block holds the
 * parameters needed to start a payment, each kept as a string and returned by its getter
 * unchanged.
 */
package com.milario.model.entity;

import java.io.Serializable;

/**
 * Answer to paying a points-mall order: the payment parameters.
 */
public class PayOrderNoCredit implements Serializable {
    /**
     * Stays null when the response carries no payinfo block, so check it before reading any
     * parameter.
     */
    private PayinfoBean payinfo;

    public PayinfoBean getPayinfo() {
        return payinfo;
    }

    /**
     * Payment parameters, all strings.
     */
    public static class PayinfoBean implements Serializable {
        private String sn;
        private String appid;
        private String noncestr;
        private String prepayid;
        /**
         * Kept as a string, so the digits stay exactly as received; parse it before doing any time
         * arithmetic.
         */
        private String timestamp;
        private String partnerid;
        private String sign;

        public String getSn() {
            return sn;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getSign() {
            return sign;
        }
    }
}

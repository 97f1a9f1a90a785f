/*
 * Holds the result of a points order: the receiver's address block, the money price and points
 * spent as text, and the end of the payment window. Only getters are shown, so an instance is
 * read-only to its callers once filled.
 */
package com.milario.model.entity;

import java.io.Serializable;

/** Result of a credit (points) order: receiver address, price, points spent and the payment window's end (Unix seconds). */
public class PayResultSuccessCredit implements Serializable {
    private AddressBean address;
    private String price;
    private String credit;
    /**
     * In Unix seconds, not milliseconds: multiply by 1000 before comparing with
     * System.currentTimeMillis(), so 60 seconds becomes 60000.
     */
    private long endtime;

    public AddressBean getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getCredit() {
        return credit;
    }

    public long getEndtime() {
        return endtime;
    }

    /**
     * The receiver: name, phone, and the address split into province, city, area and the rest,
     * each a separate string to be joined for display.
     */
    public static class AddressBean implements Serializable {
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}

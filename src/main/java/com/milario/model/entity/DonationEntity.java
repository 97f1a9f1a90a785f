/*
 * Donation summary with counts kept as Strings and two lists: datalist of DonationBean entries and
 * donate of Donation entries.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class DonationEntity implements Serializable {

    public String totalItemCount;
    public String orderNumber;
    public String bCount;
    public List<DonationBean> datalist;
    public List<Donation> donate;

    /**
     * One contribution row. uid and bid are ints that default to 0, while money and datetime stay
     * as text.
     */
    public static class DonationBean implements Serializable {

        public int uid;
        public String money;
        public int bid;
        public String branchName;
        public String name;
        public String phone;
        public String datetime;
        public String avatar;
    }

    /**
     * One donation item with int donateId and count, and createAt held as a String.
     */
    public static class Donation implements Serializable {

        public int donateId;
        public String name;
        public String desc;
        public int count;
        public String createAt;
    }
}

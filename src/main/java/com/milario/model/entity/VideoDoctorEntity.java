/*
 * Holds currency balances, display text and a nested VideoDoctor record, all as strings. Both the
 * outer object and VideoDoctor have a price, and nothing here keeps the two equal.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class VideoDoctorEntity implements Serializable {

    public String canuse_currency;
    public String refund_currency;
    public String sale_currency;
    public String user_currency;
    public VideoDoctor video;
    public String bg_img;
    public String employ;
    public String price;
    public String question;
    public String title;
    public String explain;
    public String amount;

    /**
     * A Serializable inner record, so the whole object graph can be serialized together.
     */
    public static class VideoDoctor implements Serializable {

        public String id;
        public String vd_code;
        public String name;
        public String des;
        public String price;
        public String cost_price;
        public String valid_time;
        public String credit;
        public String content;
    }
}

/*
 * A Serializable set of eight strings for shared content. Even price and send_num are strings, so
 * any arithmetic needs parsing first.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ShareEntity implements Serializable {

    public String title;
    public String price;
    public String send_id;
    public String send_num;
    public String thumb;
    public String description;
    public String url;
    public String times;
}

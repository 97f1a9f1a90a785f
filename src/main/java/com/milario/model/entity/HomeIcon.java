/*
 * One icon entry with id, url, sort, type, text and create and update times, every field a String.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class HomeIcon implements Serializable {

    public String id;
    public String url;
    public String sort;
    public String type;
    public String text;
    public String createTime;
    public String updateTime;

}

/*
 * Serializable image record with id, URL, creation time and an integer type code.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class BackImg implements Serializable {
    public String createTime;

    public String imageUrl;
    public int id;

    public int type;//0-背景 1-顶部

}

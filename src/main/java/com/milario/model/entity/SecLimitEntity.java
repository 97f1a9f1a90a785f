/*
 * A Serializable item of five strings, used as the element type of both goods lists in
 * SeckillEntity.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class SecLimitEntity implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String marketprice;
    public String productprice;


}

/*
 * One page of JDGoodsEntity rows with int total, pageNo and pageSize.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class JDGoodsList implements Serializable {

    public int total;
    public int pageNo;
    public int pageSize;
    public List<JDGoodsEntity> rows;
}

/*
 * Wraps a single list of OrderGoodEntity items, with no paging fields.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsList implements Serializable{
    public List<OrderGoodEntity> list;
}

/*
 * Extends CommonPageEntity with a list of OrderEntity items.
 */
package com.milario.model.entity;

import java.util.List;

public class OrderList extends CommonPageEntity {

    public List<OrderEntity> list;

}

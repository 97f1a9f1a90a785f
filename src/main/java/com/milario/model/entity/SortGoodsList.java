/*
 * Pairs a total count with a list of SortGoodsEntity items; nothing ties total to the list's size.
 */
package com.milario.model.entity;

import java.util.List;

public class SortGoodsList {
    public int total;
    public List<SortGoodsEntity> list;
}

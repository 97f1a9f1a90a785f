/*
 * Wraps a list of GoodsClassEntity items in one holder.
 */
package com.milario.model.entity;

import java.util.List;

public class GoodsClassListEntity {
    public List<GoodsClassEntity> list;
}

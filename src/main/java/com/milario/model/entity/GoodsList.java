/*
 * Carries two GoodsEntity lists along with a shopname and a total string.
 */
package com.milario.model.entity;

import java.util.List;

public class GoodsList {
    public List<GoodsEntity> list;//搜索结果
    public List<GoodsEntity> goods;//商家推荐

    public String shopname;
    public String total;
}

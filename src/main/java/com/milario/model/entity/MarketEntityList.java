/*
 * Extends CommonPageEntity with a title, an image, a second title and a BigGoods list.
 */
package com.milario.model.entity;

import java.util.List;

public class MarketEntityList extends CommonPageEntity {

    public String title;
    public String thumb;
    public String second_title;
    public List<BigGoods> goods;
}

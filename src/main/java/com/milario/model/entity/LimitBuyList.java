/*
 * Paged result with BannerEntity and LimitBuyEntity lists, plus total, page size, last page and
 * current page numbers.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class LimitBuyList implements Serializable {

    public int total;
    public int pagesize;
    public int last_page;
    public int current_page;
    public List<BannerEntity> banner;
    public List<LimitBuyEntity> list;


}

/*
 * Holds one page of points-mall goods: the total count across all pages and the items of this
 * page, each with id, title, image, points and money. There are no setters, so callers only read
 * what the response filled in.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of points-mall goods.
 */
public class IntegralMallList implements Serializable {
    /**
     * Counts goods across all pages, not the size of list, which holds only the current page.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A points-mall goods: credit (points) and money to pay.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String thumb;
        /**
         * Points and money are both kept as text, so any sum or comparison needs parsing first.
         */
        private String credit;
        private String money;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCredit() {
            return credit;
        }

        public String getMoney() {
            return money;
        }
    }
}

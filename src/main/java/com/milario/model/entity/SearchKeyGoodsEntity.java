/*
 * Holds the goods whose titles match the typed search key: an id and a title for each, plus a
 * public groupstype read directly. There is no total, so the whole answer is one list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Goods titles that match the typed search key.
 */
public class SearchKeyGoodsEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A matching goods.
     */
    public static class ListBean implements Serializable {
        public String groupstype;
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

package com.milario.model.entity;

import java.util.List;

/**
 * One page of goods of a category, with the total count of goods in it.
 */
public class HomeList {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        public String title;
        public String thumb;
        public String marketprice;
        public String productprice;
        public String sales;
        /** "1" for a group-buy goods item. */
        public String groupstype;

        public String getId() {
            return id;
        }
    }
}

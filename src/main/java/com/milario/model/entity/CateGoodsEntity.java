package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The goods categories of a type list.
 */
public class CateGoodsEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A category: numeric id and name.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The tabs of the find-goods screen.
 */
public class FindGoodsEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A tab: id and name.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

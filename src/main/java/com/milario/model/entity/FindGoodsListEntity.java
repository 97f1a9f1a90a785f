/*
 * Holds one page of found goods with a page-level total, each goods carrying labels and like
 * state. The page total and each goods' total are separate values: the goods' total counts its
 * likes.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of found goods.
 */
public class FindGoodsListEntity implements Serializable {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A found goods with its likes: like 1 when the user likes it, total the number of likes.
     */
    public static class ListBean implements Serializable {
        /**
         * groupstype is public without a getter and read directly.
         */
        public String groupstype;
        private String id;
        private String title;
        private String subtitle;
        private String thumb;
        private List<String> lablename;
        /**
         * like and total both have setters so a like toggle can change them in place, e.g. like 0
         * and total 5 becoming like 1 and total 6.
         */
        private int like;
        private int total;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getThumb() {
            return thumb;
        }

        public List<String> getLablename() {
            return lablename;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}

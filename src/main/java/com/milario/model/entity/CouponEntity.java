/*
 * Holds one page of the coupon center: banners, a must-today list and the general list, with total
 * as an int count. must_today and list share the ListBean type, so a coupon looks the same in
 * either list. All types are Serializable so the whole page can be serialized together.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Coupons to get: banners, today's must-have coupons and a page of the others.
 */
public class CouponEntity implements Serializable {
    private int total;
    private List<BannerBean> banner;
    private List<ListBean> must_today;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getMust_today() {
        return must_today;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A banner: types says what it opens, pid the id, link the web address.
     */
    public static class BannerBean implements Serializable {
        public String thumb;
        /**
         * types is an int here, so it is compared with numbers, while pid and link are text.
         */
        public int types;
        public String pid;
        public String advname;
        public String link;

        public String getThumb() {
            return thumb;
        }

        public int getTypes() {
            return types;
        }

        public String getPid() {
            return pid;
        }

        public String getAdvname() {
            return advname;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * A coupon; is_have 1 once the user has it.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String couponname;
        private String deduct;
        private String title2;
        /**
         * is_have is the only coupon field with a setter, so a coupon can be marked as taken in
         * place, e.g. by setting it from 0 to 1, without rebuilding the list.
         */
        private int is_have;

        public String getId() {
            return id;
        }

        public String getCouponname() {
            return couponname;
        }

        public String getDeduct() {
            return deduct;
        }

        public String getTitle2() {
            return title2;
        }

        public int getIs_have() {
            return is_have;
        }

        public void setIs_have(int is_have) {
            this.is_have = is_have;
        }
    }
}

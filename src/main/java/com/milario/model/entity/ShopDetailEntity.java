package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A shop: its merchant, banners and whether the user follows it (is_subscribe 1).
 */
public class ShopDetailEntity implements Serializable {
    private int is_subscribe;
    private MerchBean merch;
    private List<BannerBean> banner;

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public MerchBean getMerch() {
        return merch;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * The merchant: logo and name.
     */
    public static class MerchBean implements Serializable {
        private String logo;
        private String merchname;

        public String getLogo() {
            return logo;
        }

        public String getMerchname() {
            return merchname;
        }
    }

    /**
     * A banner: types says what it opens, pid the id, link the web address.
     */
    public static class BannerBean implements Serializable {
        private String thumb;
        private String types;
        private String pid;
        private String advname;
        private String link;

        public String getThumb() {
            return thumb;
        }

        public String getTypes() {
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
}

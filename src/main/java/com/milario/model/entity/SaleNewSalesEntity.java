/*
 * Collects what the new-user goods page shows: banners, one page of goods with the total across
 * pages, a recommended list and the share text. The banner list reuses SeckillTimeListEntity's
 * banner type instead of a bean of its own. The nested beans only hold strings read through
 * getters or public fields, with no setters.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Goods for new users: banner, paged goods, recommended goods and the share text.
 */
public class SaleNewSalesEntity implements Serializable {
    /**
     * Public and of SeckillTimeListEntity's banner type, so it has no getter here and is read
     * directly.
     */
    public List<SeckillTimeListEntity.BannerBean> banner;
    /**
     * Counts goods across all pages, while list holds only the current page.
     */
    private int total;
    private List<ListBean> list;
    private List<RecommendBean> recommend;
    private ShareBean share;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * A goods for new users.
     */
    public static class ListBean implements Serializable {
        /**
         * Public with no getter, unlike the private fields below, so callers read it directly.
         */
        public String groupstype;
        private String id;
        private String title;
        private String thumb;
        private String marketprice;
        private String productprice;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getProductprice() {
            return productprice;
        }
    }

    /**
     * A recommended goods.
     */
    public static class RecommendBean implements Serializable {
        /**
         * marketprice is public and has no getter, unlike productprice, so it is read as a field.
         */
        public String marketprice;
        private String id;
        private String title;
        private String thumb;
        private String productprice;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getProductprice() {
            return productprice;
        }
    }

    /**
     * What a share shows: title, image and link.
     */
    public static class ShareBean implements Serializable {
        /**
         * Title, image and link that a share uses, all strings with no setters.
         */
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}

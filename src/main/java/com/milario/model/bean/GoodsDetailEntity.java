/*
 * Holds everything a goods detail screen reads for one goods, as fields with getters and nested
 * beans for the top media, share card, shop, seckill and bundle. Prices and point values are kept
 * as text while counts and limits are ints, so anything compared or added must be parsed first. A
 * reference field that was never assigned is null, so seckillinfo, group, shopdetail and tuangou
 * need a null check for goods without those parts. The class has no setters and does not implement
 * Serializable, unlike the suit and points beans.
 */
package com.milario.model.bean;

import com.milario.model.entity.GroupGoodsEntity;
import com.milario.model.entity.Promotion;

import java.util.List;

/**
 * A goods item's detail page: prices, stock and buying limits, texts, top pictures and videos,
 * the shop, the share card, and the seckill, group-buy and bundle parts when the goods has them.
 */
public class GoodsDetailEntity {
    private String id;
    private String title;
    private String subtitle;
    private String thumb;
    private String unit;
    private String marketprice;
    private String minprice;
    private String productprice;
    /**
     * Sales come both as an int (sales) and as text (newsales); they are separate fields and
     * nothing here keeps them in step.
     */
    private int sales;
    private String newsales;
    private int total;
    /**
     * minbuy, maxbuy and usermaxbuy bound the quantity as ints; 0 is also the int default when a
     * field was never set, so 0 can't be told apart from absent here.
     */
    private int minbuy;
    private int maxbuy;
    private int usermaxbuy;
    /**
     * canbuy and canAddCart are ints rather than booleans, so callers test them against numbers.
     */
    private int canbuy;
    private int canAddCart;
    private int cartcount;
    private boolean isfavorite;
    private int merchid;
    private String manufacturer;
    private String manufacturercon;
    private String huobi;
    private String jifen;
    private String back_huobi;
    private String content;
    private String params;
    private String question;
    private List<TopThumbBean> topthumb;
    private ShareBean share;
    private ShopdetailBean shopdetail;
    private SeckillInfoBean seckillinfo;
    private GroupBean group;
    /**
     * These three public fields have no getters and are read directly; endtime here is text,
     * unlike the long epoch seconds in SeckillInfoBean.
     */
    public String member_auth;
    public String authprice;
    public String endtime;
    /** The group-buy part of a group-buy goods. */
    public GroupGoodsEntity tuangou;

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

    public String getUnit() {
        return unit;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getProductprice() {
        return productprice;
    }

    public int getSales() {
        return sales;
    }

    public String getNewsales() {
        return newsales;
    }

    public int getTotal() {
        return total;
    }

    public int getMinbuy() {
        return minbuy;
    }

    public int getMaxbuy() {
        return maxbuy;
    }

    public int getUsermaxbuy() {
        return usermaxbuy;
    }

    public int getCanbuy() {
        return canbuy;
    }

    public int getCanAddCart() {
        return canAddCart;
    }

    public int getCartcount() {
        return cartcount;
    }

    public boolean isIsfavorite() {
        return isfavorite;
    }

    public int getMerchid() {
        return merchid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturercon() {
        return manufacturercon;
    }

    public String getHuobi() {
        return huobi;
    }

    public String getJifen() {
        return jifen;
    }

    public String getBack_huobi() {
        return back_huobi;
    }

    public String getContent() {
        return content;
    }

    public String getParams() {
        return params;
    }

    public String getQuestion() {
        return question;
    }

    public List<TopThumbBean> getTopthumb() {
        return topthumb;
    }

    public ShareBean getShare() {
        return share;
    }

    public ShopdetailBean getShopdetail() {
        return shopdetail;
    }

    public SeckillInfoBean getSeckillinfo() {
        return seckillinfo;
    }

    public GroupBean getGroup() {
        return group;
    }

    /** A top picture, or a video with its cover picture. */
    public static class TopThumbBean {
        private String img;
        private String video;
        /**
         * isimg picks which field to use: when true img is the picture, when false video is the
         * clip and img its cover.
         */
        private boolean isimg;

        public String getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }

        public boolean isIsimg() {
            return isimg;
        }
    }

    public static class ShareBean {
        private String title;
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class ShopdetailBean {
        private String logo;
        private String shopname;
        private String percentshop;

        public String getLogo() {
            return logo;
        }

        public String getShopname() {
            return shopname;
        }

        public String getPercentshop() {
            return percentshop;
        }
    }

    /** The seckill the goods is in: times in epoch seconds, status 1 while it runs. */
    public static class SeckillInfoBean {
        /**
         * status and the times are public and read directly; remaining time is endtime minus the
         * current time in seconds, e.g. endtime 1000 and now 940 leave 60 seconds.
         */
        public int status;
        public long starttime;
        public long endtime;
        public String price;
        public String taskid;
        public String roomid;
        public String timeid;
        private int total;

        public int getTotal() {
            return total;
        }
    }

    /** The bundle the goods is sold in. */
    public static class GroupBean {
        /**
         * thumb is a list of picture addresses, while price is text and count an int.
         */
        private List<String> thumb;
        private String price;
        private int count;

        public List<String> getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }
    }

    /** A promotion rule of the goods: its title and what it gives. */
    public static class PromotionBean extends Promotion {
    }
}

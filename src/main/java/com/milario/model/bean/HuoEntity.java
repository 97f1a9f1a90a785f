/*
 * Models a content feed response with banners, articles, category tabs and an extras string.
 * Articles are multi-type list items whose layout is picked from their images, and each also has
 * its own span size for a GridLayoutManager. Banners carry their jump data in BannerParams.
 * Article authors reuse TopicEntity.AuthorBean, and an article may link a BranchEntity.BranchItem.
 */
package com.milario.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HuoEntity implements Serializable {
    public List<BannerEntity> banner;
    public List<Articles> articles;
    public List<Tabs> tabs;
    public String extras;//乐享、智护特色导航

    /**
     * A category tab as received; seqNo is kept as given, and no ordering is applied here.
     */
    public static class Tabs implements Serializable {
        public int cateId;
        public String cateName;
        public int seqNo;
    }

    public static class Articles implements Serializable, MultiItemEntity {
        /**
         * Row types returned by getItemType, which the adapter uses to choose a layout.
         */
        public static final int TEXT = 1;
        public static final int IMG_ONE = 2;
        public static final int IMG_ONE_BIG = 3;
        public static final int IMG_THREE = 4;
        //ItemType
        public int itemType;
        //GridLayoutManager中的 spanSize
        public int spanSize;
        public int cateId;
        public int commentCnt;
        public String createAt;
        public int jumbotron;
        public String title;
        public String subTitle;
        public String tag;
        public String authorName;
        public int hasVideo;
        public List<String> img;
        public TopicEntity.AuthorBean author;
        //股转学
        public BranchEntity.BranchItem branch;
        public String cateName;
        public String content;
        public String desc;
        public String video;
        public int articleId;
        public boolean liked;
        public int likeCnt;
        public int top;//1置顶 0取消置顶
        public String shrUrl;//	"http:"
        public String shrIcon;//	"http:"
        public String shrSubTitle;//	"分享"

        /**
         * Leaves out several fields, such as content, video and author, so the printed text is
         * partial.
         */
        @Override
        public String toString() {
            return "Articles{" +
                    "itemType=" + itemType +
                    ", spanSize=" + spanSize +
                    ", cateId='" + cateId + '\'' +
                    ", commentCnt='" + commentCnt + '\'' +
                    ", createAt='" + createAt + '\'' +
                    ", jumbotron='" + jumbotron + '\'' +
                    ", title='" + title + '\'' +
                    ", top='" + top + '\'' +
                    ", tag='" + tag + '\'' +
                    ", authorName='" + authorName + '\'' +
                    ", hasVideo='" + hasVideo + '\'' +
                    ", img=" + img +
                    '}';
        }

        public Articles() {

        }

        /**
         * Stores the given type and span. getItemType derives the row type from img and jumbotron
         * and does not read itemType.
         */
        public Articles(int type, int spanSize) {
            this.itemType = type;
            this.spanSize = spanSize;
        }

        public int getSpanSize() {
            return spanSize;
        }

        public void setSpanSize(int spanSize) {
            this.spanSize = spanSize;
        }

        /**
         * Chooses the layout from the image count. No images or a null list gives TEXT. One image
         * gives IMG_ONE when jumbotron is 0 and IMG_ONE_BIG otherwise. Exactly three gives
         * IMG_THREE. Any other count, such as two or four, falls back to TEXT.
         */
        @Override
        public int getItemType() {
            if (img == null || img.isEmpty()) {
                return TEXT;
            } else if (img.size() == 1) {
                // For example, one image with jumbotron 1 yields IMG_ONE_BIG (3).
                if (jumbotron == 0) {
                    return IMG_ONE;
                }
                return IMG_ONE_BIG;
            } else if (img.size() == 3) {
                return IMG_THREE;
            } else {
                return TEXT;
            }
        }

        /**
         * True only when top is exactly 1; 0 and any other value give false.
         */
        public boolean isShow() {
            return top == 1;
        }
    }

    public static class BannerEntity implements Serializable {
        public String img;
        public String title;
        public int jumpType;
        public String jumbotron; //一级广告位图片
        public BannerParams params;

        /**
         * Lists every field; jumpType is printed in quotes even though it is an int.
         */
        @Override
        public String toString() {
            return "BannerEntity{" +
                    "img='" + img + '\'' +
                    ", title='" + title + '\'' +
                    ", jumpType='" + jumpType + '\'' +
                    ", jumbotron='" + jumbotron + '\'' +
                    ", params=" + params +
                    '}';
        }
    }

    public static class BannerParams implements Serializable {
        public String path;
        public String url;
        public String cmd; //path 外链=1  内部跳转=2  url
        public String scene;


        @Override
        public String toString() {
            return "BannerParams{" +
                    "path='" + path + '\'' +
                    ", url='" + url + '\'' +
                    ", cmd='" + cmd + '\'' +
                    ", scene='" + scene + '\'' +
                    '}';
        }
    }
}

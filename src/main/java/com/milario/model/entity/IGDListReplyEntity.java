package com.milario.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Page of evaluations of a points-mall goods, with their count, praise rate (percent) and mean star.
 */
public class IGDListReplyEntity implements Serializable {
    private int total;
    private String praise;
    private float star;
    private CountBean count;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public String getPraise() {
        return praise;
    }

    public float getStar() {
        return star;
    }

    public CountBean getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Evaluation counts: all of them, the newest and those with pictures.
     */
    public static class CountBean implements Serializable {
        private int all;
        @SerializedName("new")
        private int newX;
        private int pic;

        public int getAll() {
            return all;
        }

        public int getNewX() {
            return newX;
        }

        public int getPic() {
            return pic;
        }
    }

    /**
     * One evaluation with the shop's reply; stars is a number as text, time the date it was written, as text (shown as it is).
     */
    public static class ListBean implements Serializable {
        public String member_auth;
        public String optionname;
        private String nickname;
        private String headimg;
        private String content;
        private String time;
        private String stars;
        private String reply_content;
        private List<ImagesBean> images;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getStars() {
            return stars;
        }

        public String getReply_content() {
            return reply_content;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * An image or video of an evaluation: a video when isimg is false.
         */
        public static class ImagesBean implements Serializable {
            private String img;
            private String videourl;
            private boolean isimg;

            public String getImg() {
                return img;
            }

            public String getVideourl() {
                return videourl;
            }

            public boolean isIsimg() {
                return isimg;
            }
        }
    }
}

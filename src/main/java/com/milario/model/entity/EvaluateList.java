package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Page of a goods' evaluations, with their count, share of good ones (percent) and mean star.
 */
public class EvaluateList implements Serializable {
    private int total;
    private String percent;
    private float star;
    private CountBean count;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public String getPercent() {
        return percent;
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
     * Evaluation counts: all of them, the good ones and those with pictures.
     */
    public static class CountBean implements Serializable {
        private int all;
        private int good;
        private int pic;

        public int getAll() {
            return all;
        }

        public int getGood() {
            return good;
        }

        public int getPic() {
            return pic;
        }
    }

    /**
     * One evaluation of a goods; level is its star count as text.
     */
    public static class ListBean implements Serializable {
        public String member_auth;
        public String optionname;
        private String nickname;
        private String headimgurl;
        private String content;
        private String createtime;
        private String level;
        private String reply_content;
        private List<ImagesBean> images;

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getLevel() {
            return level;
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

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsimg(boolean isimg) {
                this.isimg = isimg;
            }
        }
    }
}

/*
 * Review data for an order item. CommentBean holds the stored comment record with replies,
 * appended text, author info, images and video. The outer class adds flat display fields such as
 * content, stars, time and images, plus the related GoodsEntity. Its content, images,
 * reply_content, nickname and level share names with CommentBean fields but are separate values.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrderComment implements Serializable {

    public String thumb;
    public CommentBean comment;
    public GoodsEntity goods;

    public static class CommentBean implements Serializable {
        public String id;
        public String content;
        public String reply_content;
        public String append_content;
        public String append_reply_content;
        public String goodsid;
        public String orderid;
        public String uniacid;
        public String openid;
        public String deleted;
        public String istop;
        public String replychecked;
        public String createtime;

        public List<ImagesEntity> images;

        public String checked;
        public String nickname;
        public String headimgurl;
        public String levelname;
        public String level;

        public String video;
    }



    public String content;
    public String title;

    public List<ImagesEntity> images;

    public String stars;
    public String time;
    public String headimg;
    public String nickname;
    public String reply_content;
    public String level;

    public String optiontitle;

    public String start_title;

}

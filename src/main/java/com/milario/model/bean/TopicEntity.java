/*
 * Models a topic discussion response: the current topic, its opinions, related topics and
 * comments. Opinions are multi-type list items whose row type comes from their image count.
 * Opinions and comments share AuthorBean, which HuoEntity.Articles also uses for its author.
 */
package com.milario.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TopicEntity implements Serializable {

    //Topic
    public Topic topic;
    public List<Opinion> opinions;
    public List<Topic> topics;
    public List<Comment> comments;


    public static class Opinion implements Serializable, MultiItemEntity {
        public static final int TEXT = 1;
        public static final int IMG_ONE = 2;
        public static final int IMG_TWO = 3;
        public static final int IMG_THREE = 4;

        public AuthorBean author;
        public String content;
        public int topicOpinionId;
        public String createAt;
        public List<String> img;
        public int likeCnt;
        public boolean liked;
        public int topicId;
        public int commentCnt;

        /**
         * Maps null or no images to TEXT, one to IMG_ONE, two to IMG_TWO and three to IMG_THREE.
         * Four or more images fall back to TEXT, so a five-image opinion gets the text row type.
         */
        @Override
        public int getItemType() {
            if (img == null || img.isEmpty()) {
                return TEXT;
            } else if (img.size() == 1) {
                return IMG_ONE;
            } else if (img.size() == 2) {
                return IMG_TWO;
            } else if (img.size() == 3) {
                return IMG_THREE;
            }
            return TEXT;
        }
    }

    /**
     * The topic header. term and status are kept as given, and startAt and endAt stay strings, so
     * no time parsing happens here.
     */
    public static class Topic implements Serializable {
        public String term;//:string	        onGoing 去讨论/result 看结果
        public int opinionCnt;
        public int favouriteCnt;
        public boolean isFavourite;

        public String startAt;//	":":string	字符串时间 2022-01-01 12:00:00
        public String endAt;//	":":string	字符串时间 2022-01-01 12:00:00
        public int topicId;//:	integer	话题ID
        public String title;//":string	标题
        public String content;//":string	内容
        public List<String> img;//":[string]	图片
        public int status;//":number	0未开启 1开启
    }

    public static class Comment implements Serializable {
        public AuthorBean author;
        public String content;
        public String createAt;
        public int likeCnt;
        public boolean liked;
        public int topicOpinionCommentId;
        public int commentId;

        /**
         * Leaves out commentId, so two comments that differ only in that field print the same.
         */
        @Override
        public String toString() {
            return "Comment{" +
                    "author=" + author +
                    ", content='" + content + '\'' +
                    ", createAt='" + createAt + '\'' +
                    ", likeCnt=" + likeCnt +
                    ", liked=" + liked +
                    ", topicOpinionCommentId=" + topicOpinionCommentId +
                    '}';
        }
    }


    /**
     * An author summary shared across topic content; followed holds the follow state as received.
     */
    public static class AuthorBean implements Serializable {
        public int uid;
        public String avatar;
        public String nickname;
        public String signature;//	"string"
        public boolean followed;

    }
}

/*
 * Holds a feed of articles and moments, with nested types for authors, comments, likes and
 * categories. Moment implements MultiItemEntity from the imported adapter library. Its getItemType
 * derives the view type from isImage and img; it does not return the stored itemType field.
 * LikePepsBean serves as the comment author type here and as the like-list type in ResultEntity.
 * TrendType exposes name through a text-value alias and keeps a private click flag.
 */
package com.milario.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.model.bean.HuoEntity;
import com.milario.utils.FixValues;

import java.io.Serializable;
import java.util.List;

public class TrendEntity implements Serializable {

    public List<HuoEntity.Articles> articles;
    public List<Moment> moments;

   public static class Moment implements Serializable, MultiItemEntity {
       /**
        * The codes are 1, 2, 4 and 8, and getItemType returns exactly one of them, never a
        * combination.
        */
       public static final int TEXT = 1;
       public static final int IMG_ONE  = 2;
       public static final int IMG_THREE  = 4;
       public static final int VIDEO = 8;
       public int momentId;
       /**
        * Read through getSpanSize; nothing here derives it from the item type.
        */
       public int spanSize;
       public String isImage;
       public AuthorBeans author;
       public List<LikePepsBean> likePeps;
       public int likeCnt;
       public List<CommentPepsBean> momentComments;
       public int commentCnt;
       public String content;
       public String createAt;
       public String type;
       public List<String> img;
       public boolean liked;
       public CommentPepsBean comment;
       public List<CommentPepsBean> commentList;
       public int itemType;



       public Moment(){}
       /**
        * Stores itemType and spanSize. getItemType never reads itemType, so the type passed here
        * is not what getItemType returns.
        */
       public Moment(int itemType, int spanSize){
           this.itemType = itemType;
           this.spanSize = spanSize;
       }

       public int getSpanSize() {
           return spanSize;
       }

       public void setSpanSize(int spanSize) {
           this.spanSize = spanSize;
       }

       /**
        * Checks run in order, and the video check wins over images. With isImage "0" and three
        * images, the result is VIDEO (8). With isImage "1", one image gives IMG_ONE (2), and two
        * or more give IMG_THREE (4). A null or empty img gives TEXT (1).
        */
       @Override
       public int getItemType() {
           // Calling equalsIgnoreCase on the constant means a null result from fixStr yields false
           // instead of throwing.
           if ("0".equalsIgnoreCase(FixValues.fixStr(isImage))){
                return VIDEO;
           }else if (img != null && !img.isEmpty()){
               if (img.size() == 1){
                   return IMG_ONE;
               }else {
                   return IMG_THREE;
               }
           }else {
               return TEXT;
           }

       }

       /**
        * Only stores the value; getItemType ignores it.
        */
       public void setItemType(int itemType) {
           this.itemType = itemType;
       }
   }

   public static class AuthorBeans implements Serializable {

        public int zongqin;
        public String avatar;
        public int uid;
        public String orgName;
        public String nickname;
        public String approveText;
        public String approveTag;
        public List<String> tag;
        public boolean followed;
    }

    public static class CommentPepsBean implements Serializable {

        public int momentId;
        public String content;
        public String createAt;
        public int momentCommentId;
        public boolean liked;
        public int likeCnt;
        public LikePepsBean author;
    }

    public static class LikePepsBean implements Serializable {

        public String avatar;
        public String createAt;
        public String nickname;
        public int uid;
    }

    public static class TrendType implements Serializable {

        public int id;
        public String name;
        public int edit;
        public int status;
        public int seq;
        public String createTime;
        /**
         * Private, reachable only through isClick and setClick, and starts false.
         */
        private boolean isClick;

       /**
        * An alias for name: both methods read and write that one field, so there is no separate
        * text value.
        */
       public String getTextValue() {
           return name;
       }

       public void setTextValue(String textValue) {
           this.name = textValue;
       }


        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}

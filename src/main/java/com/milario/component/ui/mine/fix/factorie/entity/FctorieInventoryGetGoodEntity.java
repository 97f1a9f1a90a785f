/*
 * A named group, with an id, holding a list of goods. Each good carries pricing, stock, HTML
 * content, image paths and a list of GoodsAd entries. Every class here implements Serializable, so
 * a whole group can be written through Java serialization, for example into an Android Intent
 * extra. That only works if every object reachable from it is serializable too.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.milario.model.entity.GroupGoodsEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FctorieInventoryGetGoodEntity implements Serializable{
    /**
     * id : 1
     * name : 品牌
     * good : [{"id":85,"name":"肯德基","classifyId":5,"type":1,"sort":1,"compound":"12","keyword":"1","brand":"肯德基","price":"123.00","total":1,"yprice":"12.00","bucket_price":"12.00","recom_reason":"21","freight":"13.00","status":"1","capacity":0,"created_at":"2019-04-24 14:17:20","updated_at":"2019-04-25 12:11:01","rise_price":"3.00","Introduction":"131","content":"<p><strong>123123123<\u2006/strong><\u2006/p>","img":[{"name":"/uploads/shops/20190425/1556166016.jpg"},{"name":"/uploads/shops/20190425/1556166025.jpg"}],"paomadeng":[{"content":"123","url":""},{"content":"321","url":""}]}]
     */

    public int id;
    public String name;
    /**
     * Declared as ArrayList, which is a Serializable class, rather than the List interface. The
     * declared type then matches what the serialization contract needs.
     */
    public ArrayList<GoodBean> good;

    public static class GoodBean implements Serializable{
        /**
         * id : 85
         * name : 肯德基
         * classifyId : 5
         * type : 1
         * sort : 1
         * compound : 12
         * keyword : 1
         * brand : 肯德基
         * price : 123.00
         * total : 1
         * yprice : 12.00
         * bucket_price : 12.00
         * recom_reason : 21
         * freight : 13.00
         * status : 1
         * capacity : 0
         * created_at : 2019-04-24 14:17:20
         * updated_at : 2019-04-25 12:11:01
         * rise_price : 3.00
         * Introduction : 131
         * content : <p><strong>123123123</strong></p>
         * img : [{"name":"/uploads/shops/20190425/1556166016.jpg"},{"name":"/uploads/shops/20190425/1556166025.jpg"}]
         * paomadeng : [{"content":"123","url":""},{"content":"321","url":""}]
         */

        public int id;
        public String name;
        /**
         * Held as a String, while the sample gives classifyId as a number.
         */
        public String classifyId;
        public int type;
        public int sort;
        public String compound;
        public String keyword;
        public String brand;
        /**
         * Price-like fields are Strings with two decimals in the sample, for example "123.00", and
         * must be parsed before any arithmetic.
         */
        public String price;
        public int total;
        public String yprice;
        public String bucket_price;
        public String recom_reason;
        public String freight;
        public String status;
        public int capacity;
        public String created_at;
        public String updated_at;
        public String rise_price;
        public String Introduction;
        /**
         * Holds HTML markup, as the sample shows, so it needs an HTML-capable view to render.
         */
        public String content;
        public List<ImgBean> img;
        /**
         * Serializing a GoodBean also serializes these elements. GroupGoodsEntity.GoodsAd must
         * therefore be Serializable, or writeObject throws NotSerializableException.
         */
        public List<GroupGoodsEntity.GoodsAd> paomadeng;

        /**
         * Also Serializable, since the img list is part of the object graph written with each
         * GoodBean.
         */
        public static class ImgBean implements Serializable{
            /**
             * name : /uploads/shops/20190425/1556166016.jpg
             */

            public String name;
        }
    }
}
